/*
 * Turns phone-state broadcasts into call alerts sent through
 * NotificationManagerPelmenex.sendCallAlert, then logs every extra of the intent. A ringing call
 * sends type 0 with the caller's contact name or number. An answered call and a hang-up both send
 * type 1 with empty texts. Names come from lookupContact, which asks the contacts provider for one
 * matching row.
 */
package com.welsanex.lepucare.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Iterator;

public class CallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String phoneNumber = "";
        int type = -1;
        StringBuilder stringBuilder = new StringBuilder();

        if (bundle == null) {
            return;
        }
        Iterator<String> it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Key and value pairs are gathered only for the log line at the end, one pair per
            // line.
            stringBuilder.append("key:" + key + " value:" + bundle.get(key) + "\n");

        }
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TextUtils.isEmpty(state)) {
            return;
        }
        String callState = "";
        switch (state) {
            case "OFFHOOK": // TelephonyManager.EXTRA_STATE_OFFHOOK
                //接听
                callState = "接听";
                type = 1;
                NotificationManagerPelmenex.sendCallAlert(1, "", "");
                break;
            case "IDLE": // TelephonyManager.EXTRA_STATE_IDLE
                //挂断
                callState = "挂断";
                type = 1;

                String idleNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                // A hang-up without a number extra returns here, so it sends no alert and writes
                // no log.
                if (TextUtils.isEmpty(idleNumber)) {
                    return;
                }
                lookupContact(Utils.getApp(), idleNumber);
                NotificationManagerPelmenex.sendCallAlert(type, "", "");
                break;
            case "RINGING": // TelephonyManager.EXTRA_STATE_RINGING
                //来电
                callState = "来电";
                type = 0;
                phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                if (TextUtils.isEmpty(phoneNumber)) {
                    return;
                }
                final Contact contact = lookupContact(Utils.getApp(), phoneNumber);
                // No match leaves the display name equal to the number, so the number fills both
                // texts; a matched name fills both instead, and only an empty matched name makes
                // the second text fall back to the number.
                NotificationManagerPelmenex.sendCallAlert(type, contact.getDisplayName(), TextUtils.isEmpty(contact.getDisplayName()) ? contact.getNumber() : contact.getDisplayName());

                break;
        }
        LogUtils.i("---------------------电话" + "------------" + callState + "------------------\n" + stringBuilder.toString());
    }


    /**
     * Starts from a Contact named by its own number and replaces the name with the first contact
     * match, if there is one.
     */
    public static Contact lookupContact(Context context, String number) {
        Contact contact = new Contact(number);
        // A null number leaves the name null from the constructor, so this sets it to an empty
        // string; an empty number already has an empty name.
        if (TextUtils.isEmpty(number)) {
            contact.setDisplayName("");
        }
        Cursor cursor = null;
        try {
            // Encoding keeps characters such as + or spaces inside a single path segment of the
            // lookup URI.
            Uri lookupUri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(number));

            final String[] PROJECTION = {
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.TYPE,
                    ContactsContract.PhoneLookup.LABEL
            };

            // Appending LIMIT 1 to the sort order caps the result at one row, ordered by display
            // name.
            final String sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " LIMIT 1";
            cursor = context.getContentResolver().query(lookupUri, PROJECTION, null, null, sortOrder);
            // On a new cursor moveToNext moves to the first row; with no match it returns false
            // and the name stays the number.
            if (cursor.moveToNext()) {
                final String name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                contact.setDisplayName(name);
            }
        } catch (Exception e) {
            // Any failure, including a null cursor, falls back to showing the raw number.
            contact.setDisplayName(number);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }

    public static class Contact {
        public String number;
        public String displayName;

        public Contact(String number) {
            this.number = number;
            this.displayName = number;
        }

        public String getNumber() {
            return number;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
