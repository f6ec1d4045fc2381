// Stand-in for BasePopup 2.x (razerdp.basepopup.BasePopupWindow): content from onCreateContentView() in a PopupWindow with a dimmed backdrop and show/dismiss animations.
package razerdp.basepopup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow implements PopupWindow.OnDismissListener {
    private final Context mContext;
    private PopupWindow mPopupWindow;
    private FrameLayout mPopupView;
    private View mContentView;
    private int mGravity = Gravity.CENTER;
    private int mBackgroundColor = 0x99000000;
    private boolean mDismissing;
    private boolean mAllowDismissWhenTouchOutside = true;

    public BasePopupWindow(Context context) { this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); }

    public BasePopupWindow(Context context, int width, int height) { this(context, width, height, 0); }

    protected BasePopupWindow(Context context, int width, int height, int flag) {
        mContext = context;
        if (context == null) return;
        mContentView = onCreateContentView();
        mPopupView = new FrameLayout(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (onBackPressed()) dismiss();
                    return true;
                }
                return super.dispatchKeyEvent(event);
            }
        };
        mPopupView.setBackground(new ColorDrawable(mBackgroundColor));
        mPopupView.setOnClickListener(v -> { if (onOutSideTouch() && mAllowDismissWhenTouchOutside) dismiss(); });
        if (mContentView != null) {
            mContentView.setClickable(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width,
                    height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, mGravity);
            mPopupView.addView(mContentView, lp);
        }
        mPopupWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(this);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() { return null; }

    protected Animation onCreateDismissAnimation() { return null; }

    protected Animator onCreateShowAnimator() { return null; }

    protected Animator onCreateDismissAnimator() { return null; }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    public View findViewById(int id) { return mContentView == null ? null : mContentView.findViewById(id); }

    public View getContentView() { return mContentView; }

    public View getDisplayAnimateView() { return mContentView; }

    public Context getContext() { return mContext; }

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        if (mContentView != null && mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        }
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        if (mContentView != null && mContentView.getLayoutParams() != null) {
            mContentView.getLayoutParams().width = width;
            mContentView.setLayoutParams(mContentView.getLayoutParams());
        }
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean allow) { mAllowDismissWhenTouchOutside = allow; return this; }

    public BasePopupWindow setBackgroundColor(int color) {
        mBackgroundColor = color;
        if (mPopupView != null) mPopupView.setBackground(new ColorDrawable(color));
        return this;
    }

    protected Animation getTranslateVerticalAnimation(float fromYDelta, float toYDelta, int durationMillis) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(durationMillis);
        return animation;
    }

    protected Animator getDefaultAlphaAnimator() {
        return ObjectAnimator.ofFloat(mContentView, "alpha", 0f, 1f).setDuration(300);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void showPopupWindow() {
        Activity activity = activityOf(mContext);
        if (activity == null || mPopupWindow == null) return;
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        startShowAnimation();
    }

    /**
     * In this stub, the anchored form shrinks the window to wrap its content and drops it below
     * the anchor with PopupWindow.showAsDropDown, so gravity and the dimmed backdrop apply only
     * inside that smaller window. BasePopup instead positions the content relative to the anchor
     * inside a window that still covers the screen.
     */
    public void showPopupWindow(View anchorView) {
        if (mPopupWindow == null) return;
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.showAsDropDown(anchorView);
        startShowAnimation();
    }

    private void startShowAnimation() {
        if (mContentView == null) return;
        Animation animation = onCreateShowAnimation();
        if (animation != null) mContentView.startAnimation(animation);
        Animator animator = onCreateShowAnimator();
        if (animator != null) animator.start();
    }

    public boolean isShowing() { return mPopupWindow != null && mPopupWindow.isShowing(); }

    public void dismiss() { dismiss(true); }

    public void dismiss(boolean animateDismiss) {
        if (!isShowing() || mDismissing) return;
        if (!onBeforeDismiss()) return;
        Animation animation = animateDismiss && mContentView != null ? onCreateDismissAnimation() : null;
        Animator animator = animateDismiss && mContentView != null ? onCreateDismissAnimator() : null;
        if (animation == null && animator == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        long duration = 0;
        if (animation != null) { mContentView.startAnimation(animation); duration = animation.getDuration(); }
        if (animator != null) {
            animator.start();
            duration = Math.max(duration, animator.getDuration());
        }
        mContentView.postDelayed(() -> { mDismissing = false; mPopupWindow.dismiss(); }, duration);
    }

    public boolean onBeforeDismiss() { return true; }

    public boolean onBackPressed() { return true; }

    public boolean onOutSideTouch() { return true; }

    @Override
    public void onDismiss() {}
}
