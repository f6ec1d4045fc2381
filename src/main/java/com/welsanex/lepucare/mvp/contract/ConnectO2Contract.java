/*
 * Groups the empty Model and View interfaces that ConnectO2Model and ConnectO2Presenter are typed
 * against.
 */
package com.welsanex.lepucare.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ConnectO2Contract {

  interface Model extends IModel {

  }


  interface View extends IView {

  }
}
