/*
 * Renders a vertical list of drug rows. setDrugs rebuilds the children from a list, inflating one
 * row per DrugCard.DrugInfo through createDrugItemView. Each row gets a name, count and
 * description, and the name gets an end margin when there is no count. buildDrugName gives
 * prescription drugs a styled badge prefix made of two spans over the same character range.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper;
import com.galmenix.android.sdk.uikit.widget.RoundBackgroundColorSpan;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DrugView extends LinearLayout {
    public DrugView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * A null list leaves the current rows untouched, while an empty list clears them. Removing all
     * views first means repeated calls replace the rows instead of appending to them.
     */
    public void setDrugs(List<DrugCard.DrugInfo> infos){
        if (infos != null){
            removeAllViews();
            for (DrugCard.DrugInfo info : infos){
                addView(createDrugItemView(info));
            }
        }
    }

    public final View createDrugItemView(DrugCard.DrugInfo info){
        // The row is inflated with a null parent, so it is not attached here; setDrugs adds it
        // afterwards. With a null root, the layout_ attributes on the row's XML root are not
        // applied at inflate time.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hh_drug_item_info_layout, null);

        TextView drugName = view.findViewById(R.id.title);
        drugName.setText(buildDrugName(info));

        TextView hpCount = view.findViewById(R.id.hp_count);
        hpCount.setText(info.getCount());

        TextView des = view.findViewById(R.id.des);
        // A null or empty description hides the view with GONE, so it takes up no space in the
        // row.
        if (TextUtils.isEmpty(info.getDes())){
            des.setVisibility(GONE);
        }else {
            des.setVisibility(VISIBLE);
            des.setText(info.getDes());
        }

        try {
            // Without a count, the name gets an end margin so its text stops short of the row
            // edge. The cast expects the title to sit in a RelativeLayout. If it does not, the
            // ClassCastException is caught and logged below, and the row is returned without the
            // margin.
            if (TextUtils.isEmpty(info.getCount())){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)drugName.getLayoutParams();
                layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.uikit_horizontal_margin));
                drugName.setLayoutParams(layoutParams);
            }
        }catch (Exception e){
            Logger.d("getDrugView Error:" + e.getMessage());
        }

        return view;
    }

    public SpannableStringBuilder buildDrugName(DrugCard.DrugInfo info) {
        // The prefix is three characters long, which is why both spans below use offsets 0 to 3.
        // Changing the prefix text means changing those offsets too. Names of non-prescription
        // drugs get no spans.
        String name = (info.isRx() ? "处方药" : "") + info.getName();
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        if (info.isRx()) {
            // Render the three-character prescription prefix as a small rounded badge
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(12, true);
            builder.setSpan(sizeSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int rxColor = ContextCompat.getColor(getContext(), R.color.hh_rx_color);
            int textColor = ContextCompat.getColor(getContext(), R.color.hhui_config_color_white);
            int radius = HHDisplayHelper.dipToPx(getContext(), 2);
            // The badge radius, text size and vertical padding are converted from dp/sp to pixels
            // before they are handed to the span.
            int textSize = HHDisplayHelper.spToPx(getContext(), 15);
            int verticalPadding = HHDisplayHelper.dipToPx(getContext(), 4);
            RoundBackgroundColorSpan colorSpan = new RoundBackgroundColorSpan(rxColor,
                    textColor,
                    radius,
                    textSize,
                    verticalPadding);
            // The colour span covers the same range as the size span. SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge from picking up the badge styling.
            builder.setSpan(colorSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
