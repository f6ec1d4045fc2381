/*
 * Shows a dialog fragment without a title whose OK button dismisses it. onCreateView inflates the
 * layout, removes the title, binds btn_ok through ButterKnife and then attaches the click
 * listener. The listener interface and its setter hold nothing.
 */
package com.evvelor.lib.duoek.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvelor.lib.duoek.R;

public class MeasuringDialog extends DialogFragment implements View.OnClickListener{

    @BindView(R.id.btn_ok)
    public Button btn_ok;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.duoek_dialog_measuring, null);
        // Requesting a window feature only takes effect before the dialog's content is set, which
        // is why it happens here in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because btn_ok is null until binding runs.
        bindOkClick();
        return view;
    }

    public final void bindOkClick() {
        btn_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only btn_ok is handled. Clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_ok:
                dismiss();
                break;

        }

    }

    public interface OnClickOKListener {

    }

    public void setOnClickOKListener(OnClickOKListener onClickOKListener) {

    }
}
