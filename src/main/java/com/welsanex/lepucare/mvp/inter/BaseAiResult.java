/*
 * Holds one integer result code, set once through the constructor.
 */
package com.welsanex.lepucare.mvp.inter;

public class BaseAiResult {
    public BaseAiResult(int resultCode ) {
        this.result = resultCode;
    }

    public int result;

}
