/*
 * Shows the pictures picked for feedback as thumbnails with rounded corners, each with a close
 * button whose taps go to the adapter's child-click listener.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.luck.picture.lib.entity.LocalMedia

class FeedBackPicAdapter(layoutResId: Int, data: MutableList<LocalMedia> = arrayListOf<LocalMedia>()) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {
    init {
        addChildClickViewIds(R.id.iv_close)
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        if (item != null) {
            // Only paths starting with "content" are loaded; each is parsed as a content Uri and
            // decoded as a bitmap with 5-pixel rounded corners.
            if (item.path.startsWith("content")) {
                Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(item.path))
                    .apply(RequestOptions().transform(RoundedCorners(5)))
                    .into(holder.getView<ImageView>(R.id.iv_feed_back))
            }
        }

    }
}
