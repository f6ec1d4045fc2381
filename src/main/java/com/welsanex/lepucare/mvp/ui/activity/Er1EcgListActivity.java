/*
 * Lists ECG Records from Realm for one family member filter and routes per-row actions: detail,
 * report, AI analysis, member assignment, tag editing and delete. The presenter loads the list and
 * does the network work, reporting back through the Er1EcgListContract.View callbacks at the end.
 * EventBus events drive reloads, member filter changes from UserListPopup and tag updates.
 * currentFamilyId is passed to every getEcgList call. pendingRecord keeps a record whose AI
 * analysis waits for a member assignment and is retried in onResume.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.databinding.ActivityEr1EcgListBinding;
import com.welsanex.lepucare.di.component.DaggerEr1EcgListComponent;
import com.welsanex.lepucare.er1.UserListPopup;
import com.welsanex.lepucare.mvp.contract.Er1EcgListContract;
import com.welsanex.lepucare.mvp.presenter.Er1EcgListPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er1EcgListAdapter;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.welsanex.lepucare.util.ToastHelper;
import com.welsanex.lepucare.view.FlowLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.lib.duoek.utils.RecordUtil;
import com.evvelor.lib.vbeat.utils.Er1Helper;
import com.evvelor.v2.event.Er1Event;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.armscomponent.commonres.app.BaseActivity;
import me.jessyan.armscomponent.commonsdk.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Er1EcgListActivity extends BaseActivity<Er1EcgListPresenter> implements Er1EcgListContract.View {

    public Unbinder unbinder;
    public Handler handler;
    public ActivityEr1EcgListBinding binding;
    public QMUITipDialog loadingDialog;
    /**
     * Set by openRecord when an uploaded record has no family ID and member selection is opened.
     * onResume drops it if the record still has no ID, and otherwise reopens it. Only
     * onRecordUpdated clears it after that.
     */
    public Record pendingRecord;


    /**
     * Makes the automatic uploadEligibleRecords in showRecords run only for the first non-empty
     * list.
     */
    public boolean dataLoaded = false;

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.title)
    public TextView mTvTitle;

    @BindView(R.id.right)
    public ImageView mRight;

    @BindView(R.id.chat_list)
    public RecyclerView mRecyclerView;

    public Er1EcgListAdapter ecgAdapter;
    /**
     * Holds "all_user", "other_user" (the synthetic ids UserListPopup creates) or a real member
     * FamilyID.
     */
    public String currentFamilyId = "all_user";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEr1EcgListComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .injectActivity(this);
    }

    public void onRecordUpdated(Record record) {
        refreshList();
        pendingRecord = null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout is installed in onCreate through DataBindingUtil rather than returned here.
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The content view must exist before ButterKnife.bind resolves the @BindView ids. Both
        // steps happen before super.onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_er1_ecg_list);
        unbinder = ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume with the title text and the current filter, so
        // changes made in other screens show up.
        mPresenter.getEcgList(getTitle().toString(), currentFamilyId);

        updateMemberIcon();
        if (pendingRecord != null) {
            if (!pendingRecord.hasFamilyID()) {
                pendingRecord = null;
            } else {
                openRecord(pendingRecord);
            }
        }
    }


    public final void updateMemberIcon() {
        // The two synthetic ids get fixed icons. Any other id is looked up as a member, and its
        // FileUrl is loaded as a circular avatar, or the placeholder is shown when the URL is
        // empty.
        switch (currentFamilyId) {
            case "all_user":
                mRight.setImageResource(R.mipmap.member_all_users);
                break;
            case "other_user":
                mRight.setImageResource(R.mipmap.member_other_user);
                break;
            default:
                if (!TextUtils.isEmpty(MemberUtil.findMemberById(currentFamilyId).FileUrl)) {
                    Glide.with(this).load(MemberUtil.findMemberById(currentFamilyId).FileUrl)
                            .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.member_avatar_placeholder)).into(mRight);
                } else {
                    mRight.setImageResource(R.mipmap.member_avatar_placeholder);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        // handler is created in initData, and removing its callbacks drops any queued work when
        // the activity goes away.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    public void refreshList() {
        if (ecgAdapter != null)
            ecgAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEr1Event(Er1Event even) {
        // "ecg_deleted" reloads from the presenter, "notify_data_changed" only redraws the current
        // data, and "choose_member" comes from UserListPopup.
        switch (even.getName()) {
            case "ecg_deleted":
                mPresenter.getEcgList(getTitle().toString(), currentFamilyId);
                break;
            case "notify_data_changed":
                refreshList();
                break;
            case "choose_member":
                // The filter changes to the chosen bean's FamilyID, which for the synthetic rows
                // is "all_user" or "other_user", and then the icon and list are refreshed.
                BodyFatUserBean objBean = ((BodyFatUserBean) even.getData().get(BodyFatUserBean.class.getSimpleName()));
                currentFamilyId = objBean.FamilyID;
                updateMemberIcon();
                mPresenter.getEcgList(getTitle().toString(), currentFamilyId);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTags(Event event) {
        switch (event.getType()) {
            case "tag_update":
                // Posted by editTags in this activity with the keys "ecg_item" and "position". The
                // int cast unboxes the stored Integer.
                Record record = (Record) event.getData().get("ecg_item");
                int position = (int) event.getData().get("position");
                if (mPresenter != null) {
                    mPresenter.updateUserTags(record, position);
                }
                break;
            default:
                break;
        }
    }

    public Er1EcgListAdapter createAdapter() {
        // Starts with no data. Records arrive later through setNewInstance in showRecords.
        return new Er1EcgListAdapter(R.layout.item_er1_ecg_list, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.er1_ecg_list_title);

        mRight.setImageResource(R.mipmap.member_avatar_default);

        initRecyclerView();

        handler = new Handler();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(getString(R.string.er1_loading_records));
        loadingDialog = builder.create();

        // Pull-to-refresh only reruns the upload eligibility check and finishes at once, without
        // waiting for the presenter.
        binding.refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            uploadEligibleRecords();
            refreshLayout.finishRefresh();
        });
    }

    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
        ecgAdapter = createAdapter();
        mRecyclerView.setAdapter(ecgAdapter);
        ecgAdapter.setEmptyView(R.layout.layout_empty_ecg_list);
        bindAdapterListeners();
    }

    public void bindAdapterListeners() {
        // A row tap opens the detail screen with the record id and its adapter position.
        ecgAdapter.setOnItemClickListener((adapter, view, position) -> {
            Record record = ecgAdapter.getItem(position);

            startActivity(new Intent(this, Er1EcgDetailActivity.class)
                    .putExtra("recordId", record.getId())
                    .putExtra("item_position", position));
            LogUtils.a("record_id: ", record.getId());
        });
        // Each child id maps to one action. The layout_back and tv_msg_ai cases return early when
        // the item is null.
        ecgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final Record record = ecgAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.layout_back:
                    if (record == null) return;
                    startActivity(new Intent(this, Er1EcgDetailActivity.class)
                            .putExtra("recordId", record.getId())
                            .putExtra("item_position", position));
                    LogUtils.a("record_id: ", record.getId());
                    break;
                case R.id.tv_msg_report:
                    openReport(record, position);
                    break;
                case R.id.tv_msg_analysis:
                    openRecord(record);
                    break;
                case R.id.tv_msg_update:
                    openMemberSelection(record);
                    break;
                case R.id.tv_msg_delete:
                    confirmDelete(record);
                    break;
                case R.id.tv_msg_detail:
                    showRecordActions(record);
                    break;
                case R.id.tv_msg_ai:
                    if (record == null) return;
                    Postcard postcard = ARouter.getInstance().build("/app/Er1DiagnosisActivity");
                    postcard.withInt("recordId", record.getId());
                    postcard.navigation(this);
                    break;
            }
        });
    }

    /**
     * Chooses by state. A diagnosed record opens the PDF viewer, and a record being diagnosed does
     * nothing. Any other state must pass three gates before AI analysis: at least 12 hours of
     * recording, a login, and an assigned family ID.
     */
    public final void openReport(Record record, int position) {
        String state = record.getState();
        if (Const.UPLOAD_AND_DIAGNOSIS.equals(state)) {
            Postcard postcard = ARouter.getInstance().build("/app/PdfViewerActivity");
            postcard.withInt("recordId", record.getId());
            postcard.navigation();
        } else if (Const.DIAGNOSING.equals(state)) {
            return;
        } else {
            try {
                // toHours truncates. For example, 43199 seconds gives 11 hours and shows the
                // minimum-duration dialog, while 43200 seconds gives 12 hours and passes.
                long hours = TimeUnit.SECONDS.toHours(record.getRecordingTime());
                if (hours < 12) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title(R.string.ai_analysis_unavailable);
                    builder.content(R.string.ai_analysis_min_duration);
                    builder.positiveText(R.string.i_know);
                    builder.show();
                    return;
                }

                if (!LoginUtil.isLogin()) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                    builder.title(R.string.login_required);
                    builder.content(R.string.login_for_ai_analysis);
                    builder.positiveText(R.string.go_login);
                    builder.onPositive((dialog, which) -> Utils.navigateByPath("/app/AccountActivity"));
                    builder.show();
                    return;
                }
                // A record without a member goes to member selection instead of analysis.
                if (!record.hasFamilyID()) {
                    openMemberSelection(record);
                    return;
                }
                Postcard ecgAiAnalysisActivity = ARouter.getInstance().build("/app/Er1AiAnalysisActivity");
                ecgAiAnalysisActivity.withInt("recordId", record.getId());
                ecgAiAnalysisActivity.navigation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openRecord(Record record) {
        // Shows a finished AI result directly. An uploaded record with a member asks for
        // confirmation, an uploaded record without one goes to member selection and is remembered
        // as pendingRecord, and a record not yet uploaded is uploaded first.
        if (TextUtils.equals(record.getIsShowAiResult(), Const.FINISH_FLAG)) {
            Er1Helper.getInstance().showAiResult(record.getAiResult(), record.getId());
        } else if (record.hasUploaded()) {
            LogUtils.a("familyID", record.getFamilyID());
            if (record.hasFamilyID()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.content(R.string.ai_analysis_confirm_content);
                builder.positiveText(R.string.start_analysis);
                builder.onPositive((dialog, which) -> {
                    showLoading();
                    // The request is sent 5000 ms after confirmation while the loading dialog
                    // stays up. The dialog closes when the presenter calls
                    // er1ListDismissAnalysing.
                    new Handler().postDelayed(() -> mPresenter.requestAiAnalysis(record), 5000);
                });
                builder.show();

            } else {
                openMemberSelection(record);
                pendingRecord = record;
            }
        } else {
            mPresenter.uploadEcgFile(record);
        }
    }

    public final void openMemberSelection(Record record) {
        // The member is locked once any analysis has finished or a pro analysis is running. Only
        // uploaded records can be reassigned, through Er1UserListActivity with the record id.
        if (record.hasAnalysed() || record.hasAnalysedPro() || record.isAnalysingPro()) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content(R.string.member_locked_after_analysis);
            builder.positiveText(R.string.confirm);
            builder.show();
        } else if (record.hasUploaded()) {
            Postcard postcard = ARouter.getInstance().build("/app/Er1UserListActivity");
            postcard.withInt("recordId", record.getId());
            postcard.navigation();
        } else {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.content(R.string.member_change_needs_upload);
            builder.positiveText(R.string.confirm);
            builder.show();
        }
    }

    public final void confirmDelete(Record record) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.confirm_delete_record);
        builder.positiveText(R.string.confirm);
        builder.onPositive((dialog, which) -> {
            // A record not uploaded to the service is removed locally only. An uploaded one is
            // deleted through the presenter, whose er1ListDeleteSuccess callback then also removes
            // it locally.
            if (!TextUtils.equals(Const.TRUE_FLAG, record.getIsUploadService())) {
                deleteRecordLocally(record);
            } else {
                mPresenter.deleteEcg2(record);
            }
        });
        builder.negativeText(R.string.cancel);
        builder.show();
    }

    public void deleteRecordLocally(Record record) {
        // Deletes the raw ER1 file and then the Realm object inside one transaction. The file
        // result is only logged, so a failed file delete still removes the record.
        Constant.getRealm().executeTransaction(realm -> {
            if (record == null) return;
            LogUtils.a("本地文件删除", RecordUtil.getRawEr1File(record)
                    .delete() ? "成功" : "不成功");
            record.deleteFromRealm();
        });

        // After the deletion the list is reloaded, and "refresh_ecg_view" is posted to other
        // listeners.
        mPresenter.getEcgList(getTitle().toString(), currentFamilyId);
        EventBus.getDefault().post(new Er1Event("refresh_ecg_view"));
    }

    public final void editTags(Record record) {
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(this);
        builder.setLayout(R.layout.dialog_edit_tags);
        QMUIDialog dialog = builder.create(Const.DIALOG_STYLE);
        FlowLayout layout = dialog.findViewById(R.id.fl_tags);
        // Tags are stored as one string joined by "|". For example, "A|B" gives [A, B], and a null
        // or empty value gives no preselected tags.
        List<String> selectedTags = Arrays.asList(!TextUtils.isEmpty(record.getTagsName())
                ? record.getTagsName().split("\\|")
                : new String[0]);
        // Offers every tag in Const.RECORD_TAGS and preselects the ones already stored on the
        // record.
        for (int i = 0; i < Const.RECORD_TAGS.length; i++) {
            String item = getString(Const.RECORD_TAGS[i]);
            addTagView(layout, item, selectedTags.contains(item));
        }
        dialog.show();
        // On dismiss, nothing happens if the selection string is unchanged. Otherwise it is
        // written in a Realm transaction. A tag_update event is posted only if the record is still
        // in the adapter, and updateTags hands it to the presenter.
        dialog.setOnDismissListener(dialog1 -> {
            String s = layout.getSelectedTags();
            if (TextUtils.equals(record.getTagsName(), s)) {
                return;
            }
            Constant.getRealm().executeTransaction(realm -> record.setTagsName(s));
            Constant.closeRealm();
            HashMap<String, Object> tagData = new HashMap<>();
            tagData.put("ecg_item", record);
            int pos = findRecordPosition(record);
            if (pos == -1) return;
            tagData.put("position", pos);
            EventBus.getDefault().post(new Event("tag_update", tagData));
        });
    }

    /**
     * Matches by file name and returns the first matching index, or -1 when the record is not in
     * the adapter data.
     */
    public int findRecordPosition(Record item) {
        for (int i = 0; i < ecgAdapter.getData().size(); i++) {
            if (item.getFileName().equals(ecgAdapter.getData().get(i).getFileName())) {
                return i;
            }
        }
        return -1;
    }

    public final void addTagView(FlowLayout layout, String tag, boolean selected) {
        int rowHeight = SizeUtils.dp2px(30);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight);
        params.setMargins(SizeUtils.dp2px(3), 0, SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        TextView tv = new TextView(this);
        tv.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setText(tag);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setLines(1);
        tv.setSelected(selected);
        tv.setTextColor(this.getResources().getColor(R.color.ecg_tag_text_color));
        tv.setBackgroundResource(R.drawable.bg_ecg_tag_selector);
        // Deselecting always works. Selecting is refused with a toast once the layout reports five
        // or more selected tags.
        tv.setOnClickListener(v -> {
            if (tv.isSelected()) {
                tv.setSelected(false);
            } else {
                if (layout.getSelectedCount() >= 5) {
                    ToastHelper.showToast(R.string.max_five_tags);
                } else {
                    tv.setSelected(true);
                }
            }
        });
        layout.addView(tv, params);
    }

    public final void showRecordActions(Record record) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem(getString(R.string.choose_member));
        builder.addItem(getString(R.string.edit_tags));
        builder.addItem(getString(R.string.delete_record));
        builder.addItem(getString(R.string.cancel));
        // Positions follow the order the items were added: 0 member, 1 tags, 2 delete. Position 3
        // (cancel) only dismisses the sheet. Tag editing requires an uploaded record.
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            if (position == 0) {
                openMemberSelection(record);
            } else if (position == 1) {
                if (record.hasUploaded()) {
                    editTags(record);
                } else {
                    ToastHelper.showToast(R.string.upload_before_tags);
                }
            } else if (position == 2) {
                confirmDelete(record);
            }
        }).build().show();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.right})
    public void onClickMember(View view) {
        // A new popup is built on every click because dismiss leaves the previous one unusable.
        // The choice comes back as a "choose_member" event.
        UserListPopup userListPopup = new UserListPopup(this, currentFamilyId);
        userListPopup.showNearView(mRight);
    }

    @OnClick({R.id.title})
    public void onClickTitle(View view) {
    }


    /**
     * Replaces the adapter data on every load. Only the first non-empty result triggers
     * uploadEligibleRecords, so empty results leave dataLoaded false.
     */
    public void showRecords(RealmResults<Record> records) {
        if (ecgAdapter != null) {
            LogUtils.a(records.toString());
            ecgAdapter.setNewInstance(records);
            if (records.size() > 0) {
                if (dataLoaded) return;
                uploadEligibleRecords();
                dataLoaded = true;
            }
        }
    }

    /**
     * Selects records with at least 12 hours of recording that are uploaded to the service and not
     * yet diagnosed. For example, a 13-hour uploaded record in any state other than
     * UPLOAD_AND_DIAGNOSIS qualifies. The presenter receives the list even when it is empty.
     */
    public final void uploadEligibleRecords() {
        List<Record> recordList = ecgAdapter.getData();
        List<Record> uploadList = new ArrayList<>();
        for (int i = 0; i < recordList.size(); i++) {
            long hours = TimeUnit.SECONDS.toHours(recordList.get(i).getRecordingTime());
            if (hours >= 12 && Const.TRUE_FLAG.equals(recordList.get(i).getIsUploadService())
                    && !Const.UPLOAD_AND_DIAGNOSIS.equals(recordList.get(i).getState())) {
                uploadList.add(recordList.get(i));
            }
        }
        mPresenter.getAiProState(uploadList);
    }

    @Override
    public void er1ListUpdateAdapter(RealmResults<Record> records) {
        showRecords(records);
    }

    @Override
    public void er1ListDeleteSuccess(Record record) {
        deleteRecordLocally(record);
    }

    @Override
    public void er1ListAiResultComplete(Record record) {
        onRecordUpdated(record);
    }

    @Override
    public void er1ListNotifyDataChanged() {
        refreshList();
    }

    @Override
    public void er1ListRefreshItem(Record record, int position) {
        // Replaces one item in place using the position the presenter passes back.
        if (ecgAdapter != null) ecgAdapter.setData(position, record);
    }

    @Override
    public void er1ListShowAiAnalysing() {
        showLoading();
    }

    @Override
    public void er1ListDismissAnalysing() {
        hideLoading();
    }
}
