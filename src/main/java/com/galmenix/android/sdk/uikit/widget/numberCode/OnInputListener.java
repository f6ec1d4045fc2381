package com.galmenix.android.sdk.uikit.widget.numberCode;

/**
 * 输入完成监听
 */

public interface OnInputListener {
    /**
     * 输入完成时
     *
     * @param password 密码字符串
     */
    void onInputComplete(String password);

    /**
     * 输入改变时
     *
     * @param password 密码字符串
     */
    void onInputChanged(String password);
}
