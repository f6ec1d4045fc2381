/*
 * Draws at most the first two lines of its text itself and underlines each with a black 2-pixel
 * stroke. A line that is not the last and does not end in a newline is stretched across the full
 * view width. onDraw takes the line breaks from the framework Layout and keeps the current
 * baseline in the shared textY field. It passes justifiable lines to drawJustifiedLine, which
 * spreads the leftover width evenly between characters. super.onDraw is never called, so the
 * default text rendering does not happen.
 */
package com.evvelor.lib.duoek.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// TextView for two-end alignment
public class JustifyTextView extends AppCompatTextView {

    /**
     * Measured width, refreshed on every onDraw; it is both the target width for justification and
     * the underline length.
     */
    public int viewWidth;

    public Paint linePaint;
    /**
     * Baseline of the line being drawn; onDraw resets it and advances it, and drawJustifiedLine
     * reads it, so it is only meaningful during a draw pass.
     */
    public int textY;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    // On spaced line drawing
    public final void drawJustifiedLine(Canvas c, int lineStartIndex, String line, float lineTextWidth) {
        int spacedNum = line.length();
        float startX = 0;

        // A line longer than three characters that opens with two ASCII spaces draws them at
        // natural width and justifies only the rest.
        if (startsWithIndent(lineStartIndex, line)) {
            String left = "  ";
            c.drawText(left, 0, textY, getPaint());
            startX += Layout.getDesiredWidth(left, getPaint());
            line = line.substring(2);
            spacedNum = line.length();
        }
        int sIndex = 0;
        // Two leading full-width spaces are also drawn unstretched and skipped by the loop, though
        // they still count toward spacedNum.
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            String left = line.substring(0, 2);
            float leftLen = Layout.getDesiredWidth(left, getPaint());
            c.drawText(left, startX, textY, getPaint());
            c.drawLine(0, textY + 5, viewWidth, textY + 5, linePaint);
            sIndex = 2;
            startX += leftLen;
        }

        // The gaps number one less than the characters; with 10 characters, a 600-pixel view and
        // 500 pixels of text, each gap gets 100 / 9 ≈ 11.1 pixels.
        spacedNum -= 1;
        float d = viewWidth - lineTextWidth;
        float averageSpace = d / spacedNum;

        for (int i = sIndex; i < line.length(); i++) {
            String singleCharacter = String.valueOf(line.charAt(i));
            float itemTextWidth = Layout.getDesiredWidth(singleCharacter, getPaint());
            c.drawText(singleCharacter, startX, textY, getPaint());
            c.drawLine(0, textY + 5, viewWidth, textY + 5, linePaint);
            startX += itemTextWidth + averageSpace;
        }

    }

    // Is it indented
    public final boolean startsWithIndent(int lineIndex, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    public final boolean isJustifiable(String line) {
        if (line == null || line.length() == 0) return false;
        return line.charAt(line.length() - 1) != '\n';
    }

    public final void init() {
        linePaint = new Paint();
        linePaint.setColor(Color.BLACK);
        linePaint.setStrokeWidth(2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();
        String textStr = getText().toString();
        textY = 0;
        textY += getTextSize();
        Layout layout = getLayout();
        if (layout == null) return;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int textHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        // The line step is the font height times the layout's spacing multiplier plus its extra
        // spacing, and 15 more pixels are added per line below.
        textHeight = (int) (textHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount() && i <= 1; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = Layout.getDesiredWidth(textStr, lineStart, lineEnd, getPaint());
            String line = textStr.substring(lineStart, lineEnd);

            if (i < layout.getLineCount() - 1) {
                if (isJustifiable(line)) {
                    drawJustifiedLine(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, textY, textPaint);
                    //Draw bottom line
                    canvas.drawLine(0, textY + 5, viewWidth, textY + 5, linePaint);
                }
            } else {
                canvas.drawText(line, 0, textY, textPaint);
                //Draw bottom line
                canvas.drawLine(0, textY + 5, viewWidth, textY + 5, linePaint);
            }
            textY += textHeight + 15;

        }
        // With one line, a second underline is drawn one step lower, giving two rules as with two
        // lines.
        if (layout.getLineCount() < 2) {
            //Draw bottom line
            canvas.drawLine(0, textY + 5, viewWidth, textY + 5, linePaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
