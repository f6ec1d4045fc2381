/*
 * Holds one doodle point with its stroke step, coordinates, size style and colour. unpack builds
 * it from a Command, and the drawing side reads it through getColor and getFontSize.
 */
package com.galmenix.android.sdk.module.rts.doodle;

import android.graphics.Color;
import android.text.TextUtils;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

/**
 *视频互动x，y的值，直接作为涂鸦点设置
 */
public class Transaction implements Serializable {
    // 1 开始, 2 曲线, 3 结束
    public byte step = 1;
    public float x = 0;
    public float y = 0;
    private int sizeStyle = 2;
    private byte style = 1;
    private String color;

    public Transaction() {
    }

    public Transaction(byte step, float x, float y) {
        this.step = step;
        this.x = x;
        this.y = y;
    }

    /**
     * A "Start" command carries a point only when its first parameter is "Curve", e.g. ["Curve",
     * "10.5", "20", "3", "#00FF00"] gives step 1 at (10.5, 20) with size style 3 and that colour.
     * Size and colour need more than four entries. "Curve" reads x and y from its first two
     * parameters and "End" reads none. Any other name returns a Transaction with default values,
     * and a parse failure returns null.
     */
    public static Transaction unpack(Command command) {
        try {
            Transaction t = new Transaction();
            String sub = null;
            if (command.param != null && !command.param.isEmpty()) {
                sub = command.param.get(0);
            }
            String action = command.command;
            switch (action) {
                case "Start":
                    t.step = 1;
                    if (TextUtils.equals(sub, "Curve")) {
                        t.x = Float.parseFloat(command.param.get(1));
                        t.y = Float.parseFloat(command.param.get(2));

                        if (command.param.size() > 4) {
                            t.sizeStyle = Integer.parseInt(command.param.get(3));
                            t.color = command.param.get(4);
                        }
                    }
                    break;
                case "Curve":
                    t.step = 2;
                    t.x = Float.parseFloat(command.param.get(0));
                    t.y = Float.parseFloat(command.param.get(1));
                    break;
                case "End":
                    t.step = 3;
                    break;
            }
            return t;
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
        return null;
    }

    /**
     * Falls back to red when no colour was sent or when Color.parseColor rejects the string.
     */
    public int getColor() {
        if (TextUtils.isEmpty(color)) {
            return Color.RED;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Logger.d("COLOR ERROR");
            return Color.RED;
        }
    }

    /**
     * Maps size style 1, 2 and 3 to 3, 8 and 12. The default style 2 therefore gives 8, and any
     * other value gives 6.
     */
    public int getFontSize() {
        switch (sizeStyle) {
            case 1:
                return 3;
            case 2:
                return 8;
            case 3:
                return 12;
        }
        return 6;
    }

    public interface ActionSize {
    }

    public interface ActionStyle {
    }

    public interface ActionStep {
    }
}
