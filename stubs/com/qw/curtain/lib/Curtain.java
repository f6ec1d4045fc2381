// Stand-in for Curtain 2.0 (com.qw.curtain.lib.Curtain): full-screen dim dialog with cut-outs over views and a top layout.
package com.qw.curtain.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qw.curtain.lib.shape.RoundShape;
import com.qw.curtain.lib.shape.Shape;

import java.util.LinkedHashMap;
import java.util.Map;

public class Curtain {
    public interface OnViewInTopClickListener {
        void onClick(View current, IGuide currentHost);
    }

    public interface CallBack {
        void onShow(IGuide iGuide);

        void onDismiss(IGuide iGuide);
    }

    private final Context context;
    private final Map<View, Shape> shapes = new LinkedHashMap<>();
    private final Map<View, Padding> paddings = new LinkedHashMap<>();
    private final Map<Integer, OnViewInTopClickListener> topClicks = new LinkedHashMap<>();
    private int topLayoutId;
    private int curtainColor = 0xAA000000;
    private boolean cancelable = true;
    private CallBack callBack;

    public Curtain(Fragment fragment) { this(fragment.requireActivity()); }

    public Curtain(FragmentActivity activity) { this.context = activity; }

    public Curtain with(View which) { return withShape(which, new RoundShape(0)); }
    public Curtain withShape(View which, Shape shape) { shapes.put(which, shape); return this; }
    public Curtain withPadding(View which, Padding padding) { paddings.put(which, padding); if (!shapes.containsKey(which)) with(which); return this; }
    public Curtain setTopView(int layoutId) { topLayoutId = layoutId; return this; }
    public Curtain setCurtainColor(int color) { curtainColor = color; return this; }
    public Curtain setCancelBackPressed(boolean cancelable) { this.cancelable = cancelable; return this; }
    public Curtain setCallBack(CallBack callBack) { this.callBack = callBack; return this; }
    public Curtain addOnTopViewClickListener(int viewId, OnViewInTopClickListener listener) { topClicks.put(viewId, listener); return this; }

    public void show() {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        final IGuide guide = dialog::dismiss;
        FrameLayout root = new FrameLayout(context);
        root.addView(new CurtainView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (topLayoutId != 0) {
            View top = LayoutInflater.from(context).inflate(topLayoutId, root, false);
            root.addView(top);
            for (Map.Entry<Integer, OnViewInTopClickListener> e : topClicks.entrySet()) {
                View v = top.getId() == e.getKey() ? top : top.findViewById(e.getKey());
                if (v != null) {
                    final OnViewInTopClickListener l = e.getValue();
                    v.setOnClickListener(view -> l.onClick(view, guide));
                }
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnDismissListener(d -> { if (callBack != null) callBack.onDismiss(guide); });
        dialog.show();
        if (callBack != null) callBack.onShow(guide);
    }

    private class CurtainView extends View {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        CurtainView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(curtainColor);
            int[] self = new int[2];
            getLocationOnScreen(self);
            for (Map.Entry<View, Shape> e : shapes.entrySet()) {
                View v = e.getKey();
                int[] loc = new int[2];
                v.getLocationOnScreen(loc);
                Padding p = paddings.get(v);
                RectF rect = new RectF(loc[0] - self[0], loc[1] - self[1], loc[0] - self[0] + v.getWidth(), loc[1] - self[1] + v.getHeight());
                if (p != null) { rect.left -= p.left; rect.top -= p.top; rect.right += p.right; rect.bottom += p.bottom; }
                e.getValue().drawShape(canvas, clear, rect);
            }
        }
    }
}
