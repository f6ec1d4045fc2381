/*
 * Wraps a ResultResponse in a BaseResponse; the payload is the caller's detail, not taken from the
 * response.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * Carries the outcome of a new-style response (code 1 = success) over to the old envelope the
 * contracts still declare (status "200" = success), with the payload the caller chose.
 */
public final class OldResponseUtil {
    private OldResponseUtil() {
    }

    public static <D> BaseResponse<Object, D> toOld(NewBaseResponse<?> response, D detail) {
        ResultResponse<Object, D> result = new ResultResponse<>();
        // Any code but 1 is kept as its own text: code 0 becomes "0", and 500 stays "500".
        result.setStatus(response.getCode() == 1 ? "200" : String.valueOf(response.getCode()));
        result.setMessage(response.getMessage());
        result.setDetailInfo(detail);
        BaseResponse<Object, D> old = new BaseResponse<>();
        old.setResult(result);
        return old;
    }
}
