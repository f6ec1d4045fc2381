// Stand-in for MVPArms (com.jess.arms.mvp.IPresenter).
package com.jess.arms.mvp;

public interface IPresenter {
    void onStart();

    void onDestroy();
}
