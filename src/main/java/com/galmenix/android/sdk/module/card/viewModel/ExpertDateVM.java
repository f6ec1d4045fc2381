/*
 * Defines the expert appointment card, card type 1005, which holds a title, a subtitle and an
 * action name. invokeAction passes that name, with a context, to a static HHSdk method found by
 * reflection under the name "wait" with the (Context, String) signature.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.ExpertDateView;

import java.lang.reflect.Method;

public class ExpertDateVM extends ICardViewModel<ExpertDateView> {
    public String title, subtitle;
    public String actionName;

    public ExpertDateVM(String title, String subtitle, String actionName) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionName = actionName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void invokeAction(Context context) {
        // An empty or null actionName does nothing.
        if (!TextUtils.isEmpty(actionName)) {
            try {
                Method param = HHSdk.class.getMethod("wait", Context.class, String.class);
                if (param != null) {
                    // The null target means the method must be static. Lookup and invocation
                    // errors, such as NoSuchMethodException, are printed and swallowed, so the
                    // click then has no effect.
                    param.invoke(null, context, actionName);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.id.expert_date_card;
    }

    @Override
    public int getCardType() {
        return 1005;
    }
}
