/*
 * Lists alarm reminders, showing each one's title, week text and time, and shows the delete area
 * only while the item is in edit mode.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.graphics.Typeface;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.constant.Const;

public class RemindAdapter extends BaseQuickAdapter<BeanAlarm, BaseViewHolder> {

    public RemindAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BeanAlarm item) {
        helper.setText(R.id.tv_remind,String.valueOf(item.title));
        helper.setText(R.id.tv_week,String.valueOf(item.week));
        // The time font is read from the app component's extras under Const.typeFaceKey on every
        // bind.
        Typeface typeeface = (Typeface)ArmsUtils.obtainAppComponentFromContext(mContext).extras().get(Const.typeFaceKey);
        helper.setTypeface(typeeface,R.id.tv_time);
        // Hour and minute are joined as they are, with no padding, so hour 9 and minute 5 display
        // as 9:5.
        helper.setText(R.id.tv_time,String.valueOf(item.hour + ":" + item.min));
        helper.setVisible(R.id.rl_delete,item.isEdit());
    }
}
