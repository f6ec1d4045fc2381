package cn.galvilio.icdevicemanager.model.other;

/** Enumerations of the scale SDK; each constant's value is its code in the device protocol. */
public class ICConstant {

    /** Bluetooth adapter state. */
    public enum ICBleState {
        ICBleStateUnknown(0),
        ICBleStatePoweredOff(1),
        ICBleStatePoweredOn(2);

        private final int value;

        ICBleState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICBleState valueOf(int value) {
            for (ICBleState c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Connection state of a device. */
    public enum ICDeviceConnectState {
        ICDeviceConnectStateConnected(0),
        ICDeviceConnectStateDisconnected(1);

        private final int value;

        ICDeviceConnectState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICDeviceConnectState valueOf(int value) {
            for (ICDeviceConnectState c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** How a device talks: by connection or by advertising only. */
    public enum ICDeviceCommunicationType {
        ICDeviceCommunicationTypeUnknown(0),
        ICDeviceCommunicationTypeConnect(1),
        ICDeviceCommunicationTypeBroadcast(2);

        private final int value;

        ICDeviceCommunicationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICDeviceCommunicationType valueOf(int value) {
            for (ICDeviceCommunicationType c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Kind of device. */
    public enum ICDeviceType {
        ICDeviceTypeUnknown(0),
        ICDeviceTypeWeightScale(1),
        ICDeviceTypeFatScale(2),
        ICDeviceTypeFatScaleWithTemperature(3),
        ICDeviceTypeKitchenScale(4),
        ICDeviceTypeRuler(5),
        ICDeviceTypeBalance(6),
        ICDeviceTypeSkip(7);

        private final int value;

        ICDeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICDeviceType valueOf(int value) {
            for (ICDeviceType c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Optional functions a device reports. */
    public enum ICDeviceFunction {
        ICDeviceFunctionUnknown(0),
        ICDeviceFunctionWiFi(1);

        private final int value;

        ICDeviceFunction(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICDeviceFunction valueOf(int value) {
            for (ICDeviceFunction c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Result of ICDeviceManager.addDevice. */
    public enum ICAddDeviceCallBackCode {
        ICAddDeviceCallBackCodeSuccess(0),
        ICAddDeviceCallBackCodeFailedAndSDKNotInit(1),
        ICAddDeviceCallBackCodeFailedAndExist(2),
        ICAddDeviceCallBackCodeFailedAndDeviceParamError(3);

        private final int value;

        ICAddDeviceCallBackCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICAddDeviceCallBackCode valueOf(int value) {
            for (ICAddDeviceCallBackCode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Result of ICDeviceManager.removeDevice. */
    public enum ICRemoveDeviceCallBackCode {
        ICRemoveDeviceCallBackCodeSuccess(0),
        ICRemoveDeviceCallBackCodeFailedAndSDKNotInit(1),
        ICRemoveDeviceCallBackCodeFailedAndNotExist(2),
        ICRemoveDeviceCallBackCodeFailedAndDeviceParamError(3);

        private final int value;

        ICRemoveDeviceCallBackCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICRemoveDeviceCallBackCode valueOf(int value) {
            for (ICRemoveDeviceCallBackCode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Result of a setting command. */
    public enum ICSettingCallBackCode {
        ICSettingCallBackCodeSuccess(0),
        ICSettingCallBackCodeFailed(1),
        ICSettingCallBackCodeFunctionIsNotSupport(2);

        private final int value;

        ICSettingCallBackCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICSettingCallBackCode valueOf(int value) {
            for (ICSettingCallBackCode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Steps of one measurement. */
    public enum ICMeasureStep {
        ICMeasureStepMeasureWeightData(0),
        ICMeasureStepMeasureCenterData(1),
        ICMeasureStepAdcStart(2),
        ICMeasureStepAdcResult(3),
        ICMeasureStepHrStart(4),
        ICMeasureStepHrResult(5),
        ICMeasureStepMeasureOver(6);

        private final int value;

        ICMeasureStep(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICMeasureStep valueOf(int value) {
            for (ICMeasureStep c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Weight units of a scale. */
    public enum ICWeightUnit {
        ICWeightUnitKg(0),
        ICWeightUnitLb(1),
        ICWeightUnitSt(2),
        ICWeightUnitJin(3);

        private final int value;

        ICWeightUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICWeightUnit valueOf(int value) {
            for (ICWeightUnit c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Units of a kitchen scale. */
    public enum ICKitchenScaleUnit {
        ICKitchenScaleUnitG(0),
        ICKitchenScaleUnitMl(1),
        ICKitchenScaleUnitLb(2),
        ICKitchenScaleUnitOz(3);

        private final int value;

        ICKitchenScaleUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICKitchenScaleUnit valueOf(int value) {
            for (ICKitchenScaleUnit c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Units of a ruler. */
    public enum ICRulerUnit {
        ICRulerUnitCM(0),
        ICRulerUnitInch(1);

        private final int value;

        ICRulerUnit(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICRulerUnit valueOf(int value) {
            for (ICRulerUnit c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Measure modes of a ruler. */
    public enum ICRulerMeasureMode {
        ICRulerMeasureModeLength(0),
        ICRulerMeasureModeGirth(1);

        private final int value;

        ICRulerMeasureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICRulerMeasureMode valueOf(int value) {
            for (ICRulerMeasureMode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Sex of a user. */
    public enum ICSexType {
        ICSexTypeUnknown(0),
        ICSexTypeMale(1),
        ICSexTypeFemal(2);

        private final int value;

        ICSexType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICSexType valueOf(int value) {
            for (ICSexType c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Kind of user the body-fat figures are computed for. */
    public enum ICPeopleType {
        ICPeopleTypeNormal(0),
        ICPeopleTypeSportman(1);

        private final int value;

        ICPeopleType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICPeopleType valueOf(int value) {
            for (ICPeopleType c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Body-fat algorithm of a scale, by the code the scale reports. */
    public enum ICBFAType {
        ICBFATypeUnknown(0);

        private final int value;

        ICBFAType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICBFAType valueOf(int value) {
            for (ICBFAType c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Modes of a skipping rope. */
    public enum ICSkipMode {
        ICSkipModeFreedom(0),
        ICSkipModeTiming(1),
        ICSkipModeCount(2);

        private final int value;

        ICSkipMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICSkipMode valueOf(int value) {
            for (ICSkipMode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Light modes of a skipping rope. */
    public enum ICSkipLightMode {
        ICSkipLightModeNone(0),
        ICSkipLightModeRGB(1);

        private final int value;

        ICSkipLightMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICSkipLightMode valueOf(int value) {
            for (ICSkipLightMode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Wi-Fi configuration modes. */
    public enum ICConfigWifiMode {
        ICConfigWifiModeDefault(0),
        ICConfigWifiModeAP(1);

        private final int value;

        ICConfigWifiMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICConfigWifiMode valueOf(int value) {
            for (ICConfigWifiMode c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Wi-Fi configuration results. */
    public enum ICConfigWifiState {
        ICConfigWifiStateSuccess(0),
        ICConfigWifiStateFail(1);

        private final int value;

        ICConfigWifiState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICConfigWifiState valueOf(int value) {
            for (ICConfigWifiState c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Firmware upgrade states. */
    public enum ICUpgradeStatus {
        ICUpgradeStatusUpgrading(0),
        ICUpgradeStatusSuccess(1),
        ICUpgradeStatusFail(2);

        private final int value;

        ICUpgradeStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The constant with the given protocol code, or null. */
        public static ICUpgradeStatus valueOf(int value) {
            for (ICUpgradeStatus c : values()) {
                if (c.value == value) return c;
            }
            return null;
        }
    }

    /** Sound types of a skipping rope. */
    public enum ICSkipSoundType {
        ICSkipSoundTypeNone,
        ICSkipSoundTypeStandard,
        ICSkipSoundTypeSweet,
        ICSkipSoundTypeUncle
    }

    /** When a skipping rope speaks. */
    public enum ICSkipSoundMode {
        ICSkipSoundModeNone,
        ICSkipSoundModeTime,
        ICSkipSoundModeCount
    }
}
