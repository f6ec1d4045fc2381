// Stands in for a recorder plugged into the phone by USB as a mass-storage device (the TH12/TH13 Holter, the ER1
// recorder). At Android's USB boundary (Robolectric's UsbManager) it is a device with the recorder's vendor and
// product ids and a bulk-only SCSI interface (class 8, subclass 6, protocol 0x50, one bulk endpoint each way), so
// libaums' own discovery (UsbMassStorageDevice.getMassStorageDevices) and permission check find it. Its volume is a
// folder that the test writes the recorder's files into; when the app sets the device up
// (com.github.mjdev.libaums.ShadowUsbMassStorageDevice), the one partition's file system comes through libaums'
// FileSystemFactory from this stand-in and serves the folder's files as libaums UsbFiles (read, list, write).
// The SCSI block layer and FAT32 are not simulated.
package com.welsanex.standin.device;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.github.mjdev.libaums.driver.BlockDeviceDriver;
import com.github.mjdev.libaums.fs.AbstractUsbFile;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.FileSystemFactory;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.PartitionTableEntry;
import com.github.mjdev.libaums.partition.PartitionTypes;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

public class UsbStorageStandIn {
    private static final int CHUNK = 32 * 1024;  // a FAT32 cluster of 64 sectors
    private static final Map<String, UsbStorageStandIn> PLUGGED = new HashMap<>();
    private static boolean registered;

    public final UsbDevice device;
    /** The volume's root folder: the recorder's files as it keeps them. */
    public final File root;
    private final Volume volume = new Volume();
    private final PartitionTableEntry partition = new PartitionTableEntry(PartitionTypes.UNKNOWN, 0, Integer.MAX_VALUE);
    /** False for a volume whose file system the phone can't read: set up, it shows no partition. */
    private boolean readable = true;

    public UsbStorageStandIn(int vendorId, int productId, String product, String serial) {
        try {
            root = Files.createTempDirectory("usb-volume").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        UsbInterface storage = new UsbInterface(0, 0, "Mass Storage", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 0x50);
        storage.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, 2, 512, 0), new UsbEndpoint(0x02, 2, 512, 0)});
        device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/003"), ClassParameter.from(int.class, vendorId),
                ClassParameter.from(int.class, productId), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "Recorder"),
                ClassParameter.from(String.class, product), ClassParameter.from(String.class, "1.00"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                ClassParameter.from(android.hardware.usb.IUsbSerialReader.class, new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return serial;
                    }
                }),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        ReflectionHelpers.setField(device, "mInterfaces", new UsbInterface[]{storage});
    }

    /** Writes a file into the volume's root, as the recorder does. */
    public void put(String name, byte[] data) {
        try {
            Files.write(new File(root, name).toPath(), data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plugs the recorder in: the phone lists it; granted says whether the app already has access to it. */
    public void plugIn(boolean granted) {
        synchronized (UsbStorageStandIn.class) {
            if (!registered) {
                FileSystemFactory.registerFileSystem((entry, block) -> fileSystemOf(entry));
                registered = true;
            }
            PLUGGED.put(device.getDeviceName(), this);
        }
        usbManager().addOrUpdateUsbDevice(device, granted);
    }

    /** The volume's file system is one the phone can't read (the recorder's storage then shows no partition). */
    public void unreadable() {
        readable = false;
    }

    /** The user allows the app to use the recorder (the system's permission dialog). */
    public void grant() {
        usbManager().addOrUpdateUsbDevice(device, true);
    }

    /** The recorder plugged in at the device's place, or null. */
    public static synchronized UsbStorageStandIn at(UsbDevice device) {
        UsbStorageStandIn s = PLUGGED.get(device.getDeviceName());
        return s != null && s.device.equals(device) ? s : null;
    }

    /** The block device libaums' partition reads through. */
    public BlockDeviceDriver volume() {
        return volume;
    }

    /**
     * The volume's one partition, over the whole volume; its type is not FAT32, so the library's FAT32 reader leaves
     * it to this stand-in's file system (the folder).
     */
    public PartitionTableEntry partition() {
        return partition;
    }

    private static synchronized FileSystem fileSystemOf(PartitionTableEntry entry) {
        for (UsbStorageStandIn s : PLUGGED.values()) if (s.partition == entry) return s.readable ? s.volume.fs : null;
        return null;
    }

    private static org.robolectric.shadows.ShadowUsbManager usbManager() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE));
    }

    private final class Volume implements BlockDeviceDriver {
        final FileSystem fs = new FileSystem() {
            @Override
            public UsbFile getRootDirectory() {
                return new FolderFile(root, null);
            }

            @Override
            public String getVolumeLabel() {
                return device.getProductName();
            }

            // Capacity and free space here are those of the host disk that holds the temporary
            // folder, where a FAT32 volume reports its own size. Occupied space adds up only the
            // root's own entries, not files in subfolders, where FAT32 counts its clusters in use.
            @Override
            public long getCapacity() {
                return root.getTotalSpace();
            }

            @Override
            public long getOccupiedSpace() {
                long n = 0;
                File[] files = root.listFiles();
                if (files != null) for (File f : files) n += f.length();
                return n;
            }

            @Override
            public long getFreeSpace() {
                return root.getUsableSpace();
            }

            @Override
            public int getChunkSize() {
                return CHUNK;
            }
        };

        /**
         * Does nothing here, whereas libaums' SCSI block device driver sends its setup commands to
         * the device on init; the reads and writes below refuse every sector.
         */
        @Override
        public void init() {
        }

        @Override
        public void read(long offset, ByteBuffer buffer) throws IOException {
            throw new IOException("the stand-in serves files, not sectors");
        }

        @Override
        public void write(long offset, ByteBuffer buffer) throws IOException {
            throw new IOException("the stand-in serves files, not sectors");
        }

        @Override
        public int getBlockSize() {
            return 512;
        }
    }

    /** A file or folder of the volume. */
    private static final class FolderFile extends AbstractUsbFile {
        private File file;
        private final FolderFile parent;

        FolderFile(File file, FolderFile parent) {
            this.file = file;
            this.parent = parent;
        }

        @Override
        public boolean isDirectory() {
            return file.isDirectory();
        }

        @Override
        public String getName() {
            return isRoot() ? "" : file.getName();
        }

        @Override
        public void setName(String newName) throws IOException {
            moveTo(new File(file.getParentFile(), newName));
        }

        /**
         * Creation time and last-access time both report the file's last-modified time here,
         * unlike a FAT32 file, which keeps the three apart.
         */
        @Override
        public long createdAt() {
            return file.lastModified();
        }

        @Override
        public long lastModified() {
            return file.lastModified();
        }

        @Override
        public long lastAccessed() {
            return file.lastModified();
        }

        @Override
        public UsbFile getParent() {
            return parent;
        }

        @Override
        public String[] list() throws IOException {
            String[] names = file.list();
            if (names == null) throw new IOException("not a directory: " + getName());
            return names;
        }

        @Override
        public UsbFile[] listFiles() throws IOException {
            File[] files = file.listFiles();
            if (files == null) throw new IOException("not a directory: " + getName());
            UsbFile[] out = new UsbFile[files.length];
            for (int i = 0; i < files.length; i++) out[i] = new FolderFile(files[i], this);
            return out;
        }

        @Override
        public long getLength() {
            return file.isDirectory() ? 0 : file.length();
        }

        @Override
        public void setLength(long newLength) throws IOException {
            try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                f.setLength(newLength);
            }
        }

        @Override
        public void read(long offset, ByteBuffer destination) throws IOException {
            try (FileChannel c = FileChannel.open(file.toPath())) {
                while (destination.hasRemaining()) {
                    int n = c.read(destination, offset);
                    if (n < 0) throw new IOException("read past the end of " + getName());
                    offset += n;
                }
            }
        }

        @Override
        public void write(long offset, ByteBuffer source) throws IOException {
            try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                while (source.hasRemaining()) offset += f.getChannel().write(source, offset);
            }
        }

        /**
         * Flush and close do nothing, because each write above already goes straight to the
         * folder's file; libaums' FAT32 files write their directory entry back on flush instead.
         */
        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }

        @Override
        public UsbFile createDirectory(String name) throws IOException {
            File d = new File(file, name);
            if (!d.mkdir()) throw new IOException("cannot create " + name);
            return new FolderFile(d, this);
        }

        @Override
        public UsbFile createFile(String name) throws IOException {
            File f = new File(file, name);
            if (!f.createNewFile()) throw new IOException("exists: " + name);
            return new FolderFile(f, this);
        }

        @Override
        public void moveTo(UsbFile destination) throws IOException {
            moveTo(new File(((FolderFile) destination).file, file.getName()));
        }

        private void moveTo(File to) throws IOException {
            file = Files.move(file.toPath(), to.toPath()).toFile();
        }

        @Override
        public void delete() throws IOException {
            Files.delete(file.toPath());
        }

        @Override
        public boolean isRoot() {
            return parent == null;
        }
    }
}
