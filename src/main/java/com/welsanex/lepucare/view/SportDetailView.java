/*
 * Draws SportDetail records as a horizontally scrollable bar chart, one bar per record with a date
 * label below it. setMax sets the value scale and setData sets the records. updateLayoutMetrics
 * turns those values and the measured size into pixels per unit, bar spacing and scroll width.
 * drawItems draws in content coordinates, and scrolling shifts the whole chart. A drag scrolls
 * directly. Releasing the finger either flings through the Scroller or snaps to a multiple of
 * itemSpacing. After a snap, the listener receives the index of the bar then at the horizontal
 * centre.
 */
package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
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
import com.welsanex.lepucare.ble.bean.data.SportDetail;

import java.util.ArrayList;
import java.util.List;

public class SportDetailView extends View {
    /**
     * 当前View宽高
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * 滚动的最大宽度
     */
    public int totalWidth;
    /**
     * 柱体间隔
     */

    public int itemSpacing;
    /**
     * 运动数据
     */
    public List<SportDetail> data = new ArrayList<>();
    /**
     * 每单位数值对应的像素高度
     */
    public float minuteSpace = 5.0f;
    /**
     * Stays at 100 until setMax is called.
     */
    public int maxValue = 100;
    public int baseOffset = 0;//偏移起点

    /**
     * 绘制柱体的画笔
     */
    public Paint linePaint;
    public Paint textPaint;

    public VelocityTracker velocityTracker;// 用于跟踪手指滑动速度
    public float lastX;
    public int minFlingVelocity;// 允许执行一个fling手势动作的最小速度值
    public int maxFlingVelocity;// 允许执行一个fling手势动作的最大速度值
    public Scroller scroller;
    private boolean flinging; // 当前动画是否为fling

    public SportDetailView(Context context) {
        this(context, null);
    }

    public OnScrollToTargetListener targetListener;
    public SportDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SportDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
        initScroller();
    }

    public void setTargetListener(OnScrollToTargetListener targetListener) {
        this.targetListener = targetListener;
    }

    public interface OnScrollToTargetListener {
        public void onScrollTarget(int position);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //记录View宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // The metrics depend on the measured size. For example, a height of 650 with maxValue 100
        // gives minuteSpace 550/110 = 5.0 px per unit. A width of 1080 gives itemSpacing 180, and
        // 10 records give totalWidth 180*15 = 2700.
        updateLayoutMetrics();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItems(canvas);
    }

    public final void initPaints() {
        //文字的画笔
        textPaint = new Paint();
        // Text size is 25 raw pixels and does not scale with density.
        textPaint.setTextSize(25);
        //设置抗锯齿效果，提升view渲染效果
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        //设置画笔宽度
        textPaint.setStrokeWidth(1.8f);
        //设置画笔的颜色
        textPaint.setColor(Color.parseColor("#4A4A4A"));
        textPaint.setFakeBoldText(true);

        //画柱体的画笔
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(Color.parseColor("#BAC0C7"));
    }

    public final void initScroller() {
        scroller = new Scroller(getContext());
        final ViewConfiguration configuration = ViewConfiguration.get(getContext());// 专门用于在获取在屏幕上进行手势操作用到的一些距离或者速度等的相关数值
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * 刷新值
     */
    public final void updateLayoutMetrics() {
        //底部留100像素绘制日期，最大值以上留出10%的空间
        minuteSpace = ((viewHeight-100) / (maxValue * 1.1f));
        //柱体间距为View宽度的1/6
        itemSpacing = (viewWidth / 6);
        //滚动总宽度：数据个数再加5个间距
        totalWidth = itemSpacing * (data.size() + 5);
        //显示设置信息
        LogUtils.i("total:" + totalWidth + " height:" + viewHeight + " distance:"
                + itemSpacing + " mMinuteSpace:" + minuteSpace);
    }

    /**
     * 根据数据绘制文字和条形图
     */
    public final void drawItems(Canvas canvas) {
        // An empty list draws nothing.
        if (this.data.size() < 1)  return;
        // Baseline of the date labels, 20 px above the bottom edge.
        int time = viewHeight - 20;
        // Bar i is centred at (i+3)*itemSpacing. That leaves three spacings before the first bar
        // and three after the last: with 10 records, the last bar sits at 12*180 and totalWidth is
        // 15*180. With scrollX at k*itemSpacing, bar k lies at the centre of a view about six
        // spacings wide.
        for (int i = 0; i < this.data.size(); i++) {
            SportDetail data = this.data.get(i);
            //把数据按顺序填满
            int dx = (i + 3) * itemSpacing;
            float value;
            //柱体高度，按运动类型取步数或距离
            if(data.getSportType() == 147)
                value = Float.parseFloat(data.getSteps()) * minuteSpace;
            else
                value = Float.parseFloat(data.getDistance()) * minuteSpace;
            // Bars rise from a baseline 100 px above the bottom. With minuteSpace 5.0, a value of
            // 80 gives top = 650-100-400 = 150, and maxValue 100 reaches 50, leaving 10% headroom.
            // The label takes characters 5-6 and 8 onward of getDate, which gives MM/dd for a
            // yyyy-MM-dd string.
            float top = viewHeight - 100 - value;

            //底部文字
            canvas.drawText(data.getDate().substring(5, 7) + "/" + data.getDate().substring(8), dx - 30, time, textPaint);
            //柱体
            RectF rect = new RectF(dx - itemSpacing / 4.0f, top, dx + itemSpacing / 4.0f, viewHeight - 100);
            // Each bar is half a spacing wide and centred on dx; for a spacing of 180 it runs from
            // dx-45 to dx+45.
            canvas.drawRect(rect, linePaint);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        //滚动即将停止且未对齐时，吸附到最近的柱体
        super.onScrollChanged(l, t, oldl, oldt);
        // An offset already on a multiple of itemSpacing needs no snap.
        if(l % itemSpacing == 0) return;
        // Only during a fling, once a frame moves less than 10 px, the fling is cut short and
        // replaced by a snap. scrollToTarget clears flinging, so the snap's own scroll changes do
        // not trigger this again.
        if(flinging && !scroller.isFinished() && Math.abs(l - oldl) < 10) {
            scroller.forceFinished(true);
            scrollToTarget(l, t, l % itemSpacing);
        }
    }

    public final void fling(int velocityX){
        // Scroller的computeScrollOffset方法返回true以及getCurrX和getCurrY获取模拟器的当前位置
        flinging = true;
        // The fling is limited to scrollX between 0 and totalWidth-viewWidth, and y stays 0.
        scroller.fling(getScrollX(), getScrollY(), velocityX, 0, 0, totalWidth - viewWidth, 0, 0);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame moves the view to the scroller's current position, and postInvalidate
        // requests the next frame until the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else {
            getDx();
        }
    }

    private void getDx() {
    }

    /**
     * 滑动到最近的柱体位置
     */
    public final void snapToNearestItem() {
        //当前的偏移量
        int scrollX = getScrollX();
        int scrollY = getScrollY();

        // For example, with a spacing of 180, scrollX 1000 gives an offset of 100 > 90, so the
        // view scrolls forward 80 to 1080. scrollX 950 gives an offset of 50, so it scrolls back
        // to 900.
        int offsetX = scrollX % itemSpacing;

        // offsetX==0说明刚好在某个item上不用再进行.
        if (offsetX == 0) {return;}
        scrollToTarget(scrollX, scrollY, offsetX);
    }

    /**
     * 滚动到目标位置
     */
    public final void scrollToTarget(int x, int y, int offsetX) {
        int dx;
        //偏移超过半个间距时滚到下一个，否则退回当前
        if(offsetX > itemSpacing/2) {
            dx = itemSpacing - offsetX;
        }else {
            dx = -offsetX;
        }
        // Clearing flinging first stops onScrollChanged from snapping again during this 200 ms
        // scroll.
        flinging = false;
        scroller.startScroll(x, y, dx, 0, 200);
        postInvalidate();

        final int X = x;
        // The index is read after 300 ms, when the 200 ms snap has ended, so getScrollX holds the
        // settled offset. Positions outside the data range are not reported.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Per the layout in drawItems, scrollX/itemSpacing is the index of the bar at the
                // centre, e.g. 1080/180 = bar 6.
                int position = getScrollX()/itemSpacing;
                LogUtils.i("x:" + X + " 落在区间" + position);
                if(position >= 0 && position < data.size() && targetListener != null) {
                    targetListener.onScrollTarget(position);
                }
            }
        },300);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps ancestors from taking the drag while this view scrolls.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A touch stops any running fling or snap where it is.
                if (!scroller.isFinished()){
                    scroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                float x = event.getX();
                float diff = x - lastX;
                lastX = x;
                // Moving the finger right gives a positive diff, which lowers scrollX and shows
                // earlier bars.
                int toScrollX = (int) (getScrollX() - diff);
                if (toScrollX < 0) {
                    toScrollX = 0;
                    // At the left edge, the parent may intercept again and take over the drag.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (toScrollX > totalWidth - viewWidth) {
                    toScrollX = totalWidth - viewWidth;
                }
                scrollTo(toScrollX, 0);
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                getParent().requestDisallowInterceptTouchEvent(false);
                VelocityTracker tracker = velocityTracker;
                // Velocity is in px/s, capped at maxFlingVelocity; it is negated below so that a
                // rightward swipe scrolls toward smaller scrollX.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity); // velocity的单位是像素/s
                int velocityX = (int) tracker.getXVelocity();
                // 速度不超过最小fling速度时不执行快速滑动
                if (Math.abs(velocityX) > minFlingVelocity) {// 速度足够大，才能算作快速滑动
                    fling(-velocityX);
                } else {
                    snapToNearestItem();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                // On the next event, trackVelocity obtains a new tracker.
                recycleVelocityTracker(); // 回收资源
                break;
        }

        return true;
    }

    /**
     * 将用户滑动速度跟踪起来，不断去计算
     */
    public final void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 回收内存资源
     */
    public final void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle(); //清理资源，避免内存泄露
            velocityTracker = null; //置空当前view的velocity
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }


    /**
     * minuteSpace is only recomputed by updateLayoutMetrics, so setMax should come before setData
     * or a new measure.
     */
    public void setMax(int max) {
        LogUtils.i("总分数：" + max);
        //设置记录最大值
        this.maxValue = max;
        invalidate();
    }

    /**
     * 初始化数据
     */
    public void setData(List<SportDetail> data) {
        // The view keeps the caller's list and draws from it.
        this.data = data;
        updateLayoutMetrics();
        invalidate(); //重绘
        // Shows the right end. With totalWidth 2700 and width 1080, scrollX is 1620, which is 9
        // spacings, so for 10 records the last bar is centred.
        scrollTo(totalWidth-viewWidth, 0);
    }

    public static int getItemSpacing(SportDetailView sportDetailView) {
        return sportDetailView.itemSpacing;
    }

    public static List getData(SportDetailView sportDetailView) {
        return sportDetailView.data;
    }
}
