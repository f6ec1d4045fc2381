package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Empty contract; the fatigue level screen's model needs nothing beyond IModel.
 */
public interface WatchFatigueLevelContract$Model extends IModel {
}
