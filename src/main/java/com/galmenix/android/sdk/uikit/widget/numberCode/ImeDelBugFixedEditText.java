/*
 * An EditText that reports backspace to a listener whichever way the keyboard sends it. Every
 * input connection it hands out is wrapped in ZanyInputConnection. That wrapper turns a
 * one-character deleteSurroundingText call into a DEL key down/up pair. Its sendKeyEvent then
 * routes DEL down events to the listener stored by setDelKeyEventListener.
 */
package com.galmenix.android.sdk.uikit.widget.numberCode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 类ImeDelBugFixedEditText.java的实现描述：修复删除键后退键监听BUG
 */
public class ImeDelBugFixedEditText extends AppCompatEditText {
    public interface OnDelKeyEventListener {
        void onDelKeyPressed();
    }

    public OnDelKeyEventListener delKeyEventListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wrapping every connection the framework asks for makes both delete paths pass through
        // the overrides below.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    public class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // backspace may arrive as deleteSurroundingText(1, 0); turn it into key events
            if (beforeLength == 1 && afterLength == 0) {
                // The down event re-enters sendKeyEvent below, where a set listener is called and
                // true is returned. The && sends the up event only if the down returned true, and
                // the result is true only when both succeed.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // 监听删除键
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (delKeyEventListener != null) {
                        delKeyEventListener.onDelKeyPressed();
                        // Returning true without calling super consumes the event, so the text is
                        // not edited here; the listener is responsible for deletion.
                        return true;
                    }
                }
            }

            // Up events, other keys and DEL with no listener set go to the wrapped connection
            // unchanged.
            return super.sendKeyEvent(event);
        }

    }
}
