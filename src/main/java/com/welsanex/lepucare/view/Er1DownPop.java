/*
 * Shows a centered popup whose width is the screen width minus 100 pixels and whose height wraps
 * its content. onCreateContentView inflates a data-binding layout, keeps the binding for
 * getBinding(), and hands this popup to the layout so its expressions can refer to it.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.databinding.DialogEr1DownloadBinding;

import razerdp.basepopup.BasePopupWindow;

public class Er1DownPop extends BasePopupWindow {

    public Context context;
    public DialogEr1DownloadBinding binding;

    public Er1DownPop(Context context) {
        super(context, ((context.getResources().getDisplayMetrics().widthPixels - 100)), WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        setPopupGravity(Gravity.CENTER);
    }

    /**
     * Returns null until onCreateContentView() has inflated the layout.
     */
    public DialogEr1DownloadBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_er1_download, null, false);
        // Binding the popup into the layout lets views in dialog_er1_download call back into this
        // window.
        binding.setPopup(this);
        return binding.getRoot();
    }
}
