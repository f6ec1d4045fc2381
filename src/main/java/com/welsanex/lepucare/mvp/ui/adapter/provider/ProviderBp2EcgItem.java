/*
 * Fills a row that shows the entity's "1" list as a nested vertical list of ECG records. On every
 * bind, convert builds a fresh LinearLayoutManager and a fresh HealthEcgRecordListAdapter for the
 * inner RecyclerView and hands the list to that adapter, so nothing carries over from an earlier
 * bind.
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

public class ProviderBp2EcgItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // 12 keeps this row type apart from ProviderBp2AEcgItem's 13, even though both use the
        // same layout and the same binding.
        return 12;
    }

    @Override
    public int layout() {
        return R.layout.layout_045e;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        List list = (List) item.get("1");
        // If the key is missing, an error is logged and the inner list is not touched.
        if(list == null){
            LogUtils.e("adapter data error!!!");
            return;
        }
        RecyclerView rc = helper.getView(R.id.rcv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ArmsUtils.configRecyclerView(rc, layoutManager);
        // The adapter is created empty; setNewInstance below supplies the list, whose elements
        // must be EcgItem because the raw List is not checked.
        BaseQuickAdapter<EcgItem, com.chad.library.adapter.base.viewholder.BaseViewHolder> recordAdapter = new HealthEcgRecordListAdapter(R.layout.provider_bp2_a_ecg_item, null);
        rc.setAdapter(recordAdapter);
        recordAdapter.setNewInstance(list);

    }
}
