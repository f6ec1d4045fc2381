// Stand-in for GuideView (com.binioter.guideview) GuideBuilder: collects the target, mask and components of a guide.
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 255;
    int fullingColorId;
    int corner;
    int padding;
    boolean overlayTarget;
    boolean outsideTouchable = true;
    boolean autoDismiss = true;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    public GuideBuilder setTargetView(View v) { targetView = v; return this; }
    public GuideBuilder setAlpha(int alpha) { this.alpha = alpha; return this; }
    public GuideBuilder setFullingColorId(int id) { fullingColorId = id; return this; }
    public GuideBuilder setHighTargetCorner(int corner) { this.corner = corner; return this; }
    public GuideBuilder setHighTargetPadding(int padding) { this.padding = padding; return this; }
    public GuideBuilder setOverlayTarget(boolean b) { overlayTarget = b; return this; }
    public GuideBuilder setOutsideTouchable(boolean touchable) { outsideTouchable = touchable; return this; }
    public GuideBuilder setAutoDismiss(boolean b) { autoDismiss = b; return this; }
    public GuideBuilder addComponent(Component component) { components.add(component); return this; }
    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener l) { listener = l; return this; }

    public Guide createGuide() { return new Guide(this); }
}
