/*
 * Shows the weight history for one measurement. The timestamp given to newInstance selects a
 * stored body-fat record. Its ideal weight fills a text view, and its weight range, together with
 * the parser's labels and colors, configures the range bar. Three period buttons pick week, month
 * or year, and resetAllButsState highlights the choice and asks the presenter for chart data,
 * which comes back through setChartDatas. The timestamp travels in the arguments Bundle and is
 * written to saved state, so a recreated fragment finds the same record.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerDatasChangeWeightComponent;
import com.welsanex.lepucare.mvp.contract.DatasChangeWeightContract;
import com.welsanex.lepucare.mvp.presenter.DatasChangeWeightPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

import java.util.List;

public class DatasChangeWeightFragment extends BaseFragment<DatasChangeWeightPresenter> implements DatasChangeWeightContract.View {


    @BindView(R.id.recentChangeView)
    FatScaleItemRecentChangesView changeView;
    @BindView(R.id.metre_idealWeight)
    TextView idealWeight;
    @BindView(R.id.weightRectView)
    FatScaleItemRadioView radioView;

    /**
     * Timestamp of the record being shown; it is set in initData and saved in onSaveInstanceState.
     */
    private long time;

    public static DatasChangeWeightFragment newInstance(long time) {
        DatasChangeWeightFragment fragment = new DatasChangeWeightFragment();
        Bundle args = new Bundle();
        args.putLong("time", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDatasChangeWeightComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_metre_changes, container, false);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Saved state takes priority over the arguments. If there is no saved state and the
        // fragment was not built through newInstance, getArguments() returns null and the next
        // line throws.
        if (savedInstanceState != null) {
            time = savedInstanceState.getLong("time");
        } else {
            time = getArguments().getLong("time");
        }

        BodyFatDataParser dataParser = new BodyFatDataParser();
        BodyFatItem item = BodyFatDataParser.getFatItemByTimestamp(time);
        // For an ideal weight of 60.5, the label is the localized prefix followed by " 60.5 kg";
        // the unit is fixed in code.
        idealWeight.setText(getResources().getString(R.string.metre_ideaWeight) + " " + item.idealWeight + " kg");
        radioView.setParams(
                dataParser.parseDoubleArray(item.weightRange),
                dataParser.getLabelsU(),
                dataParser.getColorsV(),
                item.idealWeight
        );
        // Week is the initial period, so the first chart load starts from here.
        resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
    }

    @Override
    public void setChartDatas(List<RecentChangeViewBean> list) {
        // The range type comes from the presenter, so the value it holds when the list arrives is
        // the one the chart uses.
        changeView.setListDatas(list, mPresenter.rangeType, 0);
    }

    public void setData(@Nullable Object data) {

    }

    @OnClick({R.id.fatScaleItem_recentChange_but1, R.id.fatScaleItem_recentChange_but2, R.id.fatScaleItem_recentChange_but3})
    public void onClickBut(View view) {
        // A repeated click on the same button is dropped before any state changes. This check is
        // in addition to the debouncing done by the binding class.
        if (AntiShakeUtil.isRepeatedClick(view)) return;
        int id = view.getId();
        if (id == R.id.fatScaleItem_recentChange_but1) {
            resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
        } else if (id == R.id.fatScaleItem_recentChange_but2) {
            resetAllButsState(FatScaleItemRecentChangesView.MODE_MONTH);
        } else {
            resetAllButsState(FatScaleItemRecentChangesView.MODE_YEAR);
        }
    }

    /**
     * nselect is used directly as an index into the three-entry id arrays, so only 0, 1 or 2 are
     * valid, and any other value throws ArrayIndexOutOfBoundsException. The MODE_* constants
     * passed in serve as those indexes.
     */
    private void resetAllButsState(int nselect) {
        int[] textIds = {R.id.fatScaleItem_recentChange_text1, R.id.fatScaleItem_recentChange_text2, R.id.fatScaleItem_recentChange_text3};
        int[] viewIds = {R.id.fatScaleItem_recentChange_view1, R.id.fatScaleItem_recentChange_view2, R.id.fatScaleItem_recentChange_view3};
        for (int i = 0; i < 3; i++) {
            TextView tv = getView().findViewById(textIds[i]);
            View view = getView().findViewById(viewIds[i]);
            // Every label and indicator is first reset to the unselected color; only the chosen
            // label is recolored afterwards.
            tv.setTextColor(Color.parseColor("#C8CFD8"));
            view.setBackgroundColor(Color.parseColor("#56de4a"));
            view.setVisibility(View.GONE);
        }

        TextView tv = getView().findViewById(textIds[nselect]);
        View view = getView().findViewById(viewIds[nselect]);
        tv.setTextColor(Color.parseColor("#56de4a"));
        view.setVisibility(View.GONE);
        // Every period change, including the initial one, triggers a new chart load.
        mPresenter.loadChartData(nselect);
    }

    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initData when the fragment is recreated.
        outState.putLong("time", time);
    }
}
