/*
 * Handles actions on ECG list items. It opens AI result details only when the path equals
 * Const.RESULT_DETAIL_TYPE, and gates the AI pro entry behind login, then either opens a PDF
 * viewer or posts the position on an event bus. Deleting asks for confirmation and then chooses
 * local or server removal by upload status. chooseSymptoms stores the context and listener that
 * the private tag methods read, so it must run before them. It opens a dialog of selectable
 * symptom chips and reports a changed selection through the listener's updateTag.
 */
package com.welsanex.lepucare.mvp.inter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.fragment.AllEcgListFragment;
import com.welsanex.lepucare.mvvm.ui.UserInfoMangerActivity;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.evvelor.lib.duoek.model.EcgCustomBean;

import java.util.Arrays;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.Utils;

public class BaseItemClickImpl {
    /**
     * Set by chooseSymptoms. editTag hands it the item object and the new tag string.
     */
    AllEcgListFragment.OnclickItemLinstent itemLinstent;
    /**
     * Set by chooseSymptoms and used to build the tag views. The public methods that take their
     * own context do not touch this field.
     */
    Context context;

    /**
     * 跳转详情
     */
    public void jumpResultDetail(int bleModel, String absPath, String name, String fromDes, int isBonded) {
        // TextUtils.equals is null-safe, so a null or different path just does nothing.
        if (TextUtils.equals(absPath, Const.RESULT_DETAIL_TYPE)) {
            EcgUIHelper.getInstance().openAiResult(bleModel, name, fromDes, isBonded);
        }
    }

    /**
     * 跳转详情
     */
    public void jumpResultDetail(int bleModel, String absPath, String name, String fromDes, int isBonded, int uploadStatus) {
        // Same check as the five-argument form, but it also passes uploadStatus to
        // openAiResultWithDevice.
        if (TextUtils.equals(absPath, Const.RESULT_DETAIL_TYPE)) {
            EcgUIHelper.getInstance().openAiResultWithDevice(bleModel, name, fromDes, isBonded, uploadStatus);
        }
    }


    /**
     * 点击ai状态
     */
    public void checkAiStatus(int bleModel, String absPath, String name, String fromDes, int isBonded) {
        // Behaves the same as the five-argument jumpResultDetail.
        if (TextUtils.equals(absPath, Const.RESULT_DETAIL_TYPE)) {
            EcgUIHelper.getInstance().openAiResult(bleModel, name, fromDes, isBonded);
        }
    }

    /**
     * 点击ai pro状态
     */
    public void checkAiProStatus(Context context, String isEcg, String ecgSdCardPath, int position) {
        // 判断登录
        if (!LoginUtil.isLogin()) {
            // 未登录，跳转登录页
            new MaterialDialog.Builder(context)
                    .title(R.string.app_login_dialog_title)
                    .content(R.string.app_login_dialog_content)
                    .positiveText(R.string.app_login)
                    .onPositive((dialog, which) -> Utils.navigateByPath("/app/AccountActivity"))
                    .show();
        } else {
            // Only the exact string "0" opens the PDF viewer. Any other value, including null,
            // posts the position on the "ai_pro_intent" channel for an observer to handle.
            if ("0".equals(isEcg)) {
                ARouter.getInstance().build("/app/NewPdfViewerActivity").withString("filePath", ecgSdCardPath).navigation();
            } else {
                LiveEventBus.get("ai_pro_intent").post(position);
            }
        }
    }


    /**
     * 添加内容
     */
    private void addTag(FlowLayout flowLayout, String str, boolean b) {
        // Each chip is 30dp tall with its width wrapping the text, and spacing comes from the
        // margins.
        int height = SizeUtils.dp2px(30);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(3));

        TextView tv = new TextView(context);
        tv.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(str);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        // The chip starts selected when its text was already in the item's tag string.
        tv.setSelected(b);
        tv.setTextColor(context.getResources().getColor(R.color.status_bar_color));
        tv.setBackgroundResource(R.drawable.bg_custom_tag);

        // Tapping a selected chip clears it. Selecting is refused with a toast once the FlowLayout
        // reports 5 or more selected, which caps the choice at five.
        tv.setOnClickListener(v -> {
            if (tv.isSelected()) {
                tv.setSelected(false);
            } else {
                if (flowLayout.getSelectedCount() >= 5) {
                    ToastHelper.showToastRes(R.string.app_selected_symptom);
                } else {
                    tv.setSelected(true);
                }
            }
        });
        flowLayout.addView(tv, layoutParams);
    }
    /**
     * 编辑症状内容
     * @param str 症状内容
     * @param obj 回调给外层的参数
     */
    private void editTag(String str, Object obj) {
        QMUIDialog tagDialog = new QMUIDialog.CustomDialogBuilder(context)
                .setLayout(R.layout.dialog_custom_symptoms)
                .create(Const.DIALOG_STYLE);

        TextView titleTv = tagDialog.findViewById(R.id.custom_symptoms_title_tv);
        // With the big_size_model preference on, the title is shrunk to 12 so it fits.
        if (SPUtils.getInstance().getBoolean("big_size_model", false)) {
            titleTv.setTextSize(12F);
        }

        FlowLayout allTagLayout = tagDialog.findViewById(R.id.all_tag_fl);
        TextView confirmBtn = tagDialog.findViewById(R.id.edit_confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unchanged selection skips the callback, so the item is not rewritten
                // needlessly.
                String tag = allTagLayout.getSelectedTags();
                if (TextUtils.equals(str, tag)) {
                    tagDialog.dismiss();
                    return;
                }
                itemLinstent.updateTag(obj, tag);

                tagDialog.dismiss();
            }
        });
        // A null or empty tag string means nothing is preselected. Otherwise it is split on '|',
        // so "A|B" gives A and B.
        String[] tagArr = new String[0];
        if (!TextUtils.isEmpty(str)) {
            tagArr = str.split("\\|");
        }
        List<String> minList = Arrays.asList(tagArr);

        // Adds one chip per Const.SYMPTOM_TAGS resource. Matching uses the localized text, so
        // stored tags only preselect chips whose text equals the current language's string.
        for (int i = 0; i < Const.SYMPTOM_TAGS.length; i++) {
            String tempTag = context.getString(Const.SYMPTOM_TAGS[i]);
            addTag(allTagLayout, tempTag, minList.contains(tempTag));
        }


        tagDialog.show();

        // Set after show, this also reports changes when the dialog closes by back or an outside
        // tap, comparing again with the original string.
        tagDialog.setOnDismissListener(dialog -> {
            String tag = allTagLayout.getSelectedTags();
            if (TextUtils.equals(str, tag)) {
                return;
            }

            itemLinstent.updateTag(obj, tag);

        });
    }

    /**
     * 删除Ecg
     */
    public  void deleteEcg(Context context, EcgCustomBean item, AllEcgListFragment.DeleteLocalLinstent deleteLocalLinstent) {
        new MaterialDialog.Builder(context)
                .title(R.string.str_021c)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    // 判断是否已上传
                    if (item.getIsUploadService() != 1) {
                        // Any upload status other than 1 counts as not uploaded, so only the local
                        // copy is removed.
                        deleteLocalLinstent.deleteLocal(item);
                    } else {
                        deleteLocalLinstent.deleteInternet(item);
                    }
                })
                .negativeText(R.string.app_cancel)
                .show();
    }



    /**
     * 症状选择
     */
    public void chooseSymptoms(Context context, boolean isEcg, String toString, Object item,
                               AllEcgListFragment.OnclickItemLinstent itemLinstent) {
        this.context = context;
        this.itemLinstent = itemLinstent;
        // Only ECG items can carry symptom tags, and other items get a toast instead.
        if (isEcg) {
            // ecg可选择
            editTag(toString, item);
        } else {
            ToastHelper.showToastRes(R.string.app_not_tag_str);
        }
    }

    /**
     * item事件拦截
     */
    public boolean itemChildClickFilter(int viewId, Context context) {

            //如果没有登录，并且未绑定服管id，进行绑定操作
            if (viewId == R.id.item_name_tv) {
                // Intercepts only taps on the name view, when the user is not logged in and the
                // saved member id is "-1".
                if (!LoginUtil.isLogin() &&
                        "-1".equals(MemberUtil.getSavedUserId())) {
                    //用户暂未绑定成员，请绑定成员
                    new MaterialDialog.Builder(context)
                            .title(R.string.app_tips)
                            .content(R.string.app_please_bind_child_tip)
                            .positiveText(R.string.app_bind_user)
                            .onPositive((dialog, which) -> {
                                //点击进入到userinfomanageractivity
                                UserInfoMangerActivity.action(MemberUtil.getSavedUserId(), 2);
                            })
                            .negativeText(R.string.app_cancel)
                            .show();
                    // True tells the caller the click was consumed by the bind prompt.
                    return true;
                }
        }
        // False lets the caller go on with its normal click handling.
        return false;
    }
}
