/*
 * Helpers for local files: size lookup, copy, whole-file text read and write, creating a directory
 * and a file and writing bytes into them, human-readable size formatting, an external-storage
 * writability check and deletion. Several methods catch their own exceptions and report failure
 * through a false, empty or zero result instead of throwing.
 */
package com.lorririx.app.utils;

import android.os.Environment;

import com.lorririx.lib.utils.LogUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileUtils {

    /**
     * 取得文件大小
     *
     * @param f
     * @return
     * @throws IOException
     */
    public static long getFileSize(File f) throws IOException {
        // Size comes from available() on a fresh input stream, so it is read as an int. A missing
        // file gives 0, and a read error also leaves 0.
        long size = 0;
        FileInputStream fis = null;
        try {
            if (!f.exists()) {
                LogUtil.e("FileUtils", "获取文件大小 文件不存在!");
                return 0;
            }
            fis = new FileInputStream(f);
            size = fis.available();
            LogUtil.e("FileUtils", "获取文件大小 name " + f.getName() + "  size  " + size);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        return size;
    }

    /**
     * 拷贝文件
     *
     * @param oldFilePath 被拷贝文件路径
     * @param newFilePath 拷贝至路径
     * @throws IOException
     */
    public static boolean fileCopy(String oldFilePath, String newFilePath)
            throws IOException {
        // Returns false without touching the target when the source does not exist. An existing
        // target is overwritten, and the target's parent directory must already exist.
        if (fileExists(oldFilePath)) {// 文件存在
            FileInputStream fin = new FileInputStream(new File(oldFilePath));
            try {
                // Copies in 24 KB chunks. The nested finally blocks close the output before the
                // input, even when a read or write throws.
                byte[] buffer = new byte[24 * 1024];
                FileOutputStream fout = new FileOutputStream(new File(newFilePath));
                try {
                    int n;
                    while ((n = fin.read(buffer)) != -1) {
                        fout.write(buffer, 0, n);
                    }
                } finally {
                    fout.close();
                }
            } finally {
                fin.close();
            }
            return true;
        } else
            return false;
    }

    /**
     * 判断文件是否存在
     *
     * @param fileName
     * @return
     */
    public static boolean fileExists(String fileName) {
        return new File(fileName).exists();
    }

    /**
     * 从文件中读取信息
     *
     * @param path
     * @return
     */
    public static String read(String path) {
        FileReader fin = null;
        try {
            fin = new FileReader(path);
            char[] buffer = new char[1024];
            int len;
            StringBuffer appendable = new StringBuffer();
            // Reads 1024 chars at a time with the platform default charset until the end of the
            // file. Any failure, including a missing file, yields an empty string, the same as an
            // empty file.
            while ((len = fin.read(buffer)) > 0) {
                appendable.append(new String(buffer, 0, len));
            }
            fin.close();
            return appendable.toString();
        } catch (Exception e) {

        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                }
            }
        }
        return "";
    }

    public static boolean write(String path, String content) {
        BufferedWriter out = null;
        try {
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            // Opening the stream truncates any earlier content, so the file holds only the new
            // text. The text is encoded with the platform default charset.
            out = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(path)));
            out.write(content);
            out.flush();
            out.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        return false;
    }

    /**
     * 输入流写到SD卡
     *
     * @param path
     * @param fileName
     * @param buf
     */
    public static File writeSDFromInput(String path, String fileName, byte[] buf) {
        File file = null;
        FileOutputStream output = null;
        try {
            // Creates only the last directory level, then an empty file, then writes the whole
            // buffer. Returns null if the file could not be created; otherwise it returns the File
            // even when the write fails.
            createSDDir(path);
            file = createSDFile(path, fileName);
            output = new FileOutputStream(file);
            output.write(buf, 0, buf.length);
            output.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 在SD卡上创建文件
     * <p>
     *
     * @param path
     * @param fileName
     * @return
     * @throws IOException
     */
    public static File createSDFile(String path, String fileName)
            throws IOException {
        // createNewFile leaves an existing file untouched, and its result is ignored.
        File file = new File(path + File.separatorChar + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     *
     * @param path
     * @return
     */
    public static File createSDDir(String path) {
        File dir = new File(path);
        // mkdir makes only the last path segment, so the parent must exist; an existing directory
        // is left as is.
        dir.mkdir();
        return dir;
    }

    /**
     * 格式化文件大小
     *
     * @param size 大小
     * @return 格式化后的文本
     */
    public static String formatFileSize(long size) {

        // Each step divides by 1024 and returns the first unit whose value is below 1, multiplied
        // back by 1024 and shown with two decimals in the default locale. For example, 1536 gives
        // "1.50K", 1048576 gives "1.00M" and 500 gives "500Byte". Zero or a negative size returns
        // "0K".
        if (size > 0) {
            double fileSize = (double) size / 1024;

            if ((fileSize < 1) && (fileSize > 0)) {
                return size + "Byte";
            }

            fileSize = fileSize / 1024;

            if (fileSize < 1) {
                return String.format("%.2f", fileSize * 1024) + "K";
            }

            fileSize = fileSize / 1024;

            if (fileSize < 1) {
                return String.format("%.2f", fileSize * 1024) + "M";
            }

            fileSize = fileSize / 1024;

            if (fileSize < 1) {
                return String.format("%.2f", fileSize * 1024) + "G";
            }

            return String.format("%.2f", fileSize * 1024) + "T";
        } else {
            return "0K";
        }
    }

    /**
     * 判断外部存储是否已挂载且可写
     *
     * @return
     */
    public static boolean storageAvailable() {
        boolean flag = false;
        String sdcardState = Environment.getExternalStorageState();
        // True only when external storage is mounted and its root directory reports as writable.
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            File pathFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            flag = pathFile.canWrite();
        }
        return flag;
    }

    public static void delect(String upgradePath) {
        File file = new File(upgradePath);
        if (file.exists()) {
            file.delete();
        }
    }
}
