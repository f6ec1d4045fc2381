/*
 * Pages MedicationTakingRecordUiBean items into a RecyclerView, binding each one to a
 * MedicationTakingViewHolder built from the records list item layout. Clicks are not handled here:
 * the adapter hands its two MutableLiveData objects to every holder, which posts the tapped record
 * into them, and observers receive them only as read-only LiveData through the two getters.
 */
package com.welsanex.lepucare.mvvm.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean

class MedicationTakingRecordAdapter : PagingDataAdapter<MedicationTakingRecordUiBean, MedicationTakingViewHolder>(itemCallback){
    private val itemClickEvents = MutableLiveData<MedicationTakingRecordUiBean>()
    private val itemLongClickEvents = MutableLiveData<MedicationTakingRecordUiBean>()

    fun getItemClickEvents(): LiveData<MedicationTakingRecordUiBean> {
        return itemClickEvents
    }
    fun getItemLongClickEvents(): LiveData<MedicationTakingRecordUiBean> {
        return itemLongClickEvents
    }

    override fun onBindViewHolder(holder: MedicationTakingViewHolder, position: Int) {
        holder.bind(getItem(position)!!, itemClickEvents, itemLongClickEvents)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationTakingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MedicationTakingViewHolder(layoutInflater.inflate(R.layout.item_taking_records_list, parent, false))
    }

    companion object {
        /**
         * DiffUtil matches records by id and then compares them with full equality to decide on a
         * rebind, so a record whose id is unchanged but whose other fields differ is redrawn in
         * place rather than removed and inserted.
         */
        val itemCallback = object : DiffUtil.ItemCallback<MedicationTakingRecordUiBean>(){
            override fun areItemsTheSame(
                oldItem: MedicationTakingRecordUiBean,
                newItem: MedicationTakingRecordUiBean
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: MedicationTakingRecordUiBean,
                newItem: MedicationTakingRecordUiBean
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
