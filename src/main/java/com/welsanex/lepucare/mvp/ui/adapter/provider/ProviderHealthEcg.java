/*
 * Binds one EcgItem, read from the item under "ecg_item", into a card with an EcgLayout chart, its
 * measurement time and an analysis-state line. The details link passes the whole item as a
 * Parcelable to the ECG detail screen through ARouter; it is shown only when lead data exists.
 * Clicks on the delete button go to the adapter.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.EcgUtils;
import com.welsanex.lepucare.view.EcgLayout;

public class ProviderHealthEcg extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // The adapter sends items of type 500 to this provider.
        return 500;
    }

    @Override
    public int layout() {
        return R.layout.adapter_health_ecg;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        EcgItem ecgItem = (EcgItem) item.get("ecg_item");
        EcgLayout layout_ecg = helper.getView(R.id.layout_ecg);
        TextView text_time = helper.getView(R.id.text_time);
        TextView tv_details = helper.getView(R.id.tv_details);
        // Hidden at the start of every bind because holders are reused; it is shown again only in
        // the branch that draws a chart.
        tv_details.setVisibility(View.GONE);
        tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/app/EcgDetailActivity")
                        .withParcelable("EcgItem", ecgItem)
                        .navigation(mContext);
            }
        });

        // A missing item or missing lead data clears the chart. The time and state views are
        // cleared as well in that case.
        if (ecgItem == null || ecgItem.getLeadData() == null) {
            LogUtils.e( "没有心电数据可画");
            layout_ecg.setNoData();
            text_time.setText("");
            helper.setText(R.id.ecg_state_tv, "");
            helper.setVisible(R.id.ecg_flag_iv, false);
        } else {
            tv_details.setVisibility(View.VISIBLE);

            // The chart is drawn from the whole item, and MeasureTime is shown as stored, without
            // reformatting.
            layout_ecg.setEcgItem(ecgItem);

            text_time.setText(ecgItem.MeasureTime);

            // The flag icon and state colour are reset before the branch below, so a recycled
            // holder drops the previous item's styling.
            helper.setVisible(R.id.ecg_flag_iv, false);
            helper.setTextColor(R.id.ecg_state_tv, Color.parseColor("#A4ADBC"));
            // Only an item that is uploaded and marked to show the AI result gets its diagnosis
            // text, in the darker colour; every other case shows the analysing string.
            if (TextUtils.equals(Const.IS_UPLOADED, ecgItem.getIsUploadService())) {
                if (TextUtils.equals(Const.IS_SHOW_AI_RESULT, ecgItem.getIsShowAiResult())) {
                    helper.setText(R.id.ecg_state_tv, ecgItem.getAiDiagnosis());
                    helper.setTextColor(R.id.ecg_state_tv, Color.parseColor("#333333"));
                    // An Integer.MIN_VALUE from toResourceId means no icon. Any other value is set
                    // as the image while the view stays hidden.
                    if (EcgUtils.toResourceId(ecgItem.AiResult) != Integer.MIN_VALUE) {
                        helper.setVisible(R.id.ecg_flag_iv, false);// 隐藏有需要icon
                        helper.setImageResource(R.id.ecg_flag_iv, EcgUtils.toResourceId(ecgItem.AiResult));
                    }

                } else {
                    helper.setText(R.id.ecg_state_tv, R.string.ecg_state_analysing);
                }
            } else {
                helper.setText(R.id.ecg_state_tv, R.string.ecg_state_analysing);
            }
        }
        helper.addOnClickListener(R.id.records_del_btn);
    }
}
