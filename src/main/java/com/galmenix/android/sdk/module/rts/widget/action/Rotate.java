/*
 * Carries a rotation angle with zero offsets and the Rotate type tag.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;

public class Rotate extends ImageAction {

    /**
     * Offsets are fixed at 0 because this action carries only an angle.
     */
    public Rotate(float rotation) {
        super(0, 0);
        this.rotation = rotation;
        this.actionType = ActionType.Rotate;
    }

    @Override
    public void apply(GestureController controller) {
        //still not support
    }
}
