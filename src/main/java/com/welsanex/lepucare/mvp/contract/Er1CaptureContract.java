/*
 * Binds a code to a device. The Model decodes a string from an image path and sends the device
 * serial, account id and invite code to the server. The View hears the bind outcome, or learns
 * that the image could not be decoded.
 */
package com.welsanex.lepucare.mvp.contract;

import com.welsanex.lepucare.mvp.model.entity.NewBaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.welsanex.lepucare.mvp.model.entity.BaseResponse;
import com.welsanex.lepucare.mvp.model.entity.CodePrice;

import io.reactivex.Observable;

public interface Er1CaptureContract {

    interface View extends IView {

        /**
         * bindComplete when the server accepted the code, bindCompleteError when it refused it.
         */
        void bindComplete();

        void bindCompleteError();

        void decodePhotoError();

    }

    interface Model extends IModel {

        Observable<String> getDecodeString(String imgPath);

        Observable<NewBaseResponse<Object>> bindHeartPasteCode(String deviceSn, String accountID, String inviteCode);

    }

}
