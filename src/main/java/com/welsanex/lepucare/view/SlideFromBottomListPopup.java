/*
 * Shows a list of text rows, each with a checkbox, in a popup as wide as the display and anchored
 * to the bottom centre. The constructor sets the gravity and builds the RecyclerView with its
 * adapter. setData and setOnItemClickListener pass their arguments to that adapter and return the
 * popup so calls can be chained. The show and dismiss animations slide the popup vertically over
 * 300 ms.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromBottomListPopup extends BasePopupWindow {
    public MyAdapter adapter;
    public RecyclerView recyclerView;

    public SlideFromBottomListPopup(Context context) {
        // The width is the display width in pixels, and the height wraps the content.
        super(context, context.getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // initView looks up views inside the popup content, so it can only run after super has
        // been called.
        initView();
    }

    public final void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyAdapter(R.layout.item_view_report_title);
        recyclerView.setAdapter(adapter);
    }

    public SlideFromBottomListPopup setData(List<BeanString> list) {
        // The adapter is created in initView, which the constructor calls, so this check only
        // matters if initView has not run yet; setNewData replaces the whole row list.
        if(adapter != null) adapter.setNewData(list);
        return this;
    }

    public SlideFromBottomListPopup setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if(adapter != null) adapter.setOnItemClickListener(onItemClickListener);
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_slide_from_bottom_list);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // The dismiss animation runs from 0 to 1 and the show animation from 1 to 0, so each
        // mirrors the other at the same 300 ms duration.
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    /**
     * One row: the title text and whether its checkbox appears ticked; a change to checked appears
     * only after the row is bound again.
     */
    public static class BeanString {
        public String text;
        public boolean checked;

        public BeanString(String text, boolean checked) {
            this.text = text;
            this.checked = checked;
        }
    }

    public static class MyAdapter extends BaseQuickAdapter<BeanString, BaseViewHolder> {

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder holder, BeanString str) {
            holder.setText(R.id.tvTitle, str.text);
            // The checkbox is not clickable, so a tap does not toggle it or use up the click; the
            // row's item click listener receives it instead.
            holder.getView(R.id.checkbox).setClickable(false);
            holder.setChecked(R.id.checkbox, str.checked);
        }
    }
}
