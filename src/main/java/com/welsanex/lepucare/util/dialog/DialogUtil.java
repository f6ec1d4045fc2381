/*
 * Builds and shows the app's MaterialDialog-based dialogs: custom-layout dialogs placed by gravity
 * over a transparent window, a confirm/cancel prompt, status and permission help dialogs whose
 * text and image are picked by an integer code, a two-page guide banner, and the forced logout
 * prompt. The guide and permission dialogs go through createDialog, which shows the dialog first
 * and then styles its window. The logout path shares the static loginOutDialogShown flag:
 * showLoginOutDialog sets it and will not open a second prompt while it is set, and logout clears
 * it while tearing down connections, cached data and the activity stack before routing to the
 * entry screen.
 */
package com.welsanex.lepucare.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidnetworking.AndroidNetworking;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.app.DataCollector;
import com.welsanex.lepucare.bind.BleUtilService;
import com.welsanex.lepucare.ble.util.BluetoothUtil;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.model.BpDataFilterBean;
import com.welsanex.lepucare.mvp.model.EcgDataFilterBean;
import com.welsanex.lepucare.mvp.model.HrDataFilterBean;
import com.welsanex.lepucare.mvp.model.OxyDataFilterBean;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.PermissionSetting;
import com.evvelor.lib.vbeat.utils.ER1BluetoothUtil;
import com.welsanex.lepucare.R;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

    /**
     * Guards against stacking logout prompts: showLoginOutDialog sets it to true, and only logout
     * sets it back to false, so a dialog closed any other way keeps further prompts suppressed.
     */
    public static boolean loginOutDialogShown = false;

    /**
     * Shows the custom layout at once and returns the visible dialog, so callers can look up views
     * in getCustomView() right away; the window background is made transparent so only the
     * layout's own drawing shows.
     */
    public static MaterialDialog createDialog(Context context, @LayoutRes int layoutId, int gravity) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(layoutId, false)
                .show();
        // setCanceledOnTouchOutside(true) also turns cancelable on, so setCancelable(false) is
        // applied after it to leave the final cancelable state false.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setGravity(gravity);
        return dialog;
    }

    /**
     * Same styling as createDialog but built without show(), so the caller decides when to show
     * it; the window gravity and background set here carry over once it is shown.
     */
    public static MaterialDialog createDialogFromBuilder(Context context, @LayoutRes int layoutId,
                                                         int gravity) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.customView(layoutId, false);
        MaterialDialog dialog = builder.build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setGravity(gravity);
        return dialog;
    }

    /**
     * The listener must be non-null, because it is called when the positive button is clicked.
     * cancelable controls both the back key and outside touch.
     */
    public static void showConfirmDialog(Context context, String content, boolean cancelable, final setOnConfirmListener confirmListener) {

        Dialog dialog = new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(R.string.confirm)
                .onPositive((dialog1, which) -> {
                    // The callback runs before dismiss, so it still sees the dialog as showing.
                    confirmListener.onConfirm();
                    dialog1.dismiss();
                })
                .negativeText(R.string.cancel)
                .onNegative((dialog12, which) -> dialog12.dismiss())
                .show();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Status codes not listed in the switch leave the layout's default title, content and icon.
     * For example, status 12 and 13 share content str_0182 and icon tip_bp2_connect_error and
     * differ only in title (str_0187 versus str_0180).
     */
    public static void showStatusDialog(Context context, int status) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.layout_0161, false)
                .show();
        TextView tv_title = (TextView) dialog.findViewById(R.id.id_138c);
        TextView tv_content = (TextView) dialog.findViewById(R.id.id_138f);
        ImageView iv_icon = (ImageView) dialog.findViewById(R.id.iv_tip_device);

        // The status code picks the title, content and icon of the dialog
        switch (status) {
            case 6:
                tv_title.setText(R.string.str_09b4);
                tv_content.setText(R.string.str_03dc);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_er2);
                break;
            case 8:
                tv_title.setText(R.string.str_01c0);
                tv_content.setText(R.string.str_01be);
                iv_icon.setBackgroundResource(R.mipmap.tip_bpm_connect_error);
                break;
            case 9:
                tv_title.setText(R.string.str_07a4);
                tv_content.setText(R.string.str_07a1);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_o2ring);
                break;
            case 12:
                tv_title.setText(R.string.str_0187);
                tv_content.setText(R.string.str_0182);
                iv_icon.setBackgroundResource(R.mipmap.tip_bp2_connect_error);
                break;
            case 13:
                tv_title.setText(R.string.str_0180);
                tv_content.setText(R.string.str_0182);
                iv_icon.setBackgroundResource(R.mipmap.tip_bp2_connect_error);
                break;
            case 20:
                tv_title.setText(R.string.str_09ad);
                tv_content.setText(R.string.str_00f3);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_babyo2);
                break;
            case 22:
                tv_title.setText(R.string.str_0290);
                tv_content.setText(R.string.str_07e3);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_oxyfit);
                break;
            case 24:
                tv_title.setText(R.string.str_09af);
                tv_content.setText(R.string.str_00f3);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_babyo2);
                break;
            case 34:
                tv_title.setText(R.string.str_0284);
                tv_content.setText(R.string.str_07e3);
                iv_icon.setBackgroundResource(R.mipmap.tip_checkmeo2_connect_error);
                break;
            case 37:
                tv_title.setText(R.string.str_0295);
                tv_content.setText(R.string.str_07a1);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_o2ring);
                break;
            case 45:
                tv_title.setText(R.string.str_07a2);
                tv_content.setText(R.string.str_07a1);
                iv_icon.setBackgroundResource(R.mipmap.tip_download_o2ring);
                break;
            case 50:
                tv_title.setText(R.string.str_0281);
                tv_content.setText(R.string.str_07e3);
                iv_icon.setBackgroundResource(R.mipmap.tip_checkmeo2_connect_error);
                break;
        }
        // The close view is the only handler wired here; with setCancelable(false) below, the back
        // key does not cancel this dialog.
        dialog.findViewById(R.id.id_138b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Wraps one drawable resource in a plain ImageView so it can serve as a banner page.
     */
    public static ImageView createImageView(Activity activity, int res) {
        ImageView iv = new ImageView(activity);
        iv.setImageResource(res);
        return iv;
    }

    /**
     * Callback for showConfirmDialog, fired only when the positive button is pressed.
     */
    public interface setOnConfirmListener {
        void onConfirm();
    }

    /**
     * 显示引导dialog
     */
    public static void showGuideDialog(Activity activity) {
        MaterialDialog dialog = createDialog(activity, R.layout.device, Gravity.CENTER);
        View view = dialog.getCustomView();
        BGABanner banner = view.findViewById(R.id.pager_guide);
        TextView tv_title = (TextView) view
                .findViewById(R.id.tv_bpm_dialog_title);
        TextView tv_break = (TextView) view
                .findViewById(R.id.tv_bpm_explain);
        // The initial texts equal the position 0 branch below, so the first page and its labels
        // agree before any page change fires.
        tv_title.setText(R.string.str_01c0);
        tv_break.setText(R.string.str_01bc);
        // Page order here must match the position checks in onPageSelected: index 0 is the
        // unconnected image, index 1 the download image.
        List<View> list = new ArrayList<>();
        list.add(createImageView(activity, R.mipmap.tip_unconnect_bpm));
        list.add(createImageView(activity, R.mipmap.tip_download_er2));
        banner.setData(list);
        banner.setOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions other than 0 and 1 leave the labels unchanged; adding a page
                        // needs a matching branch.
                        if (position == 0) {
                            tv_title.setText(R.string.str_01c0);
                            tv_break.setText(R.string.str_01bc);
                        } else if (position == 1) {
                            tv_title.setText(R.string.str_01bd);
                            tv_break.setText(R.string.str_03dc);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
        view.findViewById(R.id.tv_bpm_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 权限异常dialog
     */
    public static void showPermissionDialog(Context context, int resultCode, @Nullable String msg) {

        // The branch decides which layout is used. resultCode only affects the second branch, and
        // the first always shows the settings, dismiss and help buttons.
        if (PermissionSetting.shouldOpenSettings()) {
            MaterialDialog dialog = createDialog(context, R.layout.dialog_util, Gravity.CENTER);
            View view = dialog.getCustomView();
            // getCustomView() is null-checked, so with no custom view the dialog is still shown,
            // just without any click handlers.
            if (view != null) {
                view.findViewById(R.id.id_1290).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the general system settings screen rather than this app's details
                        // page. The dialog stays open behind it.
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        context.startActivity(intent);
                    }
                });
                view.findViewById(R.id.id_128d).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.contact_us).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes to the web activity with Const.HELP_URL under the "url" extra;
                        // the same route is used in the other branch.
                        ARouter.getInstance()
                                .build("/app/WebActivity")
                                .withString("url", Const.HELP_URL)
                                .navigation();
                    }
                });
            }
        } else {

            MaterialDialog dialog = createDialog(context, R.layout.layout_0150, Gravity.CENTER);
            View view = dialog.getCustomView();
            if (view != null) {
                View iv = view.findViewById(R.id.id_08a6);
                // Only codes 3, 7, 18 and 35 swap the image; any other resultCode keeps the
                // layout's default image.
                switch (resultCode) {
                    case 3:
                        ((ImageView) iv).setBackgroundResource(R.mipmap.tip_download_er1);
                        break;
                    case 7:
                        ((ImageView) iv).setBackgroundResource(R.mipmap.tip_download_zxing);
                        break;
                    case 18:
                        ((ImageView) iv).setBackgroundResource(R.mipmap.tip_download_th12);
                        break;
                    case 35:
                        ((ImageView) iv).setBackgroundResource(R.mipmap.tip_download_er3);
                        break;
                }
                view.findViewById(R.id.id_13a3).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.contact_us).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/app/WebActivity")
                                .withString("url", Const.HELP_URL)
                                .navigation();
                    }
                });
            }
        }
    }

    /**
     * Uses the top activity as context, so it can be called from code that holds no activity
     * reference.
     */
    public static void showLoginOutDialog() {
        // The check and the set below are not atomic, so the guard relies on callers running on
        // one thread.
        if (loginOutDialogShown) {
            return;
        }
        loginOutDialogShown = true;
        Dialog dialog = new MaterialDialog.Builder(ActivityUtils.getTopActivity())
                .content(R.string.str_02e2)
                .positiveText(R.string.confirm)
                .onPositive((dialog1, which) -> {
                    // Confirm is the only action, and cancel and outside touch are disabled below,
                    // so the prompt can only end through logout.
                    logout(dialog1, which);
                })
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Announces on the "login_out_dialog" channel that the prompt is now on screen.
        LiveEventBus.get("login_out_dialog").post(true);
    }

    /**
     * Clears the flag first, so a later session can show the prompt again. Device links are then
     * closed, first-use settings and the guide flag are reset, pending network requests are
     * cancelled, and cached lists and filter defaults are cleared before the activities go away.
     */
    public static void logout(MaterialDialog dialog, DialogAction which) {
        loginOutDialogShown = false;
        // The current Bluetooth connection is reset only when one exists, while every link tracked
        // by BleUtilService is always closed.
        if (BluetoothUtil.isConnected()) {
            BluetoothUtil.resetConnection(false);
        }
        BleUtilService.Companion.disconnectAll(false);
        // Stored in the Const.SP_NAME preferences, so the next login starts with first-use and
        // guide flags as for a new user.
        SPUtils.getInstance(Const.SP_NAME).put("config_user_first_use", true);
        SPUtils.getInstance(Const.SP_NAME).put("er3_guide", false);
        ER1BluetoothUtil.reset();
        AndroidNetworking.cancelAll();
        DataCollector.INSTANCE.buriedWithData("10", "5.2");
        // Runs while the top activity still exists, since finishAllActivities below removes it.
        LoginUtil.logout(ActivityUtils.getTopActivity());
        Const.cachedList.clear();
        Const.cachedItem = null;
        // Resets the shared filter defaults for each data type so the next user does not inherit
        // the previous selection.
        EcgDataFilterBean.Defaults.reset();
        BpDataFilterBean.Defaults.reset();
        OxyDataFilterBean.Defaults.reset();
        HrDataFilterBean.Defaults.reset();
        // The dialog is dismissed before ActivityUtils.finishAllActivities() runs, so it is not left attached to an
        // activity that may be torn down.
        dialog.dismiss();
        ActivityUtils.finishAllActivities();
        // NEW_TASK together with CLEAR_TASK makes the entry screen the only activity in a fresh
        // task, so back cannot return to screens of the old session.
        ARouter.getInstance()
                .build("/app/WXEntryActivity")
                .withFlags
                        (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(ActivityUtils.getTopActivity());
    }
}
