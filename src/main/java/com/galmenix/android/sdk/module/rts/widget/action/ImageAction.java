/*
 * Base class for image view actions that are replayed on a GestureController. Each action carries
 * an offset, a reference size set through setScale, a rotation and a type tag, and each subclass
 * implements apply. toImagePoint maps the stored offset from the reference size into view
 * coordinates, using the controller's zoom info.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.module.rts.entity.HPath;
import com.galmenix.android.sdk.uikit.widget.gesturesview.GestureController;
import com.galmenix.android.sdk.uikit.widget.gesturesview.internal.ZoomBounds;
import com.orhanobut.logger.Logger;

abstract public class ImageAction {
    /**
     * Byte tags stored in actionType. A new action starts as Zoom until a subclass constructor
     * overwrites it.
     */
    public static interface ActionType {
        byte Rotate = 1;
        byte Move = 2;
        byte Zoom = 3;
    }

    public float offsetX;
    public float offsetY;
    public float scaleX;
    public float scaleY;
    public float rotation;
    public byte actionType = ActionType.Zoom;

    public ImageAction(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    abstract public void apply(GestureController controller);

    /**
     * scaleX and scaleY hold the image width and height that the offsets were measured against.
     * They stay 0 until set. Move.apply treats 0 as not ready, and toImagePoint divides by them.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * 变换为实际图片的比例坐标，这里是根据图片的实际大小进行的变换，可能存在失真，但没办法。
     */
    public HPath toImagePoint(GestureController controller) {
        ZoomBounds.ZoomInfo info = controller.getZoomInfo();
        float areaWidth = info.areaWidth;
        float areaHeight = info.areaHeight;
        float imageWidth = info.imageWidth;
        float imageHeight = info.imageHeight;
        Logger.d("areaW ------>" + areaWidth + "areaH =" + areaHeight);
        Logger.d("imageW ------>" + imageWidth + "imageH =" + imageHeight);
        float scale = info.scale;
        // Vertical gap left when the scaled image is centred in the area. For example, area height
        // 1000, image height 400 and scale 2 give (1000 - 800) / 2 = 100.
        float marginHeight = (areaHeight - imageHeight * scale) / 2;
        Logger.d("margin top ---->" + marginHeight);
        // These ratios convert offsets from the reference size to the local image size. With
        // imageWidth 400 and scaleX 800, an offset of 100 becomes 50 image pixels before the zoom
        // is applied.
        float showScaleX = imageWidth / this.scaleX;
        float showScaleY = imageHeight / this.scaleY;
        Logger.d("showScale  ---->" + showScaleX);
        float y = marginHeight + offsetY * info.scale * showScaleY;
        // Worked example: areaWidth 1000, imageWidth 400, scale 2, showScaleX 0.5 and offsetX 100
        // give x = (1000 - 800) / 2 + 100 * 2 * 0.5 = 100 + 100 = 200.
        float x = ((areaWidth - imageWidth * scale) / 2) + (offsetX * info.scale * showScaleX);
        HPath point = new HPath(x, y);
        float dx = info.areaWidth;
        float dy = info.areaHeight;
        return point;
    }
}
