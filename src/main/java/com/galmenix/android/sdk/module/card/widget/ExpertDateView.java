/*
 * Card that confirms a booked expert appointment. The constructor inflates the layout and sets a
 * fixed title. bindData fills the doctor and time lines from an ExpertDateVM and wires the wait
 * button, which asks for call permission before running the view model's action when the view sits
 * in an Activity.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateVM;
import com.galmenix.android.sdk.module.home.CallPermission;

public class ExpertDateView extends BaseCardView {

    public ExpertDateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object cardInfo) {
        // Any other object type is ignored, and the views keep whatever they showed before.
        if (cardInfo instanceof ExpertDateVM){
            final ExpertDateVM vm = (ExpertDateVM)cardInfo;
            TextView doctorInfo = findViewById(R.id.name);
            TextView dataInfo = findViewById(R.id.time);
            // The subtitle goes to the name line and the title goes to the time line.
            doctorInfo.setText(vm.getSubtitle());
            dataInfo.setText(vm.getTitle());

            Button button = findViewById(R.id.hp_wait_doctor);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Permission is checked only when the context is an Activity; for any other
                    // context the action runs at once. In the Activity path the action runs only
                    // from onGranted.
                    if (getContext() instanceof Activity){
                        CallPermission.getInstance().checkPermission(getContext(), new CallPermission.CallPermissionResult() {
                            @Override
                            public void onGranted() {
                                vm.invokeAction(getContext());
                            }
                        });
                    }else {
                        vm.invokeAction(getContext());
                    }
                }
            });
        }
    }

    /**
     * This must run before bindData, because bindData looks up children that exist only after this
     * inflation. The title view is optional in the layout.
     */
    public final void initView(){
        inflate(getContext(), R.layout.hh_card_expert_date_layout, this);
        TitleView titleView = findViewById(R.id.card_title);
        if (titleView != null){
            titleView.setTitle(getContext().getString(R.string.hh_card_expert_success));
        }
    }
}
