/*
 * Holds the three text views of one medication record row and fills them in bind. bind also sets
 * click and long-click listeners on the whole row that post the bound record into the LiveData
 * objects the adapter passed in; since the listeners are replaced on each bind, a recycled row
 * reports its latest record.
 */
package com.welsanex.lepucare.mvvm.view

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.welsanex.lepucare.R
import com.welsanex.lepucare.mvvm.data.MedicationTakingRecordUiBean

class MedicationTakingViewHolder(
    view: View
) :
    RecyclerView.ViewHolder(view) {
    val itemRoot: View = this.itemView

    private val drugNameText: TextView = itemView.findViewById(R.id.drug_name_tv)
    private val drugNumberText: TextView = itemView.findViewById(R.id.drug_number_tv)
    private val startTimeText: TextView = itemView.findViewById(R.id.medication_start_time_tv)

    @SuppressLint("SetTextI18n")
    fun bind(
        data: MedicationTakingRecordUiBean,
        itemEventObservable: MutableLiveData<MedicationTakingRecordUiBean>,
        itemLongEventObservable: MutableLiveData<MedicationTakingRecordUiBean>
    ) {
        drugNameText.text = data.medicalName
        // Builds the dosage sentence from the frequency in days, the times per day and the pills
        // per dose.
        drugNumberText.text = "用量：" + "每" + data.medicalFrequency + "天为一个服药日，一日" + data.medicalTimes + "次，一次" + data.medicalDose + "粒"
        startTimeText.text = "开始服药时间：" + data.startTime

        itemRoot.setOnClickListener {
            itemEventObservable.postValue(data)
        }
        itemRoot.setOnLongClickListener {
            itemLongEventObservable.postValue(data)
            // Returning true consumes the long press, so a plain click is not also fired.
            true
        }
    }


}
