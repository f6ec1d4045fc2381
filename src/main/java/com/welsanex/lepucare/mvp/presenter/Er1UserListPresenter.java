/*
 * Presenter for the body fat scale member list. loadFamilyMembers runs filterFamilyMembers on an
 * io thread, which reads the stored members and calls selectMember for each one whose FamilyID
 * matches, then gives the whole list to the listener on the main thread. selectMember records the
 * family id through MemberUtil and posts a "choose_member" Er1Event on the default EventBus.
 */
package com.welsanex.lepucare.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.ble.util.BodyFatDataParser;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract.Model;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract.View;
import com.welsanex.lepucare.mvp.contract.Er1UserListContract;
import com.welsanex.lepucare.util.CustomUtils;
import com.welsanex.lepucare.util.MemberUtil;
import com.evvelor.v2.event.Er1Event;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     @desc: 体脂秤用户列表
 * </pre>
 *
 */
@ActivityScope
public class Er1UserListPresenter extends BasePresenter<Er1UserListContract.Model, Er1UserListContract.View> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public Er1UserListPresenter(Er1UserListContract.Model model, Er1UserListContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base cleanup first, then clears the four injected fields, which stay null from here
     * on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Loads every member from BodyFatDataParser.packageFatMember() and selects each one whose
     * FamilyID equals name. The num argument is ignored. A member with a null FamilyID is never
     * selected.
     */
    private List filterFamilyMembers(String name, Integer num){
        // The members come from BodyFatDataParser.listUserBeans(). The returned list is the full
        // list, not only the matches. If several members share the FamilyID, each one posts its
        // own event, and MemberUtil keeps the id of the last. name must be non-null, because
        // equals is called on it.
        List<BodyFatUserBean>  findResult = BodyFatDataParser.listUserBeans();
        for(int i = 0; i < findResult.size(); i++){
            BodyFatUserBean bodyFatUserBean = findResult.get(i);
            if(name.equals(bodyFatUserBean.FamilyID)){
                selectMember(bodyFatUserBean);
            }
        }
        return findResult;
    }

    /**
     * Passes the list through unchanged; loadFamilyMembers calls this on the main thread.
     */
    public static void notifyFamilyMembers(CustomUtils.GetFamilyMemberslistener listener, List findResult){
        listener.onMembersLoaded(findResult);
    }

    /**
     * When reached through loadFamilyMembers this runs on an io thread, so the event is posted
     * from that thread. The map key is the bean's runtime simple class name, for example
     * "BodyFatUserBean".
     */
    public void selectMember(BodyFatUserBean bodyFatUserBean) {
        MemberUtil.setCurrentFamilyId(bodyFatUserBean.FamilyID);

        Er1Event event = new Er1Event("choose_member");
        HashMap<String, Object> map = new HashMap<>();
        map.put(bodyFatUserBean.getClass().getSimpleName(), bodyFatUserBean);
        event.setData(map);
        EventBus.getDefault().post(event);
    }

    /**
     * Filtering runs off the main thread and the listener is called on the main thread. The
     * subscription is not bound to the view lifecycle, and errors are printed and dropped.
     */
    public void loadFamilyMembers(String name, CustomUtils.GetFamilyMemberslistener listener){
        // The 0 from just(0) only starts the chain and reaches filterFamilyMembers as num.
        Observable.just(0)
                .map(integer -> filterFamilyMembers(name, integer)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(findResult -> notifyFamilyMembers(listener, findResult), Throwable::printStackTrace);
    }
}
