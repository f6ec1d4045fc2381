package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.db.data.o2.O2RingRecord;

import java.util.List;

/**
 * View for the oxygen record list, told of deletions and of fresh record lists.
 */
public interface AllOxyRecordContract$View extends IView {
    void deleteSuccess(O2RingRecord data);

    void notifyAdapter(List<O2RingRecord> recordList);
}
