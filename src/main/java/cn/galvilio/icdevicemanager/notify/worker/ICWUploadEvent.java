/*
 * Builds the reports a worker sends to the device manager. create fills the type, the device
 * concerned, the worker identifier, a payload and any error. The event travels through
 * ICNotificationCenter.
 */
package cn.galvilio.icdevicemanager.notify.worker;

import cn.galvilio.icdevicemanager.model.device.ICDevice;
import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

/** What a worker reports to the device manager: connection changes, measurements, device info, RSSI, end. */
public class ICWUploadEvent extends ICBaseEvent {

    public enum ICWUploadEventType {
        ICWUploadEventTypeConnected,
        ICWUploadEventTypeDisConnected,
        ICWUploadEventTypeReConnect,
        ICWUploadEventTypeUploadData,
        ICWUploadEventTypeUploadDataEx,
        ICWUploadEventTypeUploadHistoryData,
        ICWUploadEventTypeUploadDeviceInfo,
        ICWUploadEventTypeUploadRSSI,
        ICWUploadEventTypeWorkerOver
    }

    public ICWUploadEventType type;
    public ICDevice device;

    /**
     * Unlike the BLE events, this names the ICDevice directly, so receivers can read the device
     * without mapping the identifier back to it.
     */
    public static ICWUploadEvent create(ICWUploadEventType type, ICDevice device, String identifier, Object model, Exception error) {
        ICWUploadEvent event = new ICWUploadEvent();
        event.type = type;
        event.device = device;
        event.identifier = identifier;
        event.model = model;
        event.error = error;
        return event;
    }
}
