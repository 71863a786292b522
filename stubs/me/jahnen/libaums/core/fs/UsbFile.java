// Stand-in for the libaums library (me.jahnen.libaums), written for this build.
// UsbFile: a file or directory on the mounted drive. The drive is a folder of this machine (see
// UsbMassStorageDevice), so each UsbFile wraps a java.io.File inside that folder.
package me.jahnen.libaums.core.fs;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

public class UsbFile {

    private final File file;

    UsbFile(File file) {
        this.file = file;
    }

    /** The backing file, used by UsbFileStreamFactory to open a stream. */
    File backingFile() {
        return file;
    }

    public String getName() {
        return file.getName();
    }

    /** Size in bytes (0 for a directory). */
    public long getLength() {
        return file.isDirectory() ? 0L : file.length();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    /** The directory's entries sorted by name; throws if this is not a readable directory. */
    public UsbFile[] listFiles() throws IOException {
        File[] children = file.listFiles();
        if (children == null) {
            throw new IOException("not a readable directory: " + file);
        }
        Arrays.sort(children, Comparator.comparing(File::getName));
        UsbFile[] result = new UsbFile[children.length];
        for (int i = 0; i < children.length; i++) {
            result[i] = new UsbFile(children[i]);
        }
        return result;
    }

    @Override
    public String toString() {
        return getName();
    }
}
