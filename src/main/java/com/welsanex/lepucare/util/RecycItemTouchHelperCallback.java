/*
 * Lets ItemTouchHelper reorder a BaseQuickAdapter's data by vertical drag. Each move swaps two
 * entries in the adapter's list and notifies the adapter; swiping is switched off.
 */
package com.welsanex.lepucare.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;

import java.util.Collections;

/**
 * Drag-to-reorder for a BaseQuickAdapter list: items move up and down, no swipe.
 */
public class RecycItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final BaseQuickAdapter<?, ?> adapter;

    public RecycItemTouchHelperCallback(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Header rows shift adapter positions. Example: with one header, dragging from position 3
        // onto 4 swaps data indexes 2 and 3. A header or footer gives an index outside the data,
        // and the move is refused.
        int from = viewHolder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        int to = target.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return false;
        }
        Collections.swap(adapter.getData(), from, to);
        adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
