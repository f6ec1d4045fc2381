/*
 * Common fields of every posted event: which worker it targets, its payload and an error.
 */
package cn.galvilio.icdevicemanager.notify;

/** An event carried by ICNotificationCenter: who it is for, what it carries, and any error. */
public class ICBaseEvent {
    public String identifier;
    public Object model;
    public Exception error;
}
