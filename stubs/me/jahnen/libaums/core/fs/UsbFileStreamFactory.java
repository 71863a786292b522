// Stand-in for the libaums library (me.jahnen.libaums), written for this build.
// UsbFileStreamFactory: opens buffered streams over files of the mounted drive.
package me.jahnen.libaums.core.fs;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class UsbFileStreamFactory {

    private UsbFileStreamFactory() {
    }

    /** A buffered stream reading the file's bytes from the start. */
    public static BufferedInputStream createBufferedInputStream(UsbFile file, FileSystem fs)
            throws FileNotFoundException {
        if (file.isDirectory()) {
            throw new FileNotFoundException("is a directory: " + file.getName());
        }
        return new BufferedInputStream(new FileInputStream(file.backingFile()), Math.max(512, fs.getChunkSize()));
    }
}
