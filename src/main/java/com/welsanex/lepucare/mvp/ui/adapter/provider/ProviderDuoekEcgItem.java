/*
 * Shows row type 6 as a vertical list of EcgItem records taken from the entity's "1" entry. The
 * list is shown with HealthEcgRecordListAdapter from the com.chad.library adapter package, not the
 * library2944 package the provider itself extends. No image loading or click handling is set up
 * here.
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

public class ProviderDuoekEcgItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        return R.layout.item_recyclerview_device_duoek;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {

        // Unchecked cast from the "1" key. A missing list is logged and the row keeps its previous
        // content.
        List<EcgItem> list = (List<EcgItem>) item.get("1");
        if (list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        RecyclerView recyclerView = helper.getView(R.id.rcv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        ArmsUtils.configRecyclerView(recyclerView, layoutManager);

        // The adapter starts with null data and is attached first. setNewInstance then supplies
        // the row's list.
        BaseQuickAdapter adapter = new HealthEcgRecordListAdapter(R.layout.item_history_ecg_offline, null);
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(list);

    }

}
