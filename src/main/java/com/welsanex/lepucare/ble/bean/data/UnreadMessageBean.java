/*
 * Holds three unread message counts (store, reminder and service), each read and written through
 * its own getter and setter.
 */
package com.welsanex.lepucare.ble.bean.data;

public class UnreadMessageBean {

    /**
     * These fields are package-private, so classes in this package can read them directly; all
     * start at 0.
     */
    int storeMessageNumber;
    int reminderMessageNumber;
    int serviceMessageNumber;

    public int getReminderMessageNumber() {
        return reminderMessageNumber;
    }

    public int getServiceMessageNnumber() {
        return serviceMessageNumber;
    }

    public int getStoreMessageNumber() {
        return storeMessageNumber;
    }

    public void setReminderMessageNumber(int reminderMessageNumber) {
        this.reminderMessageNumber = reminderMessageNumber;
    }

    public void setServiceMessageNnumber(int serviceMessageNnumber) {
        this.serviceMessageNumber = serviceMessageNnumber;
    }

    public void setStoreMessageNumber(int storeMessageNumber) {
        this.storeMessageNumber = storeMessageNumber;
    }
}
