/*
 * Builds requests a worker sends to the BLE layer. create sets the request type, the worker's
 * identifier and a payload. The event is then posted through ICNotificationCenter.
 */
package cn.galvilio.icdevicemanager.notify.ble;

import cn.galvilio.icdevicemanager.notify.ICBaseEvent;

/** A request from a worker to the BLE layer, addressed by the worker's identifier. */
public class ICBlePublishEvent extends ICBaseEvent {

    /**
     * One constant for each BLE operation a worker may ask for.
     */
    public enum ICBlePublishEventType {
        ICBlePublishEventTypeStartScan,
        ICBlePublishEventTypeStopScan,
        ICBlePublishEventTypeConnect,
        ICBlePublishEventTypeDisconnect,
        ICBlePublishEventTypeDiscoverService,
        ICBlePublishEventTypeDiscoverCharacteristic,
        ICBlePublishEventTypeSetNotify,
        ICBlePublishEventTypeWriteValue,
        ICBlePublishEventTypeReadValue,
        ICBlePublishEventTypeReadRSSI,
        ICBlePublishEventTypeRequestMTU,
        ICBlePublishEventTypePostAdv
    }

    public ICBlePublishEventType type;

    /**
     * Leaves error null, since a request carries no failure; subscribers match it back to the
     * worker by identifier.
     */
    public static ICBlePublishEvent create(ICBlePublishEventType type, String identifier, Object model) {
        ICBlePublishEvent event = new ICBlePublishEvent();
        event.type = type;
        event.identifier = identifier;
        event.model = model;
        return event;
    }
}
