/*
 * Shared helpers for loading the family-member list, deleting one member's local data, simple
 * drawing and date formatting, toasts, device-type checks and per-user preference values.
 * loadFamilyMembers either fetches members from the server and replaces the local LitePal copy,
 * or, once the per-user downloaded flag is set, reads them from the local database. Both paths
 * deliver the list on the main thread. The static isFetchingMembers flag keeps a second server
 * fetch from starting while one is running. Preference keys for the downloaded flag and the
 * fat-scale name end in the user id, so each logged-in user has separate values.
 */
package com.welsanex.lepucare.util;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.api.service.CommonService;
import com.welsanex.lepucare.mvp.model.entity.MemberListBean;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.evvelor.lib.duoek.activity.DuoekHomeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.litepal.LitePal;

public class CustomUtils {

    /**
     * Pattern strings for getDateFormat and formatTime; dateTimeFormat is a single formatter
     * instance shared by all callers.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String dateSlashPattern = "yyyy/MM/dd";
    public static String monthSlashPattern = "yyyy/MM";
    public static String timePattern = "HH:mm";
    public static String dateDashPattern = "yyyy-MM-dd";
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";


    public interface GetFamilyMemberslistener {
        void onMembersLoaded(List<BodyFatUserBean> familyMemberslist);
    }


    /**
     * Set when a server fetch starts and cleared in onNext or onError. While it is set, further
     * fetch requests return at once without calling their listener.
     */
    public static boolean isFetchingMembers = false;

    /**
     * With force false, the server is asked only when the current user's members have not been
     * downloaded yet. The listener may be null. It receives the members read back through
     * BodyFatDataParser, not the server objects, and is not called when the server reports failure
     * or the request errors.
     */
    public static void loadFamilyMembers(boolean force, IView view, GetFamilyMemberslistener getFamilyMemberslistener) {

        if (!isFamilyDownloaded() || force) {

            if (isFetchingMembers) {
                return;
            }

            isFetchingMembers = true;

            JSONObject jsonObject = new JSONObject();
            // Only the first page of up to 100 members is requested.
            jsonObject.put("size", 100);
            jsonObject.put("current", 1);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBodyJson = RequestBody.create(jsonObject.toString(), JSON);

            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(com.blankj.utilcode.util.Utils.getApp());
            // The same JSON is sent twice: encoded through PasmUtil as the first argument, and as
            // the request body.
            appComponent.repositoryManager().obtainRetrofitService(CommonService.class).getMemberList(PasmUtil.encode(jsonObject.toString()), requestBodyJson)
                    .map(new Function<NewBaseResponse<MemberListBean>, NewBaseResponse<MemberListBean>>() {
                        @Override
                        public NewBaseResponse<MemberListBean> apply(NewBaseResponse<MemberListBean> newBaseResponse) {
                            // Runs on the IO thread. The stored members are deleted and replaced
                            // only when the response succeeded, so a failed response leaves the
                            // local list unchanged.
                            if (newBaseResponse.isSuccess()) {
                                //成功
                                List<BodyFatUserBean> familyMembers = new ArrayList<>();
                                //服务器返回的用户数量
                                int ziti = newBaseResponse.getData().getRecords().size();

                                BodyFatDataParser.deleteUserBeans();
                                for (int i = 0; i < ziti; i++) {
                                    MemberListBean.Record person = newBaseResponse.getData().getRecords().get(i);
                                    BodyFatUserBean user = new BodyFatUserBean(person);
                                    familyMembers.add(user);
                                }

                                LitePal.saveAll(familyMembers);

                                // The flag is set only after saving, so later non-forced calls
                                // take the local path and read this saved list.
                                setFamilyDownloaded(true);
                                LogUtils.d("更新家庭成员列表成功");
                            }

                            return newBaseResponse;
                        }
                    }).subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> onFamilyRequestSubscribe(disposable))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> onFamilyRequestFinally())
                    .subscribe(new ErrorHandleSubscriber<NewBaseResponse<MemberListBean>>(appComponent.rxErrorHandler()) {
                        @Override
                        public void onNext(NewBaseResponse<MemberListBean> newBaseResponse) {
                            // Reads the members back through listUserBeans on the main thread, so
                            // the listener sees what was just saved.
                            if (newBaseResponse.isSuccess()) {
                                List<BodyFatUserBean> familyMembers = BodyFatDataParser.listUserBeans();
                                if (getFamilyMemberslistener != null) {
                                    getFamilyMemberslistener.onMembersLoaded(familyMembers);
                                }
                            }
                            // Cleared for both success and failure responses, so the next call can
                            // fetch again.
                            isFetchingMembers = false;
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            isFetchingMembers = false;
                        }
                    });
        } else {

            // Local path: the members are read on an IO thread and handed to the listener on the
            // main thread.
            isFetchingMembers = false;
            Observable.just(0)
                    .map(new Function<Integer, List<BodyFatUserBean>>() {
                        @Override
                        public List<BodyFatUserBean> apply(Integer integer) {
                            return BodyFatDataParser.listUserBeans();
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<BodyFatUserBean>>() {
                        @Override
                        public void accept(List<BodyFatUserBean> bodyFatUserBeans) {
                            if (getFamilyMemberslistener != null) {
                                getFamilyMemberslistener.onMembersLoaded(bodyFatUserBeans);
                            }
                        }
                    });
        }
    }

    /**
     * Empty hooks that run when the request is subscribed and when it ends either way.
     */
    public static void onFamilyRequestSubscribe(Disposable disposable) {
    }

    public static void onFamilyRequestFinally() {
    }

    /**
     * Deletes the member's body-fat user row, ECG items and body-fat items stored under the
     * logged-in user. If that member was the current one, both current-family ids fall back to
     * "-1".
     */
    public static void deleteUserData(String id) {

        LitePal.deleteAll(BodyFatUserBean.class, "UserID = ? and FamilyID = ?", LoginUtil.getUserId(), id);
        LitePal.deleteAll(EcgItem.class, "UserID = ? and  FamilyID = ?", LoginUtil.getUserId(), id);
        LitePal.deleteAll(BodyFatItem.class, "masterUserId = ? and fatLable = ?", LoginUtil.getUserId(), id);

        if (BodyFatDataParser.getCurrentFamilyId().equals(id)) {
            BodyFatDataParser.setCurrentFamilyId("-1");
            MemberUtil.setCurrentFamilyId("-1");
        }
    }

    /**
     * Fills an oval with the given color; its size comes from the bounds it is drawn in.
     */
    public static Drawable createSolidDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setShape(GradientDrawable.OVAL);
        return drawable;
    }

    /**
     * Rounded rectangle whose radius is used in pixels exactly as passed.
     */
    public static GradientDrawable createCornerDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Ascent is negative, so descent minus ascent is the full line height; for example, ascent -30
     * and descent 8 give 38.
     */
    public static float getTextHeight(Paint textPaint) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    public static float getTextWidth(Paint textPaint, String text) {
        return textPaint.measureText(text);
    }

    /**
     * Creates a new formatter on each call, so callers never share one instance.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone; with timePattern the result
     * looks like 09:05.
     */
    public static String formatTime(String pattern, long time) {

        SimpleDateFormat formater = new SimpleDateFormat(pattern, Locale.getDefault());

        return TimeUtils.date2String(new Date(time), formater);
    }

    /** This build is the app's own edition, neither a third-party nor an OEM one. */
    public static final boolean THIRD_PARTY_VERSION = false;
    public static final boolean OEM_VERSION = false;

    /**
     * Both flags are compile-time false, so these checks always return false.
     */
    public static boolean isThirdPartyVersion() {
        return THIRD_PARTY_VERSION;
    }

    public static boolean isOemVersion() {
        return OEM_VERSION;
    }

    /**
     * True only when a stored type "4" device exists and is marked bonded; having no stored device
     * counts as not bonded.
     */
    public static boolean isDevice4Bonded() {
        MyDevice device = BindDeviceUtils.findDeviceByType("4");
        if (device == null) {
            return false;
        } else {
            return device.isBonded;
        }
    }

    public static boolean isDevice10Bonded() {
        MyDevice device = BindDeviceUtils.findDeviceByType("10");
        if (device == null) {
            return false;
        } else {
            return device.isBonded;
        }
    }


    /**
     * Safe to call from any thread for display purposes: the value is emitted on an IO thread and
     * the toast is shown after observeOn on the main thread. If no activity is on top at that
     * moment, nothing is shown.
     */
    @SuppressLint("CheckResult")
    public static void showToast(String message) {

        Observable.just(0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        if (ActivityUtils.getTopActivity() != null) {
                            ArmsUtils.makeText(ActivityUtils.getTopActivity().getApplication(), message);
                        }
                    }
                });
    }

    /**
     * String-resource form of showToast; same as showToastRes.
     */
    public static void showToast(int res) {
        showToastRes(res);
    }

    /**
     * Resolves the text with the top activity's resources; with no top activity the toast is
     * skipped.
     */
    public static void showToastRes(int res) {
        if (ActivityUtils.getTopActivity() != null) {
            showToast(ActivityUtils.getTopActivity().getResources().getString(res));
        }
    }

    public static void setCurrentFatScaleName(String fatScaleName) {
        SPUtils.getInstance(Const.SP_USER).put("currentFatScaleName" + LoginUtil.getUserId(), fatScaleName);
    }

    /**
     * Falls back to "Vscale" when no name was saved for the current user.
     */
    public static String getCurrentFatScaleName() {
        return SPUtils.getInstance(Const.SP_USER).getString("currentFatScaleName" + LoginUtil.getUserId(), "Vscale");
    }

    /**
     * Compares the current device's type string with "4"; having no current device counts as
     * false.
     */
    public static boolean isCurrentDevice4() {

        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return false;
        }
        if ("4".equals(myDevice.getDeviceType())) {
            return true;
        }
        return false;
    }

    public static boolean isCurrentDevice10() {
        MyDevice myDevice = BindDeviceUtils.findCurrentDevice();
        if (myDevice == null) {
            return false;
        }
        if ("10".equals(myDevice.getDeviceType())) {
            return true;
        }
        return false;
    }

    /**
     * Keyed by user id, so switching users makes loadFamilyMembers fetch again for the new user.
     */
    public static void setFamilyDownloaded(boolean isDownLoaded) {
        SPUtils.getInstance(Const.SP_APP).put("isDownLoadFamilys" + LoginUtil.getUserId(), isDownLoaded);
    }

    public static boolean isFamilyDownloaded() {
        return SPUtils.getInstance(Const.SP_APP).getBoolean("isDownLoadFamilys" + LoginUtil.getUserId(), false);
    }

    /**
     * Truncates each value toward zero by keeping the text before the decimal point, so 12.7
     * becomes 12 and -3.9 becomes -3; a value outside the short range throws
     * NumberFormatException. The filtered samples are written back into data itself, which is then
     * returned. If the filter returns fewer samples, the trailing entries keep their original
     * values; more than data.length throws ArrayIndexOutOfBoundsException.
     */
    public static float[] roundFloatArray(float[] data) {

        short[] intData = new short[data.length];
        for (int i = 0; i < data.length; i++) {
            if (String.valueOf(data[i]).contains(".")) {
                intData[i] = Short.parseShort(String.valueOf(data[i]).split("\\.")[0]);
            } else {
                intData[i] = Short.parseShort(String.valueOf(data[i]));
            }

        }
        intData = DuoekHomeActivity.filterShortSamples(intData);
        for (int i = 0; i < intData.length; i++) {
            data[i] = intData[i];
        }
        return data;
    }


    /**
     * Opens the routed screen at the given moment: date ("yyyy-MM-dd HH:mm:ss", as TimeUtils writes
     * it) is passed as the "time" extra in milliseconds, which is what BodyFatMainActivity reads.
     */
    public static void navigationWithDate(String path, String date) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path)
                .withLong("time", TimeUtils.string2Millis(date))
                .navigation();
    }
}
