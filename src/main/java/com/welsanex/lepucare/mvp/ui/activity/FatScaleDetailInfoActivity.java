/*
 * Shows one stored body fat measurement, looked up by its time, as a list of expandable result
 * rows, and lets the user open trend charts or share the result. launch passes time and isHistory
 * through the router, and initData reads them back, preferring saved state, then builds the
 * adapter and asks the presenter for the record. The presenter answers through the contract
 * callbacks: getBodyFatDataSuccess builds the rows, while setTopTitle and setChartDatas write into
 * rows by position, so they rely on that fixed layout. The toolbar button opens the share screen,
 * and an event of type body_fat_data_report_view hands an image to onEvent, which shares it.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.bean.data.RecentChangeViewBean;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.di.component.DaggerFatScaleDetailInfoComponent;
import com.welsanex.lepucare.mvp.contract.FatScaleDetailInfoContract;
import com.welsanex.lepucare.mvp.presenter.FatScaleDetailInfoPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;
import com.welsanex.lepucare.mvp.ui.adapter.FatScaleDetailInfoAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ShareUtils;

import java.util.Date;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FatScaleDetailInfoActivity extends BaseActivity<FatScaleDetailInfoPresenter>
        implements FatScaleDetailInfoContract.View {

    @BindView(R.id.public_toolbar_back_img)
    public ImageView publicToolbarBackImg;
    @BindView(R.id.public_toolbar_back)
    public RelativeLayout publicToolbarBack;
    @BindView(R.id.title)
    public TextView publicToolbarTitle;
    @BindView(R.id.share_img)
    public ImageView shareImg;
    @BindView(R.id.public_toolbar_right)
    public RelativeLayout publicToolbarRight;
    @BindView(R.id.public_toolbar)
    public Toolbar publicToolbar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Holds the rows for this record only; every position-based lookup in this class reads from
     * it.
     */
    public FatScaleDetailInfoAdapter adapter;
    /**
     * When true, the burn-fat and fat-scale-age rows are left out and recent changes are not
     * requested.
     */
    public boolean isHistory;
    /**
     * Record time from the launch extras or saved state, defaulting to 0 when neither has it; it
     * also keys the trend screens opened from the rows.
     */
    public long time;

    /**
     * Set once in initData from time, and reused for the user title request and the share screen.
     */
    public String formattedTime;

    /**
     * The time passed here is the key that loadBodyFatItem uses to find the record; the share screen
     * gets it formatted, for display.
     */
    public static void launch(long time, boolean isHistory) {
        ARouter.getInstance().build("/app/FatScaleDetailInfoActivity").withLong("time", time)
                .withBoolean("isHistory", isHistory)
                .navigation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the ones initData reads, so a recreated activity reloads the same record.
        outState.putBoolean("isHistory", isHistory);
        outState.putLong("time", time);
    }

    /**
     * Status bar with dark icons and fixed colours; onDestroy releases the ImmersionBar set up
     * here.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .navigationBarWithKitkatEnable(false)
                .statusBarColor(R.color.fat_scale_detail_status_bar)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorTransformEnable(false)
                .navigationBarColor(R.color.fat_scale_detail_navigation_bar)
                .init();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base activity inflates this layout; the returned id is the only work done here.
        return R.layout.activity_fat_scale_detail_info;

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated screen keeps the record it was showing.
        if (savedInstanceState != null) {
            isHistory = savedInstanceState.getBoolean("isHistory", false);
            time = savedInstanceState.getLong("time", 0);
        } else {
            isHistory = getIntent().getBooleanExtra("isHistory", false);
            time = getIntent().getLongExtra("time", 0);
        }
        initImmersionBar();
        publicToolbarTitle.setSelected(true);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        adapter = new FatScaleDetailInfoAdapter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Formatted before the load so that later callbacks and the share button all use the same
        // text.
        formattedTime = CustomUtils.formatTime("yyyy/MM/dd HH:mm:ss", time);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtil.isRepeatedClick(view)) {
                    return;
                }
                // The listener's adapter parameter shadows the field, so the field is used to get
                // typed NormalMultipleEntity rows.
                NormalMultipleEntity item = FatScaleDetailInfoActivity.this.adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.iv_fat_item_expand) {
                    // createEntity stores false for every row, so the cast never unboxes a missing
                    // value; only the tapped row is redrawn.
                    item.put("isOpen", !(boolean) item.get("isOpen"));
                    FatScaleDetailInfoActivity.this.adapter.notifyItemChanged(position);
                } else if (id == R.id.btn_fat_history) {
                    // The history button and the trend button open the same screen for this
                    // record's time, with chartType 0 or 1 respectively.
                    ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", FatScaleDetailInfoActivity.this.time)
                            .withInt("chartType", 0)
                            .navigation();
                } else if (id == R.id.btn_fat_trend) {
                    ARouter.getInstance().build("/app/RecentDataChangeActivity").withLong("time", FatScaleDetailInfoActivity.this.time)
                            .withInt("chartType", 1)
                            .navigation();
                }
            }
        });
        // Rows are added only when the presenter calls getBodyFatDataSuccess, so the list starts empty.
        mPresenter.loadBodyFatItem(time);
    }

    @Override
    public void getBodyFatDataSuccess(BodyFatItem item) {
        LogUtils.d(new Gson().toJson(item));
        // Row order is fixed: type 11 first, then 1 to 10, then 12. setTopTitle patches position
        // 0 and setChartDatas patches positions 12 and 13, so reordering breaks both.
        adapter.addData(createEntity(11, item));
        adapter.addData(createEntity(1, item));
        adapter.addData(createEntity(2, item));
        adapter.addData(createEntity(3, item));
        adapter.addData(createEntity(4, item));
        adapter.addData(createEntity(5, item));
        adapter.addData(createEntity(6, item));
        adapter.addData(createEntity(7, item));
        adapter.addData(createEntity(8, item));
        adapter.addData(createEntity(9, item));

        adapter.addData(createEntity(10, item));
        adapter.addData(createEntity(12, item));
        // Rows of types 13 and 14 sit at positions 12 and 13, which are the positions
        // setChartDatas fills with chart lists.
        if (!isHistory) {
            adapter.addData(createEntity(13, item));
            adapter.addData(createEntity(14, item));
            mPresenter.loadRecentChanges();
        }
        // Asked for last because setTopTitle attaches the user to position 0, which exists only
        // after the rows above are added.
        mPresenter.loadUserTitle(formattedTime);
    }

    public final NormalMultipleEntity createEntity(int type, BodyFatItem item) {
        // The adapter draws a measurement as a result row (view type 20) whose test item carries
        // the measurement type, numbered as ProvideTestResultNormalItem numbers them.
        NormalMultipleEntity entity = new NormalMultipleEntity(20);
        // The raw record is stored next to its display bean, along with the collapsed state that
        // the expand button toggles.
        entity.put("testItem", createTestItem(type, item));
        entity.put("item", item);
        entity.put("isOpen", false);
        return entity;
    }

    /** Name, icon and value of one measurement, as BodyFatScaleDetailInfoActivity shows them. */
    public final BodyFatTestBean createTestItem(int type, BodyFatItem item) {
        // Each numbered type maps to one field of the record plus a unit; 14, or any number not
        // listed, falls to the burn-fat row in default.
        switch (type) {
            case 1: return new BodyFatTestBean(type, R.mipmap.bmi, getString(R.string.bmi), String.valueOf(item.bmi), "", "");
            case 2: return new BodyFatTestBean(type, R.mipmap.fat, getString(R.string.fat_ratio), String.valueOf(item.ratioOfFat), "%", "");
            case 3: return new BodyFatTestBean(type, R.mipmap.weight, getString(R.string.dmz_note_weight), String.valueOf(item.weight), "kg", "");
            case 4: return new BodyFatTestBean(type, R.mipmap.water, getString(R.string.ratio_of_moisture), String.valueOf(item.ratioOfWater), "%", "");
            case 5: return new BodyFatTestBean(type, R.mipmap.bmr, getString(R.string.bmr), String.valueOf(item.bmr), getString(R.string.kcal), "");
            case 6: return new BodyFatTestBean(type, R.mipmap.protein, getString(R.string.ratio_of_protein), String.valueOf(item.ratioOfProtein), "%", "");
            case 7: return new BodyFatTestBean(type, R.mipmap.bone, getString(R.string.ratio_of_skeletal_muscle), String.valueOf(item.ratioOfSkeletalMuscle), "", "");
            case 8: return new BodyFatTestBean(type, R.mipmap.muscle, getString(R.string.weight_of_muscle), String.valueOf(item.weightOfMuscle), "kg", "");
            case 9: return new BodyFatTestBean(type, R.mipmap.fat_weight, getString(R.string.weight_of_fat), String.valueOf(item.weightOfFat), "kg", "");
            case 10: return new BodyFatTestBean(type, R.mipmap.bone, getString(R.string.bone), String.valueOf(item.weightOfBone), "kg", "");
            case 11: return new BodyFatTestBean(type, R.mipmap.visceral_fat, getString(R.string.visceral_fat), String.valueOf(item.levelOfVisceralFat), "", "");
            case 12: return new BodyFatTestBean(type, R.mipmap.cutaneous_fat, getString(R.string.subcutaneous_fat_ratio), String.valueOf(item.ratioOfSubcutaneousFat), "%", "");
            // The family member is looked up from fatLable; if none is found, the placeholder
            // string is shown instead of an age.
            case 13:
                BodyFatUserBean user = BodyFatDataParser.findUserBeanByFamilyId(item.fatLable);
                return new BodyFatTestBean(type, R.mipmap.subcutaneousfat, getString(R.string.fat_scale_age),
                        user == null ? getString(R.string.null_data_place_holder) : String.valueOf(user.getFatScaleAge()), "", "");
            default:
                // The range is shown as min, a hyphen, then max (min 10 and max 20 give "10-20"),
                // or as the placeholder when either end is null.
                return new BodyFatTestBean(type, R.mipmap.burn_fat_rate, getString(R.string.ratio_of_burn_fat),
                        item.rateOfBurnFat_Max == null || item.rateOfBurnFat_Min == null
                                ? getString(R.string.null_data_place_holder) : item.rateOfBurnFat_Min + "-" + item.rateOfBurnFat_Max, "", "");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent component) {
        // Injects the presenter that initData and every callback reach through mPresenter.
        DaggerFatScaleDetailInfoComponent.builder()
                .appComponent(component)
                .view(this)
                .build().inject(this);
    }

    @Override
    public void setTopTitle(String name, BodyFatUserBean user) {
        publicToolbarTitle.setText(name);
        // If the title arrives before any rows exist, only the toolbar text changes and the user
        // is not stored.
        if (adapter.getItemCount() > 0) {
            NormalMultipleEntity item = adapter.getItem(0);
            // The user is stored under the class's full name as the key; setData replaces row 0
            // and redraws it.
            item.put(BodyFatUserBean.class.getName(), user);
            adapter.setData(0, item);
        }
    }

    @OnClick(R.id.public_toolbar_right)
    public void onClickBack(View view) {
        if (AntiShakeUtil.isRepeatedClick(view)) {
            return;
        }
        // Bound to the toolbar's right button, this opens the share screen with the presenter's
        // current record, the member name and the display time.
        Postcard v = ARouter.getInstance().build("/app/BodyFatDataShareActivity");
        v.withParcelable("item", mPresenter.currentItem);
        v.withString("nameString", mPresenter.memberName);
        v.withString("time", formattedTime);
        v.navigation();
    }


    @Override
    public void setChartDatas(List<RecentChangeViewBean> fatCount, List<RecentChangeViewBean> weight) {
        LogUtils.d(new Gson().toJson(weight));
        // The weight list goes into the type 13 row at position 12 and the fat count list into the
        // type 14 row at position 13.
        adapter.getItem(12).put("list", weight);
        adapter.notifyItemChanged(12);
        adapter.getItem(13).put("list", fatCount);
        adapter.notifyItemChanged(13);
    }

    /**
     * Deleting is not offered on this screen; if a delete does complete, the local record is
     * dropped, the body fat screens are told to reload and this screen closes.
     */
    @Override
    public void deleteBodyFatItemSuccess(BodyFatItem item) {
        // The local copy is removed before the events are posted, so screens that reload on them
        // no longer see it.
        item.delete();
        EventBus.getDefault().post(new Event("refreshMainFatModuleData"));
        EventBus.getDefault().post(new Event("synFatScaleData"));
        finish();
    }

    /**
     * This screen has no ECG section, so ECG results are only logged.
     */
    @Override
    public void getEcgDataSuccess(EcgItem ecgItem) {
        LogUtils.i("getEcgDataSuccess: " + ecgItem);
    }

    @Override
    public void refreshEcg(EcgItem item) {
        LogUtils.i("refreshEcg: " + item);
    }

    /**
     * 处理分享逻辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if ("body_fat_data_report_view".equals(event.getType())) {

            // share_type must be present as an Integer, since the cast unboxes it; the bitmap and
            // path may be looked up as null.
            int shareType = (int) event.getData().get("share_type");
            Bitmap bitmap = (Bitmap) event.getData().get("bitmap");
            String path = (String) event.getData().get("path");
            // The share name is the user id, a hyphen, then the current time in
            // yyyy-MM-dd-HH-mm-ss form.
            String shareName = LoginUtil.getUserId() + "-"
                    + TimeUtils.date2String(new Date(), CustomUtils.getDateFormat("yyyy-MM-dd-HH-mm-ss"));

            // Type 1 shares the bitmap alone, type 2 passes the path with mode 0, and any other
            // value passes the path with mode 1.
            if (shareType == 1) {
                ShareUtils.shareImage(bitmap, shareName);
            } else if (shareType == 2) {
                ShareUtils.shareImage(path, bitmap, shareName, 0);
            } else {
                ShareUtils.shareImage(path, bitmap, shareName, 1);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bar settings made in initImmersionBar.
        ImmersionBar.with(this).destroy();
    }
}
