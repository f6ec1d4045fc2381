/*
 * Binds items of type 8 as a nested vertical list of EcgItem records. On each bind, the list
 * stored under key "1" goes to a new HealthEcgRecordListAdapter, laid out by a new vertical
 * LinearLayoutManager.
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
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.HealthEcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

import java.util.List;

public class ProviderEr2EcgItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 8;
    }

    @Override
    public int layout() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        List<EcgItem> list = ((List<EcgItem>) item.get("1"));
        // A missing list is logged and the bind stops early, which leaves the reused RecyclerView
        // as it was.
        if (list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new layout manager and adapter are built on every bind, so no adapter state carries
        // over from an earlier binding of this holder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(recyclerView, linearLayoutManager);
        BaseQuickAdapter quickAdapter = new HealthEcgRecordListAdapter(R.layout.fragment_ecg_detail_items, null);
        recyclerView.setAdapter(quickAdapter);
        // setNewInstance gives the adapter this list in place of the null it was built with.
        quickAdapter.setNewInstance(list);

    }
}
