/*
 * Binds each health-management program entry to a row by writing its time field into tv_date; no
 * other field of the bean is shown, and no click views are registered.
 */
package com.welsanex.lepucare.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.HealthManagementProgramBean

class HealthManagementProgramAdapter(layoutResId: Int) :
    BaseQuickAdapter<HealthManagementProgramBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: HealthManagementProgramBean) {
        holder.setText(R.id.tv_date, item.time)
    }
}
