/*
 * Sorts record lists in place, newest first by getTime. There is one comparator for BaseRecord and
 * one for BaseEcgRecord, and both follow the same rule.
 */
package com.welsanex.lepucare.util;

import com.evvelor.lib.duoek.model.BaseEcgRecord;
import com.evvelor.lib.duoek.model.BaseRecord;

import java.util.Collections;
import java.util.List;

public class ListSortTimer {

    public static int compareRecordByTime(BaseRecord o1, BaseRecord o2){
        try {
            long t1 = o1.getTime();
            long t2 = o2.getTime();
            // Returning 1 when o1 is older puts larger times first. For example, [100, 300, 200]
            // sorts to [300, 200, 100].
            if (t1 < t2) {
                return 1;
            } else if (t1 > t2) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


    public static int compareEcgRecordByTime(BaseEcgRecord o1, BaseEcgRecord o2){
        try {
            long t1 = o1.getTime();
            long t2 = o2.getTime();
            if (t1 < t2) {
                return 1;
            } else if (t1 > t2) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static void sortRecords(List<BaseRecord> list){
        // Collections.sort is stable, so records with equal times keep their order.
        Collections.sort(list, (o1, o2) -> compareRecordByTime(o1, o2));
    }

    public static void sortEcgRecords(List<BaseEcgRecord> list){
        Collections.sort(list, (o1, o2) -> compareEcgRecordByTime(o1, o2));
    }

}
