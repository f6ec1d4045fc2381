/*
 * CompoundButton that keeps CompoundButton's toggling, so unlike RadioButton a click on a checked
 * button unchecks it, and it reports its own class name to accessibility services.
 */
package me.jessyan.armscomponent.commonres.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class ToggleRadioButton extends CompoundButton {

    public ToggleRadioButton(Context context) {
        this(context, null);
    }

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        // Looks up a framework attr named ToggleRadioButtonStyle at run time; getIdentifier
        // returns 0 when no such attr exists, which means no default style attribute.
        this(context,
                attrs,
                Resources.getSystem().getIdentifier(
                        "ToggleRadioButtonStyle",
                        "attr",
                        "android"));
    }

    public ToggleRadioButton(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ToggleRadioButton(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        // The four-argument View constructor needs API 21 or higher.
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ToggleRadioButton.class.getName();
    }
}
