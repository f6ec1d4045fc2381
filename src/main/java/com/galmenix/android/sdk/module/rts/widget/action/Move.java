/*
 * Replays a pan. The stored offset is converted from the reference width to the local image width,
 * multiplied by the controller's current zoom, and passed to GestureController.moveBy.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;

public class Move extends ImageAction {
    public Move(float x, float y) {
        super(x, y);
        actionType = ActionType.Move;
    }

    @Override
    public void apply(GestureController controller) {
        //还要判断是否初始化过
        if (scaleX <= 0) {
            //尚未初始化
            return;
        }
        ZoomBounds.ZoomInfo info = controller.getZoomInfo();
        float scale = controller.getState().getZoom();
        // Both axes use the width ratio hp. For example, imageWidth 500, scaleX 1000 and zoom 3
        // turn offset (40, 10) into (60, 15).
        float hp = info.imageWidth / scaleX;
        float offsetX = this.offsetX * hp * scale;
        float offsetY = this.offsetY * hp * scale;
        controller.moveBy(offsetX, offsetY);
    }
}
