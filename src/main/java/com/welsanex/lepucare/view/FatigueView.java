/*
 * Draws fatigue readings as a horizontally scrolling polyline with one dot and one label per
 * reading, and snaps the scroll so that a reading rests at the centre of the view. onMeasure and
 * setData both feed updateScale, which turns the current view size and data count into the scale,
 * item width and scroll limit shared by drawing, dragging, flinging and snapping. Touch input
 * drags the content directly, then on release either flings it through the Scroller or snaps it.
 * While a fling is running, onScrollChanged cuts it short once it slows and hands over to a snap.
 * About 300 ms after each snap, the listener gets the index of the centred reading.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.ble.data.BeanFatigue;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 疲劳度滑动曲线
 **/
public class FatigueView extends View {

    /**
     * Holds the caller's list reference as given by setData, not a copy; each entry becomes one
     * point, in list order.
     */
    public List<BeanFatigue> data = new ArrayList<>();
    /**
     * Pixels per fatigue unit, recomputed by updateScale as viewHeight / 100 so that a value of
     * 100 reaches the top of the view.
     */
    public float scale = 5;

    public FatigueView(Context context) {
        this(context, null);
    }

    public FatigueView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FatigueView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        initScroller();
    }

    /**
     * Static accessors used from the anonymous Runnable in smoothScrollToItem to read the outer
     * view's fields.
     */
    public static int getItemWidth(FatigueView view) {
        return view.itemWidth;
    }

    public static List getData(FatigueView view) {
        return view.data;
    }

    public Paint textPaint;   // 画笔
    public Paint linePaint;   // 线
    public Paint pointPaint;   // 点

    /**
     * Despite its comment, this is the right edge of the content in pixels; the largest allowed
     * scrollX is maxScrollX - viewWidth.
     */
    public int maxScrollX; // 内容总宽度
    public int viewWidth; // 单个屏幕的宽度

    public int viewHeight;  // 容器高度
    public float lastTouchX;
    /**
     * Horizontal spacing between readings, one sixth of the view width, so six gaps fit on screen.
     */
    public int itemWidth;
    public VelocityTracker velocityTracker;
    public int minFlingVelocity; // 最小滑动速度
    public int maxFlingVelocity; // 最大滑动速度
    public Scroller scroller; // 滑动工具类
    /**
     * Set by fling and cleared by smoothScrollToItem, so onScrollChanged only snaps while a fling
     * started here is running.
     */
    private boolean flinging; // 当前动画是否为fling

    public final void initPaints() {
        //画笔初始化
        textPaint = new Paint();
        textPaint.setTextSize(25f);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);  //实心
        textPaint.setStrokeWidth(1.8f);
        textPaint.setColor(Color.parseColor("#4A4A4A"));  //颜色
        textPaint.setFakeBoldText(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are converted from dp, but the text size of 25 is applied as raw pixels.
        linePaint.setStrokeWidth(DensityUtil.dip2px(3));
        linePaint.setColor(Color.parseColor("#69DD77"));  //颜色

        pointPaint = new Paint();
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);  //实心
        pointPaint.setStrokeWidth(DensityUtil.dip2px(2));
        pointPaint.setColor(Color.parseColor("#69DD77"));  //颜色
    }

    public final void initScroller() {
        // 初始化滑动工具类
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // 获取最小滑动速度
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        // 获取最大滑动速度
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Example: a 600 x 500 view with 4 readings gives scale 5, itemWidth 100 and maxScrollX 100 *
     * (6 + 3) = 900, so scrolling runs from 0 to 300.
     */
    public final void updateScale() {
        scale = viewHeight / 100f;
        itemWidth = viewWidth / 6;
        maxScrollX= itemWidth * (6 + data.size() - 1);
    }

    /**
     * Must run before the first draw after new data, because updateScale derives the scroll range
     * from data.size().
     */
    public void setData(List<BeanFatigue> data){
        this.data= data;
        updateScale();
        invalidate();
        // Scrolls to the right end; with the figures above, scrollX 300 puts the last reading (x =
        // 600) at screen x 300, the centre of the view.
        scrollTo(maxScrollX - viewWidth, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量view的宽高
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size changes re-derive the scale and spacing, but the current scroll position is left as
        // it is.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        updateScale();
    }



    //绘制
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFatigueCurve(canvas);
    }

    public final void drawFatigueCurve(Canvas canvas) {
        // An empty list draws nothing; a null list would throw here.
        if (data.size()<1){
            return;
        }
        BeanFatigue pre = data.get(0);
        // Reading i sits at itemWidth * (i + 3), so at scrollX = k * itemWidth reading k lands
        // exactly at the centre of the view.
        int preTempXDeep = itemWidth * 3;
        int preTempYDeep = viewHeight - (int) (pre.lastFatigue * scale);
        // Builds the label from characters 4–5 and 6–7 of date, so every date must be at least 8
        // characters long or substring throws.
        canvas.drawText(pre.date.substring(4, 6) + "/" + pre.date.substring(6, 8), preTempXDeep - 30, viewHeight - 20, textPaint);
        canvas.drawCircle(preTempXDeep, preTempYDeep, DensityUtil.dip2px(5), pointPaint);
        LogUtils.i("preTempYDeep:" + preTempYDeep);


        for (int i = 1; i < data.size(); i++) {
            BeanFatigue target = data.get(i);
            // Each segment runs from the previous point to this one, so the line is drawn before
            // the dot and the dot covers the joint.
            int xPos = itemWidth * (i + 3);
            int yPos = viewHeight - (int) (target.lastFatigue * scale);
            canvas.drawLine(preTempXDeep, preTempYDeep, xPos, yPos, linePaint);
            LogUtils.i("preTempYDeep:" + yPos);
            canvas.drawText(target.date.substring(4, 6) + "/" + target.date.substring(6, 8), xPos - 30, viewHeight - 20, textPaint);
            canvas.drawCircle(xPos, yPos, DensityUtil.dip2px(5), pointPaint);
            preTempXDeep = xPos;
            preTempYDeep = yPos;
        }

    }

    @Deprecated
    private void getDx(){
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances the running Scroller animation one frame; postInvalidate makes sure
        // computeScroll runs again on the next frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
            // 滑动结束
        } else {
            getDx();
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 滑动距离 对 每张卡片的宽度 取余
        int dx = l % itemWidth;
        // The remainder dx is how far past the last item boundary the scroll is. A fling moving
        // under 10 px per change counts as nearly stopped, so it is ended early and replaced by a
        // snap to the nearest item. The modulo needs a nonzero itemWidth.
        if (flinging && !scroller.isFinished() && Math.abs(l - oldl) < 10) {
            // 滑动停止
            scroller.forceFinished(true);// 结束动画
            smoothScrollToItem(l, t, dx);
        }
    }

    /**
     * Snaps by half an item. With itemWidth 100: x 260 gives dx 60, which is over 50, so it moves
     * +40 to 300; x 250 gives dx 50, so it moves -50 to 200.
     */
    public final void smoothScrollToItem(int x, int y, int dx) {
        // 以卡片宽度的一半为分界线  移动滑动距离
        int endX = dx > itemWidth / 2 ? itemWidth - dx : -dx;
        // Clearing flinging stops onScrollChanged from starting a second snap while this 200 ms
        // scroll runs.
        flinging = false;
        scroller.startScroll(x, y, endX, 0, 200);// 指定时间内完成动画
        postInvalidate();
        // 停靠label
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms later, after the 200 ms snap has finished, so scrollX / itemWidth is
                // the index of the centred reading.
                int scrollX = getScrollX() / FatigueView.getItemWidth(FatigueView.this);
                LogUtils.i("x:" + x + " 落在区间" + scrollX);
                // Indices outside the data list are not reported.
                if (scrollX >= 0 && scrollX < FatigueView.getData(FatigueView.this).size()) {
                    if (targetListener != null) {
                        targetListener.onScrollTarget(scrollX);
                    }
                }
            }
        }, 300);
    }

    public final void fling(int velocityX) {
        flinging = true;
        // Bounds the fling to the same 0 .. maxScrollX - viewWidth range that dragging uses, with
        // no vertical travel.
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, maxScrollX - viewWidth,
                0, 0);
        invalidate();// 重绘界面
    }

    public final void snapToNearestItem() {
        // 获取当前的x值
        int x = getScrollX();
        int y = getScrollY();
        // Uses the same remainder rule as onScrollChanged, for touch releases that do not fling.
        int dx = x % itemWidth;
        smoothScrollToItem(x, y, dx);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Every event, including DOWN, is added to the tracker before it is handled, so the
        // tracker already exists when UP reads the velocity.
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = e.getX();
                // 按下拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                // 滑动的过程中按下了 让滚动停下来
                if (!scroller.isFinished()) {
                    // Touching during a fling or snap stops the animation where it is, so the drag
                    // continues from the current position.
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 请求父控件不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                float currentX = e.getX();
                // Moving the finger right gives a positive deltaX, which lowers scrollX and brings
                // earlier readings into view.
                float deltaX = currentX - lastTouchX;
                lastTouchX = currentX;
                int scrollX = (int) (getScrollX() - deltaX);

                // At the left end, the parent may take over the gesture again.
                if (scrollX < 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    scrollX = 0;// 如果滑动到头部需要关闭拦截事件
                }
                if (scrollX > maxScrollX - viewWidth) {
                    scrollX = maxScrollX - viewWidth; // 如果滑动到末尾 不能超出最大距离
                }
                scrollTo(scrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                // 触发点击事件
                performClick();
                // 不拦截事件
                getParent().requestDisallowInterceptTouchEvent(false);
                VelocityTracker velocityTracker = this.velocityTracker;
                // 初始化速度
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                // Velocity in pixels per second, capped at maxFlingVelocity.
                int initVelocityX = (int) velocityTracker.getXVelocity();
                int currentX2 = getScrollX();
                // At either end there is nothing to fling towards, so the view snaps straight
                // away.
                if (currentX2 == 0
                        || currentX2 == (maxScrollX - viewWidth)) {
                    snapToNearestItem();// 靠近某一卡片
                } else {
                    // 触发fling

                    if (Math.abs(initVelocityX) > minFlingVelocity) {// fling
                        // The velocity is negated because a rightward finger swipe has to decrease
                        // scrollX.
                        fling(-initVelocityX);
                    } else {// 靠近某一卡片
                        snapToNearestItem();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only CANCEL releases the tracker; trackVelocity obtains a new one on the next
                // event.
                releaseVelocityTracker();
                break;
        }
        // Always consumes the event, so the view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

    // 记录滑动
    public final void trackVelocity(MotionEvent event) {
        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    // 回收内存
    public final void releaseVelocityTracker() {
        if (null != velocityTracker) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }



    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Called from the delayed snap Runnable; may be null.
     */
    public OnScrollToTargetListener targetListener;

    public void setTargetListener(OnScrollToTargetListener targetListener) {
        this.targetListener = targetListener;
    }

    public interface OnScrollToTargetListener {
        void onScrollTarget(int position);
    }
}
