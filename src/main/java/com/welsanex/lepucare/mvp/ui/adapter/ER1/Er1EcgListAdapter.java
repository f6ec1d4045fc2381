/*
 * Binds each ECG Record to a list row. The row shows a year header when the year changes from the
 * row above, the family member's avatar, a status colour bar, upload and diagnosis texts, heart
 * rate, and the record's tags drawn into a FlowLayout. A row's position is looked up by file name
 * through findRecordIndex, which both convert and the tag dialog use. Tag editing goes through
 * showTagEditDialog. It fills the dialog's FlowLayout via addTag, saves a changed tag string to
 * Realm when the dialog is dismissed, and posts a "tag_update" event carrying the record and its
 * position.
 */
package com.welsanex.lepucare.mvp.ui.adapter.ER1;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.jessyan.armscomponent.commonsdk.utils.er1Util.HtmlStringUtil;

import org.greenrobot.eventbus.EventBus;

public class Er1EcgListAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {
    public Er1EcgListAdapter(int layoutId, List<Record> data) {
        super(layoutId, data);
        // These child views are registered for click callbacks, so the host gets taps on the PDF
        // button, tag link, describe button, member edit icon and avatar.
        addChildClickViewIds(R.id.item_tv_ecg_pdf, R.id.tv_tag, R.id.item_tv_ecg_describe, R.id.item_iv_member_edit, R.id.item_iv_avatar);
    }

    @Override
    public void convert(BaseViewHolder holder, Record record) {

        // 添加年份
        int position = findRecordIndex(record);
        ViewStub viewStub = holder.getView(R.id.viewStub);
        boolean showYear = false;
        // Index 0 never gets a year header, and neither does a record that is not in the list
        // (-1). Otherwise the first four characters of each formatted date (the year) are compared
        // with the previous row's.
        if (position != 0 && position != -1) {
            Record lastEntity = getData().get(position - 1);
            if (!(record.getDateStr("yyyy-MM-dd HH:mm:ss").substring(0, 4).equals(lastEntity.getDateStr("yyyy-MM-dd HH:mm:ss").substring(0, 4)))) {
                showYear = true;
                // A ViewStub has a parent only until it is inflated, and inflating it a second
                // time throws. This check therefore inflates the header once per holder and
                // afterwards only toggles its visibility.
                if (viewStub.getParent() != null) {
                    viewStub.inflate();
                }
                viewStub.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_year, String.valueOf(record.getYear()));
            }
        }
        // Holders are recycled, so a header shown for an earlier record must be hidden explicitly
        // here.
        if (!showYear) {
            viewStub.setVisibility(View.GONE);
        }

        ImageView ivAvatar = holder.getView(R.id.item_iv_avatar);
        // 显示头像
        if (record.hasFamilyID()) {
            BodyFatUserBean bean = MemberUtil.findMemberById(record.getFamilyID());
            if (bean != null && (!TextUtils.isEmpty(bean.FileUrl))) {
                Glide.with(getContext())
                        .load(bean.FileUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.er1_ecg_avatar_nomal_icon))
                        .into(ivAvatar);
            } else {
                ivAvatar.setImageResource(R.drawable.er1_ecg_avatar_nomal_icon);
            }
        } else {
            ivAvatar.setImageResource(R.drawable.er1_ecg_avatar_nomal_icon);
        }
        // Status 1 paints the bar red and status 0 paints it green. Any other status leaves the
        // background the recycled view already had.
        if (record.getStatus() == 1) {
            holder.getView(R.id.item_status_bar).setBackground(getContext().getDrawable(R.drawable.er1_ecg_bg_red));
        } else if (record.getStatus() == 0) {
            holder.getView(R.id.item_status_bar).setBackground(getContext().getDrawable(R.color.green));
        }

        FlowLayout flLayout = holder.getView(R.id.flLayout);
        // Chips are cleared first because the FlowLayout is reused across records, and new chips
        // would otherwise pile onto the old ones.
        flLayout.removeAllViews();


        if (TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            if (TextUtils.equals(Const.SHOW_AI_RESULT, record.getIsShowAiResult())) {
                holder.setText(R.id.item_tv_ecg_pdf, R.string.check_result);
                holder.getView(R.id.item_tv_ecg_pdf).setEnabled(true);
                holder.setText(R.id.item_tv_ecg_result_simple, Html.fromHtml(HtmlStringUtil.wrapInBoldTags(getContext().getString(R.string.check_result).concat(":")).concat(record.getAiDiagnosis())));

                if ("1".equals(record.getAiResult())) {
                    holder.setVisible(R.id.item_tv_ecg_ai_alert, true);
                } else {
                    holder.setGone(R.id.item_tv_ecg_ai_alert, false);
                }
            } else {
                holder.setText(R.id.item_tv_ecg_pdf, getContext().getString(R.string.check_browse));
                holder.getView(R.id.item_tv_ecg_pdf).setEnabled(true);
                holder.setText(R.id.item_tv_ecg_result_simple, "");
                holder.setGone(R.id.item_tv_ecg_ai_alert, false);
            }


            // 绘制标签
            if (!TextUtils.isEmpty(record.getTagsName())) {
                // Tags are stored as one string joined by "|". The pipe is escaped because split
                // takes a regex. For example, "A|B" gives two read-only, disabled chips.
                String[] tagList = record.getTagsName().split("\\|");
                for (String tag : tagList) {
                    addTagView(record, flLayout, tag, false, false);
                }
            }

            if (Const.STATE_DIAGNOSED.equals(record.getState())) {
                holder.setText(R.id.item_tv_ecg_describe, R.string.check_view);
                holder.getView(R.id.item_tv_ecg_describe).setEnabled(true);
                // Line breaks are removed from the diagnosis before it is turned into HTML. The
                // result replaces the simple-result text set in the AI branch above.
                Spanned html = Html.fromHtml(HtmlStringUtil.wrapInBoldTags(getContext().getString(R.string.check_view).concat(":")).concat(record.getDagnosis_Content().replace("\n", "")));

                holder.setText(R.id.item_tv_ecg_result_full, getContext().getString(R.string.check_view));
                holder.setText(R.id.item_tv_ecg_result_simple, html);
            } else if (Const.STATE_REJECTED.equals(record.getState())) {
                holder.setText(R.id.item_tv_ecg_describe, R.string.check_reject);
                holder.getView(R.id.item_tv_ecg_describe).setEnabled(false);
            } else {
                holder.setText(R.id.item_tv_ecg_describe, R.string.check_analysing);
                holder.getView(R.id.item_tv_ecg_describe).setEnabled(true);
            }

        } else {
            // For records that have not been uploaded, the PDF button shows either the uploading
            // text or the download prompt. The describe button stays disabled on "analysing".
            if (record.isUploading()) {
                holder.setText(R.id.item_tv_ecg_pdf, R.string.uploading_en);
                holder.getView(R.id.item_tv_ecg_pdf).setEnabled(true);
            } else {
                holder.setText(R.id.item_tv_ecg_pdf, R.string.er1_download_to_smartphone);
                holder.getView(R.id.item_tv_ecg_pdf).setEnabled(true);
            }


            holder.setText(R.id.item_tv_ecg_describe, R.string.check_analysing);
            holder.getView(R.id.item_tv_ecg_describe).setEnabled(false);
            holder.setText(R.id.item_tv_ecg_result_simple, "");
            holder.setGone(R.id.item_tv_ecg_ai_alert, false);
        }


        holder.setGone(R.id.item_tv_ecg_ai_alert, true);
        holder.setText(R.id.tv_time, record.getRecordTime());
        // Cutting off the first five characters drops "yyyy-", so the row shows "MM-dd HH:mm:ss".
        String md = record.getDateStr("yyyy-MM-dd HH:mm:ss").substring(5);
        holder.setText(R.id.tv_md, md);
        String hr = record.getHR();
        // An empty value, "0" or a negative number shows "--". For example, "72" gives "72 bpm"
        // and "-3" gives "-- bpm". A non-numeric string makes parseInt throw.
        holder.setText(R.id.tv_heartrate, (TextUtils.isEmpty(hr) || TextUtils.equals("0", record.getHR()) || Integer.parseInt(record.getHR()) < 0 ? "--" : hr) + " bpm");
        holder.setText(R.id.item_tv_describe_title, getContext().getString(R.string.ai_result_label).concat(": "));
        holder.setText(R.id.tv_tag, getContext().getString(R.string.ecg_tag).concat("  >"));
        // The PDF icon is enabled only for records that report they have been uploaded.
        holder.getView(R.id.item_iv_ecg_pdf).setEnabled(record.hasUploaded());

    }


    /**
     * 根据 Record 的 fileName 去查找该对象在数据列表中的位置~
     */
    public int findRecordIndex(Record record) {
        // This is a linear scan that returns the first index whose file name equals the
        // argument's, or -1 if none does. The argument's file name must be non-null because equals
        // is called on it.
        for (int i = 0; i < getData().size(); i++) {
            Record r = getData().get(i);
            if (record.getFileName().equals(r.getFileName()))
                return i;
        }
        return -1;
    }


    /**
     * Builds a selectable 30dp chip for the edit dialog. Tapping it toggles selection, but no more
     * than five chips can be selected at once.
     */
    public final void addTag(FlowLayout flLayout, String tag, boolean isSelected) {
        int height = SizeUtils.dp2px(30f);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.setMargins(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), SizeUtils.dp2px(5f));
        TextView tv = new TextView(getContext());
        tv.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv.setText(tag);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setSelected(isSelected);
        tv.setTextColor(getContext().getResources().getColor(R.color.orange_FF803B0F));
        tv.setBackgroundResource(R.drawable.shape_rect_99ffd87d);

        tv.setOnClickListener(v -> {
            if (tv.isSelected()) {
                tv.setSelected(false);
            } else {
                // When five chips are already selected, tapping an unselected one shows a tip
                // toast and leaves it unselected.
                if (flLayout.getSelectedCount() >= 5) {
                    ToastHelper.showToast(R.string.er1_select_tag_tips);
                } else {
                    tv.setSelected(true);
                }
            }
        });
        flLayout.addView(tv, lp);
    }


    /**
     * Builds a 26dp chip. With hasEdit it becomes a white-text button that opens the tag editor
     * for the record; otherwise it is a selected, orange display chip.
     */
    public final void addTagView(Record record, FlowLayout flLayout, String tag, boolean hasEdit, boolean isEnable) {
        int height = SizeUtils.dp2px(26f);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.setMargins(SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(5f), SizeUtils.dp2px(5f));
        TextView tv = new TextView(getContext());
        tv.setPadding(SizeUtils.dp2px(15f), 0, SizeUtils.dp2px(15f), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv.setText(tag);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setEnabled(isEnable);

        if (hasEdit) {
            tv.setTextColor(Color.WHITE);
            tv.setBackgroundResource(R.drawable.er1_edit_tag_btn);
            tv.setOnClickListener(v -> {
                showTagEditDialog(record);
            });
        } else {
            tv.setSelected(true);
            tv.setTextColor(getContext().getResources().getColor(R.color.orange_FF803B0F));
            tv.setBackgroundResource(R.drawable.shape_rect_99ffd87d);
        }

        flLayout.addView(tv, lp);
    }

    /**
     * Opens a dialog that lists every preset tag from Const.TAG_NAME_RES_IDS, with the record's
     * current tags preselected. When the dialog is dismissed, the selection is written back to the
     * record.
     */
    public final void showTagEditDialog(Record record) {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(getContext());
        builder.setLayout(R.layout.er1_dialog_ecg_edit_tag);
        QMUIDialog dialog = builder.create(Const.DIALOG_STYLE);
        FlowLayout flLayout = dialog.findViewById(R.id.flLayout);

        // An empty tag string becomes an empty array, so no preset tag starts selected.
        String[] tagList = !TextUtils.isEmpty(record.getTagsName()) ? record.getTagsName().split("\\|") : new String[0];
        List<String> tagNames = Arrays.asList(tagList);

        for (int i = 0; i < Const.TAG_NAME_RES_IDS.length; i++) {
            String tag = getContext().getResources().getString(Const.TAG_NAME_RES_IDS[i]);
            addTag(flLayout, tag, tagNames.contains(tag));
        }

        dialog.show();

        dialog.setOnDismissListener(dialog1 -> {
            String tagsName = flLayout.getSelectedTags();
            // When the selected-tag string equals the stored one, nothing is written and no event
            // is posted.
            if (TextUtils.equals(record.getTagsName(), tagsName)) {
                return;
            }

            // The new tag string is written inside a Realm transaction, and the Realm is closed
            // straight after the write.
            Constant.getRealm().executeTransaction(realm -> record.setTagsName(tagsName));
            Constant.closeRealm();

            HashMap<String, Object> tag_update = new HashMap<>();
            tag_update.put("ecg_item", record);
            // The position is looked up again on dismiss because the list may have changed while
            // the dialog was open. The event is posted only if the record is still present.
            int index = findRecordIndex(record);
            if (index != -1) { // 找到这个对象,才更新
                tag_update.put("position", index);
                EventBus.getDefault().post(new Event("tag_update", tag_update));
            }
        });
    }
}
