/*
 * Lets the user pick a service package from a three-column grid and buy it, either from the
 * account balance or through WeChat Pay. On start the presenter loads the balance and the package
 * list. returnBeanAssets stores the balance in money, and refreshpPckage fills the grid. A buy
 * click may first show a confirmation dialog. pay() then compares the balance with the selected
 * package's amount: it either orders through WeChat at once or opens a bottom pop-up for choosing
 * the method. The purchase result comes back in refreshpBuy, and index and paytType carry the
 * user's choice across these callbacks.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jess.arms.di.component.AppComponent;
import com.brimevia.lib.utils.ToastUtils;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.device.Device;
import com.welsanex.lepucare.di.component.DaggerServicePackComponent;
import com.welsanex.lepucare.mvp.contract.ServicePackContract;
import com.welsanex.lepucare.mvp.model.BeanAssets;
import com.welsanex.lepucare.mvp.model.BeanBuyVip;
import com.welsanex.lepucare.mvp.model.entity.BasePackage;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.presenter.ServicePackPresenter;
import com.welsanex.lepucare.mvp.ui.adapter.BuyTypeAdapter;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.lepucare.util.CustomPopWindow;
import com.welsanex.lepucare.util.dialog.DialogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvelor.adapter.QuickAdapter;
import com.evvelor.lib.duoek.utils.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.armscomponent.commonres.app.BaseActivity;

import org.jetbrains.annotations.NotNull;

@Route(path = "/app/ServicePackActivity")
public class ServicePackActivity extends BaseActivity<ServicePackPresenter> implements ServicePackContract.View, View.OnClickListener {
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.recycler_vip)
    RecyclerView recyclerVip;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_network_abnormal)
    TextView tvNetworkAbnormal;
    @BindView(R.id.ll_network_normal)
    LinearLayout llNetworkNormal;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Account balance from the last returnBeanAssets call; pay() compares it with the selected
     * package's amount, and it stays 0 until assets load.
     */
    private double money;
    /**
     * Same list object the grid adapter shows, so the Selected flags set in updateSelection are
     * what convert draws, while index picks the entry to buy.
     */
    private List<BasePackage> packageList;
    private RecyclerView.Adapter adapter;
    /**
     * Position in packageList of the selected package, set by updateSelection; pay(), showBuy and
     * onClick all read this entry.
     */
    private int index;
    private CustomPopWindow customPopWindow;
    /**
     * Payment method sent with the purchase: 1 for balance, 2 for WeChat, equal to the buyType row
     * plus one; refreshpBuy branches on it when the order returns.
     */
    private int paytType = 1;
    private IWXAPI WXAPI;
    /**
     * Parallel to buyType: entry i of each describes the same row of the pop-up's method list.
     */
    private int[] buyTypeImage = {R.mipmap.balance_icon, R.mipmap.wechat_icon};
    private List<String> buyType = new ArrayList<>();

    public void pay() {
        // Example: balance 30 and amount 99 gives 30 < 99, so the pop-up is skipped and the order
        // goes to WeChat; a balance of 120 opens the pop-up where either method can be chosen.
        if (money < packageList.get(index).getAmount()) {
            paytType = 2;
            packageList.get(index).setPaymentType(paytType);
            mPresenter.buyPackage(packageList.get(index));
        } else {
            showBuy();
        }
    }

    @OnClick(R.id.btn_buy)
    public void OnClick() {
        // Becomes true if any bound device is a special-dashboard type; |= means one match is
        // enough, and an empty device list leaves it false. Each device type must parse as an
        // integer or parseInt throws.
        boolean isHvt = false;
        for (MyDevice myDevice : BindDeviceUtils.deviceList) {
            int type = Integer.parseInt(myDevice.getDeviceType());
            isHvt |= Device.getInstance().isSpecialDashboardDevice(type);
        }
        if (isHvt) {//绑定了需要提示的设备时，先弹窗确认再购买
            MaterialDialog dialog = DialogUtil.createDialog(this, R.layout.dialog_service_package, Gravity.CENTER);
            // Only this button goes on to payment; the other one just closes the dialog.
            dialog.findViewById(R.id.tv_i_know).setOnClickListener(view -> {
                dialog.dismiss();
                pay();
            });
            dialog.findViewById(R.id.tv_no_remind).setOnClickListener(view -> dialog.dismiss());
            dialog.show();
        } else {
            pay();
        }
    }

    /**
     * Copies the server-signed order fields one to one into a PayReq and hands it to the WeChat
     * SDK; the outcome comes back later through the pay_callback event observed in initData.
     */
    public void pay(BeanBuyVip bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = bean.getPackageData();
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();
        WXAPI.sendReq(req);
    }

    @Override
    public void Error() {
        tvNetworkAbnormal.setVisibility(View.VISIBLE);
        llNetworkNormal.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.service_buy_vip));
        // Must exist before any WeChat payment, since pay(BeanBuyVip) calls sendReq on it.
        WXAPI = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        // The order here fixes the payment code: row 0 gives paytType 1 and row 1 gives 2.
        buyType.add("乐币支付");
        buyType.add("微信支付");
        if (NetWorkUtils.isNetworkAvailable(this)) {
            // Buy stays unclickable until a package is picked in updateSelection.
            btnBuy.setClickable(false);
            mPresenter.loadAssets();
            mPresenter.loadPackages();
        } else {
            tvNetworkAbnormal.setVisibility(View.VISIBLE);
            llNetworkNormal.setVisibility(View.GONE);
        }
        // Tied to this activity's lifecycle; every payment callback reloads assets, so the balance
        // and expiry text refresh after a WeChat payment.
        LiveEventBus.get("pay_callback", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                mPresenter.loadAssets();
            }
        });

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_pack;
    }

    public boolean isWeixinAvilible(Context context) {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects its fields, which
        // supplies mPresenter.
        DaggerServicePackComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("TAG", "resultCode:" + resultCode + " requestCode:" + requestCode);
        // Only result code 200 reloads the balance; other results are only logged.
        if (resultCode == 200) {
            mPresenter.loadAssets();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the pop-up's buy button is handled; showBuy attaches this listener.
        if (v.getId() == R.id.tv_buy) {
            if (paytType == 2 && !isWeixinAvilible(this)) {
                ToastUtils.show(this, "请先安装微信");
                return;
            } else {
                packageList.get(index).setPaymentType(paytType);
                mPresenter.buyPackage(packageList.get(index));
                customPopWindow.getPopupWindow().dismiss();
            }

        }
    }

    @Override
    public void refreshpBuy(@NotNull BeanBuyVip beanBuyVip) {
        // A WeChat order still needs the client payment step, so it goes to pay(BeanBuyVip). A
        // balance purchase is already complete, so only assets are reloaded.
        if (paytType == 2) {
            pay(beanBuyVip);
        } else {
            mPresenter.loadAssets();
            ToastUtils.show(this, "购买成功");
        }
    }

    @Override
    public void refreshpPckage(List<? extends BasePackage> packages) {
        tvNetworkAbnormal.setVisibility(View.GONE);
        llNetworkNormal.setVisibility(View.VISIBLE);
        // Unchecked cast that keeps the same list, so packageList and the packages argument used
        // in updateSelection share their items.
        packageList = (List<BasePackage>) packages;
        adapter = new QuickAdapter<BasePackage>(packageList) {
            @Override
            public void convert(VH h, BasePackage bp, int position) {
                TextView tv = h.getView(R.id.tv_name);
                LinearLayout l = h.getView(R.id.ll_select);
                l.setBackground(getDrawable(bp.Selected ? R.drawable.selected : R.drawable.select));
                tv.setTextColor(getResources().getColor(bp.Selected ? R.color.white : R.color.login_service_pack_title_text));
                ImageView select = h.getView(R.id.iv_select);
                select.setVisibility(bp.Selected ? View.VISIBLE : View.GONE);
                h.setViewText(R.id.tv_price, bp.amount + "");
                h.setViewText(R.id.tv_name, bp.name);
                h.getView(R.id.ll_select).setOnClickListener(view -> updateSelection(h, position, bp, packages, view));
            }

            // Makes the tapped package the only selected one: it clears Selected on every item,
            // sets it on this one and redraws the grid. Tapping the already selected package skips
            // the redraw but still records index and enables buy.
            private void updateSelection(VH h, int position, BasePackage bp, List<? extends BasePackage> packages, View view) {
                btnBuy.setClickable(true);
                h.getView(R.id.ll_select).setEnabled(true);
                index = position;
                if (!bp.Selected) {
                    for (BasePackage item : packages) {
                        item.Selected = false;
                    }
                    bp.Selected = true;

                    adapter.notifyDataSetChanged();
                }
                btnBuy.setClickable(true);
                btnBuy.setBackgroundResource(R.drawable.btn_buy_enabled);
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.grid_buy_vip;
            }
        };
        // Three columns, so seven packages fill three rows.
        recyclerVip.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerVip.setAdapter(adapter);
    }

    @Override
    public void returnBeanAssets(@NotNull BeanAssets beanAssets) {
        // The balance arrives as a string; Double.valueOf throws if it is not numeric.
        money = Double.valueOf(beanAssets.getAccountBalance());
        if (beanAssets.isInvalidFlag()) {
            tvExpireTime.setVisibility(View.VISIBLE);
            // Uses the first ten characters of the end time, which must be at least that long or
            // substring throws.
            tvExpireTime.setText(String.format(getString(R.string.service_package_expire_day), beanAssets.getEndTime().substring(0, 10)));
        } else {
            tvExpireTime.setVisibility(View.GONE);
        }
    }

    public void showBuy() { //展示购买的界面
        // Reset on each opening so an earlier WeChat choice does not carry over.
        paytType = 1;
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_buy2, null);
        TextView tvBuy = contentView.findViewById(R.id.tv_buy_money);
        tvBuy.setText(packageList.get(index).getAmount() + "");
        TextView tvName = contentView.findViewById(R.id.tv_buy_name);
        tvName.setText("购买" + packageList.get(index).getName() + "服务包");
        TextView tv = contentView.findViewById(R.id.tv_buy);
        tv.setOnClickListener(this);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BuyTypeAdapter adapter = new BuyTypeAdapter(R.layout.grid_buy_type, buyType, buyTypeImage);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                paytType = position + 1;
                adapter.setSelectedPosition(position);
            }
        });

        // Kept so onClick can dismiss it after ordering; it is anchored at the bottom of rlRoot,
        // full width, and closes on an outside touch.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setContentView(contentView)
                .setDark(true)
                .setDismissOnTouchOutside(true)
                .setDarkValue(0.7f)//设置背景暗的程度
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

}
