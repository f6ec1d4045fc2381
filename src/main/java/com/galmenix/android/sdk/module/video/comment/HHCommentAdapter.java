/*
 * RecyclerView adapter that shows each CommentItem as a selectable button in a list or grid.
 * Binding copies the item's name and selected flag onto the button. A tap marks that button
 * selected and reports the bound position to the single CommentItemClickListener. The adapter
 * holds the caller's list reference directly, so changes to that list appear after the next notify
 * call.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;

import java.io.Serializable;
import java.util.List;

public class HHCommentAdapter extends RecyclerView.Adapter<HHCommentAdapter.CommentViewHolder> {

    /**
     * May be null; getItemCount then reports zero and onBindViewHolder skips binding.
     */
    public List<CommentItem> items;

    public HHCommentAdapter(List<CommentItem> items) {
        this.items = items;
    }

    public CommentItemClickListener clickListener;

    public void setClickListener(CommentItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // Guards against a null list or a position past the end, leaving that holder's previous
        // contents in place.
        if (items != null && position < items.size()) {
            holder.bind(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View button = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_comment_item_view, parent, false);
        return new CommentViewHolder(button);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items.
        return items != null ? items.size() : 0;
    }

    public interface CommentItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Serializable so it can be stored or passed through mechanisms that require Serializable
     * objects.
     */
    public static class CommentItem implements Serializable {
        public String name;
        public boolean selected;

        public CommentItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public Button button;

        /**
         * Only the button's view state is changed here; CommentItem.selected is not updated, so a
         * later bind restores the stored flag.
         */
        private void onItemSelected(int position, View view) {
            button.setSelected(true);
            if (clickListener != null) {
                clickListener.onItemClick(position);
            }
        }


        public CommentViewHolder(View itemView) {
            super(itemView);

            button = itemView.findViewById(R.id.item);
        }

        /**
         * The click lambda captures the position given at bind time, and that is the number
         * reported to the listener.
         */
        public void bind(CommentItem item, int position) {
            button.setText(item.name);
            button.setSelected(item.selected);
            button.setOnClickListener(view -> onItemSelected(position, view));
        }
    }
}
