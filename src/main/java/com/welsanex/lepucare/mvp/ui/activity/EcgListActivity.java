/*
 * Shows one day's ECG recordings for a family member as a list, with a waveform panel above it.
 * initData fetches the current date's list through the presenter, and updateAdapter, the view
 * callback that receives a list, highlights the first row, updates the member header and asks for
 * lead data; refreshEcgLayout then draws the chosen record. The date title, the member header
 * popup and EventBus messages each change the shared date or familyId and refetch, so the list,
 * the selection indexes and mCurrentItem are replaced together. AI diagnosis, camera permission
 * and first-use tip dialogs sit on top of this flow.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.choices.divider.Divider;
import com.choices.divider.DividerItemDecoration;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.data.sync.SyncCallback;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerEcgListComponent;
import com.welsanex.lepucare.mvp.contract.EcgListContract;
import com.welsanex.lepucare.mvp.model.entity.AITimes;
import com.welsanex.lepucare.mvp.model.entity.EcgDataTypeEnum;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.EcgListPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.EcgListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.DialogHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.util.permission.PermissionUtils;
import com.welsanex.lepucare.view.BodyFatUserListForEcgPop;
import com.welsanex.lepucare.view.DatePopForFatEcg;
import com.welsanex.lepucare.view.EcgLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.LocaleManager;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter by this path; when the activity receives a new intent it refetches
 * instead of rebuilding its state.
 */
@Route(path = "/app/EcgListActivity")
public class EcgListActivity extends BaseActivity<EcgListPresenter> implements EcgListContract.View {
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.ecgLayout)
    EcgLayout mEcgLayout;

    @BindView(R.id.public_toolbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.public_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tv_full)
    TextView mTvFullScreen;

    @BindView(R.id.public_toolbar_right)
    RelativeLayout mToolBarRight;

    /**
     * The record drawn in the waveform panel, or null when the day has none; both the full-screen
     * button and the AI-result refresh check it.
     */
    private EcgItem mCurrentItem;

    BaseQuickAdapter mAdapter;

    /**
     * Member filter passed to every list fetch. It is "-1" unless the parser has a current family;
     * a fat-scale row sets it from its own id, and any other row type sets it to the empty string.
     */
    private String familyId = "-1";

    /**
     * Adapter position of the highlighted row; it is reset to 0 whenever a non-empty list arrives,
     * so a tap on row 0 right after loading counts as the same item.
     */
    int mCurrentIndex;
    /**
     * Position that was highlighted before the latest tap, read once per tap to clear that row's
     * isSelected flag.
     */
    int mPreIndex;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEcgListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ecg_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_calendar, 0, R.drawable.ic_down, 0);
        mTvTitle.setCompoundDrawablePadding(15);
        // The title text and the fetch key share the pattern yyyy-MM-dd in the default locale, so
        // a date read back from mTvTitle later has the same form.
        String today = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        mTvTitle.setText(today);
        mTvTitle.setSelected(true);
        // The activity title is set only here. onNewIntent refetches with the date shown in
        // mTvTitle, which the title popup updates when another date is picked.
        setTitle(today);

        // The parser's current family replaces the "-1" default only when it is non-empty, and it
        // is read before the first fetch so that fetch is already filtered.
        if (!TextUtils.isEmpty(BodyFatDataParser.getCurrentFamilyId())) {
            familyId = BodyFatDataParser.getCurrentFamilyId();
        }

        mPresenter.fetchEcgList(today, familyId);
        initRecycler();
        showTip();
        MyDevice currenDevice = BindDeviceUtils.findCurrentDevice();

        // The device name is compared with spaces removed and letters upper-cased, so a stored
        // name with spaces or lower-case letters still matches Const.devicePrefix; with no current
        // device the header is hidden.
        if (currenDevice != null && currenDevice.DeviceName.replaceAll(" ", "").toUpperCase().contains(Const.devicePrefix)) {
            mToolBarRight.setVisibility(View.VISIBLE);
        } else {
            mToolBarRight.setVisibility(View.GONE);
        }

    }

    public void initRecycler() {


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);


        mAdapter = getEcgAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // This empty layout appears whenever updateAdapter sets a list with no rows.
        mAdapter.setEmptyView(R.layout.layout_0331, mRecyclerView);
        setAdapterListener();


    }

    public BaseQuickAdapter getEcgAdapter() {
        return new EcgListAdapter(R.layout.item_ecg_list, null);
    }

    @OnClick(value = {R.id.tv_full})
    public void onClickFull(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // The detail screen receives the record currently drawn; with nothing drawn, a toast is
        // shown instead.
        if (mCurrentItem != null) {
            ARouter.getInstance().build("/app/EcgDetailActivity")
                    .withParcelable("EcgItem", mCurrentItem)
                    .navigation(this);
        } else {
            ToastHelper.showShortRes(R.string.str_076e);
        }
    }

    @OnClick(value = {R.id.cv_title_header})
    public void onClickHeadImage(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // If the popup has not been built or is hidden, the presenter is asked to reload the
        // member list; the popup itself is built in setBodyFatScaleUserList. A tap while it is
        // showing closes it and clears the name's selected state.
        if (mBodyFatUserListForEcgPop == null || !mBodyFatUserListForEcgPop.isShowing()) {
            mPresenter.refreshFatFamilyList();
        } else {
            mTvUserName.setSelected(false);
            mBodyFatUserListForEcgPop.dismiss();
        }
    }

    @OnClick(value = {R.id.public_toolbar_title})
    public void onClickTitle(View v) {
        if (AntiShakeUtil.isRepeatedClick(v)) {
            return;
        }
        // The popup starts from the date shown in the title and the current familyId. A picked
        // date is written into the title before fetching, so onNewIntent and member switches
        // reload the same day.
        new DatePopForFatEcg(this, mTvTitle.getText().toString(), familyId)
                .setDateSelectListener(new DatePopForFatEcg.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        mTvTitle.setText(date);
                        mPresenter.fetchEcgList(date, familyId);
                    }
                })
                .setSyncCallback(new SyncCallback() {
                    @Override
                    public void onSyncStart() {
                        showLoading();
                    }

                    @Override
                    public void onSyncProgress(int progress) {

                    }

                    @Override
                    public void onSyncComplete(boolean result, Object object) {
                        hideLoading();

                    }
                })
                .showPopupWindow(mToolbar);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads with the title's date and the current filter, not today's date, so the day the
        // user picked stays on screen.
        mPresenter.fetchEcgList(mTvTitle.getText().toString(), familyId);
    }

    /**
     * Updates the member header and familyId from the selected row. Fat-scale rows take their
     * family id, or "-1" when it is empty, and make the header visible and clickable; any other
     * type sets familyId to "" and hides the header while keeping its space. If no member is
     * stored for the id, it returns after showing the header, so the previous name and picture
     * stay on screen.
     */
    private void setRightHeadImgBySelectItem(EcgItem item) {
        LogUtils.json(new Gson().toJson(item));
        mTvUserName.setSelected(false);
        if (EcgDataTypeEnum.S1_FAT_SCALE.getType().equals(item.getEcgDataType())) {
            familyId = StringUtils.isEmpty(item.getFamilyID()) ? "-1" : item.getFamilyID();
            mToolBarRight.setVisibility(View.VISIBLE);
            mToolBarRight.setClickable(true);
            BodyFatUserBean bodyFatUserBean = BodyFatDataParser.loadUserBeanByFamilyId(
                    item.getFamilyID());
            if (bodyFatUserBean == null) {
                return;
            }
            // A member without a picture URL falls back to the default head image; otherwise Glide
            // loads the URL cropped to a circle.
            if (StringUtils.isEmpty(bodyFatUserBean.FileUrl)) {
                ivHead.setImageResource(R.mipmap.ic_default_user_head_img);
            } else {
                Glide.with(this).load(bodyFatUserBean.FileUrl).apply(RequestOptions.circleCropTransform()).into(ivHead);
            }
            mTvUserName.setText(bodyFatUserBean.memberName);
        } else {
            familyId = "";
            mToolBarRight.setVisibility(View.INVISIBLE);
            mToolBarRight.setClickable(false);
        }
    }

    @Override
    public void refreshEcgLayout(EcgItem item) {
        // Stored before the null check, so an empty day also clears the record the full-screen
        // button would open.
        mCurrentItem = item;
        if (item == null) {
            LogUtils.e("没有心电数据可画");
            mEcgLayout.setNoData();
            mTvFullScreen.setVisibility(View.GONE);
            mTvTime.setText("");
        } else {
            mTvFullScreen.setVisibility(View.VISIBLE);
            mEcgLayout.setEcgItem(item);
            mTvTime.setText(item.MeasureTime);
        }
    }

    @Override
    public void refreshEcgLayout(EcgItem item, int position) {

    }

    public void refreshEcgLayoutByGetAIResult(EcgItem item) {
        // Redraws only when the incoming record has the same ECG file name as the one on screen;
        // results for other rows, or results arriving while nothing is drawn, are dropped.
        if (mCurrentItem == null || !EcgItem.getEcgFileName(item).equals(EcgItem.getEcgFileName(mCurrentItem))) {
            return;
        }
        refreshEcgLayout(item);
    }

    /**
     * 根据剩余的ai诊断次数弹出提示
     */
    public void aiTimeComplete(AITimes aiTimes, EcgItem item, int position) {
        // AITimes is a string; Integer.parseInt throws NumberFormatException if it is not a plain
        // integer. A count of 0 or less offers capture instead; a count of 3 shows 3 between the
        // two message strings and lets confirm continue.
        int alreadyTimes = Integer.parseInt(aiTimes.AITimes);
        if (alreadyTimes <= 0) {
            String msg = getString(R.string.str_0858);
            String negativeText = getString(R.string.str_0474);
            String positiveText = getString(R.string.str_0990);
            // In a Chinese locale the no-times dialog has a second button that opens
            // ServiceGetActivity; other locales offer only capture.
            if (LocaleManager.isChinese()) {
                new MaterialDialog.Builder(this)
                        .title(R.string.str_0891)
                        .content(msg)
                        .positiveText(positiveText)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            gotoCapture();
                        })
                        .negativeText(negativeText)
                        .onNegative((dialog, which) -> {
                            dialog.dismiss();
                            Utils.startActivityByPath(this, "/app/ServiceGetActivity");
                        })
                        .show();
            } else {
                new MaterialDialog.Builder(this)
                        .title(R.string.str_0891)
                        .content(msg)
                        .positiveText(positiveText)
                        .onPositive((dialog, which) -> {
                            dialog.dismiss();
                            gotoCapture();
                        })
                        .show();
            }

        } else {
            String msg = getString(R.string.str_0093) + alreadyTimes + getString(R.string.str_0080);
            String negativeText = getString(R.string.cancel);
            String positiveText = getString(R.string.confirm);
            new MaterialDialog.Builder(this)
                    .title(R.string.str_0891)
                    .content(msg)
                    .positiveText(positiveText)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // Confirm hands the same record and position back to the presenter, so the
                        // diagnosis continues for that row.
                        mPresenter.onEcgItemPositionChanged(item, position);
                    })
                    .negativeText(negativeText)
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * 授予拍照权限
     */
    private void gotoCapture() {
        // Requests the camera permission group and opens CaptureActivity once it is granted. A
        // permanent denial shows the settings dialog, while an ordinary denial calls gotoCapture
        // again, so the request repeats until it is granted or permanently denied.
        PermissionUtils.permission(Manifest.permission_group.CAMERA)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        Utils.startActivityByPath(EcgListActivity.this, "/app/CaptureActivity");
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!deniedForever.isEmpty()) {
                            DialogHelper.showPermissionSettingDialogOnCurrent(getString(R.string.str_0819)
                                    + getString(R.string.str_0811));
                        } else {
                            gotoCapture();
                        }
                    }
                }).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // The rationale dialog receives the ShouldRequest handle, so the user's answer
                // there decides whether the request goes ahead.
                DialogHelper.showRationaleDialogOnCurrent(shouldRequest,
                        getString(R.string.str_0819) + getString(R.string.str_0811));
            }
        }).request();

    }

    /**
     * 初始化recyclerView监听事件
     */
    public void setAdapterListener() {
        // 列表item监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EcgItem item = (EcgItem) mAdapter.getItem(position);
            // Header and familyId are updated before the same-item check, so tapping the
            // highlighted row again still refreshes the header without reloading lead data.
            setRightHeadImgBySelectItem(item);
            if (mCurrentIndex == position) {
                //点击了同一item
                return;
            }
            // Indexes shift before lead data is requested, the new row is flagged before the old
            // one is cleared, and both rows are redrawn. Example: with row 0 highlighted, a tap on
            // row 2 gives mPreIndex 0 and mCurrentIndex 2, sets row 2's flag and clears row 0's.
            mPreIndex = mCurrentIndex;//记录之前的选中项
            mCurrentIndex = position;//记录当前的选中项
            item.isSelected = true;

            mPresenter.getLeadData(item);
            mAdapter.notifyItemChanged(position);
            EcgItem itemOld = (EcgItem) mAdapter.getItem(mPreIndex);
            itemOld.isSelected = false;
            mAdapter.notifyItemChanged(mPreIndex);

        });
        // 列表item子控件监听
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            EcgItem item = (EcgItem) mAdapter.getItem(position);
            int viewId = view.getId();
            if (viewId == R.id.tv_diagnose) {
                //AI诊断
                if (TextUtils.equals(item.IsUploadService, Const.flagEnabledText)) {
                    mPresenter.onEcgItemDetailAction(item, position, false);
                }

            } else if (viewId == R.id.tv_report) {
                if (item == null) {
                    return;
                }
                ARouter.getInstance().build("/app/EcgDiagnosisActivity")
                        .withParcelable("EcgItem", item)
                        .navigation(this);
            }
        });
    }

    @Override
    public void deleteSuccess(EcgItem item) {

    }


    public void refreshItem(EcgItem item, int position) {
        // Replaces the row at the given position in place.
        mAdapter.setData(position, item);
    }

    @Override
    public void updateAdapter(List<EcgItem> ecgItems) {
        // Nothing happens until initRecycler has set mAdapter.
        if (mAdapter != null) {
            LogUtils.i(ecgItems.toString());
            mAdapter.setNewData(ecgItems);
            //获取第一条心电
            if (ecgItems.size() > 0) {
                mCurrentIndex = 0;
                EcgItem item = ecgItems.get(0);
                item.isSelected = true;
                mAdapter.notifyItemChanged(0);
                setRightHeadImgBySelectItem(item);
                mPresenter.getLeadData(item);
            } else {
                refreshEcgLayout(null);
            }
        }
    }

    public void showTip() {
        SPUtils sharedPreferencesUtil = SPUtils.getInstance(Const.configAppPrefsName);
        // The flag key joins Const.promptEcgFlagPrefix and the logged-in user id, so each user
        // keeps a separate setting; a missing key defaults to true, so the tip shows until that
        // user turns it off.
        boolean showTip = sharedPreferencesUtil.getBoolean(Const.promptEcgFlagPrefix + LoginUtil.getUserId(), true);
        if (showTip) {
            new MaterialDialog.Builder(this)
                    .title(R.string.str_0891)
                    .content(R.string.str_0892)
                    .positiveText(R.string.str_05fd)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .negativeText(R.string.str_078b)
                    .onNegative((dialog, which) -> {
                        // Only the negative button stores false and stops the tip for this user;
                        // the positive button just closes it, so it appears again on the next
                        // visit.
                        sharedPreferencesUtil.put(Const.promptEcgFlagPrefix + LoginUtil.getUserId(), false);
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * Delivered on the main thread. Only the two listed event names get past the switch; any other
     * returns at once. Both then read the member bean from the data map under its simple class
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event msg) {
        EcgItem item;
        switch (msg.getName()) {
            case "selectFatFamilyByECGList":
                break;
            case "tag_update":
                item = (EcgItem) msg.getData().get("ecg_item");
                int position = (int) msg.getData().get("position");
                break;
            default:
                return;
        }
        BodyFatUserBean bodyFatUserBean = (BodyFatUserBean) msg.getData().get(BodyFatUserBean.class.getSimpleName());
        // Without a member in the event nothing changes; with one, familyId and the header switch
        // and the list reloads for the date in the title.
        if (bodyFatUserBean != null) {
            familyId = bodyFatUserBean.FamilyID;
            mTvUserName.setText(bodyFatUserBean.memberName);
            if (StringUtils.isEmpty(bodyFatUserBean.FileUrl)) {
                ivHead.setImageResource(R.mipmap.ic_default_user_head_img);
            } else {
                Glide.with(this).load(bodyFatUserBean.FileUrl).apply(RequestOptions.circleCropTransform()).into(ivHead);
            }
            //切换家庭成员重新请求数据
            mPresenter.fetchEcgList(mTvTitle.getText().toString(), familyId);
        }
    }

    /**
     * Gives DividerItemDecoration one shared Divider: getVerticalDivider returns it for every
     * index when hasHeaderDivider is set, getHorizontalDivider when hasFooterDivider is set, and
     * each returns null otherwise.
     */
    public static class MyDividerLookup implements DividerItemDecoration.DividerLookup {
        public Divider divider;
        public boolean hasHeaderDivider;
        public boolean hasFooterDivider;


        /**
         * @param dividerColor      分割线颜色
         * @param dividerSize       分割线大小
         * @param hasHeaderDivider  顶部是否有分割线
         * @param hasFooterDivider  底部是否有分割线
         */
        public MyDividerLookup(int dividerColor, int dividerSize, boolean hasHeaderDivider, boolean hasFooterDivider) {
            this.divider = new Divider.Builder().color(dividerColor).size(dividerSize).build();
            this.hasHeaderDivider = hasHeaderDivider;
            this.hasFooterDivider = hasFooterDivider;
        }

        @Override
        public Divider getVerticalDivider(int i) {//顶部分割线
            if (hasHeaderDivider) {
                return divider;
            } else {
                return null;
            }
        }

        @Override
        public Divider getHorizontalDivider(int i) {//底部分割线
            if (hasFooterDivider) {
                return divider;
            } else {
                return null;
            }
        }
    }


    /**
     * Kept so that a header tap while it is showing closes it; replaced each time
     * setBodyFatScaleUserList runs.
     */
    private BodyFatUserListForEcgPop mBodyFatUserListForEcgPop;

    @Override
    public void setBodyFatScaleUserList(List<BodyFatUserBean> bodyFatUserBeans) {
        mTvUserName.setSelected(true);
        mBodyFatUserListForEcgPop = new BodyFatUserListForEcgPop(EcgListActivity.this, familyId,
                new BodyFatUserListForEcgPop.OnPopListener() {
                    @Override
                    public void dismiss() {
                        mTvUserName.setSelected(false);
                    }
                });
        mBodyFatUserListForEcgPop.showAsDropDown(mToolbar);
    }
}
