/*
 * Supplies the paging footer row: each load state is bound to a SearchLoadStateViewHolder inflated
 * from the footer layout, and every holder is given the possibly null medication adapter passed in
 * here.
 */
package com.welsanex.lepucare.mvvm.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.welsanex.lepucare.R

class MedicationLoadStateAdapter(
    private val adapter: MedicationTakingRecordAdapter?
): LoadStateAdapter<SearchLoadStateViewHolder>() {
    override fun onBindViewHolder(holder: SearchLoadStateViewHolder, loadState: LoadState) {
        holder.binds(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): SearchLoadStateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recycler_view_footer, parent, false)
        return SearchLoadStateViewHolder(view, adapter)
    }
}
