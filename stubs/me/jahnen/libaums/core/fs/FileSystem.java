// Stand-in for the libaums library (me.jahnen.libaums), written for this build.
// FileSystem: the file system of a partition. It exposes a folder of this machine as the drive;
// sizes come from the file store that folder lives on.
package me.jahnen.libaums.core.fs;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class FileSystem {

    private final File root;

    /** Created by the stand-in's Partition for the drive folder. */
    public FileSystem(File root) {
        this.root = root;
    }

    public UsbFile getRootDirectory() {
        return new UsbFile(root);
    }

    /** The drive folder's name. */
    public String getVolumeLabel() {
        return root.getName();
    }

    /** Allocation unit of the underlying file store, in bytes. */
    public int getChunkSize() {
        try {
            return (int) Math.min(Integer.MAX_VALUE, Files.getFileStore(root.toPath()).getBlockSize());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long getCapacity() {
        return root.getTotalSpace();
    }

    public long getFreeSpace() {
        return root.getUsableSpace();
    }

    public long getOccupiedSpace() {
        return Math.max(0L, getCapacity() - getFreeSpace());
    }
}
