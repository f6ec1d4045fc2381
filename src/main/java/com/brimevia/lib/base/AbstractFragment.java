/*
 * Base dialog fragment that passes each created view to the subclass's initView.
 */
package com.brimevia.lib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class AbstractFragment extends DialogFragment {

    public abstract void initView(View view);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass call, so the base view setup is already done.
        initView(view);
    }
}
