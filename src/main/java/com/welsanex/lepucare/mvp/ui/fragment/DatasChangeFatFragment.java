/*
 * Shows one body-fat reading and a week, month or year trend chart for it. The reading's timestamp
 * comes from the fragment arguments on first creation, or from saved state after recreation.
 * initData looks the reading up, fills the label and ratio view, then selects the week tab.
 * Selecting a tab restyles the tab labels and asks the presenter for chart data in that mode, and
 * the presenter returns the result through setChartDatas.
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
import com.welsanex.lepucare.di.component.DaggerDatasChangeFatComponent;
import com.welsanex.lepucare.mvp.contract.DatasChangeFatContract;
import com.welsanex.lepucare.mvp.presenter.DatasChangeFatPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.view.FatScaleItemRadioView;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;

import java.util.List;

public class DatasChangeFatFragment extends BaseFragment<DatasChangeFatPresenter> implements DatasChangeFatContract.View {

  @BindView(R.id.tvBodyFat)
  TextView tvBodyFat;

  @BindView(R.id.change_view)
  FatScaleItemRecentChangesView changeView;

  @BindView(R.id.radio_view)
  FatScaleItemRadioView radioView;

  /**
   * Timestamp of the reading shown; it is 0 when neither the arguments nor the saved state carry
   * it.
   */
  private long time;

  public static DatasChangeFatFragment newInstance(long time) {
    DatasChangeFatFragment fragment = new DatasChangeFatFragment();
    Bundle args = new Bundle();
    args.putLong("time", time);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Saving time lets initData restore the same reading after recreation, when saved state takes
   * priority over the arguments.
   */
  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("time", time);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerDatasChangeFatComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.layout_fragmnet_data_change_fat, container, false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // The arguments are read only on first creation and must be non-null, which holds when the
    // fragment was made through newInstance.
    if (savedInstanceState != null) {
      time = savedInstanceState.getLong("time", 0);
    } else {
      Bundle bundle = getArguments();
      time = bundle.getLong("time", 0);
    }

    BodyFatDataParser parser = new BodyFatDataParser();

    // A null result, meaning no reading at that timestamp, leaves the label and ratio view
    // untouched while the chart still loads below.
    BodyFatItem bodyFatItem1 = BodyFatDataParser.getFatItemByTimestamp(time);
    if (bodyFatItem1 != null) {
      // The text is the label, a space, the ratio and a percent sign; for example, ratioOfFat 23.5
      // gives the label followed by " 23.5%".
      tvBodyFat.setText(
          getResources().getString(R.string.bodyfat_1_label) + " " + bodyFatItem1.ratioOfFat + "%");
      radioView.setParams(parser.parseDoubleArray(bodyFatItem1.ratioOfFatRange), parser.getLabelsA(),
          parser.getColorPalette5(), bodyFatItem1.ratioOfFat);
    }
    resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
  }

  /**
   * mode is used directly as an index into both id arrays, so it must be 0, 1 or 2; for example,
   * mode 1 picks tvMonth and vMonth, and any other value throws ArrayIndexOutOfBoundsException.
   * getView must be non-null, so this runs only while the fragment's view exists.
   */
  private void resetAllButsState(int mode) {
    int[] idsName = new int[]{R.id.tvWeek, R.id.tvMonth, R.id.tvYear};
    int[] idsDot = new int[]{R.id.vWeek, R.id.vMonth, R.id.vYear};
    // First every tab label takes the inactive colour and every dot is hidden, then only the
    // chosen tab's label takes the highlight colour.
    for (int i = 0; i < idsName.length; i++) {
      TextView tv = getView().findViewById(idsName[i]);
      View vDot = getView().findViewById(idsDot[i]);
      tv.setTextColor(Color.parseColor("#C8CFD8"));
      vDot.setBackgroundColor(Color.parseColor("#ee7e16"));
      vDot.setVisibility(View.GONE);
    }
    TextView tv = getView().findViewById(idsName[mode]);
    View vDot = getView().findViewById(idsDot[mode]);
    tv.setTextColor(Color.parseColor("#ee7e16"));
    vDot.setVisibility(View.GONE);
    // The chart itself is filled only when the presenter calls setChartDatas.
    mPresenter.loadChartData(mode);
  }

  @OnClick({R.id.fatScaleItem_recentChange_but1, R.id.fatScaleItem_recentChange_but2, R.id.fatScaleItem_recentChange_but3})
  public void onClickBut(View v) {
    // A click that AntiShakeUtil reports as repeated returns here, so it triggers no restyle or
    // chart reload.
    if (AntiShakeUtil.isRepeatedClick(v)){
      return;
    }

    int id = v.getId();
    if (id == R.id.fatScaleItem_recentChange_but1) {
      resetAllButsState(FatScaleItemRecentChangesView.MODE_WEEK);
    } else if (id == R.id.fatScaleItem_recentChange_but2) {
      resetAllButsState(FatScaleItemRecentChangesView.MODE_MONTH);
    } else {
      // Any id other than but1 or but2 reaches this branch; with the three ids listed in @OnClick,
      // that means but3 selects the year.
      resetAllButsState(FatScaleItemRecentChangesView.MODE_YEAR);
    }
  }

  @Override
  public void setChartDatas(List<RecentChangeViewBean> list) {
    // Passes the presenter's current timeRange along with the list, so the presenter must have set
    // timeRange by the time it delivers the data.
    changeView.setListDatas(list, mPresenter.timeRange, 1);
  }

  public void showMessage(@NonNull String message) {

  }

  public void setData(@Nullable Object data) {

  }
}
