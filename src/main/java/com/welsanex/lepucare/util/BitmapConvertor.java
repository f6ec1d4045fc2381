/*
 * Converts a bitmap into packed 1-bit pixels, eight per byte, with each row padded to a multiple
 * of 8. convertToBytes sizes the public buffers. fillPixelBits then thresholds each pixel into
 * pixelBits, and packBits folds those bits into pageBytes. The two helpers depend on
 * convertToBytes having set width, paddedWidth and both arrays first. createTextBitmap renders
 * text in white onto a transparent bitmap 22 pixels high.
 */
package com.welsanex.lepucare.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

public class BitmapConvertor {
    public byte[] pixelBits, pageBytes;
    public Context context;
    public int width, height , paddedWidth;

    public BitmapConvertor(Context context) {
        this.context = context;
    }

    /**
     * Any exception is logged and stops filling, leaving the remaining bits at 0.
     */
    public final void fillPixelBits(Bitmap picBmp, int picBmpWidth, int picBmpHeight) {
        try {
            int top = 0, index = 0;

            for (int currentTop = top; currentTop < picBmpHeight; currentTop++) {
                for (int left = 0; left < picBmpWidth; left++) {
                    int pixel = picBmp.getPixel(left, currentTop);
                    int level = (int) ((Color.red(pixel) * 0.299) + (Color.green(pixel) * 0.587) + (Color.blue(pixel) * 0.114));
                    // Luminance below 128 gives 0, so a pure red pixel (about 76) gives 0 and
                    // white gives 1. A fully transparent pixel reads as 0 and also gives 0.
                    if (level < 128) {
                        pixelBits[index++] = 0;
                    } else {
                        pixelBits[index++] = 1;
                    }
                }

                // Pads each row with 0 bits so every row fills whole bytes.
                if (paddedWidth > picBmpWidth) {
                    for (int i = picBmpWidth; i < paddedWidth; i++) {
                        pixelBits[index++] = 0;
                    }
                }
            }

        } catch (Exception e) {
            Log.e("BitmapConvertor", e.toString());
        }
    }

    public byte[] convertToBytes(final Bitmap picBmp) {
        width = picBmp.getWidth();
        height = picBmp.getHeight();


        // Rounds the width up to the next multiple of 8. For example, width 10 gives 16, with 6
        // padding columns per row, so pageBytes holds exactly paddedWidth*height/8 bytes.
        if(width%8 == 0){
            paddedWidth = width;
        }else {
            paddedWidth = width + (8-(width %8));
        }


        pixelBits = new byte[paddedWidth * height];
        pageBytes = new byte[paddedWidth * height / 8];

        int picBmpWidth = picBmp.getWidth();
        int picBmpHeight = picBmp.getHeight();

        fillPixelBits(picBmp, picBmpWidth, picBmpHeight);
        packBits();

        return pageBytes;
    }


    /**
     * Packs eight bits per byte with the leftmost pixel in the highest bit. For example, bits
     * 1,0,0,0,0,0,0,1 give 0x81, which is -127 as a byte.
     */
    public final void packBits() {
        int j = 0;
        byte first;
        for (int i = 0; i < pixelBits.length; i += 8) {
            first = pixelBits[i];
            for (int l = 1; l < 8; l++) {
                first = (byte) ((first << 1) | pixelBits[i + l]);
            }
            pageBytes[j] = first;
            j++;
        }
    }


    /**
     * Loads the font asset on every call. Anti-aliasing is off, so glyph pixels stay pure white
     * for the threshold. The baseline sits at |ascent + 1|; for an ascent of -15 that is y = 14.
     * Empty text measures 0 wide, and createBitmap then throws IllegalArgumentException.
     */
    public Bitmap createTextBitmap(String text) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "SOURCEHANSERIFCN-REGULAR.OTF");
        int mTextWidth;
        int bmHeight;
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(16);
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(false);
        mTextWidth = (int) Math.ceil(textPaint.measureText(text));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        bmHeight = 22;

        Bitmap newBm = Bitmap.createBitmap(mTextWidth,bmHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(newBm);
        mCanvas.drawText(text, 0, Math.abs(fm.ascent + 1), textPaint);

        return newBm;
    }

}
