// Stand-in for the libaums library (me.jahnen.libaums), written for this build.
// Partition: a partition of a mass storage device, holding one FileSystem.
package me.jahnen.libaums.core.partition;

import me.jahnen.libaums.core.fs.FileSystem;

public class Partition {

    private final FileSystem fileSystem;

    /** Created by the stand-in's UsbMassStorageDevice when it mounts. */
    public Partition(FileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public FileSystem getFileSystem() {
        return fileSystem;
    }

    public String getVolumeLabel() {
        return fileSystem.getVolumeLabel();
    }

    /** Block size of the partition, in bytes. */
    public int getBlockSize() {
        return fileSystem.getChunkSize();
    }
}
