/*
 * Room DAO for stored recording files. It lists files by folder and user, looks one up by name and
 * user, lists all files for a user, inserts or replaces, and deletes by name or by id.
 */
package com.lorririx.app.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorririx.app.bean.FileBean;

import java.util.List;

@Dao
public interface FileDao {
    /**
     * 获取指定文件夹下的文件列表信息
     */
    @Query("SELECT * FROM FileBean  WHERE folderId == :folderId AND userId == :userId")
    List<FileBean> getFileByFolder(long folderId, String userId);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFile(FileBean fileBean);

    /**
     * Matches on name alone, across all users.
     */
    @Query("delete from FileBean WHERE name == :name ")
    void delFileByName(String name);


    @Query("delete from FileBean WHERE _id == :id ")
    void delFile(long id);


    /**
     * The parameter order is userId then name, and each is bound by its name in the query.
     */
    @Query("SELECT * FROM FileBean  WHERE name == :name AND userId == :userId")
    FileBean getFileByName(String userId, String name);

    @Query("SELECT * FROM FileBean  WHERE  userId == :userId")
    List<FileBean> loadAllFile(String userId);

}
