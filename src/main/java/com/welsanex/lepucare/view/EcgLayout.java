/*
 * Inflates an ECG card and binds one EcgItem to it. setEcgItem copies the record's gain, paper
 * speed, heart rate, time, wave gain, sample rate and lead data into the labels and the
 * EcgViewPath child, and hides the no-data overlay. Tapping the gain or speed label opens a bottom
 * popup with three fixed choices; the chosen value is parsed from its label, pushed to the path
 * view and written back into the bound item. A single tap on the trace opens the detail screen
 * only after a non-null item has been bound, because only setEcgItem sets hasData.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;

import java.util.ArrayList;
import java.util.List;

public class EcgLayout extends LinearLayout  implements LifecycleObserver, View.OnClickListener {

    public View contentView;
    public TextView gainText;
    public TextView speedText;
    public EcgViewPath ecgViewPath;
    public TextView timeText;
    public TextView bpmText;

    public View noDataView;

    /**
     * Starts at 10 and is replaced by the item's mvHeight or a popup choice; onClick compares it
     * against 5, 10 and 20 to mark the current popup entry.
     */
    public float mmPerMv = 10; // 定义增益 mmPerMv
    public float speed = 25; // 定义走纸速度 mm/s

    /**
     * Set true by a non-null setEcgItem and false by a null one; it gates navigation from the
     * trace.
     */
    public boolean hasData;

    public EcgItem ecgItem;

    public EcgLayout(Context context) {
        this(context, null);
    }

    public EcgLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcgLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be attached to this view before initViews, because findViewById only
        // searches this view's own children.
        inflate(context, R.layout.layout_ecg_ui_view, this);
        initViews();
    }

    public final void initViews() {
        noDataView = findViewById(R.id.vNoData);
        contentView = findViewById(R.id.ecgLayout);
        gainText = findViewById(R.id.tvGain);
        speedText = findViewById(R.id.tvSpeed);
        ecgViewPath = findViewById(R.id.viewPath);
        timeText = findViewById(R.id.tvTime);
        bpmText = findViewById(R.id.tvBPM);

        gainText = findViewById(R.id.tvGain);
        gainText.setOnClickListener(this);
        speedText.setOnClickListener(this);
        ecgViewPath.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Before any item is bound, the tap is only logged, so the detail screen never
                // receives a null item.
                if (hasData)
                    ARouter.getInstance().build("/app/EcgDetailActivity")
                            .withParcelable("EcgItem", ecgItem)
                            .navigation(getContext());
                else 
                    LogUtils.e("不可点击");
            }
        });


    }

    public EcgViewPath getEcgViewPath() {
        return ecgViewPath;
    }

    /**
     * Only shows the overlay; hasData and ecgItem keep their values, so a tap on the trace can
     * still navigate.
     */
    public void setNoData() {
        noDataView.setVisibility(View.VISIBLE);
        invalidate();
    }

    public void setBpmVisible(int visible) {
        bpmText.setVisibility(visible);
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

    public void setBpm(String bpm) {
        bpmText.setText(bpm);
    }

    public void setGainVisible(int visible) {
        gainText.setVisibility(visible);
    }

    public void setSpeedVisible(int visible) {
        speedText.setVisibility(visible);
    }

    public void setEcgItem(EcgItem ecgItem) {
        this.ecgItem = ecgItem;
        if (ecgItem != null) {
            hasData = true;
            noDataView.setVisibility(View.GONE);
            // Local fields are updated as well as the path view, so the popups later preselect the
            // record's own values.
            mmPerMv = ecgItem.mvHeight;
            speed = ecgItem.speed;
            setBpm(ecgItem.HR);
            setTime(ecgItem.MeasureTime);
            gainText.setText(ecgItem.mvHeight + "mm/mv");
            // The cast drops any fraction, so a speed of 12.5 is shown as "12mm/s".
            speedText.setText((int) ecgItem.speed + "mm/s");
            ecgViewPath.setMmPerMv(ecgItem.mvHeight);
            ecgViewPath.setSpeed(ecgItem.speed);

            // When the string is present it must parse as a float, or Float.parseFloat throws
            // NumberFormatException; an empty value falls back to 2000.
            if (!StringUtils.isEmpty(ecgItem.getCurrentWaveGain())) {
                ecgViewPath.setCurrentWaveGain(Float.parseFloat(ecgItem.getCurrentWaveGain()));  //增益
            } else {
                ecgViewPath.setCurrentWaveGain(2000);  //增益
            }
            if (!StringUtils.isEmpty(ecgItem.getCurrentWaveRate())) {
                ecgViewPath.setCurrentWaveRate(Float.parseFloat(ecgItem.getCurrentWaveRate()));  //采样率
            } else {
                ecgViewPath.setCurrentWaveRate(250);  //采样率
            }

            // Lead data is passed after the gain, rate and scale settings so that the path view
            // has its scale before it receives the samples.
            ecgViewPath.setLeadData(ecgItem.getLeadData());
            invalidate();
        } else {
            // A null item only clears hasData; the labels, overlay and path view keep whatever the
            // previous item set.
            hasData = false;
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvGain) {
            List<SlideFromBottomListPopup.BeanString> items = new ArrayList<>();
            // Exact float comparison marks the current entry, so an mmPerMv of 10 checks the
            // second row and a value such as 15 checks none.
            items.add(new SlideFromBottomListPopup.BeanString("5.0mm/mv", mmPerMv == 5));
            items.add(new SlideFromBottomListPopup.BeanString("10.0mm/mv", mmPerMv == 10));
            items.add(new SlideFromBottomListPopup.BeanString("20.0mm/mv", mmPerMv == 20));
            SlideFromBottomListPopup popup = new SlideFromBottomListPopup(getContext()).setData(items);
            popup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Strips the unit and parses the rest, so "20.0mm/mv" gives 20.0.
                    mmPerMv = Float.parseFloat(items.get(position).text.replace("mm/mv", ""));
                    ecgViewPath.setMmPerMv(mmPerMv);
                    // With no bound item, the trace is rescaled but the gain label keeps its text
                    // and the popup stays open.
                    if (ecgItem == null)
                        return;
                    ecgItem.mvHeight = mmPerMv;
                    gainText.setText(items.get(position).text);
                    popup.dismiss();
                }
            });
            popup.showPopupWindow();

        } else if (i == R.id.tvSpeed) {
            List<SlideFromBottomListPopup.BeanString> items = new ArrayList<>();
            items.add(new SlideFromBottomListPopup.BeanString("12.5mm/s", speed == 12.5));
            items.add(new SlideFromBottomListPopup.BeanString("25.0mm/s", speed == 25));
            items.add(new SlideFromBottomListPopup.BeanString("50.0mm/s", speed == 50));
            SlideFromBottomListPopup popup = new SlideFromBottomListPopup(getContext()).setData(items);
            popup.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // "12.5mm/s" parses to 12.5. Unlike the gain branch, the label is updated and
                    // the popup is dismissed even when no item is bound.
                    speed = Float.parseFloat(items.get(position).text.replace("mm/s", ""));
                    ecgViewPath.setSpeed(speed);
                    if (ecgItem != null)
                        ecgItem.speed = speed;
                    speedText.setText(items.get(position).text);
                    popup.dismiss();
                }
            });
            popup.showPopupWindow();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }
}
