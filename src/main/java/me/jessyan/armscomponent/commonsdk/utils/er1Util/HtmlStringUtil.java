package me.jessyan.armscomponent.commonsdk.utils.er1Util;

public class HtmlStringUtil {

    /**
     * Wraps the given text in HTML bold tags.
     */
    public static String wrapInBoldTags(String text){
        // No escaping: characters in text are inserted verbatim; null text throws
        // NullPointerException.
        return "<b>".concat(text).concat("</b>");
    }

}
