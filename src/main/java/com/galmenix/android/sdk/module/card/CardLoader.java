package com.galmenix.android.sdk.module.card;

import android.content.Context;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.card.data.CardSyncConfig;
import com.galmenix.android.sdk.module.card.data.DelCardConfig;
import com.galmenix.android.sdk.module.card.entity.CardList;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;

import java.util.List;

/**
 * Fetches card messages from the server and passes them to one registered listener. syncCards
 * loads from id 0 and reports errors, while syncNewCards asks from lastCardId and drops errors.
 * Both pass the list through Filter.filterCards before delivery and then move lastCardId to the
 * last card received. Incremental syncs therefore start from wherever an earlier delivered load
 * left off. deleteCard sends a delete request whose reply goes to the caller's own listener.
 */
public class CardLoader {
    public long lastCardId = 0;
    public OnCardLoaderListener listener;

    private void onCardsLoaded(CardList result) {
        // With no listener registered, the response is dropped and lastCardId does not move, so
        // the next syncNewCards sends the same id again.
        if (null != listener) {
            if (null != result) {
                listener.onCardsReceived(Filter.filterCards(result.list));
                updateLastCardId(result);
            }
        }
    }

    public final void updateLastCardId(CardList result) {
        if (null != result && result.haveData()) {
            // Runs only when haveData reports content. The id of the last element becomes the
            // cursor: for cards with ids 5, 9 and 12, the next syncNewCards sends id 12.
            lastCardId = result.list.get(result.list.size() - 1).id;
        }
    }

    private void onLoadFailed(Context context, VolleyError error) {
        if (null != listener) {
            // The error is turned into a readable message with the caller's context before it
            // reaches the listener.
            listener.onError(HHNetErrorHelper.getErrorMessage(context, error));
        }
    }

    private void onNewCardsLoaded(CardList result) {
        if (null != listener) {
            if (null != result) {
                listener.onNewCardsReceived(Filter.filterCards(result.list));
                updateLastCardId(result);
            }
        }
    }

    public static void ignoreError(VolleyError error) {
    }

    public void addListener(OnCardLoaderListener l) {
        listener = l;
    }

    public void deleteCard(Context context, long id, Response.Listener listener) {
        // The reply goes to the given listener, and no error listener is passed.
        HHNetFetch.request(context, new DelCardConfig(Maps.ofOne("id", id)), listener, null);
    }

    public void syncCards(Context context) {
        // Both sync methods send pullType 1; this one sends id 0 and syncNewCards sends lastCardId.
        // They also differ in which callback receives the cards.
        HHNetFetch.request(context, new CardSyncConfig(Maps.ofTwo("id", 0, "pullType", 1)), (CardList result) -> onCardsLoaded(result), (VolleyError error) -> onLoadFailed(context, error));
    }

    public void removeListener() {
        listener = null;
    }

    public void syncNewCards(Context context) {
        // Starts from lastCardId, which stays 0 until a load delivers cards. Results go to
        // onNewCardsReceived. Failures go to ignoreError and never reach the listener.
        HHNetFetch.request(context, new CardSyncConfig(Maps.ofTwo("id", lastCardId, "pullType", 1)), (CardList result) -> onNewCardsLoaded(result), (VolleyError error) -> ignoreError(error));
    }

    public interface OnCardLoaderListener {

        void onCardsReceived(List<CardMessageInfo> cards);

        void onNewCardsReceived(List<CardMessageInfo> cards);

        void onError(String msg);

    }
}
