/*
 * Item-type codes that tell schedule entries from alarm entries in a multi-item list.
 */
package com.welsanex.lepucare.ble.bean.data;

import com.chad.library2944.adapter.base2944.entity.MultiItemEntity;

public interface ScheduleType extends MultiItemEntity {
    int TYPE_SCHEDULE = 0;
    int TYPE_ALARM = 1;
}
