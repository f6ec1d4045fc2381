// Stands in for the Secure DFU bootloader of a Nordic-based device (the O2Ring and ER1 take their firmware this way) on
// Robolectric's Bluetooth shadows. Once the device restarts into it (the constructor), a connectGatt to the device's
// address finds the DFU service (FE59: control point 8EC90001 with notifications, packet 8EC90002), and the bootloader
// answers the control point from what was written: select (maximum object size, offset and CRC32 of what it holds),
// create, packet receipt setting, calculate checksum (offset and CRC32 of the bytes received), execute. It reads the
// application's size from the executed init packet (Packet.command.init.app_size) and, once the executed data reaches
// it, keeps the firmware and restarts (the link drops).
package com.welsanex.standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.CodedInputStream;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;
import java.util.zip.CRC32;

public final class NordicDfuStandIn {
    private static final UUID SERVICE = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb");
    private static final UUID CONTROL_POINT = UUID.fromString("8ec90001-f315-4f60-9fb8-838830daea50");
    private static final UUID PACKET = UUID.fromString("8ec90002-f315-4f60-9fb8-838830daea50");
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int COMMAND = 1, DATA = 2;
    private static final int MAX_COMMAND = 256, MAX_DATA = 4096;
    private static final int SUCCESS = 1, OP_NOT_SUPPORTED = 2, INVALID_PARAMETER = 3, INVALID_OBJECT = 5;

    private final BluetoothDevice device;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic controlPoint;
    private BluetoothGatt gatt;
    private boolean answering;

    private final ByteArrayOutputStream command = new ByteArrayOutputStream();
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private int selected = COMMAND;
    /** Bytes of data executed (kept for good); the rest of data is the current object. */
    private int executed;
    private int appSize = -1;
    /** The application the device runs after the update; null until an update completes. */
    public volatile byte[] firmware;

    public NordicDfuStandIn(BluetoothDevice device) {
        this.device = device;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // As in BleStandIn: the written value is set on the characteristic just before the write goes out.
        controlPoint = new BluetoothGattCharacteristic(CONTROL_POINT,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                if (!answering && value != null && gatt != null) onControl(value.clone());
                return super.setValue(value);
            }
        };
        // Robolectric answers a descriptor write at once, inside the write; the device's confirmation comes one
        // connection interval later, as the radio's would (the DFU library waits for it after writing).
        controlPoint.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                BluetoothGatt g = gatt;
                if (g != null) main.postDelayed(() -> shadowOf(g).getGattCallback().onDescriptorWrite(g, this, BluetoothGatt.GATT_SUCCESS), 15);
                return super.setValue(value);
            }
        });
        BluetoothGattCharacteristic packet = new BluetoothGattCharacteristic(PACKET,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                if (value != null && gatt != null) onPacket(value);
                return super.setValue(value);
            }
        };
        service.addCharacteristic(controlPoint);
        service.addCharacteristic(packet);
        shadowOf(device).setGattConnectionInterceptor(this::onGattConnection);
    }

    private void onGattConnection(BluetoothGatt newGatt) {
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(controlPoint);
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    private synchronized void onPacket(byte[] chunk) {
        (selected == COMMAND ? command : data).write(chunk, 0, chunk.length);
    }

    private synchronized void onControl(byte[] op) {
        int code = op[0] & 0xFF;
        switch (code) {
            case 0x06: { // select object: max size, offset, CRC32
                if (op.length < 2 || (op[1] != COMMAND && op[1] != DATA)) {
                    answer(code, INVALID_PARAMETER);
                    return;
                }
                selected = op[1];
                byte[] held = selected == COMMAND ? command.toByteArray() : data.toByteArray();
                answer(code, SUCCESS, selected == COMMAND ? MAX_COMMAND : MAX_DATA, held.length, crc(held));
                return;
            }
            case 0x01: { // create object of the given size
                if (op.length < 6 || (op[1] != COMMAND && op[1] != DATA)) {
                    answer(code, INVALID_PARAMETER);
                    return;
                }
                selected = op[1];
                int size = le32(op, 2);
                if (size > (selected == COMMAND ? MAX_COMMAND : MAX_DATA)) {
                    answer(code, INVALID_PARAMETER);
                    return;
                }
                if (selected == COMMAND) {
                    command.reset();
                } else {
                    byte[] kept = data.toByteArray();
                    data.reset();
                    data.write(kept, 0, executed);  // an object not executed is dropped
                }
                answer(code, SUCCESS);
                return;
            }
            case 0x02: // packet receipt notifications: the bootloader sends them only when asked (not counted here)
                answer(code, SUCCESS);
                return;
            case 0x03: { // calculate checksum of what the selected object type holds
                byte[] held = selected == COMMAND ? command.toByteArray() : data.toByteArray();
                answer(code, SUCCESS, held.length, crc(held));
                return;
            }
            case 0x04: { // execute
                if (selected == COMMAND) {
                    appSize = appSize(command.toByteArray());
                    answer(code, appSize < 0 ? INVALID_OBJECT : SUCCESS);
                    return;
                }
                if (appSize < 0) {
                    answer(code, INVALID_OBJECT);  // no valid init packet executed first
                    return;
                }
                executed = data.size();
                answer(code, SUCCESS);
                if (executed >= appSize) {
                    firmware = data.toByteArray();
                    // The bootloader resets once the phone has read its answer: the DFU library's thread reads it after
                    // the main thread delivered it, and counts it as lost if the link dropped in between.
                    main.postDelayed(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()), 500);
                }
                return;
            }
            default:
                answer(code, OP_NOT_SUPPORTED);
        }
    }

    /** The response notification: 0x60, the request's op code, the result, then 32-bit little-endian values. */
    private void answer(int request, int result, int... values) {
        byte[] r = new byte[3 + 4 * values.length];
        r[0] = 0x60;
        r[1] = (byte) request;
        r[2] = (byte) result;
        for (int i = 0; i < values.length; i++) {
            for (int b = 0; b < 4; b++) r[3 + 4 * i + b] = (byte) (values[i] >>> (8 * b));
        }
        BluetoothGatt g = gatt;
        main.postDelayed(() -> {
            if (!shadowOf(g).isConnected()) return;
            answering = true;
            controlPoint.setValue(r);
            answering = false;
            shadowOf(g).getGattCallback().onCharacteristicChanged(g, controlPoint);
        }, 15);
    }

    /** The application size of an init packet (dfu-cc: Packet{1: Command{2: InitCommand{7: app_size}}}), -1 if none. */
    private static int appSize(byte[] init) {
        try {
            byte[] cmd = field(init, 1);
            byte[] initCommand = cmd == null ? null : field(cmd, 2);
            if (initCommand == null) return -1;
            CodedInputStream in = CodedInputStream.newInstance(initCommand);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag == (7 << 3)) return in.readUInt32();
                in.skipField(tag);
            }
        } catch (IOException e) {
            return -1;
        }
        return -1;
    }

    private static byte[] field(byte[] message, int number) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(message);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (tag == (number << 3 | 2)) return in.readByteArray();
            in.skipField(tag);
        }
        return null;
    }

    private static int crc(byte[] b) {
        CRC32 c = new CRC32();
        c.update(b);
        return (int) c.getValue();
    }

    private static int le32(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }
}
