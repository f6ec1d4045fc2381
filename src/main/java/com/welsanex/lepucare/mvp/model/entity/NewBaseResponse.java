/*
 * Wraps a server reply of code, message, reason and a typed data payload, and turns the code into
 * a yes or no success with UI side effects. converter re-wraps a reply around new data while
 * keeping its status fields.
 */
package com.welsanex.lepucare.mvp.model.entity;

import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.dialog.DialogUtil;

import java.io.Serializable;

/**
 * des:新的基本的数据返回类（只返回code，message，reason，data）
 */
public class NewBaseResponse<T> implements Serializable {

    /**
     * code : 0
     * message : string
     * reason : string
     * data : {}
     */

    private int code;
    private String message;
    private String reason;
    private T data;

    /**
     * Same as isSuccess(true), so unlisted failure codes show the message as a toast.
     */
    public boolean isSuccess() {
        return isSuccess(true);
    }

    /**
     * Only code 1 returns true. Code 304 opens the logged-out dialog whatever isShoutToast is, and
     * 1624, 7022 and 7023 fail silently. Any other code fails and toasts getMessage() only when
     * isShoutToast is true.
     */
    public boolean isSuccess(boolean isShoutToast) {
        boolean isOK = false;
        switch (getCode()) {
            case 1624:
            case 7022:
            case 7023:
                isOK = false;
                break;
            case 1://成功
                isOK = true;
                break;
            case 304:
                DialogUtil.showLoginOutDialog();
                isOK = false;
                break;
            default://其他错误全部为错误
                isOK = false;
                if (isShoutToast)
                    CustomUtils.showToast(getMessage());
        }
        return isOK;
    }
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Returns a new response; this one is left unchanged and its data is not carried over.
     */
    public <E> NewBaseResponse<E> converter(E data) {
        NewBaseResponse<E> resultListResponse = new NewBaseResponse<>();
        resultListResponse.setCode(this.code);
        resultListResponse.setMessage(this.message);
        resultListResponse.setReason(this.reason);
        resultListResponse.setData(data);
        return resultListResponse;
    }
}
