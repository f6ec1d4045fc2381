/*
 * Shows a nested vertical list of ECG records inside one row of the multi-type list, under view
 * type 7. convert reads a raw List from the entity under key "1". On every bind it builds a fresh
 * layout manager and HealthEcgRecordListAdapter for the inner RecyclerView, then hands that list
 * to the adapter.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.utils.ArmsUtils;
import com.welsanex.db.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.ER1.HealthEcgRecordListAdapter;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

import java.util.List;

public class ProviderZXEcgItem extends BaseItemProvider<NormalMultipleEntity,BaseViewHolder> {
    @Override
    public int viewType() {
        return 7;
    }

    @Override
    public int layout() {
        return R.layout.view_zx12_ecg_ecg_list;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity data, int position) {
        List list = (List)data.get("1");

        // Without a list, the row keeps whatever inner adapter an earlier bind left in place.
        if(list == null) {
            LogUtils.e("adapter data error!!!");
            return;
        }

        RecyclerView rv = helper.getView(R.id.rv_ecg_rcord);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ArmsUtils.configRecyclerView(rv,linearLayoutManager);
        // The adapter is created empty and receives the list through setNewInstance. The raw list
        // is passed unchecked, so its elements must be EcgItem instances.
        BaseQuickAdapter<EcgItem, com.chad.library.adapter.base.viewholder.BaseViewHolder> listAdapter = new HealthEcgRecordListAdapter(R.layout.view_er1_ecg_record_item,null);
        rv.setAdapter(listAdapter);
        listAdapter.setNewInstance(list);
    }
}
