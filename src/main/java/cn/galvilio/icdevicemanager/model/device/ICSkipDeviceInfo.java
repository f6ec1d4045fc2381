package cn.galvilio.icdevicemanager.model.device;

/** Identity and limits a skipping rope reports. */
public class ICSkipDeviceInfo implements Cloneable {
    public String mac;
    public String model;
    public String sn;
    public String firmwareVer;
    public String softwareVer;
    public String hardwareVer;
    public String manufactureName;
    public int maxSkipCount;

    @Override
    public ICSkipDeviceInfo clone() {
        try {
            return (ICSkipDeviceInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
