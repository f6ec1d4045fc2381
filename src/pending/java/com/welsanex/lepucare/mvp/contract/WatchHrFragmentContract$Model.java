package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Empty contract; the heart rate fragment's model adds nothing to IModel.
 */
public interface WatchHrFragmentContract$Model extends IModel {
}
