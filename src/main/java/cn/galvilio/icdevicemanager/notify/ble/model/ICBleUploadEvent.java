/*
 * Builds results the BLE layer sends back. create fills the result type, the identifier of the
 * worker being answered, the payload model and any error. The event is posted through
 * ICNotificationCenter to subscribers of this class.
 */
package cn.galvilio.icdevicemanager.notify.ble.model;

import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

/** A result from the BLE layer for the worker with the same identifier (or for all, for state changes). */
public class ICBleUploadEvent extends ICBaseEvent {

    public enum ICBleUploadEventType {
        ICBleUploadEventTypeStateChanged,
        ICBleUploadEventTypeScanDevice,
        ICBleUploadEventTypeConnectChanged,
        ICBleUploadEventTypeDiscoverService,
        ICBleUploadEventTypeDiscoverCharacteristic,
        ICBleUploadEventTypeSetNotify,
        ICBleUploadEventTypeWriteData,
        ICBleUploadEventTypeReadData,
        ICBleUploadEventTypeReadRSSI,
        ICBleUploadEventTypeRequestMTU
    }

    public ICBleUploadEventType type;

    /**
     * Unlike ICBlePublishEvent.create this also takes an error, so a failed operation can be
     * reported under the same type as a successful one.
     */
    public static ICBleUploadEvent create(ICBleUploadEventType type, String identifier, Object model, Exception error) {
        ICBleUploadEvent event = new ICBleUploadEvent();
        event.type = type;
        event.identifier = identifier;
        event.model = model;
        event.error = error;
        return event;
    }
}
