/*
 * Shows the recent body fat changes for one stored measurement, chosen by its timestamp. initData
 * reads that timestamp from the saved state or the launching intent, fills the current fat ratio
 * text and the range scale, and selects the week range. Each range tap restyles the three tab
 * buttons and asks the presenter to build the chart, whose rows arrive through setChartDatas. The
 * timestamp is written to saved state so that a recreated activity shows the same record.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.welsanex.lepucare.di.component.DaggerBodyFatRecentChangeComponent;
import com.welsanex.lepucare.mvp.contract.BodyFatRecentChangeContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatRecentChangePresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/BodyFatRecentChangeActivity")
public class BodyFatRecentChangeActivity extends BaseActivity<BodyFatRecentChangePresenter> implements BodyFatRecentChangeContract.View {
    /**
     * Timestamp of the measurement being shown; 0 when neither saved state nor the intent supplies
     * one.
     */
    long time;
    //toolbar
    @BindView(R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;
    //  标题
    @BindView(R.id.public_toolbar_title)
    TextView publicTitle;
    //    点击返回
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    //    toolbar主体
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    //设置曲线view
    @BindView(R.id.changeView)
    FatScaleItemRecentChangesView changeView; //表格
    //设置刻度view
    @BindView(R.id.radio_view)
    FatScaleItemRadioView radioView; //标尺
    @BindView(R.id.tv_current_body_fat)
    TextView tvBodyFat;

    /*************** Activity *****************/

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this view, then injects the
        // presenter used in resetAllButsState and setChartDatas.
        DaggerBodyFatRecentChangeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id for the base class to inflate.
        return R.layout.activity_body_fat_recent_change;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so after recreation the stored timestamp is
        // used even if the intent holds another.
        if (savedInstanceState != null) {
            time = savedInstanceState.getLong("time", 0L);
        } else {
            time = getIntent().getLongExtra("time", 0L);
        }
        setTitle(BodyFatDataParser.getCurrentUserBean().memberName);

        BodyFatDataParser bgDataParser = new BodyFatDataParser();//用来取一些数值
        //取bodyFat的值
        BodyFatItem item = BodyFatDataParser.getFatItemByTimestamp(time);
        // The text is the localized label, a space, the ratio value and a percent sign; for
        // example, a ratio of 23.5 ends the text with " 23.5%".
        tvBodyFat.setText(getResources().getString(R.string.upload_page_current_data) + " " + item.ratioOfFat + "%");
        //设置三个值和slider的值
        radioView.setParams(bgDataParser.parseDoubleArray(item.ratioOfFatRange), bgDataParser.getLabelsA(), bgDataParser.getColorPalette5(),item.ratioOfFat);

        // Opens on the week range, which also requests the first chart.
        resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);//设置点击的样式
    }

    /*************** Click *****************/
    @OnClick({R.id.first_range, R.id.second_range, R.id.third_range})
    public void onClickBut(View view) {
        // Repeated taps on the same view are ignored before any state changes.
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Any id other than first_range or second_range falls through to the year range; only the
        // three ids in the annotation reach this method.
        int id = view.getId();
        if (id == R.id.first_range) {
            resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
        } else if (id == R.id.second_range) {
            resetAllButsState(FatScaleItemRecentChangesView.MODE_MONTH);
        } else {
            resetAllButsState(FatScaleItemRecentChangesView.MODE_YEAR);
        }
    }

    /**
     * 点击时 设置颜色和显示 请求数据 然后显示
     */
    private void resetAllButsState(int type) {
        // type is used directly as an index into both arrays, so each mode constant must equal the
        // position of its button; a value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        int[] butsId = {R.id.tv_but1, R.id.tv_but2, R.id.tv_but3};
        int[] viewLinesId = {R.id.line_but1, R.id.line_but2, R.id.line_but3};

        // Greys every button and hides every underline first, so exactly one stays highlighted
        // after the lines below.
        for (int i = 0; i < viewLinesId.length; i++) {
            TextView but = findViewById(butsId[i]);
            View viewLine = findViewById(viewLinesId[i]);
            but.setTextColor(Color.parseColor("#C8CFD8"));
            viewLine.setVisibility(View.GONE);
        }
        TextView but = findViewById(butsId[type]);
        View viewLine = findViewById(viewLinesId[type]);
        but.setTextColor(Color.parseColor("#35D8C0"));
        viewLine.setVisibility(View.VISIBLE);
        // The chart request comes last, after the visible selection already matches type.
        mPresenter.showChart(type);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the timestamp across recreation; initData reads it back under the same key.
        outState.putLong("time", time);
    }


    /*************** 显示数据 *****************/

    @Override
    public void setChartDatas(List<RecentChangeViewBean> viewBeans) {
        // Hands the rows to the chart view together with the presenter's current chartType.
        changeView.setListDatas(viewBeans, mPresenter.chartType, 1);
    }

}
