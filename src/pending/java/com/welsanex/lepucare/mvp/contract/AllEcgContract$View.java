package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.evvelor.lib.duoek.model.BaseEcgRecord;

import java.util.List;

/**
 * View for the all-ECG list; receives loaded records and refresh requests.
 */
public interface AllEcgContract$View extends IView {
    void allListUpdateAdapter(List<BaseEcgRecord> baseEcgRecordList);

    void er2ListNotifyDataChanged();
}
