/*
 * Keeps the holder and entity of the latest convert call in public fields so subclasses can fill
 * views through short helpers; convert must run first, because every helper reads holder.
 */
package com.welsanex.lepucare.mvp.ui.adapter.provider;

import android.view.View;

import androidx.annotation.IdRes;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.chad.library2944.adapter.base2944.provider.BaseItemProvider;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.NormalMultipleEntity;

public class BaseHealthItemProvider extends BaseItemProvider<NormalMultipleEntity,BaseViewHolder > {
    public   BaseViewHolder  holder;
   public NormalMultipleEntity entity;
    @Override
    public void convert(BaseViewHolder holder, NormalMultipleEntity entity, int position) {
        this.entity = entity;
        this.holder=holder;
    }

    /**
     * Passes id twice, so a "..." value hides the text view itself.
     */
    public void setText(int id, String value){
        setTextAndVisibility(id,value,id);
    }
    public void setTextAndVisibility(int id, String value, int visibility){
        LogUtils.i(value,"values");
        // Only the exact string "..." hides the visibility view and blanks the text; null, empty
        // or any other string keeps that view visible.
        boolean visibilityFlag = "...".equals(value)?false:true;
        holder.setVisible(visibility,visibilityFlag);
        if(!visibilityFlag){
            value ="";
        }
        holder.setText(id,value);
    }
    public void setViewsVisible(boolean isVisible, @IdRes int... ids) {
        for (int id:ids) {
            View view = holder.getView(id);
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
