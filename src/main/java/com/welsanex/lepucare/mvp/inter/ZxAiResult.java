/*
 * Subclass of BaseAiResult for ZX records that hands the login tag type to its parent.
 */
package com.welsanex.lepucare.mvp.inter;

import com.google.gson.Gson;

public class ZxAiResult extends BaseAiResult {

    public ZxAiResult(int loginTagType) {
        super(loginTagType);
    }

    public void parseAiResult(String result, Gson gson) {

    }
}
