package com.welsanex.lepucare.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * @描述: 同一个模块的 View 和 Model 接口 契约类
 */
interface ConnectBp2pContract {

    //对于经常使用的关于UI的方法可以定义到IView接口,如显示隐藏进度条,和显示文字消息
    interface View : IView

    /**
     * Empty contract, so the model adds nothing beyond IModel.
     */
    interface Model : IModel
}
