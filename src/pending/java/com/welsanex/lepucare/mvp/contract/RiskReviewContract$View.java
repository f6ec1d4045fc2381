package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;

import java.util.List;

/**
 * Receives the questionnaire and the submission result.
 */
public interface RiskReviewContract$View extends IView {

    void returnQuestionnaire(List<RiskQuestionResponse> data);
    void returnBlood(Object data);


}
