/*
 * Shows FuncItemInfo entries in a full-width bottom dialog as a four-column grid. Views are looked
 * up in initContentView, and setItems depends on the recyclerView found there. Each item tap goes
 * to the caller's listener and then closes the dialog. The close button also dismisses it.
 */
package com.galmenix.android.sdk.module.home.right;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.comment.HHBaseBottomDialog;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.orhanobut.logger.Logger;

import java.util.List;

public final class MoreFuncDialog extends HHBaseBottomDialog {

    public MoreFuncDialog(@NonNull Context context) {
        super(context);
        // The layout is set in the constructor so the views exist when initContentView looks them
        // up.
        setContentView(R.layout.hh_sdk_more_function_dialog_layout);
    }

    public boolean isFullWidth() {
        return true;
    }

    public RecyclerView recyclerView;
    @Override
    public void initContentView() {
        // A missing view is logged rather than thrown, which leaves recyclerView possibly unset.
        try {
            this.recyclerView = findViewById(R.id.hh_sdk_more_list);
            this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            findViewById(R.id.hh_close_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MoreFuncDialog.this.dismiss();
                }
            });
        } catch (Exception e) {
            Logger.d("MoreFuncDialog initUI error:" + e.getMessage());
        }
    }

    /**
     * Null items leave the adapter unset; the dialog itself is returned so calls can be chained.
     */
    public MoreFuncDialog setItems(List<FuncItemInfo> items,
                             final BaseAdapter.OnItemClickListener listener) {
        if(items != null) {
            BaseAdapter adapter = new FuncAdapter(items);
            adapter.addOnItemClickListener((BaseAdapter.OnItemClickListener) (clickedAdapter, view, position) -> {
                dispatchItemClick(listener, clickedAdapter, view, position);
            });
            recyclerView.setAdapter(adapter);
        }
        return this;
    }

    /**
     * The caller's listener runs before the dismiss, and the dialog closes even when no listener
     * was given.
     */
    private void dispatchItemClick(BaseAdapter.OnItemClickListener listener,
                                   BaseAdapter adapter,
                                   View view,
                                   int position) {
        if(listener != null) {
            listener.onItemClick(adapter, view, position);
        }
        MoreFuncDialog.this.dismiss();
    }
}
