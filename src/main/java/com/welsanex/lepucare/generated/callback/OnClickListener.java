/*
 * Each instance pairs one Listener with a fixed source id and passes every click on as (sourceId,
 * view), so a single listener can serve many views and tell them apart.
 */
package com.welsanex.lepucare.generated.callback;

// A callback class to redirect OnClick events to an Interface implementation.
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
