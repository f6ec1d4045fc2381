/*
 * Turns a view into a shareable image. share() captures the view as a bitmap and saves it as a
 * JPEG on the IO scheduler. It then switches to the main thread and picks one of three ShareUtils
 * calls based on the share type. The bitmap, file path and type pass between the two stages in a
 * HashMap, which stays empty when the save fails, so nothing is shared. Failures go to the
 * injected error handler, which onDestroy clears, hence the null check.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract.Model;
import com.welsanex.lepucare.mvp.contract.BodyFatDataShareContract;
import me.jessyan.armscomponent.commonsdk.core.Constants;
import com.welsanex.lepucare.util.ECGReportUtils;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.lepucare.util.ShareUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class BodyFatDataSharePresenter extends BasePresenter<BodyFatDataShareContract.Model, BodyFatDataShareContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public BodyFatDataSharePresenter(BodyFatDataShareContract.Model model, BodyFatDataShareContract.View rootView) {
        super(model, rootView);
    }

    /**
     * shareType 1 shares the bitmap alone. 2 shares the path and bitmap with a final argument of
     * 0. Any other value, for example 0 or 3, takes the else branch, which passes 1.
     */
    public void share(int shareType, View view) {
        // just(0) only starts the chain; the map step ignores the emitted value.
        Observable.just(0)
                .map(new Function<Integer, HashMap<String, Object>>() {
                    @Override
                    public HashMap<String, Object> apply(Integer integer) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        Bitmap s = ECGReportUtils.captureViewBitmap(view);
                        // Appending the current millisecond time gives each capture its own file,
                        // unless two captures happen in the same millisecond.
                        String filePath = Constants.PATH.IMAGE_DIR + "wx_temp_body_fat" + System.currentTimeMillis() + ".jpg";
                        // All three entries are added together, and only when the save succeeds,
                        // so a non-empty map always holds share_type, bitmap and path.
                        if (ImageUtils.save(s, filePath, Bitmap.CompressFormat.JPEG, false)) {
                            hashMap.put("bitmap", s);
                            hashMap.put("path", filePath);
                            hashMap.put("share_type", shareType);
                        }
                        return hashMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, Object>>() {
                    @Override
                    public void accept(HashMap<String, Object> hashMap) {
                        if (!hashMap.isEmpty()) {
                            // The unboxing cannot meet null here, because share_type is always
                            // present whenever the map is non-empty.
                            int shareType = (int) hashMap.get("share_type");
                            Bitmap bitmap = (Bitmap) hashMap.get("bitmap");
                            String filePath = (String) hashMap.get("path");
                            // The shared name is the user id, a hyphen, and then the current local
                            // time formatted as year, month, day, hour, minute and second joined
                            // by hyphens. It is independent of the saved file's name.
                            String fileName = LoginUtil.getUserId() + "-" + TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()));
                            if (shareType == 1) {
                                ShareUtils.shareImage(bitmap, fileName);
                            } else if (shareType == 2) {
                                ShareUtils.shareImage(filePath, bitmap, fileName, 0);
                            } else {
                                ShareUtils.shareImage(filePath, bitmap, fileName, 1);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // onDestroy sets the handler to null, so an error that arrives after
                        // destroy is dropped rather than dereferencing null.
                        if (mErrorHandler != null) {
                            mErrorHandler.getHandlerFactory().handleError(throwable);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
