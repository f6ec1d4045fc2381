/*
 * Plain data holder for a summary card drawn by SummaryView, carrying title, subtitle, body,
 * footer, start and end times and a click listener; it reports card type 1000 and the summary id
 * as its layout id.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.SummaryView;

public class SummaryCard extends ICardViewModel<SummaryView> {
    public String title;
    public String subtitle;
    /**
     * 诊断开始时间
     */
    public long startTime;
    /**
     * 诊断结束时间
     */
    public long endTime;

    /**
     * 课金通用点击事件
     */
    public View.OnClickListener clickListener;
    public String body;
    public String footer;

    @Override
    public int getLayoutId() {
        return R.id.summary;
    }

    @Override
    public int getCardType() {
        return 1000;
    }
}
