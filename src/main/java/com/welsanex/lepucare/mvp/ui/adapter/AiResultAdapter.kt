/*
 * Binds each AI result into a row: the diagnosis becomes the title, and the suggestion fills a
 * second text view that is hidden when there is nothing to suggest.
 */
package com.welsanex.lepucare.mvp.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvp.model.entity.AiResultBean

class AiResultAdapter(layoutResId: Int, data: MutableList<AiResultBean>) :
    BaseQuickAdapter<AiResultBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: AiResultBean) {
        holder.setText(R.id.tv_title, item.aiDiagnosis)
        if (item.suggestion.isEmpty()) {
            holder.getView<TextView>(R.id.tv_context).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tv_context).visibility = View.VISIBLE
            // Stored suggestions hold the two characters backslash and n, which are turned into a
            // real line break, so the text after the 建议： prefix can span several lines.
            holder.setText(
                R.id.tv_context, "建议：" + item.suggestion
                    .replace("\\n", "\n")
            )

        }

    }

}
