/*
 * Reveals a string one character at a time. setText(String) splits the text into one-character
 * strings and builds a linear ValueAnimator over their indices, and start() clears the shown text
 * and runs that animator. Each update appends the character for a newly reached index and writes
 * the accumulated text to the TextView. When the last index is reached it calls the listener's
 * onComplete. The static accessors let the anonymous update listener read and write the view's
 * fields. setText(String) must run before start(), which does nothing while no animator exists.
 */
package com.welsanex.lepucare.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FadeInTextView  extends AppCompatTextView{

    public String[] chars;
    public int length;
    public ValueAnimator animator;
    public Rect bounds = new Rect();
    public StringBuffer buffer = new StringBuffer();
    public int index = -1;
    public TextAnimationListener listener;
    public int duration = 300;

    public FadeInTextView(Context context){
        this(context, null);
    }

    public FadeInTextView(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
    }

    public final void setupAnimator(){
        //x[0~(length-1)]
        animator = ValueAnimator.ofInt(0, length-1);
        // The total time scales with the text, so with the default 300 ms per character a
        // 4-character text runs over 1200 ms through values 0 to 3. For empty text the range is 0
        // to -1 and no value passes the checks below, so nothing is appended.
        animator.setDuration(length * duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int i = (int)animation.getAnimatedValue();
                // A linear animator can report the same value on consecutive frames; comparing
                // with index makes each reached index append its character only once.
                if(getIndex(FadeInTextView.this) != i && i < getLength(FadeInTextView.this)){
                    getBuffer(FadeInTextView.this).append(getChars(FadeInTextView.this)[i]);
                    setIndex(FadeInTextView.this,i);
                    // onComplete fires before the setText below, so the listener runs while the
                    // final character is not yet on screen.
                    if(getIndex(FadeInTextView.this) == getLength(FadeInTextView.this)-1){
                        if(getListener(FadeInTextView.this) != null){
                            getListener(FadeInTextView.this).onComplete();
                        }
                    }
                    // TextView的setText，而非本类的setText(String)
                    setText((CharSequence) getBuffer(FadeInTextView.this).toString());
                }
            }
        });
    }

    public FadeInTextView setListener(TextAnimationListener listener){
        this.listener = listener;
        return this;
    }

    public FadeInTextView setText(String charSequence){
        if(charSequence != null){
            if(animator != null){
                // The old animator's listener reads the same shared fields, so it is cancelled
                // before chars and length are replaced.
                animator.cancel();
            }
            length = charSequence.length();
            chars = new String[length];
            for (int i = 0; i < length; i++) {
                chars[i] = charSequence.substring(i, i+1);
            }
            setupAnimator();
        }
        return this;
    }

    public FadeInTextView start(){
        if(animator != null){
            // Clearing the buffer and resetting index to -1 lets start() replay the text from the
            // beginning, with value 0 counting as a new index.
            buffer.setLength(0);
            index = -1;
            animator.start();
        }
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }




    public interface TextAnimationListener{
        void onComplete();
    }







    /*
    ** ****************************************
    ** 访问内部类中的外部类this对象里的属性
    **/

    /**
     * 静态访问方法，用于获取对应外部类this的属性值
     * @param fadeInTextView  要访问的FadeInTextView对象（可直接用FadeInTextView.this）
     * @return  该对象的index属性
     */
    public static int getIndex(FadeInTextView fadeInTextView){
        return fadeInTextView.index;
    }

    //用于设置外部类this里的index属性，返回设置后的新值
    public static int setIndex(FadeInTextView fadeInTextView,int index){
        fadeInTextView.index = index;
        return fadeInTextView.index;
    }

    //此为数组的this.chars属性的获取方法
    public static String[] getChars(FadeInTextView fadeInTextView){
        return fadeInTextView.chars;
    }

    //此为StringBuffer的this.buffer属性的获取方法
    public static StringBuffer getBuffer(FadeInTextView fadeInTextView){
        return fadeInTextView.buffer;
    }

    //此为int的this.length属性的获取方法
    public static int getLength(FadeInTextView fadeInTextView){
        return fadeInTextView.length;
    }

    //此为this.listener属性的获取方法
    public static TextAnimationListener getListener(FadeInTextView fadeInTextView){
        return fadeInTextView.listener;
    }
}
