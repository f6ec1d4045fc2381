/*
 * Parses a raw BLE advertisement into service UUIDs, a local name, manufacturer blocks and service
 * data. parse copies the bytes and creates empty collections, then onParse walks the record with
 * ICStreamBuffer as a sequence of length, type and payload structures. Each structure's length
 * counts the type byte, so payloads are always len - 1 bytes.
 */
package cn.galvilio.icdevicemanager.common;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ICScanRecord {
    public List<String> services;
    public String localName;
    /**
     * Holds only the most recent manufacturer block; every block, in order, is kept in
     * manfactureDatas.
     */
    public byte[] manfactureData;
    public List<byte[]> manfactureDatas;
    public Map<String, byte[]> serviceDatas;

    private byte[] scanRecord;

    private void onParse() {
        ICStreamBuffer buffer = ICStreamBuffer.createWithData(scanRecord);
        while (true) {
            //Length
            int len = buffer.ReadByte();
            // ReadByte returns 0 at end of data, so this one check ends the loop both at the true
            // end of the record and at zero padding, including after a Skip past the end.
            if (len == 0) {
                return;
            }
            // Details type
            int type = buffer.ReadByte();
            if (0x2 == type || 0x3 == type)
            {
                // 16-bit service uuid
                int idLen = len - 1;
                int count = idLen / 2;
                for (int i = 0; i < count; ++i)
                {
                    int v = buffer.ReadShort();
                    // The 16-bit value is placed in the Bluetooth base UUID, so 0x180D becomes
                    // "0000180D-0000-1000-8000-00805F9B34FB".
                    String uuid = String.format("%08X-0000-1000-8000-00805F9B34FB", v);
                    services.add(uuid);
                }
            }
            else if (0xFF == type)
            {
                // Data
                int dataLen = len - 1;
                // A length of 1 carries no payload, so nothing is read or added.
                if (dataLen > 0) {
                    manfactureData = new byte[dataLen];
                    buffer.Read(manfactureData, manfactureData.length);
                    manfactureDatas.add(manfactureData);
                }
            }
            else if (0x9 == type)
            {
                // name
                byte[] arr = new byte[len - 1];
                if (arr.length > 0) {
                    buffer.Read(arr, arr.length);
                    try {
                        this.localName = new String(arr, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            else if (0x16 == type)
            {
                // service data
                if ((len - 1) < 2) {
                    // A payload shorter than two bytes cannot hold the UUID, so it is skipped
                    // whole and parsing moves to the next structure.
                    buffer.Skip(len - 1);
                    continue;
                }
                // 2 uuid
                byte[] arr = new byte[2];
                buffer.Read(arr, arr.length);

                // The two UUID bytes are swapped before they become the hex map key; a later entry
                // with the same UUID replaces an earlier one.
                byte e = arr[1];
                arr[1] = arr[0];
                arr[0] = e;
                // The remaining bytes are len minus the type byte and the two UUID bytes; for len
                // 5 that leaves 2 data bytes.
                len = len - 3;

                byte[] arr2 = new byte[len];
                buffer.Read(arr2, len);

                serviceDatas.put(ICCommon.byte2hex(arr), arr2);
            }
            else if (0x1 == type)
            {
                // Only one payload byte is consumed here.
                buffer.ReadByte();
            }
            else if (0xFE == type)
            {
                buffer.Skip(len - 1);
            }
            else
            {
                buffer.Skip(len - 1);
            }
        }
    }

    public static ICScanRecord parse(byte[] scanRecord) {
        // The collections are created before the input is checked, so even null or empty input
        // yields non-null, empty lists and map.
        ICScanRecord cc = new ICScanRecord();
        cc.services = new ArrayList<>();
        cc.manfactureDatas = new ArrayList<>();
        cc.serviceDatas = new HashMap<>();

        if (scanRecord == null || scanRecord.length <= 0) {
            return cc;
        }
        cc.scanRecord = Arrays.copyOf(scanRecord, scanRecord.length);
        cc.onParse();
        return cc;
    }
}
