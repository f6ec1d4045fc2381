/*
 * Resolves the address a card should open and passes it to the browser route. resolveUrl shows a
 * progress indicator held in tips and asks OpenCardDC for the card's info. In that callback it
 * dismisses the indicator and prefers the loaded forwardUrl over the caller's url. openCard chains
 * that result into SDKRoute.browser, and the shared tips and context fields tie each show to its
 * dismiss.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.data.OpenCardDC;
import com.galmenix.android.sdk.module.card.entity.OpenCardModel;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class OpenCardLoader {
    public final HHTips tips = new HHTips();

    public static OpenCardLoader create(Context ctx) {
        return new OpenCardLoader(ctx);
    }

    public OpenCardLoader(Context ctx) {
        context = ctx;
    }

    public final Context context;

    /**
     * The callback is skipped entirely when both the loaded forwardUrl and the given url are
     * empty, so callers get no notice of that outcome.
     */
    public void resolveUrl(long cardId, final String url, final OpenCardLoaderInterface callback) {
        tips.showProgress(context);
        new OpenCardDC(context).getOpenCardInfo(cardId, new OpenCardDC.OpenCardInterface() {
            @Override
            public void onInfoLoaded(OpenCardModel entity) {
                tips.dismissProgress(context);
                String forwardUrl = url;
                // A null entity or an empty forwardUrl falls back to the caller's url; e.g. url
                // "a" with forwardUrl "b" resolves to "b", and with forwardUrl "" it resolves to
                // "a".
                if (entity != null && !TextUtils.isEmpty(entity.forwardUrl)) {
                    forwardUrl = entity.forwardUrl;
                }

                if (!TextUtils.isEmpty(forwardUrl)) {
                    callback.onUrlResolved(forwardUrl);
                }
            }
        });
    }


    public void openCard(long cardId, final String url, final boolean openInNewTab) {
        resolveUrl(cardId, url, new OpenCardLoaderInterface() {
            @Override
            public void onUrlResolved(String resolvedUrl) {
                if (!TextUtils.isEmpty(resolvedUrl)) {
                    SDKRoute.browser(context, "", resolvedUrl, openInNewTab);
                }
            }
        });
    }

    public interface OpenCardLoaderInterface {
        void onUrlResolved(String url);
    }
}
