package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.evvelor.lib.duoek.model.MarkBean;

/**
 * Told which mark was deleted so the list can drop it.
 */
public interface MarkDataContract$View extends IView {
    void deleteEcgMark(MarkBean markBean);
}
