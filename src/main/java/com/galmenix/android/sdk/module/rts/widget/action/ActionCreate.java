/*
 * Turns a Command into an ImageAction by matching its command name against "Rotate", "Zoom" and
 * "Move" and parsing the string parameters into numbers. Any other name, or a parse or index
 * failure, yields null after logging.
 */
package com.galmenix.android.sdk.module.rts.widget.action;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.orhanobut.logger.Logger;

import java.util.List;

public class ActionCreate {

    /**
     * Expects at least three params in the order x, y, zoom. For example, ["10","20","1.5"] gives
     * Zoom(10, 20, 1.5). x and y must be integer text, so "10.0" throws NumberFormatException.
     */
    public static ImageAction createZoom(List<String> param) {
        //X,Y,Zoom
        //0,1, 2
        float zoom = Float.parseFloat(param.get(2));
        int x = Integer.parseInt(param.get(0));
        int y = Integer.parseInt(param.get(1));
        return new Zoom(x, y,zoom);
    }

    public static ImageAction createMove(List<String> param) {
        //X,Y
        //0,1
        int x = Integer.parseInt(param.get(0));
        int y = Integer.parseInt(param.get(1));
        return new Move(x, y);
    }

    public static ImageAction createRotate(List<String> param) {
        //angle,
        //0
        float angle = Float.parseFloat(param.get(0));
        return new Rotate(angle);
    }

    /**
     * Exceptions from the factory methods are caught here and logged, so callers must check for a
     * null result rather than catch.
     */
    public static ImageAction create(Command command) {
        try {
            switch (command.command) {
                case "Rotate":
                    return createRotate(command.param);
                case "Zoom":
                    return createZoom(command.param);
                case "Move":
                    return createMove(command.param);
            }
        } catch (Exception ex) {
            Logger.d(ex.getMessage());
        }
        return null;
    }
}
