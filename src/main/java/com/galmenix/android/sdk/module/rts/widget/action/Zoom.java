/*
 * Carries a zoom amount and a focal offset. zoom maps the offset to a view point with toImagePoint
 * and zooms the controller around that point.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.module.rts.entity.HPath;
import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.orhanobut.logger.Logger;

public class Zoom extends ImageAction {
    public float scale;

    public Zoom(float x, float y, float scale) {
        super(x, y);
        this.scale = scale;
        this.actionType = ActionType.Zoom;
    }

    /**
     * Requires setScale to have been called, because toImagePoint divides by scaleX and scaleY.
     */
    public void zoom(GestureController controller, float acScale) {
        HPath imagePath = toImagePoint(controller);

        Logger.d("image point x --->" + imagePath.x + " y=" + imagePath.y);
        float orScale = controller.getCurrentScale();
        // acScale is a relative change. A current scale of 2 with acScale 0.5 gives 2 + 1 = 3, and
        // acScale -0.5 gives 1.
        float newScale = orScale + orScale * acScale;
        controller.zoomTo(newScale, imagePath.x, imagePath.y);
    }

    public float getScale() {
        return scale;
    }


    @Override
    public void apply(GestureController controller) {
    }
}
