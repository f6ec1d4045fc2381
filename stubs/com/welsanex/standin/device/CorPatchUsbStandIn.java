// Stands in for a Cor-Patch (ZX single-lead ECG patch) plugged into the phone by USB. At Android's USB boundary
// (Robolectric's UsbManager) it is a mass-storage device with the patch's vendor id (interface class 8, SCSI
// subclass 6, bulk-only protocol 0x50, one bulk endpoint each way), the app's access granted; its volume is seen
// as the Storage Access Framework shows it (a tree of the external-storage documents provider named by the
// volume id) and holds 1.BIN, the recording in the patch's layout: two 12-bit samples in three bytes (low byte of
// the first, the two high nibbles, low byte of the second), 128 samples a second.
package com.welsanex.standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.DocumentsContract;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;

public class CorPatchUsbStandIn {
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    /** The volume id the phone gives the patch's storage, e.g. "1A2B-3C4D". */
    public final String volume;
    public final UsbDevice device;
    private byte[] bin = new byte[0];

    public CorPatchUsbStandIn(String volume, String sn) {
        this.volume = volume;
        UsbInterface storage = new UsbInterface(0, 0, "Mass Storage", 8, 6, 0x50);
        storage.setEndpoints(new Parcelable[]{new UsbEndpoint(0x81, 2, 512, 0), new UsbEndpoint(0x02, 2, 512, 0)});
        device = ReflectionHelpers.callConstructor(UsbDevice.class,
                ClassParameter.from(String.class, "/dev/bus/usb/001/002"), ClassParameter.from(int.class, 1507),
                ClassParameter.from(int.class, 1831), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                ClassParameter.from(int.class, 0), ClassParameter.from(String.class, "Cor"),
                ClassParameter.from(String.class, "Cor-Patch"), ClassParameter.from(String.class, "1.00"),
                ClassParameter.from(UsbConfiguration[].class, new UsbConfiguration[0]),
                ClassParameter.from(android.hardware.usb.IUsbSerialReader.class, new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return sn;
                    }
                }),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false));
        ReflectionHelpers.setField(device, "mInterfaces", new UsbInterface[]{storage});
    }

    /** The patch's recording: samples (12 bit, 128 Hz) written to 1.BIN. */
    public void record(short[] samples) {
        bin = new byte[(samples.length + 1) / 2 * 3];
        for (int i = 0, o = 0; i < samples.length; i += 2, o += 3) {
            int a = samples[i] & 0xFFF, b = i + 1 < samples.length ? samples[i + 1] & 0xFFF : 0;
            bin[o] = (byte) a;
            bin[o + 1] = (byte) (a >> 8 | b >> 8 << 4);
            bin[o + 2] = (byte) b;
        }
    }

    /** Plugs the patch in: the phone lists it, and its volume's 1.BIN can be opened. */
    public void plugIn() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                DocumentsContract.buildDocumentUriUsingTree(treeUri(), volume + ":/1.BIN"), () -> new ByteArrayInputStream(bin));
    }

    /** The volume's root as the folder picker returns it. */
    public Uri treeUri() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, volume + ":");
    }
}
