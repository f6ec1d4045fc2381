/*
 * Binds one list row per ECG record: the row background follows the item's selection flag, an
 * upload/AI-result area reflects upload and analysis state, and tags are drawn as chips in a
 * FlowLayout. The chip added last in every row ("add label") opens a dialog of all options from
 * Const.ECG_TAGS, with the options already in the pipe-separated TagsName preselected. When that
 * dialog is dismissed with a different selection string, the item is changed in place and a
 * "tag_update" event carrying the item and its adapter position is posted on EventBus. The
 * position is found by matching the original file name against the adapter's data.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EcgListAdapter extends BaseQuickAdapter<EcgItem, BaseViewHolder> {


    public EcgListAdapter(int layoutResId, @Nullable List<EcgItem> data) {
        super(layoutResId, data);
    }

    /**
     * Click handler for option chips in the tag dialog. Unselecting is always allowed. Selecting
     * is refused with a toast once the layout already holds 5 or more selected chips, so at most 5
     * can be picked through clicks.
     */
    public static void onTagClick(TextView textView, FlowLayout flowLayout, View view) {
        if (textView.isSelected()) {
            textView.setSelected(false);
        } else {
            if (flowLayout.getSelectedCount() >= 5) {
                ToastHelper.showToast(R.string.public_most_five_tags_to_add);
            } else {
                textView.setSelected(true);
            }
        }
    }

    /**
     * Builds and shows the tag picker for one item. The selection is read back only when the
     * dialog is dismissed.
     */
    private void showTagDialog(EcgItem ecgItem, View view) {

        QMUIDialog dialog = new QMUIDialog.CustomDialogBuilder(mContext)
                .setLayout(R.layout.layout_dialog_add_tags)
                .create(Const.DIALOG_STYLE);

        FlowLayout flowLayout = dialog.findViewById(R.id.id_flow_layout);

        // An empty or null TagsName leaves this empty array, so no option starts selected. split
        // takes a regex, so the pipe is escaped: "A|B" becomes ["A", "B"].
        String[] tags = new String[0];
        if (!TextUtils.isEmpty(ecgItem.TagsName)) {
            tags = ecgItem.TagsName.split("\\|");
        }
        // This fixed-size list view is only used for contains(), which matches option titles
        // exactly against the stored tag text.
        List<String> itemTags = Arrays.asList(tags);
        // One option chip is added per entry in Const.ECG_TAGS, in that order. Each entry is a
        // string resource id resolved to its display text.
        for (int i = 0; i < Const.ECG_TAGS.length; i++) {
            String title = mContext.getResources().getString(Const.ECG_TAGS[i]);
            addOptionTag(flowLayout, title, itemTags.contains(title));
        }

        dialog.show();
        // The listener is attached after show(), and it runs when the dialog is dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                String tags = flowLayout.getSelectedTags();
                // TextUtils.equals treats two nulls as equal. An unchanged selection therefore
                // returns without touching the item or posting anything.
                if (TextUtils.equals(ecgItem.TagsName, tags)) {
                    return;
                }
                // The item object is changed before its position is looked up. If no position is
                // found, the field stays changed but no event is posted.
                ecgItem.TagsName = tags;
                HashMap<String, Object> map = new HashMap<>();
                map.put("ecg_item", ecgItem);
                int position = findItemPosition(ecgItem);
                if (position != -1) {
                    map.put("position", position);
                    EventBus.getDefault().post(new Event("tag_update", map));
                }
            }
        });
    }

    /**
     * Adds one small tag chip to a row, 26dp tall with 5dp side and bottom margins. A clickable
     * chip has white text and opens the tag dialog for this item. A non-clickable chip is drawn
     * selected with the tag selector background and is just a display. isEnable sets the enabled
     * state on either kind; convert passes the upload state for the add chip.
     */
    public final void addItemTag(EcgItem ecgItem, FlowLayout flowLayout, String tagName, boolean isClickable, boolean isEnable) {


        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = SizeUtils.dp2px(26);

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        int margin5 = SizeUtils.dp2px(5);
        marginLayoutParams.setMargins(margin5, 0, margin5, margin5);

        TextView textView = new TextView(mContext);
        int padding = SizeUtils.dp2px(15);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        textView.setText(tagName);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setEnabled(isEnable);
        if (isClickable) {
            textView.setTextColor(0xFFFFFFFF);
            textView.setBackgroundResource(R.drawable.shape_next_test_date);
            textView.setOnClickListener(v -> showTagDialog(ecgItem, v));
        } else {
            textView.setSelected(true);
            textView.setTextColor(mContext.getResources().getColor(R.color.blue_selector));
            textView.setBackgroundResource(R.drawable.tag_bg_selector);
        }


        flowLayout.addView(textView, marginLayoutParams);
    }

    /**
     * Adds one selectable option chip to the dialog's layout. The chip is 30dp tall with 13sp
     * text, and its initial selection comes from isSelected. Clicks go to onTagClick, which
     * enforces the 5-tag limit.
     */
    public final void addOptionTag(FlowLayout flowLayout, String tagName, boolean isSelected) {

        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = SizeUtils.dp2px(30);

        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        int margin3 = SizeUtils.dp2px(3);
        int margin5 = SizeUtils.dp2px(5);

        marginLayoutParams.setMargins(margin3, 0, margin5, margin3);

        TextView textView = new TextView(mContext);
        int padding = SizeUtils.dp2px(15);
        textView.setPadding(padding, 0, padding, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setText(tagName);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setSelected(isSelected);
        textView.setTextColor(mContext.getResources().getColor(R.color.blue_selector));
        textView.setBackgroundResource(R.drawable.tag_bg_selector);
        textView.setOnClickListener(v -> onTagClick(textView, flowLayout, v));
        flowLayout.addView(textView, marginLayoutParams);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void convert(BaseViewHolder helper, EcgItem item) {
        // Holders are recycled, so both branches must set the background explicitly.
        if (item.isSelected) {
            helper.getView(R.id.id_ll_holder).setBackground(mContext.getDrawable(R.drawable.bg_shape_half_rect));
        } else {
            helper.getView(R.id.id_ll_holder).setBackground(mContext.getDrawable(R.color.ecg_holder_bg));
        }

        FlowLayout flowLayout = helper.getView(R.id.id_flow_layout);
        // Clearing first is required because the holder may still carry chips from the item it
        // showed before. Without it, tags would pile up across binds.
        flowLayout.removeAllViews();

        boolean isUpload;
        // Only uploaded items show AI state and stored tags. The AI button is disabled once the
        // result is shown, and the abnormal flag appears only when AiResult is "1".
        if (TextUtils.equals(Const.UPLOADED, item.getIsUploadService())) {
            if (TextUtils.equals(Const.SHOW_AI_RESULT, item.getIsShowAiResult())) {
                helper.setText(R.id.id_tv_get_ai_result, R.string.public_ai_analyze_succeed);
                helper.getView(R.id.id_tv_get_ai_result).setEnabled(false);
                helper.setText(R.id.id_tv_ai_result_content, item.getAiDiagnosis());
                if ("1".equals(item.AiResult)) {
                    helper.setVisible(R.id.id_iv_abnormal_flag, true);
                } else {
                    helper.setGone(R.id.id_iv_abnormal_flag, false);
                }

            } else {
                helper.setText(R.id.id_tv_get_ai_result, mContext.getString(R.string.public_get_ai_result));
                helper.getView(R.id.id_tv_get_ai_result).setEnabled(true);
                helper.setText(R.id.id_tv_ai_result_content, "");
                helper.setGone(R.id.id_iv_abnormal_flag, false);

            }
            if (!TextUtils.isEmpty(item.TagsName)) {
                String[] tags = item.TagsName.split("\\|");
                for (int i = 0; i < tags.length; i++) {
                    addItemTag(item, flowLayout, tags[i], false, false);
                }
            }
            isUpload = true;
        } else {
            // Not uploaded: the button offers upload and the AI text is cleared. No stored tags
            // are drawn, and isUpload=false leaves the add chip disabled.
            helper.setText(R.id.id_tv_get_ai_result, R.string.public_upload);
            helper.getView(R.id.id_tv_get_ai_result).setEnabled(true);
            helper.setText(R.id.id_tv_ai_result_content, "");
            helper.setGone(R.id.id_iv_abnormal_flag, false);
            isUpload = false;
        }


        // A value of 19 or more characters, such as the pattern "yyyy-MM-dd HH:mm:ss", keeps only
        // what follows index 11, which is "HH:mm:ss". Shorter strings are shown as they are. A
        // null value throws inside the try, gets logged, and null is then set as the text.
        String measureTime = item.getMeasureTime();
        try {
            if (measureTime.length() >= 19) {
                measureTime = measureTime.substring(11);
            }
        } catch (Exception e) {
            LogUtils.e("心电日期格式不正确");

        }

        helper.setText(R.id.id_tv_ecg_test_time, measureTime);
        String hr = item.HR;
        // Shows "--" for an empty, "0" or negative HR, otherwise the value, so "72" becomes "avg
        // 72 bpm". A non-empty HR other than "0" must be numeric text for parseInt.
        helper.setText(R.id.id_tv_heart_rate_avg_value, "avg  " + (TextUtils.isEmpty(hr) || TextUtils.equals("0", item.HR) || Integer.parseInt(item.HR) < 0 ? "--" : hr) + " bpm");


        // The add-label chip is appended after the stored tags, so it always ends the row.
        addItemTag(item, flowLayout, mContext.getString(R.string.public_add_label), true, isUpload);
        // Registering these child ids routes taps on the AI/upload button and on the abnormal flag
        // to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.id_tv_get_ai_result);
        helper.addOnClickListener(R.id.id_iv_abnormal_flag);
    }

    /**
     * Linear scan returning the index of the first item with an equal original file name, or -1
     * when none matches. The argument's file name must be non-null.
     */
    public int findItemPosition(EcgItem ecgItem) {
        int index = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (ecgItem.getOriginalFileName().equals(mData.get(i).getOriginalFileName())) {
                index = i;
                break;
            }
        }
        return index;
    }
}
