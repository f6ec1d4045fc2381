/*
 * Draws a horizontally scrolling line chart with one column per sleep record, plotting deep, light
 * and wake values as three coloured polylines with dots and a month/day label under each column.
 * onMeasure derives the column width and the scrollable content width from the view size and the
 * current dataList size, so dataList needs to be filled before layout. Dragging scrolls the
 * content directly; on release the view either flings through the Scroller or snaps to the nearest
 * column, and a fling that slows below 10 px per step is also turned into a snap. computeScroll
 * feeds the Scroller's positions into scrollTo.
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

import com.welsanex.lepucare.ble.bean.sql.TB_SLEEP_Final_DATA;

import java.util.ArrayList;
import java.util.List;

public class SleepView extends View {

    public Paint deepSleepPaint;  // 深睡
    public Paint lightSleepPaint; // 浅睡
    public Paint wakeSleepPaint;  // 清醒

    public Paint deepDotPaint;
    public Paint lightDotPaint;
    public Paint wakeDotPaint;
    public Paint datePaint;
    /**
     * X of the previous touch event, used to turn each move into a delta.
     */
    public float lastTouchX;
    public Scroller scroller;
    public VelocityTracker velocityTracker;
    public int maxFlingVelocity;
    public int minFlingVelocity;

    // Y轴 缩放比例
    public float pixelScale = 1.5f;

    /**
     * One sixth of the view width, so six columns fill the viewport.
     */
    public int columnWidth;     // 列宽度
    /**
     * contentWidth is the full scrollable width computed in computeLayout.
     */
    public int viewWidth, viewHeight, contentWidth;

    public SleepView(Context context) {
        this(context, null);
    }

    public SleepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
        initScroller();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画折线
        drawColumns(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        computeLayout();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Distance past the last column boundary; columnWidth is non-zero only once the view has
        // been measured at least 6 px wide.
        int over = l % columnWidth;
        // Near the end of a fling, when a step moves under 10 px, the fling is stopped and
        // replaced by a snap to the nearest column.
        if (!scroller.isFinished() && Math.abs(l - oldl) < 10) {
            //防止惯性滚动的时候错位
            scroller.forceFinished(true);
            snapScroll(l, t, over);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //跟踪滑动状态
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:

                // 如果列表滑到左端，父布局拦截触摸事件，支持滚动外层Scrollview
                getParent().requestDisallowInterceptTouchEvent(true);
                float x = event.getX();
                float deltaX = x - lastTouchX;
                lastTouchX = x;
                // Dragging right gives a positive delta and scrolls back toward the first column.
                int scrollX = (int) (getScrollX() - deltaX);
                // At the left end the parent may intercept again, so an outer scroll container can
                // take over the gesture.
                if (scrollX < 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    scrollX = 0;
                }

                // This clamp runs second, so when contentWidth - viewWidth is below zero it
                // decides the result.
                if (scrollX > (contentWidth - viewWidth)) {
                    scrollX = contentWidth - viewWidth;
                }

                scrollTo(scrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                // 恢复
                getParent().requestDisallowInterceptTouchEvent(false);
                VelocityTracker tracker = velocityTracker;
                //计算出当前的速率
                tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) tracker.getXVelocity();
                int currentScrollX = getScrollX();
                // At either end there is nothing to fling into, so it snaps; elsewhere a fast
                // release flings and a slow one snaps.
                if (currentScrollX == 0 || currentScrollX == contentWidth - viewWidth) {
                    snapToColumn();
                } else {
                    if (Math.abs(initialVelocity) > minFlingVelocity) {
                        // Negated because a rightward finger velocity must lower scrollX.
                        flingScroll(-initialVelocity);
                    } else {
                        snapToColumn();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only a cancel recycles the tracker; trackVelocity obtains a new one on the next
                // event.
                releaseVelocityTracker();
                break;
        }
        return true;
    }


    @Override
    public void computeScroll() {
        super.computeScroll();

        // Each step of a running snap or fling is applied with scrollTo, which triggers
        // onScrollChanged and may turn a slowing fling into a snap.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    // 绘制折线图
    public final void drawColumns(Canvas canvas) {
        // With no records nothing is drawn, not even dates.
        if (dataList.size() < 1) {
            return;
        }
        TB_SLEEP_Final_DATA beginEntity = dataList.get(0);
        int deepTime = (int) (beginEntity.getDeepSleepTime() * pixelScale);
        int lightTime = (int) (beginEntity.getLightSleepTime() * pixelScale);
        int wakeTime = (int) (beginEntity.getWakeUpTime() * pixelScale);

        // The first record sits three columns in, the middle of the six-column viewport at scroll
        // 0; record i sits at column 3 + i, so scrolling by k columns centres record k.
        int xBegin = columnWidth * 3;
        // Each value is scaled by pixelScale and raised 100 px above the bottom; with viewHeight
        // 720 and a value of 300 the dot is at y 320.
        int yDeepBegin = viewHeight - deepTime - 100;
        int yLightBegin = viewHeight - lightTime - 100;
        int yWakeBegin = viewHeight - wakeTime - 100;

        // Takes characters 4 to 5 and from 6 on, so a yyyyMMdd string becomes MM/dd; a string
        // shorter than 6 characters throws.
        String dateBegin = beginEntity.getDate().substring(4, 6) + "/" + beginEntity.getDate().substring(6);
        // 画日期
        canvas.drawText(dateBegin, xBegin - 30, getMeasuredHeight() - 20, datePaint);


        // 画点
        canvas.drawCircle(xBegin, yDeepBegin, 10, deepDotPaint);
        canvas.drawCircle(xBegin, yLightBegin, 10, lightDotPaint);
        canvas.drawCircle(xBegin, yWakeBegin, 10, wakeDotPaint);

        // Each pass draws the three lines from the previous point to this record's point, then its
        // date and dots, and carries this point forward as the next start.
        for (int i = 1; i < dataList.size(); i++) {
            TB_SLEEP_Final_DATA entity = dataList.get(i);
            int xEnd = columnWidth * (3 + i);

            int deepLast = (int) (entity.getDeepSleepTime() * pixelScale);
            int yDeepEnd = viewHeight - deepLast - 100;
            canvas.drawLine(xBegin, yDeepBegin, xEnd, yDeepEnd, deepSleepPaint);

            int lightLast = (int) (entity.getLightSleepTime() * pixelScale);
            int yLightEnd = viewHeight - lightLast - 100;
            canvas.drawLine(xBegin, yLightBegin, xEnd, yLightEnd, lightSleepPaint);

            int wakeLast = (int) (entity.getWakeUpTime() * pixelScale);
            int yWakeEnd = viewHeight - wakeLast - 100;
            canvas.drawLine(xBegin, yWakeBegin, xEnd, yWakeEnd, wakeSleepPaint);

            // 画日期
            String dateEnd = entity.getDate().substring(4, 6) + "/" + entity.getDate().substring(6);
            canvas.drawText(dateEnd, xEnd - 30, getMeasuredHeight() - 20, datePaint);


            // 画点
            canvas.drawCircle(xEnd, yDeepEnd, 10, deepDotPaint);
            canvas.drawCircle(xEnd, yLightEnd, 10, lightDotPaint);
            canvas.drawCircle(xEnd, yWakeEnd, 10, wakeDotPaint);

            xBegin = xEnd;

            yDeepBegin = yDeepEnd;
            yLightBegin = yLightEnd;
            yWakeBegin = yWakeEnd;
        }
    }

    /**
     * Filled by callers; its size also sets contentWidth, so a change needs a new layout pass
     * before the scroll range follows.
     */
    public List<TB_SLEEP_Final_DATA> dataList = new ArrayList<>();


    // 初始化画笔
    public final void initPaints() {

        datePaint = new Paint();
        datePaint.setTextSize(25);
        datePaint.setAntiAlias(true);
        datePaint.setStyle(Paint.Style.FILL);
        datePaint.setStrokeWidth(1.8f);
        datePaint.setColor(Color.parseColor("#4A4A4A"));
        datePaint.setFakeBoldText(true);

        deepSleepPaint = new Paint();
        deepSleepPaint.setAntiAlias(true);
        deepSleepPaint.setStyle(Paint.Style.STROKE);
        deepSleepPaint.setStrokeWidth(3);
        deepSleepPaint.setColor(Color.parseColor("#4EB2A9"));

        lightSleepPaint = new Paint();
        lightSleepPaint.setAntiAlias(true);
        lightSleepPaint.setStyle(Paint.Style.STROKE);
        lightSleepPaint.setStrokeWidth(3);
        lightSleepPaint.setColor(Color.parseColor("#6FD9C1"));

        wakeSleepPaint = new Paint();
        wakeSleepPaint.setAntiAlias(true);
        wakeSleepPaint.setStyle(Paint.Style.STROKE);
        wakeSleepPaint.setStrokeWidth(3);
        wakeSleepPaint.setColor(Color.parseColor("#FFBB9F"));

        deepDotPaint = new Paint();
        deepDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        deepDotPaint.setStrokeWidth(12);
        deepDotPaint.setColor(Color.parseColor("#4EB2A9"));

        lightDotPaint = new Paint();
        lightDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lightDotPaint.setStrokeWidth(12);
        lightDotPaint.setColor(Color.parseColor("#6FD9C1"));

        wakeDotPaint = new Paint();
        wakeDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        wakeDotPaint.setStrokeWidth(12);
        wakeDotPaint.setColor(Color.parseColor("#FFBB9F"));
    }

    // 计算布局参数
    public final void computeLayout() {

        // pixelScale replaces its 1.5 default here. Example: a 600 x 720 view gives pixelScale 1
        // and columnWidth 100, and with 10 records contentWidth is 1500, so scrolling runs from 0
        // to 900.
        pixelScale = viewHeight / 720f;
        columnWidth = viewWidth / 6;
        // 多三个空白view
        contentWidth = columnWidth * (6 + dataList.size() - 1);
    }

    public final void snapScroll(int scrollX, int scrollY, int over) {
        // Rounds to the nearer boundary: with columnWidth 100, scrollX 1270 has over 70 and moves
        // +30 to 1300, while 1230 has over 30 and moves -30 to 1200.
        int dx = over > columnWidth / 2 ? columnWidth - over : -over;
        // 200 ms animation, stepped by computeScroll.
        scroller.startScroll(scrollX, scrollY, dx, 0, 200);
        postInvalidate();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                int index = getScrollX() / columnWidth;
                if (index >= 0 && index < dataList.size()) {
                }
            }
        }, 300);
    }

    public final void snapToColumn() {
        int over = getScrollX() % columnWidth;
        snapScroll(getScrollX(), getScrollY(), over);
    }

    public final void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            // Obtained lazily on the first event after a release.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    public final void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public final void initScroller() {
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Fling thresholds come from the system's density-scaled values.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public final void flingScroll(int velocityX) {
        // The fling is bounded to the same 0 to contentWidth - viewWidth range as dragging.
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, contentWidth - viewWidth, 0, 0);
        invalidate();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setTargetListener(OnScrollToTargetListener listener) {
    }

    public interface OnScrollToTargetListener {
    }

}
