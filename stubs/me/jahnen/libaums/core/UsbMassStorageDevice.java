// Stand-in for the libaums library (me.jahnen.libaums), written for this build.
// UsbMassStorageDevice: one mass storage device per USB device attached to the UsbManager.
// init() "mounts" it: the drive's content is the folder of this machine named by the system
// property "otg.drive.dir", exposed as one partition with one FileSystem. close() unmounts.
package me.jahnen.libaums.core;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jahnen.libaums.core.fs.FileSystem;
import me.jahnen.libaums.core.partition.Partition;

public class UsbMassStorageDevice {

    private static final String DRIVE_DIR_PROPERTY = "otg.drive.dir";

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;
    private List<Partition> partitions = Collections.emptyList();

    private UsbMassStorageDevice(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    /** One device for each USB device the UsbManager reports as attached (none without one). */
    public static UsbMassStorageDevice[] getMassStorageDevices(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null || manager.getDeviceList() == null) {
            return new UsbMassStorageDevice[0];
        }
        List<UsbMassStorageDevice> result = new ArrayList<>();
        for (UsbDevice device : manager.getDeviceList().values()) {
            result.add(new UsbMassStorageDevice(manager, device));
        }
        return result.toArray(new UsbMassStorageDevice[0]);
    }

    /**
     * Mounts the drive. Throws IOException without USB permission, or when "otg.drive.dir" is
     * unset or not a directory.
     */
    public void init() throws IOException {
        if (!usbManager.hasPermission(usbDevice)) {
            throw new IOException("no permission for USB device " + usbDevice.getDeviceName());
        }
        String dir = System.getProperty(DRIVE_DIR_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            throw new IOException("system property " + DRIVE_DIR_PROPERTY + " is not set");
        }
        File root = new File(dir);
        if (!root.isDirectory()) {
            throw new IOException("drive folder is not a directory: " + root);
        }
        partitions = Collections.singletonList(new Partition(new FileSystem(root)));
    }

    /** The mounted partitions; empty before init() and after close(). */
    public List<Partition> getPartitions() {
        return partitions;
    }

    public void close() {
        partitions = Collections.emptyList();
    }
}
