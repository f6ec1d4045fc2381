/*
 * Wraps a ResultResponse whose status text decides success, and reacts to each failure status
 * according to its code.
 */
package com.welsanex.lepucare.mvp.model.entity;

import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.dialog.DialogUtil;

import java.io.Serializable;

public class BaseResponse<LIST, DETAIL> implements Serializable {
    private ResultResponse<LIST, DETAIL> Result;

    public ResultResponse<LIST, DETAIL> getResult() {
        return Result;
    }

    /**
     * Parses the status text on every call; a non-numeric status throws NumberFormatException.
     */
    public int getStatus() {
        return Integer.parseInt(Result.getStatus());
    }

    /**
     * Status 200 returns true. Status 304 opens the logout dialog; 1624, 9001, 7022 and 7023
     * return false with no message; any other code, such as 500, shows Result's message as a
     * toast. Every non-200 path returns false.
     */
    public boolean isSuccess() {
        int status = Integer.parseInt(Result.getStatus());
        if (status == 200) {
            return true;
        } else if (status == 304) {
            DialogUtil.showLoginOutDialog();
            return false;
        } else if (status == 1624 || status == 9001) {// 这些状态不弹提示
            return false;
        } else if (status==7022||status==7023){
            return false;
        }
        else {
            CustomUtils.showToast(Result.getMessage());
            return false;
        }
    }

    public void setResult(ResultResponse<LIST, DETAIL> Result) {
        this.Result = Result;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "Result=" + Result +
                '}';
    }
}
