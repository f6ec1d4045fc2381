/*
 * Shared MTU size any publish model can carry; null when unset.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

/** Base of the models a worker publishes to the BLE layer. */
public class ICBlePBaseModel {
    public Integer mtuSize;
}
