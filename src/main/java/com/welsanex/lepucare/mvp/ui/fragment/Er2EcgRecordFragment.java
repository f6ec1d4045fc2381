/*
 * Lists the saved ER2 ECG records for the current family member and lets the user delete them, tag
 * them, open details and run or view AI analysis. initAdapter makes the adapter and initData makes
 * the loading dialog. One second after onCreate the fragment starts an upload and sync. Each
 * onResume, deletion or member change reloads the list through er2EcgListPresenter, and the
 * results come back through er2ListUpdateAdapter. Tag edits are written to Realm when the tag
 * dialog closes and then posted as a "tag_update" event, which updateTags in this class receives
 * and passes to the presenter.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.presenter.Er2EcgListPresenter;
import com.welsanex.lepucare.mvp.ui.activity.Er2EcgDetailActivity;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er2EcgRecordListAdapter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.EcgUIHelper;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.event.Er1Event;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Er2EcgRecordFragment extends Er1EcgRecordBaseFragment {

    /**
     * Null until initAdapter runs. The list callbacks check for that, but the click handlers
     * assume it is set.
     */
    public Er2EcgRecordListAdapter recordAdapter;
    /**
     * Built once in initData and reused. The AI-analysing callbacks show and dismiss this one
     * instance, so they need initData to have run first.
     */
    public QMUITipDialog tipDialog;
    /**
     * Set to true by the first non-empty list and never reset in this class.
     */
    public boolean hasLoadedData = false;

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Starts with no data; rows arrive later through er2ListUpdateAdapter.
        recordAdapter = new Er2EcgRecordListAdapter(R.layout.item_er2_ecg_record, null, 6);
        mRecyclerView.setAdapter(recordAdapter);
        recordAdapter.setEmptyView(setAdapterEmptyTipText(getString(R.string.er2_no_records)));
        // Must come after the adapter is created, because every listener is registered on
        // recordAdapter.
        setItemListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tipDialog = new QMUITipDialog.Builder(getActivity())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.er2_loading_records))
                .create();

        // Pull-to-refresh only stops the refresh indicator; it does not reload records.
        smartRefreshLayout.setOnRefreshListener((refreshLayout -> {
            refreshLayout.finishRefresh();
        }));


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is bound to the thread running onCreate, so the sync runs there one second
        // later, using whatever presenter is set by then.
        new Handler().postDelayed(this::syncEr2EcgData, 1000);
    }

    /**
     * Starts the file upload first, then the list sync, both through er1BaseHealthPresenter.
     */
    private void syncEr2EcgData() {
        //Sync files
        er1BaseHealthPresenter.uploadEr2EcgFile();
        er1BaseHealthPresenter.syncEr2EcgList(1);
    }

    private void onDeleteConfirmed(Er2Record record, MaterialDialog dialog, DialogAction which) {
        // TextUtils.equals treats a null upload flag as not uploaded. Such records, like any other
        // record not marked UPLOADED, are only marked deleted locally. Uploaded records are
        // deleted through the presenter's deleteEcg3.
        if (!TextUtils.equals(Const.UPLOADED, record.getIsUploadService())) {
            er2ListDeleteSuccess(record);
        } else {
            er2EcgListPresenter.deleteEcg3(record);
        }
    }

    @Override
    public void refreshEr2EcgList() {
        //get ecg list
        er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
    }

    @Override
    public void er2ListUpdateAdapter(RealmResults<Er2Record> records) {
        if (recordAdapter != null) {
            LogUtils.i(records.toString());
            // The Realm results become the adapter's data directly and replace the previous list.
            recordAdapter.setNewInstance(records);
            // Only a non-empty list sets hasLoadedData; an empty one leaves the flag unchanged.
            if (records.size() > 0) {
                if (hasLoadedData) {
                    return;
                }
                hasLoadedData = true;
            }
        }
    }

    @Override
    public void er2ListNotifyDataChanged() {
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void er2ListDeleteSuccess(Er2Record er2Record) {
        // A soft delete inside a Realm transaction: the record gets deleted flag 1 and status 2
        // and stays stored. A null record skips the writes, but the list is still reloaded.
        Constant.getRealm().executeTransaction(realm -> {
            if (er2Record == null) return;
            er2Record.setRecordIsDeleted(1);
            er2Record.setStatus(2);
        });
        er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
    }

    @Override
    public void er2ListShowAiAnalysing() {
        tipDialog.show();
    }

    @Override
    public void er2ListDismissAnalysing() {
        tipDialog.dismiss();
    }

    @Override
    public void er2ListAiResultComplete(Er2Record record) {
        er2ListNotifyDataChanged();
    }

    public static Er2EcgRecordFragment newInstance() {
        return new Er2EcgRecordFragment();
    }

    public void setItemListeners() {
        recordAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClicked(adapter, view, position));

        recordAdapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));

        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClicked(adapter, view, position));
    }

    private boolean onItemLongClicked(BaseQuickAdapter adapter, View view, int position) {
        Er2Record record = recordAdapter.getItem(position);
       if (record!=null) {
           deleteEcg(record);
       }
        // Returning true consumes the long press, even when no record was found at that position.
        return true;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // AntiShakeUtil drops repeated taps on the same view before any record is read.
        if (AntiShakeUtil.isRepeatedClick(view))
            return;
        Er2Record er2Record = recordAdapter.getItem(position);
        if (er2Record == null) return;
        // Shows something only when the record's AI result is marked to be shown.
        jumpResultDetail(er2Record);
    }

    private void onItemChildClicked(BaseQuickAdapter adapter, View view, int position) {
        Er2Record er2Record = recordAdapter.getItem(position);
        int viewId = view.getId();
        // The tapped child's id picks the action. The symptom icon edits tags, the option card
        // opens the detail screen, and the AI arrow checks the AI state.
        if (viewId == R.id.iv_symptom) {
            chooseSymptoms(er2Record);
        } else if (viewId == R.id.card_option_item) {
            if (er2Record == null) return;
            // The detail screen receives the record id and its list position as extras.
            startActivity(new Intent(getActivity(), Er2EcgDetailActivity.class).putExtra("recordId", er2Record.getId()).putExtra("item_position", position));
            LogUtils.i("record_id: ", er2Record.getId());

        } else if (viewId == R.id.ai_arrow_img) {
            checkAiStatus(er2Record);
        }
    }

    public final void jumpResultDetail(Er2Record er2Record) {
        // Only a record whose show flag equals Const.SHOW_AI_RESULT gets its result displayed; for
        // any other record the tap does nothing.
        if (TextUtils.equals(er2Record.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            EcgUIHelper.getInstance().showAiResult(er2Record.getAiResult(), er2Record.getId());
        }
    }

    public final void deleteEcg(Er2Record record) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.er2_delete_record_title);
        builder.positiveText(R.string.er2_delete_confirm);
        // Only the positive button deletes; the negative button just closes the dialog.
        builder.onPositive((dialog, which) -> onDeleteConfirmed(record, dialog, which));
        builder.negativeText(R.string.er2_delete_cancel);
        builder.show();
    }

    public final void chooseSymptoms(Er2Record er2Record) {
        // Tags can be edited only after upload; otherwise a toast is shown instead.
        if (er2Record.hasUploaded()) {
            editTag(er2Record);
        } else {
            ToastHelper.showToast(R.string.er2_upload_before_tags);
        }
    }

    public final void editTag(Er2Record item) {
        final QMUIDialog qmuiDialog = new QMUIDialog.CustomDialogBuilder(getActivity())
                .setLayout(R.layout.dialog_er2_edit_tags)
                .create(com.welsanex.lepucare.constant.Const.DIALOG_STYLE);
        FlowLayout flowLayout = qmuiDialog.findViewById(R.id.flowlayout);
        List<String> tags = new ArrayList<>();
        String tagsString = item.getTagsName();
        // The stored tags are one string split on "|", which is escaped because split takes a
        // regex, so "A|B" becomes ["A", "B"]. An empty or null string leaves the list empty and no
        // chip preselected.
        if (!TextUtils.isEmpty(item.getTagsName())) {
            tagsString = item.getTagsName();
            tags = Arrays.asList(tagsString.split("\\|"));
        }
        // Only the fixed tag set in Const.ECG_TAGS is offered. A stored tag not in that set is not shown,
        // and it is dropped when the dialog saves.
        for (int i = 0; i < Const.ECG_TAGS.length; i++) {
            String s = getString(Const.ECG_TAGS[i]);
            // A chip starts selected when its label matches a stored tag exactly.
            addTag(flowLayout, s, tags.contains(s));
        }
        qmuiDialog.show();
        // The listener runs on any dismissal, so the selection is saved however the dialog is
        // closed.
        qmuiDialog.setOnDismissListener(dialog -> onTagsDialogDismissed(flowLayout, item, dialog));
    }

    private void onTagsDialogDismissed(FlowLayout flowLayout, Er2Record er2Record, DialogInterface dialog) {
        String selectedTags = flowLayout.getSelectedTags();
        // An unchanged selection writes nothing and posts no event.
        if (TextUtils.equals(er2Record.getTagsName(), selectedTags)) {
            return;
        }
        Constant.getRealm().executeTransaction(realm -> {
            er2Record.setTagsName(selectedTags);
        });
        // The realm is closed only after the transaction has run.
        Constant.closeRealm();

        // send message
        HashMap<String, Object> map = new HashMap<>();
        map.put("ecg_item", er2Record);
        int position = this.getPosition(er2Record);
        // If the record is no longer in the adapter's list, the tag change is already saved but no
        // event is posted.
        if (position != -1) {
            map.put("position", position);
            EventBus.getDefault().post(new Event("tag_update", map));
        }
    }

    public int getPosition(Er2Record er2Record) {
        // A linear search on file name that returns the first match or -1. The argument's file
        // name must not be null, because equals is called on it.
        for (int i = 0; i < recordAdapter.getData().size(); i++) {
            if (er2Record.getFileName().equals(recordAdapter.getData().get(i).getFileName())) {
                return i;
            }
        }
        return -1;
    }

    public final void addTag(FlowLayout flowLayout, String s, boolean selected) {
        // Each chip is 30dp high with 15dp side padding and small margins. It is sized in dp so it
        // scales with screen density.
        int height = SizeUtils.dp2px(30);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, height);
        layoutParams.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        TextView tv = new TextView(getActivity());
        tv.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setSelected(selected);
        tv.setTextColor(getResources().getColor(R.color.er2_tag_text_color));
        tv.setBackgroundResource(R.drawable.bg_er2_tag_selector);
        tv.setOnClickListener(view -> {
            if (tv.isSelected()) {
                tv.setSelected(false);
            } else {
                // The count is taken before this chip is selected, so at most five chips can be
                // on. With five already selected, tapping a sixth shows a toast and leaves it off.
                // Deselecting is never limited.
                if (flowLayout.getSelectedCount() >= 5) {
                    ToastHelper.showToast(R.string.er2_max_five_tags);
                    return;
                }
                tv.setSelected(true);
            }
        });
        flowLayout.addView(tv, layoutParams);
    }

    public final void checkAiStatus(Er2Record er2Record) {
        // An existing AI result is shown first. Otherwise analysis starts only for uploaded
        // records, and nothing happens for records not yet uploaded.
        if (TextUtils.equals(er2Record.getIsShowAiResult(), Const.SHOW_AI_RESULT)) {
            //show ai result
            EcgUIHelper.getInstance().showAiResult(er2Record.getAiResult(), er2Record.getId());
        } else if (er2Record.hasUploaded()) {
            //start ai
            LogUtils.i("familyID", er2Record.getFamilyID());
            LogUtils.i("familyID", er2Record.getFamilyID());
            EcgUIHelper.getInstance().startAiAnalysis(er2Record, true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr2Event(Er1Event event) {
        // Event names not listed here are ignored.
        switch (event.getName()) {
            case "notify_data_changed":
                er2ListNotifyDataChanged();
                break;
            case "ecg_deleted":
                er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                break;
            case "choose_member":
                BodyFatUserBean bean = (BodyFatUserBean) event.getData().get(BodyFatUserBean.class.getSimpleName());
                // The chosen member is saved before reloading, because getEcgList reads it back
                // through MemberUtil.getSavedUserId().
                MemberUtil.setCurrentFamilyId(bean.FamilyID);
                MemberUtil.saveCurrentMemberId(bean.memberName);
                // Updates the filter icon for the chosen member before the list is reloaded.
                setFilterIcon(bean);
                er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
                break;
        }
    }


    // update tags
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        switch (event.getName()) {
            case "tag_update":
                Er2Record er2Record = (Er2Record) event.getData().get("ecg_item");
                // The position is unboxed from the event map, so a "tag_update" event without a
                // "position" entry would throw here. onTagsDialogDismissed always adds it before
                // posting.
                int position = (int) event.getData().get("position");
                // If the presenter is not set yet, the update is dropped.
                if (er2EcgListPresenter != null) {
                    er2EcgListPresenter.onEcgItemSelected(er2Record, position);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list on every resume; this is skipped while the presenter is still null.
        if (er2EcgListPresenter == null) return;
        er2EcgListPresenter.loadEcgIndex("", MemberUtil.getSavedUserId());
    }
}
