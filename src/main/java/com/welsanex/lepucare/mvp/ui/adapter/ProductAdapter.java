/*
 * Binds each Product to a row by fetching the img and name views from the holder, then setting the
 * image from the product's drawable resource id and the text from its product name.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.Product;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    public ProductAdapter(int layoutResId, @Nullable List<Product> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Product item) {
        ImageView img = helper.getView(R.id.img);
        TextView name = helper.getView(R.id.name);
        // getImg goes straight to setImageResource, so it has to be a resource id, not a path or
        // URL.
        img.setImageResource(item.getImg());
        name.setText(item.getProductName());
    }
}
