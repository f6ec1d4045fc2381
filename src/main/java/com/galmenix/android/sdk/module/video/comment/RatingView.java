/*
 * Custom rating panel made of a star bar, a three-column grid of phrases and a submit button.
 * setRateContents replaces the phrase list, with none picked. A tap toggles a phrase. submit
 * collects the picked phrases in list order, hides the view and reports the rounded star count
 * with the phrases joined by commas.
 */
package com.galmenix.android.sdk.module.video.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stars and the phrases to pick for the rating; submit hands the score and the picked phrases on
 * and hides the rating.
 */
public class RatingView extends FrameLayout {

    public interface OnRatingListener {
        void onRating(int score, String content);
    }

    public HHScaleRatingBar ratingBar;
    public RecyclerView contentList;
    /**
     * Shared with the adapter, so it is changed in place and the adapter notified, never replaced.
     */
    public final List<HHCommentAdapter.CommentItem> items = new ArrayList<>();
    public final HHCommentAdapter adapter = new HHCommentAdapter(items);
    public OnRatingListener ratingListener;

    public RatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.hh_comment_rating_view, this);
        ratingBar = findViewById(R.id.hh_rating_bar);
        contentList = findViewById(R.id.hh_rating_contents);
        contentList.setLayoutManager(new GridLayoutManager(context, 3));
        contentList.setAdapter(adapter);
        adapter.setClickListener(this::onContentClick);
        findViewById(R.id.hh_rating_submit).setOnClickListener(v -> submit());
    }

    public void setOnRatingListener(OnRatingListener listener) {
        ratingListener = listener;
    }

    public void setRateContents(List<String> contents) {
        items.clear();
        if (contents != null) {
            // A null list leaves the grid empty.
            for (String content : contents) items.add(new HHCommentAdapter.CommentItem(content, false));
        }
        adapter.notifyDataSetChanged();
    }

    /** A tap picks a phrase or drops it again. */
    private void onContentClick(int position) {
        HHCommentAdapter.CommentItem item = items.get(position);
        // Toggles and redraws only that cell; the position is the adapter's index into items.
        item.selected = !item.selected;
        adapter.notifyItemChanged(position);
    }

    public final void submit() {
        List<String> picked = new ArrayList<>();
        for (HHCommentAdapter.CommentItem item : items) {
            if (item.selected) picked.add(item.name);
        }
        // Hidden before the listener runs, as in QuestionView.
        setVisibility(GONE);
        if (ratingListener != null) {
            // Math.round turns half stars into whole scores, so 3.5 gives 4 and 2.4 gives 2. No
            // picks give an empty string and two picks give "a,b".
            ratingListener.onRating(Math.round(ratingBar.getRating()), TextUtils.join(",", picked));
        }
    }
}
