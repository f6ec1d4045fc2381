/*
 * Shows how body weight has changed around one stored body-fat measurement, picked by its
 * timestamp. initData reads the timestamp, fills the ideal-weight label and the weight-range bar
 * from that record, then selects the week tab. Each tab press, and that first selection, goes
 * through resetAllButsState, which highlights the chosen tab and asks the presenter to load chart
 * data for that range. The presenter answers through setChartDatas, which hands the list and the
 * presenter's rangeType to the changes view.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerBodyWeightRecentChangeComponent;
import com.welsanex.lepucare.mvp.contract.BodyWeightRecentChangeContract;
import com.welsanex.lepucare.mvp.presenter.BodyWeightRecentChangePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/BodyWeightRecentChangeActivity")
public class BodyWeightRecentChangeActivity extends BaseActivity<BodyWeightRecentChangePresenter> implements BodyWeightRecentChangeContract.View {

    /**
     * Timestamp of the measurement being shown. It is saved in onSaveInstanceState, so a recreated
     * screen reloads the same record.
     */
    long time;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_title)
    TextView publicTitle;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(R.id.changes_view)
    FatScaleItemRecentChangesView changeView;
    @BindView(R.id.ideal_weight)
    TextView idealWeight;
    @BindView(R.id.radioView)
    FatScaleItemRadioView radioView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBodyWeightRecentChangeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_body_weight_recent_change;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A restored state takes priority over the launch intent. If neither holds the key, the
        // timestamp is 0.
        if (savedInstanceState != null) {
            time = savedInstanceState.getLong("time", 0L);
        } else {
            time = getIntent().getLongExtra("time", 0);
        }
        setTitle(BodyFatDataParser.getCurrentUserBean().memberName);
        BodyFatDataParser parser = new BodyFatDataParser();
        BodyFatItem fatItem =  BodyFatDataParser.getFatItemByTimestamp(time);
        idealWeight.setText(getResources().getString(R.string.ideal_weight) + " " + fatItem.idealWeight + " kg");
        // The range bar gets the record's weight range parsed into a number array, the parser's
        // labels and colors, and the record's ideal weight.
        radioView.setParams(parser.parseDoubleArray(fatItem.weightRange), parser.getLabelsU(), parser.getColorsV(),fatItem.idealWeight);
        // Selecting the week tab here also triggers the first chart load.
        resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
    }


    @OnClick({R.id.but_week, R.id.but_month, R.id.but_year})
    public void onClickBut(View view){//都是同一个方法

        // Repeated taps on the same view are dropped before any tab switch or reload happens.
        if (AntiShakeUtil.isRepeatedClick(view)) return;

        int viewId = view.getId();

        if(viewId == R.id.but_week){
            resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
        }else if(viewId == R.id.but_month){
            resetAllButsState(FatScaleItemRecentChangesView.MODE_MONTH);
        }else{
            resetAllButsState(FatScaleItemRecentChangesView.MODE_YEAR);
        }

    }

    /**
     * Resets all three tabs to the unselected color with their underlines hidden, then colors and
     * underlines the chosen tab and requests its chart data. The mode constant is used directly as
     * an index into both id arrays, so it must be 0, 1 or 2, and the arrays must list week, month
     * and year in the same order as those modes.
     */
    private void resetAllButsState(int selectIndex) {

        final int[] tvIdList = new int[]{R.id.but_week,R.id.but_month,R.id.but_year};
        final int[] butLineIdList = new int[]{R.id.week_line,R.id.month_line,R.id.year_line};

        for(int i = 0;i<butLineIdList.length;i++){
            TextView tv = (TextView) findViewById(tvIdList[i]);
            View butLine = findViewById(butLineIdList[i]);
            tv.setTextColor(Color.parseColor("#C8CFD8"));
            butLine.setVisibility(View.GONE);
        }
        TextView tv = (TextView) findViewById(tvIdList[selectIndex]);
        View butLine = findViewById(butLineIdList[selectIndex]);
        tv.setTextColor(Color.parseColor("#35D8C0"));
        butLine.setVisibility(View.VISIBLE);

        // The reload runs on every call, including a later re-tap of the tab that is already
        // selected.
        mPresenter.loadChartData(selectIndex);
    }

    /**
     * Only the timestamp is saved. The chart and tab state are rebuilt in initData, which always
     * starts on the week tab.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //如果想再这个状态放自定义数据(数组),那么请直接使用outState.putStringArray或者outState.putBundle
        //这样你就可以在onRestoreInstanceState(@NonNull Bundle savedInstanceState)中获取该数据了
        outState.putLong("time", time);
    }

    /**
     * Called back by the presenter with the points for the range it last loaded. It reads
     * rangeType from the presenter rather than taking it as a parameter, so the list and the range
     * come from the same presenter state.
     */
    @Override
    public void setChartDatas(List<RecentChangeViewBean> list) {
        changeView.setListDatas(list,mPresenter.rangeType,0);
    }
}
