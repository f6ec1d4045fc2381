/*
 * Draws one ECG lead as a horizontally scrollable trace whose scale follows the view height.
 * setLeadData drops the first 500 samples, recomputes pixelsPerSample and totalWidth, requests
 * layout and starts a fling, and onMeasure then sets the measured width to totalWidth. onDraw
 * moves the origin to mid-height and 80 px to the right, then joins consecutive samples with
 * lines. Drags scroll the content between 0 and totalWidth minus viewWidth, a fast release starts
 * a Scroller fling, and computeScroll advances that fling one frame at a time.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

public class EcgViewCopy extends View {

    // view的宽高
    public int viewWidth;
    public int viewHeight;

    // 用于绘制的数据
    public int[] leadData = new int[]{}; // 导联数据

    // 颜色
    public int lineColor = Color.BLACK; // 线条颜色
    public int textColor = Color.BLACK; // 文字颜色

    public int minorGridColor = Color.parseColor("#40FF7F50");
    public int majorGridColor = Color.parseColor("#FFFF7F50");

    // 画笔
    public Paint wavePaint, axisPaint, minorGridPaint, majorGridPaint, textPaint;

    // 增益
    public float mmPerMv; // 增益 （垂直轴）

    // 初始化数据所需参数
    public float pixelsPerSample;
    public float totalWidth;

    // 速度追踪
    public float lastTouchX;
    public VelocityTracker velocityTracker; // 速度追踪
    public int maxFlingVelocity; // 最大的惯性滑动速度
    public int minFlingVelocity; // 最小的惯性滑动速度

    // 平滑滚动实现
    public Scroller scroller; // 平滑滚动辅助类
    public int touchSlop;


    public EcgViewCopy(Context context) {
        this(context, null);
    }

    public EcgViewCopy(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EcgViewCopy(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        initScroller();
    }

    // 初始化画笔
    public final void initPaints() {
        // 初始化线条画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置样式
        // 4. 设置线条宽度
        // 5. 设置线条颜色
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setStyle(Paint.Style.STROKE);
        wavePaint.setStrokeWidth(2);
        wavePaint.setColor(lineColor);

        // 初始化刻度文字画笔
        // 1. 初始化画笔
        // 2. 设置画笔字体大小
        // 3. 设置画笔颜色
        // 4. 设置画笔样式
        // 5. 设置画笔宽度
        textPaint = new Paint();
        textPaint.setTextSize(25);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(1.8f);
        textPaint.setColor(textColor);
        textPaint.setFakeBoldText(true); //设置是否为粗体文字

        // 初始化坐标画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置画笔样式
        // 4. 设置画笔宽度
        // 5. 设置画笔颜色
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2);
        axisPaint.setColor(lineColor);

        // 初始化小网格画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置画笔样式
        // 4. 设置画笔宽度
        // 5. 设置画笔颜色
        minorGridPaint = new Paint();
        minorGridPaint.setAntiAlias(true);
        minorGridPaint.setStyle(Paint.Style.FILL);
        minorGridPaint.setStrokeWidth(1.0f);
        minorGridPaint.setColor(minorGridColor);

        // 初始化大网格画笔
        // 1. 初始化画笔
        // 2. 设置抗锯齿
        // 3. 设置画笔样式
        // 4. 设置画笔宽度
        // 5. 设置画笔颜色
        majorGridPaint = new Paint();
        majorGridPaint.setAntiAlias(true);
        majorGridPaint.setStyle(Paint.Style.FILL);
        majorGridPaint.setStrokeWidth(1.0f);
        majorGridPaint.setColor(majorGridColor);
    }

    public final void initScroller() {
        scroller = new Scroller(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    // 更新滚动范围和波形数据
    public final void updateScrollRange() {
        // With a height of 400 this is 10 px per mm, and mmPerMv holds that pixel value rather
        // than a setting.
        float pixelsPerMm = viewHeight / 40f;
        mmPerMv = pixelsPerMm; // 根据绘制视图的高度动态定义增益 mmPerMv
        float speed = 25; // 走纸速度 mm/s，默认1s=25mm
        float samplesPerSecond = 250; // 采样率
        // At 10 px per mm, 25 mm/s and 250 samples per second this is 1 px per sample, so 1000
        // samples make totalWidth 1000 px.
        pixelsPerSample = mmPerMv * speed * 1f / samplesPerSecond; // 每个采样点的像素距离
        totalWidth = leadData.length * pixelsPerSample;
    }

    // 绘制波形
    public final void drawWave(Canvas canvas) {
        // 绘制波形
        canvas.translate(80, 0);  // 绘制原点右移
        // Starts at the origin, so the first segment runs from (0,0) to the first sample.
        int previousX = 0, previousY = 0; // 上一个绘制点
        for (int i = 0; i < leadData.length; i++) {
            int lastX = previousX;
            int lastY = previousY;
            previousX = (int) (i * pixelsPerSample); // pixelsPerSample 根据绘制视图的高度和走纸速度自动计算
            // Negated so that positive samples rise; with mmPerMv 10, a value of 2000 maps to -100
            // px, and the int cast truncates fractions.
            previousY = (int) -((leadData[i] / 2000f) * mmPerMv * 10); // mmPerMv 根据绘制视图的高度自动计算
            canvas.drawLine(lastX, lastY, previousX, previousY, wavePaint); // 绘制波形——绘制线条
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Returns true while a fling is running; each frame scrolls to the new position and posts
        // another redraw until it finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public final void flingScroll(int velocityX) {
        // 平滑滚动
        int maxX = (int) totalWidth - viewWidth;
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, maxX, 0, 0);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // mmPerMv * 20 equals half of viewHeight, because mmPerMv is viewHeight / 40.
        canvas.translate(0, mmPerMv * 40 / 2);
        drawWave(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        updateScrollRange();
        // The parent's width is replaced by the full trace width, so a scrolling parent can size
        // to the whole recording.
        setMeasuredDimension((int) totalWidth, viewHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setLeadData(int[] leadData) {
        // 跳过前500个采样点
        if (leadData.length > 500)
            System.arraycopy(leadData, 500, this.leadData = new int[leadData.length - 500], 0, leadData.length - 500);
        else
            this.leadData = new int[]{};
        updateScrollRange(); // 动态计算所需数据
        requestLayout();
        // 触发惯性滚动
        scroller.fling(0, getScrollY(), -maxFlingVelocity, 0, 0, (int) totalWidth - viewWidth, 0, 0);
        invalidate();
    }

    // 速度追踪
    public final void trackVelocity(MotionEvent event) {
        // Obtained lazily, and only ACTION_CANCEL releases it, so later gestures reuse the same
        // tracker.
        if (velocityTracker == null) {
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 使用手势拖动实现形心电图滚动显示
        // 1. 监听touch事件
        // 2. 处理滚动事件——平滑滚动
        trackVelocity(event);

        // 处理手势事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // Claimed on both DOWN and MOVE so that a parent does not take over horizontal
                // drags; DOWN also stops any running fling.
                getParent().requestDisallowInterceptTouchEvent(true); // 禁止父view拦截事件
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true); // 禁止父view拦截事件
                float currentX = event.getX();
                float deltaX = currentX - lastTouchX;
                lastTouchX = currentX;
                // A finger moving right gives a positive deltaX, which lowers scrollX; a 30 px
                // drag at scrollX 100 moves to 70.
                int scrollX = (int) (getScrollX() - deltaX);
                if (scrollX < 0) {
                    scrollX = 0;
                }
                // Clamps to the last full screen of the trace, so the right edge of the data stays
                // within view.
                if (scrollX > totalWidth - viewWidth) {
                    scrollX = (int) (totalWidth - viewWidth);
                }
                scrollTo(scrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                performClick(); // 触发onClick事件
                getParent().requestDisallowInterceptTouchEvent(false); // 允许父view拦截事件
                // 计算手势速度
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity is measured in pixels per second and capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityX = (int) velocityTracker.getXVelocity();
                if (Math.abs(velocityX) > minFlingVelocity) {
                    // 触发惯性滚动
                    flingScroll(-velocityX);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
