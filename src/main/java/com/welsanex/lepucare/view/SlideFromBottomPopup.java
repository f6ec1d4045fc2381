package com.welsanex.lepucare.view;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.util.AntiShakeUtil;
import com.welsanex.lepucare.wxapi.LingyuWeChat;

import razerdp.basepopup.BasePopupWindow;

/**
 * Share sheet with local, WeChat friend and WeChat moment entries. Every accepted click ends with
 * dismiss(), whether or not a listener is set.
 */
public class SlideFromBottomPopup extends BasePopupWindow implements View.OnClickListener {
    public OnItemClickListener listener;

    public SlideFromBottomPopup(Context context) {
        // The width passed here is the display width minus 100 px. The real screen size read below
        // is then passed to setWidth.
        super(context, context.getResources().getDisplayMetrics().widthPixels - 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize includes system bar areas. If WindowManager is null, point stays at 0,0 and
        // setWidth receives 0.
        if(wm != null) {
            wm.getDefaultDisplay().getRealSize(point);
        }
        LogUtils.i("全面屏实际大小：" + point.toString());
        setWidth(point.x);
        setPopupGravity(Gravity.BOTTOM);
        initView();
    }

    public final void initView() {
        TextView wechat_friend = (TextView) findViewById(R.id.tv_wechat_friend);
        TextView wechat_moment = (TextView) findViewById(R.id.tv_wechat_moment);
        //没有安装微信时隐藏
        if(!LingyuWeChat.getInstance().isWxInstalled()) {
            wechat_friend.setVisibility(View.GONE);
            wechat_moment.setVisibility(View.GONE);
        }
        // Hidden entries still get listeners, but GONE views cannot be tapped, so those ids never
        // reach onClick.
        wechat_friend.setOnClickListener(this);
        wechat_moment.setOnClickListener(this);
        findViewById(R.id.tv_local).setOnClickListener(this);
    }

    public SlideFromBottomPopup setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_slide_from_bottom);
    }

    @Override
    public void onClick(View v) {
        // A repeated tap on the same view is dropped before any listener or dismiss() runs, so one
        // double tap cannot notify twice.
        if(AntiShakeUtil.isRepeatedClick(v)) return;
        switch (v.getId()) {
            case R.id.tv_local:
                if(listener != null) listener.onClickLocal();

                break;
            case R.id.tv_wechat_friend:
                if(listener != null) listener.onClickWeChatFriend();

                break;
            case R.id.tv_wechat_moment:
                if(listener != null) listener.onClickWeChatMoment();
                break;
        }
        // Reached for every id that gets past the repeat check.
        dismiss();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 300);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1, 0, 300);
    }

    public interface OnItemClickListener {
        void onClickLocal();
        void onClickWeChatFriend();
        void onClickWeChatMoment();
    }
}
