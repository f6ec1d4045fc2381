/*
 * A bottom sheet whose builder turns a list of strings into a column of centred text rows and
 * stores it as the sheet's pending content. The content is attached on the first prepare or show
 * rather than in build, and stays attached after that. The sheet stays open after a row click
 * unless the listener closes it.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing text items; a click reports the item's position and tag.
 */
public class HHUIBottomSheet extends BottomSheetDialog {
    /**
     * Stays null for a sheet created without the builder, which then shows with nothing set here.
     */
    private View contentView;

    public HHUIBottomSheet(Context context) {
        super(context);
    }

    /**
     * Sets the list as the sheet's content; show() does it too when not done before.
     */
    public void prepare() {
        // A view can have only one parent; once the list is attached, this check skips the call on
        // later shows.
        if (contentView != null && contentView.getParent() == null) {
            setContentView(contentView);
        }
    }

    @Override
    public void show() {
        prepare();
        super.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(HHUIBottomSheet dialog, View itemView, int position, String tag);
    }

    public static class BottomListSheetBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            items.add(text);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public HHUIBottomSheet build() {
            final HHUIBottomSheet sheet = new HHUIBottomSheet(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            // 16dp turned to pixels and truncated, used on all four sides of each row.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            for (int i = 0; i < items.size(); i++) {
                // position is the 0-based index in the order of addItem calls; equal texts give
                // the same tag, so only position tells such rows apart.
                final int position = i;
                final String text = items.get(i);
                TextView item = new TextView(context);
                item.setText(text);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(v -> {
                    // listener is read from the builder at click time, so one set after build is
                    // still used.
                    if (listener != null) {
                        listener.onClick(sheet, v, position, text);
                    }
                });
                list.addView(item);
            }
            sheet.contentView = list;
            return sheet;
        }
    }
}
