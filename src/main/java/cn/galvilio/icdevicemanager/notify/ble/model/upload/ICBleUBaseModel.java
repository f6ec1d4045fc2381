/*
 * Root of the upload models, and holder of the characteristic property flags.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

/** Base of the models the BLE layer uploads to workers. */
public class ICBleUBaseModel {

    /** GATT characteristic property bits, as android.bluetooth.BluetoothGattCharacteristic defines them. */
    public enum ICBleCharacteristicProperty {
        /**
         * Each value is a single bit, so a mask combines them. For example, 0x12 is read (0x02)
         * plus notify (0x10), and (mask & getValue()) != 0 tests for one flag.
         */
        ICBleCharacteristicPropertyRead(0x02),
        ICBleCharacteristicPropertyWriteWithoutResponse(0x04),
        ICBleCharacteristicPropertyWrite(0x08),
        ICBleCharacteristicPropertyNotify(0x10),
        ICBleCharacteristicPropertyIndicate(0x20);

        private final int value;

        ICBleCharacteristicProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
