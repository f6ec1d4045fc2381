/*
 * A Record subclass that copies the upload flag and tag name from an EcgItem into the inherited
 * record fields.
 */
package com.welsanex.lepucare.ble.bean;

import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.evvelor.lib.duoek.model.Record;

public class BaseRecord extends Record {
    public void healthItemToRecord(EcgItem ecgItem) {
        setIsUploadService(ecgItem.IsUploadService);
        setTagsName(ecgItem.TagsName);
    }
}
