/*
 * Card for a health report. The constructor inflates the layout. bindData takes a
 * HealthReportCardVM and sets the card title, patient name, creation time, bottom button text and
 * a click listener on the main content.
 */
package com.galmenix.android.sdk.module.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.viewModel.HealthReportCardVM;

public class HealthReportView extends BaseCardView {
    public HealthReportView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void bindData(Object cardInfo) {
        if (cardInfo instanceof HealthReportCardVM){
            HealthReportCardVM vm = (HealthReportCardVM)cardInfo;
            TitleView titleView = findViewById(R.id.card_title);
            // TitleView.setTitle ignores empty titles, so the layout's default text stays in that
            // case.
            if (titleView != null)
                titleView.setTitle(vm.getTitle());

            TextView name = findViewById(R.id.name);
            name.setText(vm.getPatientName());

            TextView time = findViewById(R.id.time);
            time.setText(vm.getCreateTime());

            // The listener is set without a null check, unlike the other cards.
            findViewById(R.id.main_content).setOnClickListener(vm.getClickListener());

            Button button = findViewById(R.id.hp_card_bottom_btn);
            // The button is optional in the layout; when it is absent, this step is skipped.
            if (button != null)
                button.setText(vm.getButtonTextRes());
        }
    }

    public final void initView(){
        inflate(getContext(), R.layout.hh_card_health_report_layout, this);
    }
}
