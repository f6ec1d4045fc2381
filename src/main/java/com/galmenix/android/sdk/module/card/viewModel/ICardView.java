/*
 * Implemented by card views that ICardViewModel.bindViewHolder fills with their model and the
 * shared long-click listener.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

public interface ICardView {
    void bindData(Object data);

    void longClick(View.OnLongClickListener longClickListener);
}
