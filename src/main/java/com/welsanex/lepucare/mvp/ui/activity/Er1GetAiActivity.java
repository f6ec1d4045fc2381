/*
 * Screen for buying an AI analysis of one stored ECG recording. initData injects recordId, loads
 * that record from LitePal or Realm according to the current device type, and fills the shared
 * fields: fileId, duration, startTime, dataLengthType and memberId. Every onResume asks the
 * presenter for account assets and member info, and returnBeanAssets then sets up the price area.
 * The pay button runs this chain: requestEcgItemInfo, returnEcgItemInfo, analysis, payAnalysis,
 * returnAnalysisEcg. That chain either marks the record submitted at once or starts WeChat pay,
 * whose "pay_callback" event starts countdown to poll the order until returnOrderInfo reports it
 * paid.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.di.component.DaggerEr1GetAiComponent;
import com.welsanex.lepucare.mvp.contract.Er1GetAiContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.BeanOrderInfo;
import com.welsanex.lepucare.mvp.model.EcgDataBean;
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean;
import com.welsanex.lepucare.mvp.model.EcgPriceBean;
import com.welsanex.lepucare.mvp.presenter.Er1GetAiPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BuyTypeAdapter;
import com.welsanex.lepucare.util.CustomPopWindow;
import com.welsanex.lepucare.util.DateUtil;
import com.welsanex.lepucare.util.LoginUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvelor.lib.duoek.model.EcgRecord;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.TH12Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * Opened through this ARouter path; the record to analyse arrives as the "recordId" int extra.
 */
@Route(path = "/app/Er1GetAiActivity")
public class Er1GetAiActivity extends BaseActivity<Er1GetAiPresenter> implements Er1GetAiContract.View, View.OnClickListener {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_text)
    TextView tvPriceText;
    @BindView(R.id.tv_orig_price)
    TextView tvOrigPrice;//原价
    @BindView(R.id.img)
    ImageView img;//头像
    @BindView(R.id.name)
    TextView name;//姓名
    @BindView(R.id.tv_dduration)
    TextView tvDduration;//时长
    @BindView(R.id.measureMembers_tv)
    TextView measureMembersTv;
    @BindView(R.id.ecgDuration_tv)
    TextView ecgDurationTv;//体检时长
    @BindView(R.id.cl_er1_root)
    RelativeLayout clEr1Root;

    /**
     * Loading dialog shown while countdown polls the order status; it is closed when payment is
     * confirmed or on the last poll.
     */
    QMUITipDialog tipDialog;
    /**
     * Realm-backed record loaded by hasFamilyId for device types 35 and 36 and for any type
     * without its own branch.
     */
    EcgRecord ecgRecord;
    TH12Record th12Record;

    /**
     * Local primary key of the record to analyse. hasFamilyId uses it for the initial lookup, and
     * the state write-backs use it to find the LitePal row again.
     */
    @Autowired
    int recordId;//心电id

    /**
     * 1 for a short recording and 2 for a long one, taken from the stored record or derived from
     * duration. It is sent in the analysis request and picks which pricing and payment branch
     * applies.
     */
    int dataLengthType;

    private CustomPopWindow customPopWindow;

    /**
     * Shown in tvPrice when free checks remain; because payAnalysis reads tvPrice, this is also
     * the price that gets submitted.
     */
    private String freePrice = "0.00";//免费价格
    private String payPrice = "9.99";//支付价格
    /**
     * Owner of the record. onResume replaces an empty value or the text "null" with "-1" before
     * requesting member info.
     */
    private String memberId;//成员id
    /**
     * Server id of the ECG file, sent as ecgId. Price requests parse it with Long.parseLong, so it
     * must be numeric by the time assets arrive.
     */
    private String fileId;
    private MaterialDialog materialDialog;
    private Record record;
    private EcgItem ecgItem;
    private int deviceType;
    private Er2Record er2Record;

    private String startTime;
    /**
     * Recording length, compared as seconds everywhere: 900 marks a long recording and 3600 one
     * hour.
     */
    private int duration;
    /**
     * Account balance from returnBeanAssets. analysis compares it with 98 for long recordings and
     * 9.9 for short ones to choose between WeChat and the payment popup.
     */
    private double balance;
    /**
     * Verification flag from returnUserInfo; the pay button only proceeds when it equals "1", so
     * null blocks too.
     */
    private String verified;
    /**
     * Realm instance opened for the lookup in hasFamilyId and closed right after its query.
     */
    private Realm realm;

    private IWXAPI WXAPI;

    /**
     * Order id from the last WeChat prepay response, passed to requestOrderInfo on every countdown
     * tick.
     */
    private String orderId;

    /**
     * Order polling subscription from countdown; disposed on payment, on the last tick or in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Sent as paymentType. returnAnalysisEcg reads it back to decide whether the response finishes
     * the flow or starts WeChat pay.
     */
    private int paytType = 1;//1、免费或乐币 2、微信支付
    /**
     * Icons matched by index with the labels in buyType inside the payment popup.
     */
    private int[] buyTypeImage = {R.mipmap.icon_zfbzf, R.mipmap.icon_wxzf};
    /**
     * Hint below the price; its text, colour and visibility are set in returnBeanAssets, and
     * tapping it may open the service-pack page.
     */
    TextView tvVipDescription;
    /**
     * Free short-recording checks left. Zero sends short recordings to the paid path and lets the
     * hint open the service-pack page.
     */
    private int freeNum;//免费次数
    /**
     * When true, short recordings ignore freeNum and are submitted with payment type 1, and
     * returnBeanAssets always requests a server price.
     */
    private boolean invalidFlag;//服务包是否失效

    /**
     * Turns a 14-digit compact timestamp into "yyyy-MM-dd HH:mm:ss" by slicing fixed positions,
     * e.g. "12345678901234" becomes "1234-56-78 90:12:34". Shorter text throws
     * StringIndexOutOfBoundsException.
     */
    public String StartTime(String time) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(time.substring(0, 4));
        stringBuffer.append("-");
        stringBuffer.append(time.substring(4, 6));
        stringBuffer.append("-");
        stringBuffer.append(time.substring(6, 8));
        stringBuffer.append(" ");
        stringBuffer.append(time.substring(8, 10));
        stringBuffer.append(":");
        stringBuffer.append(time.substring(10, 12));
        stringBuffer.append(":");
        stringBuffer.append(time.substring(12, 14));
        return stringBuffer.toString();
    }

    /**
     * Loads the record for recordId from the store matching deviceType (LitePal for types 1, 2 and
     * 4, Realm for the rest) and copies its fields into the activity. A missing record finishes
     * the activity and returns early, leaving every derived field unset. All branches derive
     * dataLengthType the same way when the stored value is 0.
     */
    private void hasFamilyId() {
        switch (deviceType) {
            case 1:
            case 2:
                ecgItem = LitePal.find(EcgItem.class, recordId);
                if (ecgItem == null) {
                    finish();
                    return;
                }
                fileId = ecgItem.getFileID();
                // The watch duration is "HH:mm:ss" text, turned into seconds by seconds().
                duration = seconds(ecgItem.getWatchEcgTime());
                startTime = ecgItem.getMeasureTime();
                // A stored 0 means the length class is unknown, so it is derived: 900 seconds or
                // more counts as long, so 900 gives 2 and 899 gives 1.
                if (ecgItem.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = ecgItem.getDataLengthType();
                }
                memberId = ecgItem.getFamilyID();
                break;
            case 4:
                ecgItem = LitePal.find(EcgItem.class, recordId);
                if (ecgItem == null) {
                    finish();
                    return;
                }
                fileId = ecgItem.getFileID();
                // An empty duration is replaced by 30 and saved back, so later loads and the
                // server see the same value.
                if (TextUtils.isEmpty(ecgItem.getWatchEcgTime())) {
                    duration = 30;
                    ecgItem.setWatchEcgTime(duration + "");
                    ecgItem.save();
                } else {
                    // Here the duration text is parsed by DateUtil.parseDurationMinutes instead of
                    // seconds().
                    duration = DateUtil.parseDurationMinutes(ecgItem.getWatchEcgTime());
                }
                startTime = ecgItem.getMeasureTime();
                if (ecgItem.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = ecgItem.getDataLengthType();
                }
                memberId = ecgItem.getFamilyID();
                break;
            case 3:
                // Realm lookups match the "id" field against recordId; findFirst yields null when
                // no row matches, which the check below handles.
                realm = Constant.getRealm();
                record = realm.where(Record.class).equalTo("id", recordId).findFirst();
                realm.close();//把realm关闭掉
                if (record == null) {
                    finish();
                    return;
                }
                fileId = record.getFileID();
                duration = record.getRecordingTime();
                // The stored start time is numeric, so it is turned into text and reformatted by
                // StartTime.
                startTime = StartTime(record.getStartTime() + "");
                if (record.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = record.getDataLengthType();
                }
                memberId = record.getFamilyID();
                break;
            case 35:
            case 36:
                realm = Constant.getRealm();
                ecgRecord = realm.where(EcgRecord.class).equalTo("id", recordId).findFirst();
                realm.close();//把realm关闭掉
                if (ecgRecord == null) {
                    finish();
                    return;
                }
                fileId = ecgRecord.getFileId();
                duration = ecgRecord.getEcgTime();
                startTime = StartTime(ecgRecord.getStartTime() + "");
                if (ecgRecord.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = ecgRecord.getDataLengthType();
                }
                memberId = ecgRecord.getFamilyID();
                break;
            case 18://TH12
                realm = Constant.getRealm();
                th12Record = realm.where(TH12Record.class).equalTo("id", recordId).findFirst();
                realm.close();//把realm关闭掉
                if (th12Record == null) {
                    finish();
                    return;
                }
                fileId = th12Record.getFileId();
                duration = th12Record.getEcgTime();
                startTime = StartTime(th12Record.getStartTime() + "");
                if (th12Record.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = th12Record.getDataLengthType();
                }
                memberId = th12Record.getFamilyID();
                break;

            case 6:
                realm = Constant.getRealm();
                er2Record = realm.where(Er2Record.class).equalTo("id", recordId).findFirst();
                realm.close();//把realm关闭掉
                if (er2Record == null) {
                    finish();
                    return;
                }
                fileId = er2Record.getFileID();
                duration = er2Record.getRecordingTime();
                startTime = StartTime(er2Record.getStartTime() + "");
                if (er2Record.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = er2Record.getDataLengthType();
                }
                memberId = er2Record.getFamilyID();
                break;
            case 12:
            case 13:
            case 14:
            case 21:
            case 33:
            case 47:
            case 48:
            case 51:
                // Same Er2Record lookup as type 6, shared by this whole group of device types.
                realm = Constant.getRealm();
                er2Record = realm.where(Er2Record.class).equalTo("id", recordId).findFirst();
                realm.close();//把realm关闭掉
                if (er2Record == null) {
                    finish();
                    return;
                }
                fileId = er2Record.getFileID();
                duration = er2Record.getRecordingTime();
                startTime = StartTime(er2Record.getStartTime() + "");
                if (er2Record.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = er2Record.getDataLengthType();
                }
                memberId = er2Record.getFamilyID();
                break;

            // Any device type without its own branch is loaded as an EcgRecord, exactly like types
            // 35 and 36.
            default:
                realm = Constant.getRealm();
                ecgRecord = realm.where(EcgRecord.class).equalTo("id", recordId).findFirst();
                realm.close();//把realm关闭掉
                if (ecgRecord == null) {
                    finish();
                    return;
                }
                fileId = ecgRecord.getFileId();
                duration = ecgRecord.getEcgTime();
                startTime = StartTime(ecgRecord.getStartTime() + "");
                if (ecgRecord.getDataLengthType() == 0) {//根据时长
                    if (duration >= 60 * 15) {
                        dataLengthType = 2;
                    } else {
                        dataLengthType = 1;
                    }
                } else {
                    dataLengthType = ecgRecord.getDataLengthType();
                }
                memberId = ecgRecord.getFamilyID();
                break;
        }
    }

    /**
     * Marks the local record as analysis-submitted, then shows a blocking dialog with the masked
     * phone number. Confirming returns RESULT_OK and closes the screen. It runs after a free or
     * balance submission via returnAnalysisEcg, or once returnOrderInfo reports the WeChat order
     * paid.
     */
    public void AnalysisCallback() {
        switch (deviceType) {
            case 1:
            case 2:
            case 4:
                ecgItem = LitePal.find(EcgItem.class, recordId);
                // EcgItem keeps the state as an int, so the shared constant is parsed before
                // saving.
                ecgItem.setState(Integer.parseInt(Const.STATE_ANALYSIS_SUBMITTED));
                ecgItem.save();
                break;
            case 3:
                //把生成的数据库对象拿来改成自己要保存的
                Record u = realm.copyFromRealm(record);
                // Record receives the constant as it is, while the other record types receive it
                // parsed to an int.
                u.setState(Const.STATE_ANALYSIS_SUBMITTED);
                Record.saveOrUpdate(u);
                break;
            case 35: {
                // Changes a detached copy, so the write happens in the explicit transaction below
                // rather than on the live object.
                EcgRecord er1 = realm.copyFromRealm(ecgRecord);//让EcgRecord从Realm对象变为一个普通对象
                er1.setState(Integer.parseInt(Const.STATE_ANALYSIS_SUBMITTED));
                if (er1.isManaged())//判断一个Realm对象是否被Realm管理
                    LogUtils.e(TH12Record.class, "a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction");
                // A separate Realm is opened just for this write and closed once the transaction
                // finishes.
                Realm localRealm = Constant.getRealm();
                localRealm.executeTransaction(new Realm.Transaction() { //Realm事务
                    @Override
                    public void execute(Realm realm) {//更新或者插入数据
                        realm.insertOrUpdate(er1);
                    }
                });
                localRealm.close();
                break;
            }
            case 18: {//TH12
                TH12Record th12record = realm.copyFromRealm(th12Record);//让TH12Record从Realm对象变为一个普通对象
                th12record.setState(Integer.parseInt(Const.STATE_ANALYSIS_SUBMITTED));
                if (th12record.isManaged())//判断一个Realm对象是否被Realm管理
                    LogUtils.e(TH12Record.class, "a managed RealmObject is passed, make sure the modification to it before this method is with a Transaction");
                Realm localRealm = Constant.getRealm();
                localRealm.executeTransaction(new Realm.Transaction() { //Realm事务
                    @Override
                    public void execute(Realm realm) {//更新或者插入数据
                        realm.insertOrUpdate(th12record);
                    }
                });
                localRealm.close();
                break;
            }
            case 6: {
                Er2Record er2 = realm.copyFromRealm(er2Record);
                er2.setState(Integer.parseInt(Const.STATE_ANALYSIS_SUBMITTED));
                Er2Record.saveOrUpdate(er2);
                break;
            }
            case 12:
            case 13:
            case 14:
            case 21:
            case 33:
            case 48:
            case 51: {
                Er2Record er2 = realm.copyFromRealm(er2Record);
                er2.setState(Integer.parseInt(Const.STATE_ANALYSIS_SUBMITTED));
                Er2Record.saveOrUpdate(er2);
                break;
            }
        }
        // An 11-character phone keeps its first three and last four characters, e.g. 12345678901
        // becomes 123****8901. Other lengths are shown unchanged, and null is formatted as "null".
        String phone = LoginUtil.getUser().MobilePhone;
        if (phone != null && phone.length() == 11) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7);
        }
        String msg = String.format(getString(R.string.ai_address_hint), phone);
        // The dialog is built once, so a second call after payment does not stack another dialog.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this)
                    .title(R.string.app_hint)
                    .content(msg)
                    .positiveText(R.string.app_got_it)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        setResult(Activity.RESULT_OK);
                        killMyself();
                    })
                    .show();
            // Back presses and outside taps are ignored, so the confirm button is the only way to
            // leave with RESULT_OK.
            materialDialog.setCancelable(false);
            materialDialog.setCanceledOnTouchOutside(false);//点击背景是否取消
        }

    }

    /**
     * Runs once at creation. hasFamilyId must run before getRecordTime because the latter formats
     * duration, and both depend on recordId being injected first.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.app_ai_analysis));
        // Fills recordId from the intent; hasFamilyId below reads it.
        ARouter.getInstance().inject(this);
        // Creates the WeChat API handle that pay() uses to send the payment request.
        WXAPI = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        // Order matters: popup row 0 maps to payment type 1 and row 1 to type 2.
        buyType.add("乐币支付");
        buyType.add("微信支付");
        deviceType = EcgDataFilterBean.Defaults.getNowDeviceType();
        // Device type 8 reuses the type 6 record handling.
        if (deviceType == 8)
            deviceType = 6;
        // May call finish() when the record is missing; the rest of initData still runs with the
        // fields left at their defaults.
        hasFamilyId();

        // Strikes through the original price so it reads as the pre-discount amount.
        tvOrigPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//原价添加删除线
        getRecordTime();
        // Each "pay_callback" event starts a new countdown poll of the current order; the observer
        // follows this activity's lifecycle.
        LiveEventBus.get("pay_callback", Integer.class).observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                countdown();
            }
        });
        tvVipDescription = findViewById(R.id.tv_vip_description);
        findViewById(R.id.tv_check).setOnClickListener(this);
        findViewById(R.id.tv_go_pay).setOnClickListener(this);
        tvVipDescription.setOnClickListener(this);
        // In big text mode, the duration, name and member labels get fixed smaller sizes.
        boolean big = SPUtils.getInstance().getBoolean("big_size_model", false);
        if (big) {
            tvDduration.setTextSize(11f);
            name.setTextSize(13f);
            measureMembersTv.setTextSize(13f);
            ecgDurationTv.setTextSize(13f);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_er1_get_ai;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEr1GetAiComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Routes the sample report link, the pay button and the service-pack hint.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check:
                ARouter.getInstance().build("/app/PdfViewerActivity").withBoolean("isSample", true).navigation();
                break;
            case R.id.tv_go_pay://去支付
                // Null or any value other than "1" counts as unverified. Confirming opens
                // real-name verification for memberId; cancelling closes this screen.
                if (!"1".equals(verified)) { //未认证
                    MaterialDialog dialog = new MaterialDialog.Builder(this)
                            .content(R.string.app_no_verified)
                            .positiveText(R.string.app_got_it)
                            .onPositive((dialog1, which) -> startActivity(new Intent(this, RealNameActivity.class).putExtra("familyID", memberId)))
                            .negativeText(R.string.app_cancel)
                            .negativeColor(getColor(R.color.colorPrimary))
                            .onNegative((dialog12, which) -> finish())//点击取消按钮的关闭事件
                            .show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                } else {
                    // For verified members, fetches the file's server review state first;
                    // returnEcgItemInfo continues the flow.
                    mPresenter.requestEcgItemInfo(fileId);
                }
                break;
            case R.id.tv_vip_description:
                // The service-pack page opens only while the pack is still valid and no free
                // checks remain.
                if (!invalidFlag && freeNum == 0)
                    ARouter.getInstance().build("/app/ServicePackActivity").navigation();
                break;

        }
    }

    /**
     * Stops any order polling so no further requests or toasts fire after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    /**
     * Refreshes balance, pack state and member info every time the screen returns, so changes made
     * on screens opened from here are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.requestAssets();
        if (TextUtils.isEmpty(memberId) || "null".equals(memberId)) {
            memberId = "-1";
        }
        mPresenter.requestUserInfo(memberId);
    }

    /**
     * Stores the verification flag read by the pay button, and shows the member's avatar
     * (circle-cropped, with a placeholder) and name.
     */
    @Override
    public void returnUserInfo(BodyFatUserBean detailMember) {
        verified = detailMember.isVerified;
        Glide.with(this)
                .load(detailMember.FileUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.icon_touxiang))
                .into(img);
        name.setText(detailMember.memberName);
    }

    /**
     * Copies the server's prepay fields into a WeChat PayReq and sends it. orderId is kept so
     * countdown can poll the order once the "pay_callback" event arrives.
     */
    public void pay(BeanBuyVip beanBuyVip) {
        orderId = beanBuyVip.getOrderId() + "";
        PayReq req = new PayReq();
        req.appId = beanBuyVip.getAppId();
        req.partnerId = beanBuyVip.getPartnerId();
        req.prepayId = beanBuyVip.getPrepayId();
        req.packageValue = beanBuyVip.getPackageData();
        req.nonceStr = beanBuyVip.getNonceStr();
        req.timeStamp = beanBuyVip.getTimeStamp();
        req.sign = beanBuyVip.getSign();
        WXAPI.sendReq(req);
    }

    /**
     * Response to analyzeEcg. With payment type 1 the submission is already complete; with type 2
     * the response carries the prepay data for WeChat. Any other value does nothing.
     */
    @Override
    public void returnAnalysisEcg(BeanBuyVip beanBuyVip) {
        if (paytType == 1) {
            AnalysisCallback();
        } else if (paytType == 2) {//微信
            pay(beanBuyVip);
        }
    }

    /**
     * Shows the sale and original prices. An original price whose text is "--" hides the
     * struck-through label; any other text shows it.
     */
    @Override
    public void returnPriceEcg(EcgPriceBean ecgPriceBean) {
        tvPrice.setText(ecgPriceBean.getSalePrice() + "");

        tvOrigPrice.setText(ecgPriceBean.getPrice() + "");
        LogUtils.i("tvOrigPrice=====", tvOrigPrice.getText());
        if (tvOrigPrice.getText().equals("--")) {
            tvOrigPrice.setVisibility(View.GONE);
        } else {
            tvOrigPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On a failed price request, the price reads "--". payAnalysis would send that text as the
     * price if the flow continued.
     */
    @Override
    public void returnPriceEcgError() {
        tvPrice.setText("--");
        tvOrigPrice.setVisibility(View.GONE);
        ToastUtils.show(this, "请检查网络");
    }

    /**
     * Stores balance, pack validity and free count, then sets up the price area. An invalid pack
     * or a long recording always requests a server price. A valid pack with a short recording
     * either requests a price when freeNum is 0 or shows freePrice without a request.
     */
    @Override
    public void returnBeanAssets(BeanAssets beanAssets) {
        balance = Double.valueOf(beanAssets.getAccountBalance());
        invalidFlag = beanAssets.isInvalidFlag();
        freeNum = beanAssets.getShortFreeTimes();
        if (beanAssets.isInvalidFlag()) {//服务包是否失效
            // fileId must parse as a long here, otherwise NumberFormatException ends this callback
            // before the UI is updated.
            mPresenter.requestPrice(Long.parseLong(fileId));
            if (dataLengthType == 2) {//长时间测量
                if (deviceType == 18 || deviceType == 35) {
                    mPresenter.requestPrice(Long.parseLong(fileId));
                }
                tvVipDescription.setVisibility(View.GONE);
                tvOrigPrice.setVisibility(View.GONE);
                tvPriceText.setVisibility(View.VISIBLE);
            } else {
                tvVipDescription.setTextColor(getResources().getColor(R.color.colorBuyVip59));
                tvVipDescription.setText(getString(R.string.ai_get_free));
                tvPriceText.setVisibility(View.GONE);
                tvOrigPrice.setVisibility(View.VISIBLE);
            }

        } else {
            // Valid pack with a long recording: the free count does not apply, so only the server
            // price is shown.
            if (dataLengthType == 2) {
                tvVipDescription.setVisibility(View.GONE);
                tvOrigPrice.setVisibility(View.GONE);
                tvPriceText.setVisibility(View.VISIBLE);
                mPresenter.requestPrice(Long.parseLong(fileId));
            } else {//短时间测量
                // No free checks left: the price comes from the server and the hint highlights two
                // phrases inside the full message.
                if (freeNum == 0) {
                    mPresenter.requestPrice(Long.parseLong(fileId));
                    tvOrigPrice.setVisibility(View.GONE);
                    tvVipDescription.setTextColor(getColor(R.color.colorRed));
                    String str = getString(R.string.app_no_free_checking_num);
                    SpannableString ss = new SpannableString(str);//定义需要显示的text
                    String pays = getString(R.string.app_purchase_service_pack);
                    // Each span is placed where its phrase occurs in the hint. A phrase missing
                    // from the text gives index -1, and setSpan rejects that range.
                    int start = str.indexOf(pays);
                    // The click handler is empty; the span only recolours the phrase and removes
                    // its underline.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.colorBuyVip59));
                            ds.setUnderlineText(false);//设置无下划线
                        }
                    }, start, start + pays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    String ai = getString(R.string.app_ai_analysis_service);
                    int start1 = str.indexOf(ai);
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.message_white));
                            ds.setUnderlineText(false);//设置无下划线
                        }
                    }, start1, start1 + ai.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvVipDescription.setText(ss);
                } else {
                    // Free checks remain: the price is forced to freePrice and the hint shows the
                    // remaining count.
                    tvPrice.setText(freePrice);
                    tvOrigPrice.setVisibility(View.GONE);
                    tvVipDescription.setTextColor(getColor(R.color.appColorPrimary));
                    tvVipDescription.setText(String.format(getString(R.string.app_free_checking_hint), freeNum + ""));
                }
            }
        }
    }

    /**
     * Acts on the server review state of the first returned item. State 2 goes on to analysis. 0,
     * 1 and any other value show a toast and copy the state into the local record so it matches
     * the server. An empty list throws IndexOutOfBoundsException.
     */
    @Override
    public void returnEcgItemInfo(List<EcgDataBean> list) {
        EcgDataBean bean = list.get(0);
        // Integer.valueOf throws NumberFormatException for non-numeric state text.
        int state = Integer.valueOf(bean.getReviewSate());
        switch (state) {
            case 0://已分析
                ToastUtils.show(this, "该心电数据已分析");
                break;
            case 1:
                ToastUtils.show(this, "该心电数据已处于分析中");
                break;
            case 2:
                analysis(bean);
                // Returns before the write-back, so an unanalysed record keeps its local state.
                return;
            default:
                ToastUtils.show(this, "该心电数据已分析");
                break;
        }
        // Same per-type store layout as AnalysisCallback, but writes the server state instead of
        // the submitted state.
        switch (deviceType) {
            case 1:
            case 2:
            case 4:
                ecgItem = LitePal.find(EcgItem.class, recordId);
                ecgItem.setState(state);
                ecgItem.save();
                break;
            case 3:
                //把生成的数据库对象拿来改成自己要保存的
                Record u = realm.copyFromRealm(record);
                u.setState(bean.getReviewSate());
                Record.saveOrUpdate(u);
                break;
            case 35: {
                EcgRecord er1 = realm.copyFromRealm(ecgRecord);//让EcgRecord从Realm对象变为一个普通对象
                er1.setState(state);
                Realm localRealm = Constant.getRealm();
                localRealm.executeTransaction(new Realm.Transaction() { //Realm事务
                    @Override
                    public void execute(Realm realm) {//更新或者插入数据
                        realm.insertOrUpdate(er1);
                    }
                });
                localRealm.close();
                break;
            }
            case 18: {
                TH12Record th12record = realm.copyFromRealm(th12Record);//让TH12Record从Realm对象变为一个普通对象
                th12record.setState(state);
                Realm localRealm = Constant.getRealm();
                localRealm.executeTransaction(new Realm.Transaction() { //Realm事务
                    @Override
                    public void execute(Realm realm) {//更新或者插入数据
                        realm.insertOrUpdate(th12record);
                    }
                });
                localRealm.close();
                break;
            }
            case 6: {
                Er2Record er2 = realm.copyFromRealm(er2Record);
                er2.setState(state);
                Er2Record.saveOrUpdate(er2);
                break;
            }

            case 12:
            case 13:
            case 14:
            case 21:
            case 33:
            case 48:
            case 51: {
                Er2Record er2 = realm.copyFromRealm(er2Record);
                er2.setState(state);
                Er2Record.saveOrUpdate(er2);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Polled order status. Only hasPaied 1 stops polling, closes the loading dialog and marks the
     * record submitted; any other value waits for the next tick.
     */
    @Override
    public void returnOrderInfo(BeanOrderInfo bean) {
        int hasPaied = bean.getHasPaied();// 1已支付
        if (hasPaied == 1) {
            if (tipDialog != null)
                tipDialog.dismiss();
            if (disposable != null)
                disposable.dispose();
            AnalysisCallback();
        }
    }

    /**
     * 是否分析，是否已提醒过，true不进行分析，弹框提示
     */
    public boolean tipDialog(String aiIsAnalysis) {
        // The flag is keyed by user id plus fileId, so the warning shows at most once per user and
        // file. When aiIsAnalysis is anything but "0" and the flag is unset, the dialog appears,
        // the flag is stored and true aborts this attempt. The next tap passes straight through.
        // Both dialog buttons only dismiss.
        boolean isTipDialog = SPUtils.getInstance(Const.SP_RECODE).getBoolean(LoginUtil.getUserId() + fileId, false);
        if (!"0".equals(aiIsAnalysis) && !isTipDialog) {
            new MaterialDialog.Builder(this)
                    .content(R.string.ai_error_hint)
                    .positiveText(R.string.replace)
                    .onPositive((dialog1, which) ->
                            dialog1.dismiss()
                    )
                    .negativeText(R.string.app_cancel)
                    .onNegative((dialog12, which) -> dialog12.dismiss())
                    .show();
            SPUtils.getInstance(Const.SP_RECODE).put(LoginUtil.getUserId() + fileId, true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Chooses how to submit from pack validity, recording length, free count and balance. Short
     * recordings with an invalid pack, or with free checks left, are submitted directly as type 1.
     * Otherwise a balance below the threshold goes straight to WeChat and a higher one opens the
     * payment popup. Long recordings under an hour first show a warning whose confirm button
     * continues with the same choice.
     */
    public void analysis(EcgDataBean ecgDataBean) {
        if (invalidFlag) {//过期
            if (dataLengthType == 2) {//长程
                // Whole hours by integer division: duration 3599 gives 0 and triggers the warning,
                // while 3600 gives 1 and skips it.
                int time = duration / 60 / 60;
                if (time < 1) {//小于1小时
                    new MaterialDialog.Builder(this)
                            .content(R.string.ai_duration_hint)
                            .positiveText(R.string.app_got_it)
                            .onPositive((dialog, which) -> {
                                // Threshold for long recordings: a balance of 97.5 goes straight
                                // to WeChat, while 98 opens the popup, where the balance option
                                // can be chosen.
                                if (balance < 98) {
                                    paytType = 2;
                                    payAnalysis();
                                } else {
                                    showBuy();
                                }
                            })
                            .negativeText(R.string.app_cancel)
                            .negativeColor(getColor(R.color.colorPrimary))
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    if (balance < 98) {
                        paytType = 2;
                        payAnalysis();
                    } else {
                        showBuy();
                    }
                }
            } else {
                paytType = 1;
                payAnalysis();
            }
        } else {//没有过期服务包
            if (dataLengthType == 2) {//长程
                int time = duration / 60 / 60;
                if (time < 1) {//小于1小时
                    new MaterialDialog.Builder(this)
                            .content(R.string.ai_duration_hint)
                            .positiveText(R.string.app_got_it)
                            .onPositive((dialog, which) -> {
                                if (balance >= 98) {
                                    showBuy();
                                } else {
                                    paytType = 2;
                                    payAnalysis();
                                }
                            })
                            .negativeText(R.string.app_cancel)
                            .negativeColor(getColor(R.color.colorPrimary))
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();

                } else {
                    if (balance < 98) {
                        paytType = 2;
                        payAnalysis();
                    } else {
                        showBuy();
                    }
                }
            } else {
                if (freeNum == 0) {//免费次数
                    // Stops here when the one-time warning appears, so the user has to tap pay
                    // again to continue.
                    if (tipDialog(ecgDataBean.getAiIsAnalysis())) return;
                    // Short recordings use a lower threshold: 9.8 goes to WeChat, while 9.9 or
                    // more opens the payment popup.
                    if (balance < 9.9) {
                        paytType = 2;
                        payAnalysis();
                    } else {
                        showBuy();
                    }
                } else {
                    paytType = 1;
                    payAnalysis();
                }

            }
        }
    }

    /**
     * Submits the analysis order. The price sent is whatever tvPrice shows now, so returnPriceEcg
     * or the free-price path must already have set it. The presenter's response comes back through
     * returnAnalysisEcg.
     */
    public void payAnalysis() {
        if (paytType == 2 && !isWeixinAvilible(this)) {//wx
            ToastUtils.show(this, "请先安装微信");
            return;
        }
        // Closes the payment popup if showBuy opened one, before the request goes out.
        if (customPopWindow != null)
            customPopWindow.getPopupWindow().dismiss();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountId", LoginUtil.getUserId());//用户ID
            jsonObject.put("operationType", 2);//AI分析
            jsonObject.put("dataLengthType", dataLengthType);//1短程,2长程
            // Sent as display text, so "--" from a failed price request or freePrice is what the
            // server receives.
            jsonObject.put("price", tvPrice.getText().toString());//解读价格
            jsonObject.put("reportType", 0);//报告绑定类型
            jsonObject.put("ecgId", fileId);//心电id
            jsonObject.put("paymentType", paytType);//支付方式
            mPresenter.analyzeEcg(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isWeixinAvilible(Context context) {
        return true;
    }

    /**
     * Payment labels added in initData; their order defines which paytType each popup row selects.
     */
    private List<String> buyType = new ArrayList<>();

    /**
     * Opens a bottom popup with the current price and the two payment methods. paytType is reset
     * to 1 each time, so paying without touching a row submits type 1. The pay button calls
     * payAnalysis with the type selected at that moment.
     */
    public void showBuy() {
        paytType = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_buy, null);
        ((TextView) contentView.findViewById(R.id.tv_pay_price)).setText(tvPrice.getText().toString());
        ((TextView) contentView.findViewById(R.id.tv_pay_num)).setText("医生解读费用");

        ((TextView) contentView.findViewById(R.id.tv_pay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payAnalysis();
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_buy_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BuyTypeAdapter buyTypeAdapter = new BuyTypeAdapter(R.layout.item_buy_type, buyType, buyTypeImage);
        recyclerView.setAdapter(buyTypeAdapter);
        buyTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                buyTypeAdapter.setSelectedPosition(position);
                // Row position plus one gives the payment type: row 0 gives 1 and row 1 gives 2.
                paytType = position + 1;
            }
        });

        // Kept in a field so payAnalysis can dismiss the popup once submission starts.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(contentView)//显示的布局
                .setOutsideTouchable(true)//是否可以点击外部取消弹出
                .setFocusable(true)//是否获取焦点
                .setDarkValue(0.7f)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(clEr1Root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads fixed positions of "HH:mm:ss", e.g. "01:02:03" gives 1*3600 + 2*60 + 3 = 3723. Null or
     * empty gives 0; shorter or non-numeric text throws.
     */
    public int seconds(String date) {
        if (TextUtils.isEmpty(date)) return 0;
        int hours = Integer.valueOf(date.substring(0, 2));
        int minute = Integer.valueOf(date.substring(3, 5));
        int seconds = Integer.valueOf(date.substring(6, 8));
        int sures = hours * 60 * 60 + minute * 60 + seconds;
        return sures;
    }

    /**
     * Adds duration seconds to the parsed startTime and formats the result in the same pattern.
     */
    public String endTime() {
        String endTime;
        long timeMillis;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date start = dateFormat.parse(startTime);
            timeMillis = 1000 * duration;
            timeMillis += start.getTime();
            endTime = dateFormat.format(timeMillis);
        } catch (Exception e) {
            // If startTime cannot be parsed, the epoch instant 0 is formatted in the device time
            // zone instead.
            timeMillis = 0;
            endTime = dateFormat.format(timeMillis);
        }

        return endTime;
    }

    /**
     * 格式化转换
     */
    public void getRecordTime() {

        // Splits duration seconds into hours, minutes and seconds, dropping a zero hour or minute
        // part; seconds always appear. For example, 3723 gives "1时2分3秒", 3605 gives "1时5秒" and 45
        // gives "45秒".
        String timeStr = "";
        int hour = 0;
        int minute = 0;
        int second = 0;
        hour = duration / 3600;
        minute = duration % 3600 / 60;
        second = (duration % 3600) % 60;

        String s1 = String.valueOf(hour);
        String s2 = String.valueOf(minute);
        String s3 = String.valueOf(second);

        if (hour > 0) {
            timeStr = "".concat(s1 + "时");
        }

        if (minute > 0) {
            timeStr = timeStr.concat(s2 + "分");
        }

        timeStr = timeStr.concat(s3 + "秒");
        tvDduration.setText(timeStr);
    }

    /**
     * Shows a loading dialog and polls the order once a second, ten times, starting immediately.
     * returnOrderInfo ends the loop early when the order is paid.
     */
    public void countdown() {
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(1)
                .create(false);
        tipDialog.show();
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(10)//接收次数
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Ticks run from 0 to 9. On tick 9 the dialog closes, polling stops and a
                        // purchase-failed toast appears.
                        if (aLong >= 9) {
                            tipDialog.dismiss();
                            disposable.dispose();
                            ToastUtils.show(Er1GetAiActivity.this, "购买失败");
                        }
                        // Sent on every tick, including the last one after disposal, so one final
                        // status check still reaches returnOrderInfo.
                        mPresenter.requestOrderInfo(orderId);
                    }
                });
    }

}
