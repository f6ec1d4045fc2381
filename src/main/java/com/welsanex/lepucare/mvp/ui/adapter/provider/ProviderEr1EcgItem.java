/*
 * Binds a nested, vertical list of ECG records. It takes the Realm results stored under key "3"
 * and, on each bind, creates a new layout manager and Er1EcgRecordListAdapter, then hands the
 * results to that adapter. If an item has no results, the problem is logged and nothing is bound.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.Er1EcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

import io.realm.RealmResults;

public class ProviderEr1EcgItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        RealmResults list = ((RealmResults) item.get("3"));
        // With no results the method returns before touching the RecyclerView, so a reused holder
        // keeps the list it showed before.
        if (list == null) {
            LogUtils.e("adapter data error!!!er1");
            return;
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(recyclerView, linearLayoutManager);
        // The adapter starts with null data; setNewInstance then gives it the Realm results as its
        // list.
        BaseQuickAdapter quickAdapter = new Er1EcgRecordListAdapter(R.layout.fragment_ecg_detail_items, null);
        recyclerView.setAdapter(quickAdapter);
        quickAdapter.setNewInstance(list);

    }
}
