/*
 * Defines the MVP contract for the blood pressure risk review. The Model fetches the questionnaire
 * and submits the collected answers, and the View receives the question list and then the
 * submission result.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.welsanex.lepucare.mvp.model.entity.RiskQuestionResponse;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import com.jess.arms.mvp.IView;

public interface RiskReviewContract {

    /**
     * Fetches the blood pressure risk questionnaire and submits answers keyed by question number.
     */
    public interface Model extends IModel {


        /**
         * The whole questionnaire arrives as one list of RiskQuestionResponse.
         */
        Observable<NewBaseResponse<List<RiskQuestionResponse>>> getBpQuestionnaire();

        /**
         * Answers are sent as a map from an Integer key to the answer string, so a key that
         * repeats holds only its last answer.
         */
        Observable<NewBaseResponse<Object>> submitBlood(Map<Integer, String> bloodRiskQuestion);
    }

    /**
     * Receives the questionnaire and the submission result.
     */
    public interface View extends IView {

        /**
         * Receives the unwrapped question list.
         */
        void returnQuestionnaire(List<RiskQuestionResponse> data);
        /**
         * Receives the submission's untyped payload.
         */
        void returnBlood(Object data);


    }
}
