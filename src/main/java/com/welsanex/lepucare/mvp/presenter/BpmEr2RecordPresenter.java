package com.welsanex.lepucare.mvp.presenter;

import com.jess.arms.mvp.BasePresenter;

/**
 * Model and view are typed as Object, and nothing is added to BasePresenter.
 */
public class BpmEr2RecordPresenter extends BasePresenter<Object, Object> {
}
