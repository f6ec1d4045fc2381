/*
 * Turns one ECG record's pipe-separated tag names into tag rows, each shown as text whose view
 * selection follows the tag's flag.
 */
package com.welsanex.lepucare.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.chad.library2944.adapter.base2944.BaseViewHolder;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.EcgItem;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanTag;

public class TagsAdapter extends BaseQuickAdapter<BeanTag, BaseViewHolder> {
   public TagsAdapter (Context context, int Index, EcgItem ecgItem) {
      super(Index);
      mContext = context;

      // A null or empty TagsName leaves the list empty.
      if (TextUtils.isEmpty(ecgItem.TagsName))
         return;

      // split takes a regex, so the pipe is escaped; "a|b" yields two tags at positions 0 and 1,
      // and trailing empty pieces are dropped.
      String[] tags = ecgItem.TagsName.split("\\|");
      for (int i=0; i<tags.length; i++){
         String name = tags[i];
         // Every tag is built with its position, its text and true.
         mData.add(new BeanTag(i, name, true));
      }
   }

   @Override
   public void convert(BaseViewHolder helper, BeanTag item) {
      helper.setText(R.id.delegate_container, item.TagName);
      helper.getView(R.id.delegate_container).setSelected(item.isSelected);
   }
}
