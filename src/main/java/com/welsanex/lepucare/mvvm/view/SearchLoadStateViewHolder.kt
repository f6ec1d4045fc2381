/*
 * Drives the paging footer from the LoadState passed to binds.
 */
package com.welsanex.lepucare.mvvm.view

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

/**
 * Footer row of the medication record list: visible while a page loads or after a load failed;
 * tapping it after a failure retries through the record adapter.
 */
class SearchLoadStateViewHolder(
    view: View,
    private val adapter: MedicationTakingRecordAdapter?
) : RecyclerView.ViewHolder(view) {

    fun binds(loadState: LoadState) {
        // Loading and Error both show the row; only NotLoading hides it.
        itemView.visibility = if (loadState is LoadState.NotLoading) View.GONE else View.VISIBLE
        // The listener is replaced on every bind, so a tap checks the state of the latest bind.
        itemView.setOnClickListener {
            if (loadState is LoadState.Error) adapter?.retry()
        }
    }
}
