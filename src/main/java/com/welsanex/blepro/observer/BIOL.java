package com.welsanex.blepro.observer;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.welsanex.blepro.BleServiceHelper;

/**
 * Binds a BleChangeObserver to a lifecycle: from ON_CREATE it hears the state changes of its
 * models, until ON_DESTROY or detachBI(). Nothing is delivered at ON_CREATE: the observers (the
 * dashboards) read the current state themselves once their views exist.
 */
public class BIOL implements DefaultLifecycleObserver {
    private final BleChangeObserver observer;
    private final int[] models;
    private boolean attached;

    public BIOL(BleChangeObserver observer, int[] models) {
        this.observer = observer;
        this.models = models == null ? new int[0] : models;
    }

    public BIOL(BleChangeObserver observer, int model) {
        this(observer, new int[]{model});
    }

    public int[] getModels() {
        return models;
    }

    public boolean hasModel(int model) {
        for (int m : models) {
            if (m == model) return true;
        }
        return false;
    }

    public void onStateChanged(int model, int state) {
        if (attached && hasModel(model)) {
            observer.onBleStateChanged(model, state);
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        attached = true;
        BleServiceHelper.getInstance().attachBI(this);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        detachBI();
    }

    public void detachBI() {
        attached = false;
        BleServiceHelper.getInstance().detachBI(this);
    }
}
