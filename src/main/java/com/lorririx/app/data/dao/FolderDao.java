/*
 * Declares folder storage calls: insert a FolderBean, delete by id, list all folders.
 */
package com.lorririx.app.data.dao;

import com.lorririx.app.bean.FolderBean;

import java.util.List;

public interface FolderDao {
    void insertFolder(FolderBean bean);

    void delFolder(long folderId);

    List<FolderBean> loadAllFolder();
}
