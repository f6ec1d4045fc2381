/*
 * Shows the ECG marks stored in Realm for the logged-in user and the selected member, highest id
 * first, and lets a long press delete one. initData builds the list and then runs queryData.
 * queryData refreshes markBeans from Realm and copies it into markBeansData, the list the adapter
 * displays. A confirmed deletion removes the row from the adapter and passes the mark to the
 * presenter. deleteEcgMark, the contract's view callback, deletes the mark from Realm and shows a
 * toast.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.welsanex.db.R;
import com.welsanex.lepucare.decoration.CustomVerticalDecoration;
import com.welsanex.lepucare.di.component.DaggerMarkListComponent;
import com.welsanex.lepucare.mvp.contract.MarkDataContract;
import com.welsanex.lepucare.mvp.presenter.MarkDataPresent;
import com.welsanex.lepucare.mvp.ui.adapter.MarkDataAdapter;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.lib.duoek.model.MarkBean;
import com.evvelor.lib.duoek.utils.Constant;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

@Route(path = "/app/MarkActivity")
public class MarkDataListActivity extends BaseActivity<MarkDataPresent> implements MarkDataContract.View {
    @BindView(R.id.public_toolbar_title)
    TextView publicToolbarTitle;
    @BindView(R.id.mark_tag_rv)
    RecyclerView markTagRv;
    /**
     * Realm query results from the latest queryData. The long-press handler reads rows from it by
     * position.
     */
    List<MarkBean> markBeans;
    /**
     * A plain list copied from markBeans that backs the adapter, so adapter removals work on this
     * list rather than on the Realm results.
     */
    List<MarkBean> markBeansData=new ArrayList<>();
    @Inject
    MarkDataPresent markDataPresent;
    MarkDataAdapter markDataAdapter;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMarkListComponent.newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_mark_data_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The adapter is created before queryData runs, because queryData pushes its rows into
        // this adapter.
        markDataAdapter=new MarkDataAdapter(R.layout.item_mark_data,markBeansData);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        markTagRv.setLayoutManager(layoutManager);
        // Passes 10 as the spacing value to CustomVerticalDecoration.
        markTagRv.addItemDecoration(new CustomVerticalDecoration(10));
        markTagRv.setAdapter(markDataAdapter);
        markDataAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new MaterialDialog.Builder(MarkDataListActivity.this)
                        .title(R.string.str_021d)
                        .positiveText(R.string.confirm)
                        .onPositive((dialog, which) -> {
                            // Fetched by the pressed row's position before the adapter row is
                            // removed.
                            MarkBean markBean = markBeans.get(position);
                            markDataAdapter.remove(position);
                            if (markBean != null) {
                                markDataPresent.deleteMark(markBean);
                            }
                        })
                        .negativeText(R.string.cancel).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        queryData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is rebuilt on every resume, so it shows the family id saved at that moment.
        publicToolbarTitle.setText("心电事件"+"-"+ MemberUtil.getSavedFamilyId());
    }

    public void queryData(){
        // Filters by the logged-in user id and by MemberUtil.getSavedUserId() stored as familyId.
        // The sort on id is descending, so ids 3, 7, 5 are listed as 7, 5, 3.
        markBeans = Constant.getRealm()
                .where(MarkBean.class)
                .equalTo("userId", LoginUtil.getUserId())
                .equalTo("familyId",MemberUtil.getSavedUserId())
                .sort("id",  Sort.DESCENDING)
                .findAll();
        // Clear then addAll replaces the adapter's list in place. An empty result leaves the
        // screen with no rows.
        markBeansData.clear();
        markBeansData.addAll(markBeans);
        markDataAdapter.setNewData(markBeansData);
        markDataAdapter.notifyDataSetChanged();
    }

    public void createEcgMark(MarkBean markBean) {

    }

    @Override
    public void deleteEcgMark(MarkBean markBean) {
        // Realm only allows the deletion inside a write transaction.
        Constant.getRealm().executeTransaction(realm -> markBean.deleteFromRealm());
        Constant.getRealm().close();
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
    }

}
