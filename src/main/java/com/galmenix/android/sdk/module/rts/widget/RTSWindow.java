/*
 * A full-screen, transparent PopupWindow that draws a whiteboard session. prepare inflates the
 * layout once and wipes the board, and setParentView shows it. Image, stroke and state updates
 * then arrive through openImage, drawDoodle, updateCommand and applyImageAction. Each update
 * checks that the views exist, so calls made before prepare are ignored instead of failing.
 * setDoctorRender borrows the doctor's video view from its parent, noting the parent, index and
 * layout params, and release puts it back in that place.
 */
package com.galmenix.android.sdk.module.rts.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.rts.doodle.Transaction;
import com.galmenix.android.sdk.module.rts.doodle.action.Action;
import com.galmenix.android.sdk.module.rts.doodle.action.RTSPath;
import com.galmenix.android.sdk.module.rts.entity.RTSImageInfo;
import com.galmenix.android.sdk.module.rts.widget.action.ImageAction;
import com.galmenix.android.sdk.uikit.widget.gesturesview.views.GestureImageView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The whiteboard: a full-screen popup over the call that shows the doctor's image, the doctor's
 * strokes over it and the doctor's video in a corner; the user can end it with its button.
 */
public class RTSWindow extends PopupWindow {
    /**
     * Told when the user taps the window's hang-up button.
     */
    public interface OnRtsWindowListener {
        void onHangup();
    }

    public final Context context;
    /**
     * Its gesture controller is what applyImageAction drives; null until prepare, like the other
     * views.
     */
    public GestureImageView imageView;
    public DoodleView doodleView;
    public FrameLayout doctorFrame;
    public TextView stateText;
    /**
     * Size of the doctor's image; applyImageAction does nothing while this is null.
     */
    public RTSImageInfo imageInfo;
    public String imageUrl;
    public OnRtsWindowListener windowListener;
    /** The doctor's video while it is shown here, with the place it came from. */
    public View doctorRender;
    /**
     * Where the borrowed video came from, so release can put it back at the same position with its
     * own layout params.
     */
    public ViewGroup renderParent;
    public int renderIndex;
    public ViewGroup.LayoutParams renderParams;

    public RTSWindow(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Colour 0 is a fully transparent background, so only the layout's own views cover the
        // call screen.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Builds the content once and starts from a blank board. */
    public void prepare() {
        // The content view doubles as the built-once flag; a second prepare keeps the same views
        // and only clears the strokes.
        if (getContentView() == null) {
            View root = LayoutInflater.from(context).inflate(R.layout.hh_rts_window_layout, null);
            imageView = root.findViewById(R.id.hh_rts_image);
            doodleView = root.findViewById(R.id.hh_rts_doodle);
            doctorFrame = root.findViewById(R.id.hh_rts_doctor);
            stateText = root.findViewById(R.id.hh_rts_state);
            // The listener is read at click time, so setOnRtsWindowListener may be called after
            // prepare.
            root.findViewById(R.id.hh_rts_hangup).setOnClickListener(v -> {
                if (windowListener != null) windowListener.onHangup();
            });
            setContentView(root);
        }
        clearDoodle();
    }

    public void setOnRtsWindowListener(OnRtsWindowListener listener) {
        this.windowListener = listener;
    }

    public void setImageInfo(RTSImageInfo info) {
        this.imageInfo = info;
    }

    /** Loads the image the doctor shows; the state line says so until it is in or has failed. */
    public void setImageUrl(String url) {
        // An empty URL, or a call before prepare, is ignored and leaves the previous image and
        // state.
        if (TextUtils.isEmpty(url) || imageView == null) return;
        imageUrl = url;
        showState(R.string.hh_rts_loading_text);
        // Both callbacks return false, so Glide still sets the image, or its failure, on imageView
        // itself.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                showState(R.string.hh_rts_loading_failed);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // 0 hides the state line; see showState.
                showState(0);
                return false;
            }
        }).into(imageView);
    }

    /** The doctor opened another image: the strokes on the last one go. */
    public void openImage(RTSImageInfo info) {
        setImageInfo(info);
        // Strokes are cleared before the new image starts loading, so old drawing never shows over
        // it.
        clearDoodle();
        // info must not be null; its path is the URL to load.
        setImageUrl(info.path);
    }

    /** Shows the window over the call screen's view. */
    public void setParentView(View parent) {
        // Skipped while already showing, so repeated calls do not show it twice; a null parent
        // leaves it hidden.
        if (parent != null && !isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /** Moves the doctor's video into the window's corner; release gives it back. */
    public void setDoctorRender(View render) {
        // Ignored before prepare, and when this view is already in the corner, so it is not taken
        // out and added again.
        if (render == null || doctorFrame == null || render == doctorRender) return;
        ViewGroup parent = (ViewGroup) render.getParent();
        // Parent, index and params are read before removeView, since after removal the view no
        // longer has an index in that parent. A view with no parent is still shown here, but
        // release has nowhere to return it.
        if (parent != null) {
            renderParent = parent;
            renderIndex = parent.indexOfChild(render);
            renderParams = render.getLayoutParams();
            parent.removeView(render);
        }
        doctorRender = render;
        // The video fills the corner frame; its own params were kept aside for release.
        doctorFrame.addView(render, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The state line follows the doctor: it tells the user while a stroke is being drawn. */
    public void updateCommand(String command) {
        // Start and Curve show the drawing notice and End hides it; any other command leaves the
        // line as it is.
        if (TextUtils.equals(command, "Start") || TextUtils.equals(command, "Curve")) {
            showState(R.string.hh_rts_doctor_drawing);
        } else if (TextUtils.equals(command, "End")) {
            showState(0);
        }
    }

    public void clearDoodle() {
        if (doodleView != null) doodleView.clear();
    }

    public void drawDoodle(Transaction trans) {
        if (doodleView != null) doodleView.draw(trans);
    }

    /** Moves, zooms or turns the image as the doctor did, scaled from the doctor's image size. */
    public void applyImageAction(ImageAction action) {
        // Needs both prepare and setImageInfo; without them the action is dropped.
        if (imageView == null || imageInfo == null) return;
        // The action scales from the doctor's image size before it moves the image through the
        // view's gesture controller.
        action.setScale(imageInfo.width, imageInfo.height);
        action.apply(imageView.getController());
    }

    /** Gives the doctor's video back to the call screen and forgets the strokes. */
    public void release() {
        // Failures while moving the view back are only logged, so the fields below are still reset
        // and the board still cleared.
        try {
            if (doctorRender != null) {
                doctorFrame.removeView(doctorRender);
                if (renderParent != null) {
                    // Clamps the saved index in case the parent lost children in the meantime: a
                    // saved index of 3 with 2 children left adds the view at the end, index 2.
                    int index = Math.min(renderIndex, renderParent.getChildCount());
                    if (renderParams != null) {
                        renderParent.addView(doctorRender, index, renderParams);
                    } else {
                        renderParent.addView(doctorRender, index);
                    }
                }
            }
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        doctorRender = null;
        renderParent = null;
        clearDoodle();
    }

    /**
     * Takes a string resource id, with 0 meaning hide the line; does nothing before prepare.
     */
    public final void showState(int text) {
        if (stateText == null) return;
        if (text == 0) {
            stateText.setVisibility(View.GONE);
        } else {
            stateText.setText(text);
            stateText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The doctor's strokes: a Start begins one, each Curve extends it and an End closes it.
     */
    public static class DoodleView extends View {
        /**
         * Every stroke since the last clear, in drawing order, so later strokes paint over earlier
         * ones.
         */
        public final List<Action> actions = new ArrayList<>();
        /**
         * The stroke that step-2 transactions extend; null between a step 3 and the next step 1.
         */
        public Action current;

        public DoodleView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public void draw(Transaction trans) {
            // Step 1 starts a stroke at the point with the transaction's colour and size, step 2
            // extends the open stroke and step 3 closes it. A step 2 with no open stroke, or any
            // other step value, only causes a redraw.
            if (trans.step == 1) {
                current = new RTSPath(trans.x, trans.y, trans.getColor(), trans.getFontSize());
                actions.add(current);
            } else if (trans.step == 2 && current != null) {
                current.lineTo(trans.x, trans.y);
            } else if (trans.step == 3) {
                current = null;
            }
            // Redraws on every step, ignored ones included.
            invalidate();
        }

        public void clear() {
            actions.clear();
            current = null;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The whole list is painted on each frame, so the work grows with the number of
            // strokes until clear.
            for (Action action : actions) {
                action.draw(canvas);
            }
        }
    }
}
