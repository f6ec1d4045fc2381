/*
 * Fills a collapsible row that explains whichever test item was last chosen elsewhere. The
 * constructor registers the provider on the EventBus. clickOtherItem stores the entity from a
 * "simple_body_fat_des_view" event in selectedEntity. convert then takes the icon, name and
 * explanation from that shared field, not from its own entity. The row's own "isOpen" flag
 * decides, through setItemExpanded, whether the row wraps its content or shrinks to zero size and
 * is hidden.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.jess.arms.integration.EventBusManager;
import com.welsanex.lepucare.ble.bean.data.BodyFatTestBean;
import com.welsanex.lepucare.ble.eventbus.Event;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProvideSimpleBodyBelowDesItem extends BaseItemProvider<NormalMultipleEntity, BaseViewHolder> {
/**
 * This field is shared by every row of this type and stays null until the first matching event
 * arrives; until then convert only sets the expansion state.
 */
public NormalMultipleEntity selectedEntity;
    public ProvideSimpleBodyBelowDesItem() {
        EventBusManager.getInstance().register(this);
    }

    @Override
    public int viewType() {
        return 26;
    }

    @Override
    public int layout() {
        return R.layout.provide_simple_body_below_des_item;
    }

    @Override
    public void convert(BaseViewHolder helper, NormalMultipleEntity item, int position) {
        boolean isopen= (boolean) item.get("isOpen");
        // Expansion is applied before the null check, so the row shows or hides even when no test
        // item has been chosen.
        setItemExpanded(helper,isopen);
        if(selectedEntity==null)return;

        // The chosen entity must hold a BodyFatTestBean under "testItem".
        BodyFatTestBean testitem= (BodyFatTestBean) selectedEntity.get("testItem");

        TextView des = helper.getView(R.id.explain);
        ImageView icon = helper.getView(R.id.icon);
        TextView tv_testcase_name = helper.getView(R.id.id_07d7);
        helper.addOnClickListener(R.id.id_0807);
        icon.setImageResource(testitem.iconRes);
        tv_testcase_name.setText(testitem.name);


        des.setText(testitem.explain);
    }


    public void setItemExpanded(BaseViewHolder helper,final boolean expanded) {
        Log.wtf("desview",expanded+"  vis");
        // Both visibility and size change, so a collapsed row takes no space in the list and an
        // expanded row wraps its content.
        final View view = helper.convertView;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (expanded) {
            layoutParams.height =RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);


        }else{
            view.setVisibility(View.GONE);
            layoutParams.height = 0;
            layoutParams.width = 0;
        }
        // Setting the params again makes the changed size take effect at the next layout.
        view.setLayoutParams(layoutParams);

    }

    /**
     * MAIN delivers the event on the UI thread, the same thread on which convert reads
     * selectedEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickOtherItem(Event event) {
        if(event.getName().equals("simple_body_fat_des_view")){
            // Only the field changes here; rows already on screen show the new item when they are
            // bound again.
            selectedEntity= (NormalMultipleEntity) event.getData().get("entity");
        }



    }
}
