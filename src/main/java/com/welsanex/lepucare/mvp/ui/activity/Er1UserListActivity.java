/*
 * Injects the route extras and lists the family members through the presenter. A tap on a row
 * leads to one of two actions: a Realm write on the record followed by an EventBus event, or a
 * call to the presenter's selectMember. Either way the screen closes afterwards. The adapter reads
 * currentFamilyId on every bind to decide which name is highlighted.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.utils.Constant;
import com.evvelor.v2.event.Er1Event;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.di.component.DaggerEr1UserListComponent;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.presenter.Er1UserListPresenter;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.util.ToastHelper;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

/**
 * Family members to pick from. Opened with a "recordId" it moves that ECG record to the picked
 * member (its FamilyID in Realm) and asks the record lists to refresh; opened from home
 * ("enterFormHome", with "currentFamilyId" marked) it makes the picked member the current one,
 * which the presenter announces as "choose_member".
 */
@Route(path = "/app/Er1UserListActivity")
public class Er1UserListActivity extends BaseActivity<Er1UserListPresenter> implements Er1UserListContract.View {

    /**
     * Stays 0 unless the route supplies an id; 0 sends every pick down the member-selection path.
     */
    @Autowired(name = "recordId")
    int recordId;
    @Autowired(name = "enterFormHome")
    boolean enterFormHome;
    @Autowired(name = "currentFamilyId")
    String currentFamilyId;
    /**
     * Device type code of the record's list, passed by EcgUIHelper; the record itself is found by
     * recordId alone.
     */
    @Autowired(name = "type")
    int type;

    @BindView(R.id.rv_user_list)
    RecyclerView mRvUsers;

    UserAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEr1UserListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_er1_user_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // ARouter must fill the @Autowired fields before they are read below and by the adapter.
        ARouter.getInstance().inject(this);
        setTitle(R.string.all_members);

        mAdapter = new UserAdapter(R.layout.item_er1_user);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps on the same row are dropped, so a fast double tap does not run
            // onMemberPicked twice.
            if (AntiShakeUtil.isRepeatedClick(view)) return;
            BodyFatUserBean bean = mAdapter.getItem(position);
            if (bean != null) {
                onMemberPicked(bean);
            }
        });
        ArmsUtils.configRecyclerView(mRvUsers, new LinearLayoutManager(this));
        mRvUsers.setAdapter(mAdapter);

        // The presenter marks the member whose FamilyID matches as current while loading; only
        // the home entry passes one.
        String select = enterFormHome && currentFamilyId != null ? currentFamilyId : "";
        mPresenter.loadFamilyMembers(select, members -> mAdapter.setNewData(members));
    }

    private void onMemberPicked(BodyFatUserBean bean) {
        // The record is moved only when an id came in and the screen was not opened from home; a
        // home entry that also carries a recordId still just selects the member.
        if (recordId != 0 && !enterFormHome) {
            moveRecord(bean.FamilyID);
        } else {
            mPresenter.selectMember(bean);
        }
        // Closes in both branches, even when moveRecord found no record to change.
        killMyself();
    }

    /**
     * Gives the record the member's FamilyID and tells the open record lists to redraw.
     */
    private void moveRecord(String familyId) {
        Realm realm = Constant.getRealm();
        // A one-slot array lets the transaction lambda report back, since the locals it captures
        // must be effectively final.
        final boolean[] moved = {false};
        // executeTransaction runs the block synchronously and commits it, so moved[0] is settled
        // by the next line; if the block throws, Realm cancels the write and the exception
        // propagates.
        realm.executeTransaction(r -> {
            Record record = r.where(Record.class).equalTo("id", recordId).findFirst();
            if (record != null) {
                record.setFamilyID(familyId);
                moved[0] = true;
            }
        });
        // Without a matching record nothing is written, no toast is shown and no refresh event is
        // sent.
        if (moved[0]) {
            ToastHelper.showToast(R.string.er1_member_changed);
            EventBus.getDefault().post(new Er1Event("notify_data_changed"));
        }
    }

    /**
     * One member: the name, marked when it is the record's or the current member.
     */
    class UserAdapter extends BaseQuickAdapter<BodyFatUserBean, BaseViewHolder> {

        UserAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, BodyFatUserBean item) {
            helper.setText(R.id.tv_name, item.memberName);
            // TextUtils.equals accepts null on either side, so a member without a FamilyID does
            // not throw here.
            helper.getView(R.id.tv_name).setSelected(TextUtils.equals(item.FamilyID, currentFamilyId));
        }
    }
}
