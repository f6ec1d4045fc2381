/*
 * Lists the current user's band alarms and keeps the band in step with them. The presenter's
 * fetchRemind feeds refreshView, which sets the master switch from the stored alarms and hands the
 * list to RemindAdapter. Touching the switch or confirming a delete writes the stored alarms first
 * and then rewrites or clears the band's alarms. A delete ends with another fetch, so the list and
 * the switch follow it. mDeleteMode is shared between deleteClick, refreshView and the adapter,
 * which reads it each time a row is bound.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BeanAlarm;
import com.welsanex.lepucare.di.component.DaggerRemindComponent;
import com.welsanex.lepucare.mvp.contract.RemindContract;
import com.welsanex.lepucare.mvp.presenter.RemindPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

/**
 * The band's alarms of the current user. The switch turns all of them on (re-sent to the band) or
 * off (cleared on the band); the toolbar's right text toggles delete mode, in which a row's delete
 * icon removes that alarm; the add card opens AlarmAddActivity. The list is read again on every
 * resume, so an alarm saved there shows up on return.
 */
@Route(path = "/app/RemindActivity")
public class RemindActivity extends BaseActivity<RemindPresenter> implements RemindContract.View {

    @BindView(R.id.recyclerRemind)
    RecyclerView mRecyclerView;
    @BindView(R.id.remoinSwitch)
    Switch remoinSwitch;
    @BindView(R.id.public_toolbar_right_tv)
    TextView publicToolbarRightTv;

    /**
     * Created in initData; its data is the list last passed to refreshView, which switchAll treats
     * as the user's alarms.
     */
    RemindAdapter mAdapter;

    /**
     * True while rows show their delete icon.
     */
    boolean mDeleteMode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRemindComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_remind;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(R.string.remind_title);
        publicToolbarRightTv.setVisibility(View.VISIBLE);
        publicToolbarRightTv.setText(R.string.remind_edit);

        mAdapter = new RemindAdapter(R.layout.item_remind);
        // Only iv_delete is registered as a child click in convert, so the id check passes only
        // for that icon; getItem can give null for a stale position, which is ignored.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (AntiShakeUtil.isRepeatedClick(view)) return;
            BeanAlarm alarm = mAdapter.getItem(position);
            if (alarm != null && view.getId() == R.id.iv_delete) {
                confirmDelete(alarm);
            }
        });
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        remoinSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the user's touch changes the alarms; refreshView sets the state silently.
            if (buttonView.isPressed()) {
                switchAll(isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first; the result comes back through refreshView.
        mPresenter.fetchRemind();
    }

    /**
     * Stores the new state on every alarm; on re-adds them all to the band, off clears the band's
     * alarms.
     */
    private void switchAll(boolean open) {
        // Acts on the alarms last shown, not on a fresh read.
        List<BeanAlarm> alarms = mAdapter.getData();
        for (BeanAlarm alarm : alarms) {
            alarm.isOpen = open;
            // Each row's new state is stored before the band is reset or cleared below.
            alarm.save();
        }
        if (open) {
            BeanAlarm.resetAlarm(this);
        } else {
            BeanAlarm.removeAllAlarm(this);
        }
        // Rows are redrawn from the same objects just changed.
        mAdapter.notifyDataSetChanged();
    }

    private void confirmDelete(BeanAlarm alarm) {
        new MaterialDialog.Builder(this)
                .content(R.string.remind_delete_confirm)
                .positiveText(R.string.delete)
                .negativeText(R.string.action_cancel)
                .onPositive((dialog, which) -> {
                    alarm.delete();
                    // Slots follow the stored rows, so the band is cleared and filled again.
                    if (remoinSwitch.isChecked()) {
                        BeanAlarm.resetAlarm(this);
                    } else {
                        BeanAlarm.removeAllAlarm(this);
                    }
                    // Re-reading refreshes the list and, through refreshView, the switch; when the
                    // last alarm was deleted the switch goes off and delete mode ends.
                    mPresenter.fetchRemind();
                })
                .show();
    }

    /**
     * Repeated taps are dropped; the new alarm appears once this screen resumes and fetches again.
     */
    public void cardRemindAdd(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        Utils.startActivityByPath(this, "/app/AlarmAddActivity");
    }

    /**
     * Flips delete mode; the toolbar shows complete while it is on and the edit text otherwise.
     * All rows are redrawn because convert reads mDeleteMode.
     */
    public void deleteClick() {
        mDeleteMode = !mDeleteMode;
        publicToolbarRightTv.setText(mDeleteMode ? R.string.complete : R.string.remind_edit);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refreshView(List<BeanAlarm> alarms) {
        // A null result is treated as no alarms.
        List<BeanAlarm> list = alarms == null ? new ArrayList<>() : alarms;
        // The switch is on when at least one alarm is open: three alarms with one open gives on,
        // none open gives off.
        boolean anyOpen = false;
        for (BeanAlarm alarm : list) {
            anyOpen |= alarm.isOpen;
        }
        // Set here without a press, so the switch listener skips switchAll.
        remoinSwitch.setChecked(anyOpen);
        // With no rows left, delete mode is ended through deleteClick so the toolbar text goes
        // back to edit.
        if (list.isEmpty() && mDeleteMode) {
            deleteClick();
        }
        mAdapter.setNewData(list);
    }

    /**
     * One alarm: "HH:mm", its title and its days (or the once text), with a delete icon shown in
     * delete mode.
     */
    class RemindAdapter extends BaseQuickAdapter<BeanAlarm, BaseViewHolder> {

        RemindAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BeanAlarm item) {
            // pad makes "7" into "07", null into "00" and leaves "12" as it is, so 7 and 5 show as
            // "07:05".
            helper.setText(R.id.tv_time, pad(item.hour) + ":" + pad(item.min));
            helper.setText(R.id.tv_title, item.title);
            // The days are shown only for a repeating alarm with a non-empty week; otherwise the
            // once text.
            helper.setText(R.id.tv_week, item.repeat && !TextUtils.isEmpty(item.week) ? item.week : getString(R.string.alarm_add_once));
            helper.setGone(R.id.iv_delete, mDeleteMode);
            // Registers the icon for the activity's child click listener.
            helper.addOnClickListener(R.id.iv_delete);
        }

        private String pad(String value) {
            if (value == null) return "00";
            return value.length() < 2 ? "0" + value : value;
        }
    }
}
