/*
 * Defines the health report card, card type 1009. It exposes the patient name, the creation time
 * and the title from the parsed report JSON, and falls back to "" when there is no report.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.HealthReportView;
import com.orhanobut.logger.Logger;

/**
 * 健康报告卡片
 */
public class HealthReportCardVM extends ICardViewModel<HealthReportView> {
    /**
     * The listener uses the clicked view's context, so the model stores no Context. It reads
     * reportJson only at click time, so it sees the value the constructor assigned even though
     * this initializer runs first. A null report only logs a message; otherwise the URL opens with
     * true as the third argument.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (reportJson != null) {
                SDKRoute.browser(v.getContext(), reportJson.url, true);
            } else {
                Logger.d("healthReport url is empty");
            }
        }

    };

    public final CardParser.HealthReportJson reportJson;

    public HealthReportCardVM(CardParser.HealthReportJson reportJson) {
        this.reportJson = reportJson;
    }

    @Override
    public int getLayoutId() {
        return R.id.hh_card_health_report;
    }

    @Override
    public int getCardType() {
        return 1009;
    }

    public int getButtonTextRes() {
        return R.string.hh_card_health_report_button;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getPatientName(){
        // Returns "" only when the whole report is missing. A present report with a null
        // patientName still returns null. getCreateTime and getTitle follow the same rule.
        return reportJson != null ? reportJson.patientName : "";
    }

    public String getCreateTime(){
        return reportJson != null ? reportJson.createTime : "";
    }

    public String getTitle(){
        return reportJson != null ? reportJson.title : "";
    }

}
