/*
 * Decides whether a device type supports a given data type. Each check asks Device for the type's
 * supported data-type names and returns true when any name equals the matching
 * DeviceDataType.labels entry. When the list is null, empty or lacks that label, the answer falls
 * back to a fixed set of type numbers, so the stored names can add support but never take it away.
 */
package com.welsanex.lepucare.util

import com.welsanex.lepucare.device.Device

class DeviceTypeUtil {
    companion object {
        /**
         * Example: type 8 returns true here even when Device reports no names for it, because 8 is
         * in the fallback list.
         */
        fun supportsDataType1(type: Int): Boolean {
            val deviceTypes = Device.getInstance().getSupportDataTypeNames(type)
            if (deviceTypes != null && deviceTypes.isNotEmpty()) {
                for (deviceType in deviceTypes) {
                    if (deviceType == DeviceDataType.labels[1]) {
                        return true
                    }
                }
            }
            return type == 1 || type == 8 || type == 12 || type == 13
        }

        fun supportsDataType0(type: Int): Boolean {
            val deviceTypes = Device.getInstance().getSupportDataTypeNames(type)
            if (deviceTypes != null && deviceTypes.isNotEmpty()) {
                for (deviceType in deviceTypes) {
                    if (deviceType == DeviceDataType.labels[0]) {
                        return true
                    }
                }
            }
            // The label index and fallback numbers differ per check, and a type can pass several:
            // 12 passes this one and supportsDataType1, and 4 passes this one and
            // supportsDataType6.
            return type == 1 || type == 2 || type == 3 || type == 4 || type == 6 || type == 7 || type == 8 || type == 12
                    || type == 14 || type == 18
        }

        fun supportsDataType7(type: Int): Boolean {
            val deviceTypes = Device.getInstance().getSupportDataTypeNames(type)
            if (deviceTypes != null && deviceTypes.isNotEmpty()) {
                for (deviceType in deviceTypes) {
                    if (deviceType == DeviceDataType.labels[7]) {
                        return true
                    }
                }
            }
            // Only type 17 passes without a matching label.
            return type == 17
        }

        fun supportsDataType2(type: Int): Boolean {
            val deviceTypes = Device.getInstance().getSupportDataTypeNames(type)
            if (deviceTypes != null && deviceTypes.isNotEmpty()) {
                for (deviceType in deviceTypes) {
                    if (deviceType == DeviceDataType.labels[2]) {
                        return true
                    }
                }
            }
            return type == 9 || type == 15
        }

        fun supportsDataType8(type: Int): Boolean {
            val deviceTypes = Device.getInstance().getSupportDataTypeNames(type)
            if (deviceTypes != null && deviceTypes.isNotEmpty()) {
                for (deviceType in deviceTypes) {
                    // labels must have an index 8, or this throws as soon as Device returns a
                    // non-empty list.
                    if (deviceType == DeviceDataType.labels[8]) {
                        return true
                    }
                }
            }
            return type == 25
        }

        fun supportsDataType6(type: Int): Boolean {
            val deviceTypes = Device.getInstance().getSupportDataTypeNames(type)
            if (deviceTypes != null && deviceTypes.isNotEmpty()) {
                for (deviceType in deviceTypes) {
                    if (deviceType == DeviceDataType.labels[6]) {
                        return true
                    }
                }
            }
            return type == 4 || type == 10
        }
    }
}
