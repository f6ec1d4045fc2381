/*
 * Defines the doctor info card, card type 1006. Its click listener is created once in the
 * constructor and opens the expert detail page for the stored doctor in the SDK browser. The base
 * URL depends on whether NetEnvironmental reports a test environment.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.widget.ExpertInfoView;

public class ExpertInfoVM extends ICardViewModel<ExpertInfoView> {
    public final Context context;
    public final HHDoctorInfo doctor;
    public final View.OnClickListener clickListener;
    public ExpertInfoVM(Context context, HHDoctorInfo doctor) {
        this.doctor = doctor;
        this.context = context;
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail();
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.id.hh_expert_info;
    }

    @Override
    public int getCardType() {
        return 1006;
    }

    public final void openDetail() {
        // With a null doctor the click does nothing. Otherwise the doctor id is appended to the
        // base URL, so doctorid 42 ends the URL with "expertId=42". The page opens under a fixed
        // expert-introduction title.
        if (doctor != null) {
            String url = getDetailUrl() + doctor.doctorid;
            SDKRoute.browser(context, "专家介绍", url);
        }
    }

    public final String getDetailUrl() {
        // Both base URLs end in "expertId=", which is why openDetail appends the id directly with
        // no separator.
        if (NetEnvironmental.isTest()) {
            return "https://test.health-service.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
        } else {
            return "https://sec.health-service.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
        }
    }

    public HHDoctorInfo getDoctor() {
        return doctor;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
