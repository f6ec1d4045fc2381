/*
 * Lists AI result entries for a heart recording, showing only each entry's time in tv_ai_result.
 * The initial data list is passed straight to the base adapter and may be null.
 */
package com.welsanex.lepucare.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.AiResultNumberTime

class HeartAiResultTypeAdapter(
    layoutResId: Int,
    data: MutableList<AiResultNumberTime>?
) : BaseQuickAdapter<AiResultNumberTime, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds()
    }

    override fun convert(holder: BaseViewHolder, item: AiResultNumberTime) {
        holder.setText(R.id.tv_ai_result, item.time)
    }
}
