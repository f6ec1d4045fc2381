/*
 * Wraps an Android PopupWindow behind a builder. PopupWindowBuilder writes options into a
 * CustomPopWindow's private fields, and build() turns them into a real PopupWindow through
 * createPopupWindow, so every setter has to run before build. After building, the show methods
 * display the popup and set a showing flag that isShowing reads. The wrapper registers itself as
 * the popup's dismiss listener, so each dismissal goes through dismissWindow. That method forwards
 * to any caller listener, restores the host window's alpha if it was dimmed at build time, and
 * clears the flag.
 */
package com.welsanex.lepucare.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.RequiresApi

/**
 * 封装 PopupWindow，封装基本参数，提供更加易用的方式
 */
class CustomPopWindow private constructor(private val context: Context) : PopupWindow.OnDismissListener {
    private var isDark = false
    private var ignoreCheekPress = false
    private var dismissOnTouchOutside = true
    private var width = 0
    private var height = 0
    private var focusable = true //是否获取焦点，默认为ture
    private var outsideTouchable = true //是否PopupWindow 以外触摸dissmiss
    private var contentView //PopupWindow 的 contentView
            : View? = null
    private var layoutId = -1 //contentView 的布局ID
    private var animationStyle = -1 //退出和进入动画
    private var popupWindow: PopupWindow? = null
    private var clippingEnabled = true
    /**
     * -1 means the PopupWindow's own input-method and soft-input modes are left untouched; see
     * applyOptions.
     */
    private var inputMethodMode = -1
    private var softInputMode = -1
    private var touchable = true // 设置PopupWindow 可触摸
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    private var touchInterceptor: View.OnTouchListener? = null
    private var activityWindow: Window? = null
    private var darkValue = 0.0f
    /**
     * Reflects the wrapper's own flag, which the show methods set and dismissWindow clears, rather
     * than asking the PopupWindow.
     */
    val isShowing: Boolean
        get() = showing

    /**
     * Before build these return what setSize stored (0 if unset); after build they hold the
     * measured content size whenever either stored value was 0.
     */
    fun getWidth(): Int {
        return width
    }

    fun getHeight(): Int {
        return height
    }

    /**
     * Copies the optional settings onto a fresh popup. The dismiss listener set here is replaced
     * right after by the wrapper itself, which still calls it from dismissWindow. The touch
     * interceptor is replaced when dismissOnTouchOutside is false.
     */
    private fun applyOptions(popupWindow: PopupWindow) {
        popupWindow.setClippingEnabled(clippingEnabled)
        if (ignoreCheekPress) {
            popupWindow.setIgnoreCheekPress()
        }
        if (inputMethodMode != -1) {
            popupWindow.inputMethodMode = inputMethodMode
        }
        if (softInputMode != -1) {
            popupWindow.softInputMode = softInputMode
        }

        if (onDismissListener != null) {
            popupWindow.setOnDismissListener(onDismissListener!!)
        }
        if (touchInterceptor != null) {
            popupWindow.setTouchInterceptor(touchInterceptor!!)
        }
        popupWindow.isTouchable = touchable
    }

    /**
     * 创建 PopupWindow
     *
     */
    fun createPopupWindow(): PopupWindow {

        if (contentView == null) {
            // layoutId is only inflated when no view was given, and the builder's setContentView
            // sets it back to -1, so a view must be supplied.
            contentView = LayoutInflater.from(context).inflate(layoutId, null)
        }
        // The content view's context must be an Activity; any other Context makes this cast throw.
        val activity = contentView!!.context as Activity
        //设置外部是否半透明
        if(isDark) {
            // darkValue is used only when it lies strictly between 0 and 1: 0.5 gives alpha 0.5,
            // while the default 0, or 1.0, falls back to 0.7.
            val darkValueTmp: Float = if (darkValue > 0.0f && darkValue < 1.0f) darkValue else 0.7f
            activityWindow = activity.window
            val lp: WindowManager.LayoutParams = activity.window.attributes
            lp.alpha = darkValueTmp
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            activity.window.attributes = lp
        }

        // A fixed size is used only when both sides are non-zero; setSize(300, 0) wraps content on
        // both axes, and the measuring below then replaces the 300 as well.
        if (width != 0 && height != 0) {
            popupWindow = PopupWindow(contentView, width, height)
        } else {
            popupWindow = PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
        }
        //设置动画
        if (animationStyle != -1) {
            popupWindow!!.animationStyle = animationStyle
        }
        applyOptions(popupWindow!!)


        // Measuring unconstrained stores the content's natural size as width and height; the
        // outside-touch check below uses the touched view's own laid-out size as bounds.
        if (width == 0 || height == 0) {
            popupWindow!!.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            //如果外面没有设置宽高的情况下，计算宽高并赋值
            width = popupWindow!!.contentView.measuredWidth
            height = popupWindow!!.contentView.measuredHeight
        }

        //设置其他属性
        popupWindow!!.setOnDismissListener(this)

        // With outside dismissal off, the interceptor consumes a press outside the content (x or y
        // below 0 or past the view's width or height) and any ACTION_OUTSIDE event; focusable,
        // outsideTouchable and the background are not applied in this branch.
        if (!dismissOnTouchOutside) {
            popupWindow!!.setTouchInterceptor(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    if (event.action == MotionEvent.ACTION_DOWN && (x < 0 || x >= v.width || y < 0 || y >= v.height)) {
                        Log.e("CustomPopWindow", "out side ")
                        Log.e("CustomPopWindow", "width:" + popupWindow!!.width + "height:" + popupWindow!!.height + " x:" + x + " y  :" + y)
                        return true
                    } else if (event.action == MotionEvent.ACTION_OUTSIDE) {
                        Log.e("CustomPopWindow", "out side ...")
                        return true
                    }
                    return false
                }
            })
        } else {
            popupWindow!!.isFocusable = focusable
            popupWindow!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            popupWindow!!.isOutsideTouchable = outsideTouchable
        }
        popupWindow!!.update()
        return popupWindow!!
    }


    /**
     * PopupWindow OnDismissListener
     *
     */
    override fun onDismiss() {
        dismissWindow()
    }

    /**
     * 在target下方显示popupwindow
     *
     * @param anchor
     * @return
     */
    fun showAsDropDown(anchor: View?, xOff: Int, yOff: Int): CustomPopWindow {
        // Does nothing if build has not run or the popup is already up, and returns this either
        // way for chaining.
        if (popupWindow != null && !popupWindow!!.isShowing) {
            showing = true
            popupWindow!!.showAsDropDown(anchor, xOff, yOff)
        }
        return this
    }

    /**
     * PopupWindow的dismiss
     */
    private fun dismissWindow() {
        // Reached only from onDismiss: the caller's listener runs first, then the host window's
        // alpha goes back to 1 if isDark had dimmed it.
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }

        if(activityWindow != null) {
            val lp: WindowManager.LayoutParams = activityWindow!!.attributes
            lp.alpha = 1.0f
            activityWindow!!.attributes = lp
        }

        showing = false
        // When reached from the popup's own dismiss callback, isShowing is already false, so the
        // popup is not dismissed a second time.
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * PopupWindow对象
     *
     * @return
     */
    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    private var showing = false

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun showAsDropDownWithGravity(anchor: View?, xOff: Int, yOff: Int, gravity: Int): CustomPopWindow {
        // Unlike the other show methods, this one does not check isShowing first; the gravity
        // overload of showAsDropDown needs API 19, hence the annotation.
        if (popupWindow != null) {
            showing = true
            popupWindow!!.showAsDropDown(anchor, xOff, yOff, gravity)
        }
        return this
    }

    fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int): CustomPopWindow {
        if (popupWindow != null && !popupWindow!!.isShowing) {
            showing = true
            popupWindow!!.showAtLocation(parent, gravity, x, y)
        }
        return this
    }

    class PopupWindowBuilder(context: Context) {
        val popWindow: CustomPopWindow = CustomPopWindow(context)

        fun setContentView(view: View?): PopupWindowBuilder {
            popWindow.contentView = view
            popWindow.layoutId = -1
            return this
        }

        fun setDark(isDark: Boolean): PopupWindowBuilder {
            popWindow.isDark = isDark
            return this
        }

        fun setDismissOnTouchOutside(disMiss: Boolean): PopupWindowBuilder {
            popWindow.dismissOnTouchOutside = disMiss
            return this
        }

        fun setOutsideTouchable(touchable: Boolean): PopupWindowBuilder {
            popWindow.outsideTouchable = touchable
            return this
        }

        fun setFocusable(focusable: Boolean): PopupWindowBuilder {
            popWindow.focusable = focusable
            return this
        }

        fun setDarkValue(darkValue: Float): PopupWindowBuilder {
            popWindow.darkValue = darkValue
            return this
        }

        fun setSize(width: Int, height: Int): PopupWindowBuilder {
            popWindow.width = width
            popWindow.height = height
            return this
        }

        /**
         * Builds the PopupWindow from the options set so far; calling it again creates another
         * PopupWindow, with width and height possibly already replaced by the first measurement.
         */
        fun build(): CustomPopWindow {
            popWindow.createPopupWindow()
            return popWindow
        }
    }

}
