/*
 * Shows the body-fat scale history screen: a list of past measurements for a chosen day, a
 * two-page weight/fat trend chart, and the current member's name and avatar. It also launches the
 * measuring or device-binding flows. initData wires the list adapter and the tab and period click
 * handlers, builds the chart pager, then calls refreshLayoutData. That method asks the presenter
 * for the history and user name and refreshes the charts, and the presenter answers through View
 * callbacks such as setHistoryListDatas and setCurrentUserName. The chosen day lives in longTime,
 * which comes from saved state or the launching intent and is saved again on recreation.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.DividerItemDecoration;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.contract.BodyFatMainContract;
import com.welsanex.lepucare.mvp.presenter.BodyFatMainPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BodyFatMainAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.view.BodyFatUserListPop;
import com.welsanex.lepucare.view.DatePopForBodyFatMain;
import com.welsanex.lepucare.view.FatScaleItemRecentChangesView;
import com.welsanex.lepucare.view.chartview.bodyfat.ChartPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/BodyFatMainActivity")
public class BodyFatMainActivity extends BaseActivity<BodyFatMainPresenter> implements BodyFatMainContract.View
{
    /**
     * Rows are NormalMultipleEntity maps that wrap a BodyFatItem under the key "item"; they are
     * built in setHistoryListDatas and read back in the row click handler.
     */
    private BodyFatMainAdapter adapter;
    /**
     * Holds both chart pages. initData creates it before refreshLayoutData because that method,
     * the period clicks and deleteBodyFatItemSuccess all call into it.
     */
    private ChartPagerAdapter mChartPagerAdapter;
    /**
     * Member picker popup, kept so that a second toolbar tap can close it instead of opening
     * another one; it stays null until setBodyFatScaleUserList first runs.
     */
    private BodyFatUserListPop mBodyFatUserListPop;
    /**
     * Chosen day as epoch milliseconds; it drives the history query and the date label, and it is
     * 0 when neither saved state nor the intent carries "time".
     */
    private long longTime;
    /**
     * Active metric tab, read by refreshUnit to pick the unit label; it starts on weight to match
     * chart page 0, which is shown first.
     */
    private Byte mChoseType = Const.BODY_FAT_TYPE_WEIGHT;

    @BindView(R.id.public_toolbar_back_img)
    ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_back)
    RelativeLayout publicToolbarBack;
    @BindView(R.id.public_toolbar_title)
    TextView publicTitle;
    @BindView(R.id.img_head)
    ImageView headImg;
    @BindView(R.id.public_toolbar_right)
    RelativeLayout publicToolbarRight;
    @BindView(R.id.public_toolbar)
    Toolbar publicToolbar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.img_weight)
    ImageView weightChangeImg;
    @BindView(R.id.img_fat)
    ImageView fatChangeImg;

    @BindView(R.id.weight_of_body)
    TextView weightOfBody;
    @BindView(R.id.chart_weight)
    FatScaleItemRecentChangesView chartWeight;
    @BindView(R.id.tv_fat)
    TextView weightOfFat;
    @BindView(R.id.chart_fat)
    FatScaleItemRecentChangesView chartFat;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.test)
    TextView test;
    @BindView(R.id.ll_weight_change)
    LinearLayout llTipWeightChange;
    @BindView(R.id.ll_fat_change)
    LinearLayout llTipFatChange;
    @BindView(R.id.tv_weight_change_english)
    TextView tvTipWeightChangeEnglish;
    @BindView(R.id.tv_fat_change_english)
    TextView tvTipFatChangeEnglish;

    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.tv_bodyfat)
    TextView mTvBodyFat;
    @BindView(R.id.view_line_weight)
    View mViewLineWeight;
    @BindView(R.id.view_line_bodyfat)
    View mViewLineBodyFat;
    @BindView(R.id.tv_unit_value)
    TextView mTvUnitValue;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.chart_view_pager)
    ViewPager mChartViewPager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
    }

    /**
     * Supplies the layout resource for this screen to the base activity.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_body_fat_main;
    }

    /**
     * Inflates the same chart item layout twice, one view per page, so page 0 is weight and page 1
     * is fat; the tab handlers rely on that order when they call setCurrentItem(0) and
     * setCurrentItem(1).
     */
    private void initChartViewPager()
    {
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        View weightView = inflater.inflate(R.layout.item_chart_body_fat_main, null);
        View fatView = inflater.inflate(R.layout.item_chart_body_fat_main, null);
        viewList.add(weightView);
        viewList.add(fatView);
        mChartPagerAdapter = new ChartPagerAdapter(viewList);
        mChartPagerAdapter.addWeightChart(this);
        mChartPagerAdapter.addFatChart(this);
        mChartViewPager.setAdapter(mChartPagerAdapter);
        mChartViewPager.setCurrentItem(0);
    }

    /**
     * Copies the view's current params into LinearLayout params with a new top margin converted
     * from dp, e.g. 2 dp becomes 6 px at 3x density, so the view must sit in a LinearLayout. The
     * unselected tab label gets 2 dp and the selected one 0 dp.
     */
    private void initViewMargin(TextView textView, int topMargin)
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textView.getLayoutParams());
        params.topMargin = SizeUtils.dp2px(topMargin);
        textView.setLayoutParams(params);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        publicTitle.setText(R.string.body_fat_scale);

        // Saved state takes priority over the intent, so a recreated screen keeps the day the user
        // picked rather than the day it was launched with; a missing key gives 0.
        if (savedInstanceState != null)
        {
            longTime = savedInstanceState.getLong("time", 0);
        } else
        {
            longTime = getIntent().getLongExtra("time", 0);
        }

        adapter = new BodyFatMainAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Rows are split by 5 dp grey dividers drawn through the lookup class shared with
        // EcgListActivity.
        DividerItemDecoration divider = new DividerItemDecoration();
        divider.setDividerLookup(new EcgListActivity.MyDividerLookup(getResources().getColor(R.color.colorGrey999), SizeUtils.dp2px(5), true, true));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);

        // onSelectTime later hands this label's text to the date popup as its starting value.
        tvTime.setText(CustomUtils.formatTime(CustomUtils.dateDashPattern, longTime));
        //点击事件监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position)
            {
                // Drops rapid repeat taps on the same child view, so a double tap cannot open two
                // detail screens or two delete dialogs.
                if (AntiShakeUtil.isRepeatedClick(view))
                {
                    return;
                }

                // Names the outer adapter explicitly because the callback parameter with the same
                // name is the raw BaseQuickAdapter; the row's record is then taken back out under
                // "item".
                final NormalMultipleEntity entity = BodyFatMainActivity.this.adapter.getItem(position);
                final BodyFatItem item = (BodyFatItem) entity.get("item");
                int id = view.getId();
                // A tap on container opens the detail screen for that record's timestamp, and
                // tv_delete asks for confirmation first.
                if (id == R.id.container)
                {
                    //点击查看历史详情
                    BodyFatScaleDetailActivity.actionStart(item.timeStamp, true);
                } else if (id == R.id.tv_delete)
                {
                    //删除当前item
                    new MaterialDialog.Builder(BodyFatMainActivity.this)
                            .content(R.string.dialog_body_fat_scale_delete)
                            .positiveText(R.string.body_fat_scale_delete_item)
                            .positiveColor(getResources().getColor(R.color.colorPrimary))
                            .negativeColor(getResources().getColor(R.color.common_font_color))
                            .onPositive((dialog, which) ->
                            {
                                dialog.dismiss();
                                // deleteBodyFatItemSuccess takes the same position and item, and
                                // that is where the stored record and the list row are removed.
                                mPresenter.deleteBodyFatItem(position, item);
                            })
                            .negativeText(R.string.cancel)
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });

        // The weight tab handler records the type, flips the pager to page 0, moves the underline,
        // makes this label darker and 20sp and the other 18sp, then updates the unit. The fat
        // handler below mirrors each step with the values swapped, so a change to one needs the
        // same change in the other.
        mTvWeight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mChoseType = Const.BODY_FAT_TYPE_WEIGHT;
                mChartViewPager.setCurrentItem(0);
                mViewLineWeight.setVisibility(View.VISIBLE);
                mViewLineBodyFat.setVisibility(View.GONE);
                mTvWeight.setTextColor(getResources().getColor(R.color.color242A38));
                mTvBodyFat.setTextColor(getResources().getColor(R.color.color999));
                mTvWeight.setTextSize(20);
                mTvBodyFat.setTextSize(18);
                initViewMargin(mTvWeight, 0);
                initViewMargin(mTvBodyFat, 2);
                refreshUnit();
            }
        });

        mTvBodyFat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Mirror of the weight handler: fat type, page 1, and through refreshUnit the
                // percent unit.
                mChoseType = Const.BODY_FAT_TYPE_FAT;
                mChartViewPager.setCurrentItem(1);
                mViewLineWeight.setVisibility(View.GONE);
                mViewLineBodyFat.setVisibility(View.VISIBLE);
                mTvWeight.setTextColor(getResources().getColor(R.color.color999));
                mTvBodyFat.setTextColor(getResources().getColor(R.color.color242A38));
                mTvWeight.setTextSize(18);
                mTvBodyFat.setTextSize(20);
                initViewMargin(mTvWeight, 2);
                initViewMargin(mTvBodyFat, 0);
                refreshUnit();
            }
        });

        // Period selectors keep exactly one of week, month and year selected and pass 1, 2 or 3 to
        // the chart pager; changing the period leaves the history list as it is.
        mTvWeek.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mTvWeek.setSelected(true);
                mTvMonth.setSelected(false);
                mTvYear.setSelected(false);
                mChartPagerAdapter.setChartType((byte) 1);
            }
        });
        mTvMonth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mTvWeek.setSelected(false);
                mTvMonth.setSelected(true);
                mTvYear.setSelected(false);
                mChartPagerAdapter.setChartType((byte) 2);
            }
        });
        mTvYear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mTvWeek.setSelected(false);
                mTvMonth.setSelected(false);
                mTvYear.setSelected(true);
                mChartPagerAdapter.setChartType((byte) 3);
            }
        });

        // The initial look matches a tap on the weight tab and on week: week selected, fat
        // underline hidden, margins 0 and 2 dp.
        mTvWeek.setSelected(true);
        mViewLineBodyFat.setVisibility(View.GONE);
        initViewMargin(mTvWeight, 0);
        initViewMargin(mTvBodyFat, 2);
        // The pager must exist before refreshLayoutData, which calls refreshCharts on it.
        initChartViewPager();
        refreshLayoutData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Uses the same "time" key that initData reads back.
        outState.putLong("time", longTime);
    }

    /**
     * Full refresh used at start-up and for the listed EventBus events: the history for longTime,
     * the member's name and avatar, and both charts.
     */
    private void refreshLayoutData()
    {
        //加载历史数据列表
        mPresenter.loadHistoryList(longTime, true);
        //查询用户信息
        mPresenter.loadCurrentUserName();
        //请求曲线数据
        mChartPagerAdapter.refreshCharts();
    }

    private void refreshUnit()
    {
        // byteValue unboxes the Byte field for the compare; weight shows the weight unit string,
        // and any other type shows a percent sign.
        if (mChoseType.byteValue() == Const.BODY_FAT_TYPE_WEIGHT)
        {
            mTvUnitValue.setText(R.string.unit_weight);
        } else
        {
            mTvUnitValue.setText("%");
        }
    }

    /**
     * 日历选择
     */
    @OnClick(R.id.ll_calendar_traction)
    public void onSelectTime(View view)
    {
        // The label is marked selected while the date popup is open and cleared inside
        // onDateSelected; the popup starts from the label's current text.
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        //选择时间
        new DatePopForBodyFatMain(this, tvTime.getText().toString())
                .setDateSelectListener(new DatePopForBodyFatMain.OnDateSelectListener()
                {
                    @Override
                    public void onDateSelected(String date)
                    {
                        tvTime.setText(date);
                        // Parses the picked text as yyyy-MM-dd in the default time zone, giving
                        // local midnight of that day in milliseconds. Only the history list
                        // reloads; the charts and user name stay as they are.
                        Date d = TimeUtils.string2Date(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                        longTime = d.getTime();
                        mPresenter.loadHistoryList(longTime, true);
                        tvTime.setSelected(false);
                    }
                })
                .showPopupWindow();
        tvTime.setSelected(true);
    }

    @OnClick({R.id.test})
    public void onClickTest(View view)
    {
        if (AntiShakeUtil.isRepeatedClick(view))
            return;

        // The view bound as test starts the measuring flow.
        jumpToMeasureActivity();
    }

    private boolean isOpenBLE()
    {
        // True only when the device supports Bluetooth LE and the system adapter is switched on;
        // the measuring route and the return from the enable prompt both use it.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
                && ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter().isEnabled();
    }

    /**
     * Confirmation dialog shown before measuring. Type 1 opens a binding screen, chosen by
     * isCurrentDevice4, and any other type opens the device list screen; cancel only closes the
     * dialog.
     */
    private void measureBeforeTip(String message, int positiveText, final int type)
    {
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(positiveText)
                .onPositive((dialog, which) ->
                {
                    if (type == 1)
                    {
                        if (CustomUtils.isCurrentDevice4())
                        {
                            ARouter.getInstance().build("/app/BodyFatScaleConnActivity").navigation();
                        } else
                        {
                            ARouter.getInstance().build("/app/BleBfsBindJActivity").navigation();
                        }
                    } else
                    {
                        ARouter.getInstance().build("/app/MyDeviceActivity").navigation();
                    }
                })
                .negativeText(R.string.cancel)
                .show();
    }

    /**
     * Routes a measure request. isDevice4Bonded is checked first and isDevice10Bonded second;
     * inside each, a matching current device starts measuring if Bluetooth is on or asks the
     * system to enable it, and a non-matching one gets a mismatch dialog pointing to the device
     * screen. With neither bonded, a dialog offers binding.
     */
    public void jumpToMeasureActivity()
    {
        if (CustomUtils.isDevice4Bonded())
        {
            //4代称有绑定过设备
            if (CustomUtils.isCurrentDevice4())
            {
                if (isOpenBLE())
                {
                    BodyFatScaleTestActivity.actionStart();
                } else
                {
                    // From Android 12 (S) on, asking to enable Bluetooth needs BLUETOOTH_CONNECT;
                    // without that grant the method returns and nothing is shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED)
                    {
                        return;
                    }
                    // Request code 203 comes back through onActivityResult, which re-runs this
                    // routing once Bluetooth is on.
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 203);
                }
            } else
            {
                //成员未匹配
                measureBeforeTip(getString(R.string.Mismatch_device), R.string.Mismatch_device_go_bind, 2);
            }
        } else if (CustomUtils.isDevice10Bonded())
        {
            //10代称有绑定过设备
            if (CustomUtils.isCurrentDevice10())
            {
                if (isOpenBLE())
                {
                    BleBfsMeasureActivity.Companion.startMeasure();
                } else
                {
                    // Same permission check as in the branch above, for the same reason.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                            != PackageManager.PERMISSION_GRANTED)
                    {
                        return;
                    }
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 203);
                }
            } else
            {
                //成员未匹配
                measureBeforeTip(getString(R.string.Mismatch_device), R.string.Mismatch_device_go_bind, 2);
            }
        } else
        {
            //未绑定设备
            measureBeforeTip(getString(R.string.bind_body_fat_scale_first), R.string.public_go_bind, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the enable request is handled. If Bluetooth is still off, for instance because the
        // user declined, nothing follows, so the prompt does not repeat.
        if (requestCode == 203)
        {
            if (isOpenBLE())
            {
                jumpToMeasureActivity();
            }
        }
    }

    @OnClick({R.id.public_toolbar_right})
    public void onClickToolbarRight(View view)
    {
        // Toggle: a tap while the popup is showing closes it and clears the name's selected state.
        // Otherwise the scale users are reloaded, and the popup is opened in
        // setBodyFatScaleUserList.
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        if (mBodyFatUserListPop != null && mBodyFatUserListPop.isShowing())
        {
            mTvUserName.setSelected(false);
            mBodyFatUserListPop.dismiss();
            return;
        }
        LogUtils.i("CustomUtils.isDownLoadFamilys():" + CustomUtils.isFamilyDownloaded());
        mPresenter.refreshScaleUsers();
    }

    /**
     * Runs on the main thread because refreshLayoutData touches views; each listed name triggers
     * the same full refresh, and other names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event)
    {
        switch (event.getName())
        {
            case "uploadFatScaleData":
            case "selectFamilyUserId":
            case "deleteFamilyMember":
            case "changeFamilyMemberInfo":
            case "synFatScaleData":
                refreshLayoutData();
                break;
        }
    }

    public void setAllDataUIStatus(Boolean visible)
    {
    }

    public void setChartDatas(ArrayList<RecentChangeViewBean> listWeight, ArrayList<RecentChangeViewBean> listFat)
    {
    }

    /**
     * An empty or null FileUrl shows the default icon. Otherwise Glide loads the avatar
     * circle-cropped, with that icon as the placeholder, and the title is reset on each call.
     */
    @Override
    public void setCurrentUserName(BodyFatUserBean user)
    {
        mTvUserName.setText(user.memberName);
        publicTitle.setText(R.string.body_fat_scale);
        if (StringUtils.isEmpty(user.FileUrl))
        {
            headImg.setImageResource(R.mipmap.icon_jl);
        } else
        {
            Glide.with(BodyFatMainActivity.this)
                    .load(user.FileUrl)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_jl))
                    .into(headImg);
        }
    }

    /**
     * Wraps each record with view type 0, the record under "item", and delete and swipe flags
     * reset. A first page replaces the list, so an empty first page clears it, and a later page is
     * appended.
     */
    @Override
    public void setHistoryListDatas(List<BodyFatItem> list, boolean isFirstPage)
    {
        int size = list.size();
        ArrayList<NormalMultipleEntity> temp = new ArrayList<>();
        for (int i = 0; i < size; i++)
        {
            NormalMultipleEntity entity = new NormalMultipleEntity(0);
            entity.put("item", list.get(i));
            entity.put("deleteStatus", 0);
            entity.put("swipOpenStatus", false);
            temp.add(entity);
        }
        if (isFirstPage)
            adapter.setNewData(temp);
        else
            adapter.addData(temp);
    }

    /**
     * Removes the stored record and the row, then broadcasts refreshMainFatModuleData and reloads
     * the name and the charts. The list is not reloaded, so the position must still point at the
     * tapped row.
     */
    @Override
    public void deleteBodyFatItemSuccess(int position, BodyFatItem item)
    {
        item.delete();
        adapter.remove(position);
        //通知数据更新
        EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
        mPresenter.loadCurrentUserName();
        mChartPagerAdapter.refreshCharts();
    }

    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> bodyFatUserList)
    {
        // The name stays selected while the popup is open, and the popup's dismiss listener clears
        // it. The popup drops down under the toolbar and is kept so the next toolbar tap can close
        // it.
        mTvUserName.setSelected(true);
        mBodyFatUserListPop = new BodyFatUserListPop(this, new BodyFatUserListPop.OnPopListener()
        {
            @Override
            public void dismiss()
            {
                mTvUserName.setSelected(false);
            }
        });
        mBodyFatUserListPop.showAsDropDown(publicToolbar);
    }
}
