/*
 * Identifies a characteristic by service and characteristic strings; enable true turns
 * notifications on.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

/** Turns notifications of one characteristic on or off. */
public class ICBlePSetNotifyModel extends ICBlePBaseModel {
    public String service;
    public String characteristic;
    public boolean enable;
}
