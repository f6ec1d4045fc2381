/*
 * Custom ConstraintLayout that inflates the shared home layout into itself. It caches references
 * to the toolbar, the download button, the scroll-to-top icon and the toolbar's user and
 * navigation views for code in this package. Both constructors end in the same inflation, with no
 * default style.
 */
package com.welsanex.lepucare.mvp.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welsanex.db.R;

public class BaseHomeConstraintLayout extends ConstraintLayout {
    View rootView;
    View toolbar;
    ImageView userimgIv;
    TextView userNameTv;
    ImageView switchUserIv;
    TextView publicToolbarBackTv;
    TextView publicToolbarRightTv;
    Button downLoadBtn;
    ImageView scrollTopIV;

    public BaseHomeConstraintLayout(Context context) {
        this(context, null);
    }

    public BaseHomeConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the inflated views become children of this layout and rootView
        // is this layout itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.base_home_constraint_layout, this, true);
        toolbar = rootView.findViewById(R.id.toolbar);
        downLoadBtn = rootView.findViewById(R.id.dowload_btn);
        scrollTopIV = rootView.findViewById(R.id.iv_scroll_top);
        // These views are searched inside toolbar only, so they must sit within it in the layout.
        userimgIv = toolbar.findViewById(R.id.userimg_iv);
        switchUserIv = toolbar.findViewById(R.id.switch_user_iv);
        publicToolbarBackTv = toolbar.findViewById(R.id.public_toolbar_back_tv);
        publicToolbarRightTv = toolbar.findViewById(R.id.public_toolbar_right_tv);
        userNameTv = toolbar.findViewById(R.id.user_name_tv);
    }
}
