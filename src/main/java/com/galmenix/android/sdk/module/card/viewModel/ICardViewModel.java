/*
 * Serves as the base for every card model. Each subclass names the view id it binds to and its
 * card type, which doubles as the adapter item type. bindViewHolder finds that view in the holder
 * and, if it implements ICardView, passes it the model and the long-click listener. A long press
 * asks the user to confirm deletion and, on confirm, reports cardId to delListener.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import androidx.annotation.IdRes;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.widget.DialogCommon;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

public abstract class ICardViewModel<Card extends View> {
    public CardDelListener delListener;
    public long cardId;
    public boolean deletable = false;

    public void bindViewHolder(BaseViewHolder holder) {
        try {
            // A view that does not implement ICardView is skipped without error. Exceptions from
            // the lookup or from bindData are logged and not rethrown.
            View view = holder.getView(getLayoutId());
            if (view instanceof ICardView) {
                ((ICardView) view).bindData(this);
                ((ICardView) view).longClick(longClickListener);
            }
        } catch (Exception e) {
            Logger.d("bind card error:" + e.getLocalizedMessage());
        }
    }

    /**
     * The listener is attached whatever the deletable flag is, and it returns true so the long
     * press is consumed. Only the confirm button acts, and only when a delListener is set. Cancel
     * does nothing.
     */
    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            DialogCommon.showTwoButtonAlert(v.getContext(), R.string.hh_card_del_message_tips
                    , R.string.hh_card_del_btn_del, R.string.hh_card_del_btn_cancel,
                    new DialogCommon.AlertListener() {
                        @Override
                        public void onConfirm() {
                            if (delListener != null) {
                                delListener.onDelete(cardId);
                            }
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            return true;
        }
    };

    /**
     * Defaults to false. CommonListVM uses it to choose between the open-card loader and plain
     * browsing.
     */
    public boolean isDeletable() {
        return deletable;
    }

    @IdRes
    public abstract int getLayoutId();

    public long getCardId() {
        return cardId;
    }

    public void setDelListener(CardDelListener delListener) {
        this.delListener = delListener;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    /**
     * Subclasses return fixed values from 1001 to 1009. The adapter also uses this value as the
     * item type.
     */
    public abstract int getCardType();

    public interface CardDelListener {
        void onDelete(long cardId);
    }
}
