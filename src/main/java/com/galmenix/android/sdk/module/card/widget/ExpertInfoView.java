/*
 * Card that shows an expert doctor's profile. initView inflates the layout and sets a fixed card
 * title. bindData takes an ExpertInfoVM and copies the doctor's name, hospital, department and
 * title into text views. It then loads the photo with Glide and attaches the view model's click
 * listener to the main content area.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.viewModel.ExpertInfoVM;

public class ExpertInfoView extends BaseCardView {
    public ExpertInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object cardInfo) {
        if (cardInfo instanceof ExpertInfoVM){
            ExpertInfoVM vm = (ExpertInfoVM)cardInfo;
            HHDoctorInfo info = vm.getDoctor();
            // Without a doctor nothing is bound, so the card keeps whatever text it showed before.
            if (info == null) return;
            final TextView name = findViewById(R.id.hh_name);
            final TextView departInfo = findViewById(R.id.hh_departInfo);
            final TextView hospital = findViewById(R.id.hh_hospital);
            name.setText(info.name);
            hospital.setText(info.hospital);
            // Department and title share one line, separated by two spaces.
            departInfo.setText(info.department + "  " + info.title);
            final ImageView headIcon = findViewById(R.id.hh_icon);
            // The placeholder shows while the photo loads, and dontAnimate skips the fade so the
            // avatar swaps in directly.
            Glide.with(headIcon.getContext()).load(info.photourl)
                    .apply(new RequestOptions().placeholder(R.drawable.hh_chat_default_icon)
                            .dontAnimate()).into(headIcon);

            View.OnClickListener clickListener = vm.getClickListener();
            // A null listener is skipped, which leaves any earlier listener in place.
            if (clickListener != null) {
                findViewById(R.id.main_content).setOnClickListener(clickListener);
            }
        }
    }

    public final void initView(){
        inflate(getContext(), R.layout.hh_card_expert_info_layout, this);
        TitleView titleView = findViewById(R.id.card_title);
        if (titleView != null) {
            titleView.setTitle(getContext().getString(R.string.hh_card_expert_title));
        }
    }
}
