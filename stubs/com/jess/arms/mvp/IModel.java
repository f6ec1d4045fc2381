// Stand-in for MVPArms (com.jess.arms.mvp.IModel): a model the presenter releases on destroy.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
