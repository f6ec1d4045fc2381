// Stand-in for GuideView (com.binioter.guideview) Guide: a dimming overlay with a rounded hole over the target, shown over an activity.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class Guide {
    private final GuideBuilder builder;
    private MaskView mask;
    private boolean checkLocInWindow = true;

    Guide(GuideBuilder builder) { this.builder = builder; }

    public void setShouldCheckLocInWindow(boolean set) { checkLocInWindow = set; }

    public void show(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (mask != null) dismiss();
        mask = new MaskView(activity);
        RectF target = new RectF();
        if (builder.targetView != null) {
            int[] loc = new int[2];
            if (checkLocInWindow) builder.targetView.getLocationInWindow(loc); else builder.targetView.getLocationOnScreen(loc);
            target.set(loc[0] - builder.padding, loc[1] - builder.padding,
                    loc[0] + builder.targetView.getWidth() + builder.padding, loc[1] + builder.targetView.getHeight() + builder.padding);
        }
        mask.target = target;
        int color = builder.fullingColorId != 0 ? ContextCompat.getColor(activity, builder.fullingColorId) : Color.BLACK;
        mask.maskColor = Color.argb(builder.alpha, Color.red(color), Color.green(color), Color.blue(color));
        mask.corner = builder.corner;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : builder.components) {
            View v = c.getView(inflater);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP | Gravity.START;
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            float x, y;
            switch (c.getAnchor()) {
                case Component.ANCHOR_LEFT: x = target.left - w; y = fit(c, target.top, target.bottom, h); break;
                case Component.ANCHOR_RIGHT: x = target.right; y = fit(c, target.top, target.bottom, h); break;
                case Component.ANCHOR_TOP: y = target.top - h; x = fit(c, target.left, target.right, w); break;
                case Component.ANCHOR_OVER: x = target.left; y = target.top; break;
                default: y = target.bottom; x = fit(c, target.left, target.right, w);
            }
            lp.leftMargin = (int) x + c.getXOffset();
            lp.topMargin = (int) y + c.getYOffset();
            mask.addView(v, lp);
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) builder.listener.onShown();
    }

    private static float fit(Component c, float start, float end, int size) {
        switch (c.getFitPosition()) {
            case Component.FIT_END: return end - size;
            case Component.FIT_CENTER: return (start + end - size) / 2;
            default: return start;
        }
    }

    public void dismiss() {
        if (mask == null) return;
        if (mask.getParent() instanceof ViewGroup) ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) builder.listener.onDismiss();
    }

    public void clear() { dismiss(); }

    private class MaskView extends FrameLayout {
        RectF target;
        int maskColor;
        float corner;
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(maskColor);
            if (target != null && !builder.overlayTarget) canvas.drawRoundRect(target, corner, corner, clear);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean inTarget = target != null && target.contains(event.getX(), event.getY());
                if (builder.autoDismiss && (builder.outsideTouchable || inTarget)) dismiss();
            }
            return true;
        }
    }
}
