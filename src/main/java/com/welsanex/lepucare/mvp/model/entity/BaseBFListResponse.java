/*
 * Wraps a ResultBFListResponse with list and detail type parameters and judges success from its
 * status text.
 */
package com.welsanex.lepucare.mvp.model.entity;

import com.welsanex.lepucare.util.CustomUtils;

import java.io.Serializable;

public class BaseBFListResponse<LIST, DETAIL> implements Serializable {
    private ResultBFListResponse<LIST, DETAIL> Result;

    public ResultBFListResponse<LIST, DETAIL> getResult() {
        return Result;
    }

    /**
     * Parses the status as an int on each call; anything but 200 shows the message as a toast and
     * returns false. A non-numeric status throws NumberFormatException, and Result must be set.
     */
    public boolean isSuccess() {
        if (Integer.parseInt(Result.getStatus()) != 200) {
            CustomUtils.showToast(Result.getMessage());
            return false;
        }
        return true;
    }

    public void setResult(ResultBFListResponse<LIST, DETAIL> Result) {
        this.Result = Result;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "Result=" + Result +
                '}';
    }
}
