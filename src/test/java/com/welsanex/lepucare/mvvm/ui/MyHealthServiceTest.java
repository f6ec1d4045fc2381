package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.server.OrderHandler;
import com.welsanex.standin.server.ServicePackHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My health services from the My tab; a service pack for the bound watch bought with WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class MyHealthServiceTest {
    /**
     * Counts sign-ins across the class so that each test gets its own phone number.
     */
    private static int accounts;
    private Store.Account acc;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        // One pack for the whole class. The 36 matches the number bindWatch passes for the watch,
        // the 12 comes back as 12个月, and the 299 comes back as ￥299 on the tile and 299.0 in the
        // pay popup.
        ServicePackHandler.commodity(7, 36, 12, 4, 399f, 299f);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
        // The pre-increment gives 13800001441 to the first test that runs and 13800001442 to the
        // second.
        acc = signIn("1380000144" + ++accounts);
    }

    /** A W20 watch bound as its connect page leaves it (on the server, then saved and made current). */
    private void bindWatch(String sn) {
        // Server and phone must agree on the watch. The server gets the binding under this
        // account, and addDevice records the same type, MAC and serial locally.
        StandInServer.store().bindDevice(acc, 36, sn, "C4:7E:2B:20:44:01", "ECG watch");
        BindDeviceUtils.addDevice(new MyDevice("ECG watch", "36", "C4:7E:2B:20:44:01", sn, false));
    }

    private ActivityController<MyHealthServiceActivity> openFromMyTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last bottom tab, so its index is the fragment count minus one.
        a.mBottomNavigationBar.selectTab(a.getMFragments().size() - 1);
        MyFragment my = find(a.getSupportFragmentManager(), MyFragment.class);
        my.getView().findViewById(R.id.card_health_service).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda hand the started intent out. The start can follow
        // a server reply, so it is polled.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(MyHealthServiceActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(MyHealthServiceActivity.class, next[0]).setup();
    }

    /**
     * Registers a package under WeChat's name, with the pay-entry metadata the WeChat SDK reads,
     * so the SDK has an app and a screen to hand the payment to.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("308201e53082014ea00302010202045f3b7c1d")};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayScreen");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @Test
    public void aPackBoughtForTheWatchShowsAsActiveOnceWeChatPayHasSettledIt() {
        installWeChat();
        bindWatch("W20AB0144");
        ActivityController<MyHealthServiceActivity> services = openFromMyTab();
        MyHealthServiceActivity s = services.get();
        RecyclerView rows = s.findViewById(R.id.rlv);
        View buy = s.findViewById(R.id.go_buy_service_btn);
        waitUntil(() -> buy.getVisibility() == View.VISIBLE);  // a pack is sold for this watch
        // Before buying, the services list has no data.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());

        buy.performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(W20ServicePackActivity.class.getName(), next[0].getComponent().getClassName());
        W20ServicePackActivity shop = Robolectric.buildActivity(W20ServicePackActivity.class, next[0]).setup().get();
        RecyclerView tiles = shop.findViewById(R.id.recycler_vip);
        waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 1);
        // The same manual measure and layout as elsewhere, so the tile's child views exist to be
        // read and clicked.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1000);
        // The tile shows the price as whole yuan, while the pay popup shows the same amount as the
        // float 299.0.
        assertEquals("￥299", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        tiles.getChildAt(0).findViewById(R.id.ll_service).performClick();
        shop.findViewById(R.id.btn_service_buy).performClick();
        // Buying opens a popup rather than an activity, and the application shadow keeps the
        // latest one.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("299.0", ((TextView) pay.getContentView().findViewById(R.id.tv_pay_money)).getText().toString());
        pay.getContentView().findViewById(R.id.tv_purchase).performClick();

        Intent[] toWeChat = new Intent[1];
        // Other activities may start first, and some intents carry no component, hence the null
        // check before the package comparison.
        waitUntil(() -> (toWeChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && toWeChat[0].getComponent() != null && "com.tencent.mm".equals(toWeChat[0].getComponent().getPackageName()));
        PayReq req = new PayReq();
        // The SDK puts the request into the intent's extras; rebuilding the PayReq recovers the
        // prepayId that identifies this order to the server.
        req.fromBundle(toWeChat[0].getExtras());
        assertEquals(OrderHandler.UNPAID, OrderHandler.orders(acc.id).get(0).get("hasPaied").getAsInt());  // handed to WeChat, not paid

        OrderHandler.payByWeChat(req.prepayId);  // the user pays in WeChat
        // WeChat's answer reaches the app's WXPayEntryActivity. Here onResp is called directly,
        // with errCode 0 (the SDK's success code) and this order's prepayId.
        com.welsanex.lepucare.wxapi.WXPayEntryActivity payScreen =
                Robolectric.buildActivity(com.welsanex.lepucare.wxapi.WXPayEntryActivity.class).create().get();
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = 0;
        resp.prepayId = req.prepayId;
        payScreen.onResp(resp);
        // The success toast shows that the app has confirmed the settled order.
        waitUntil(() -> "支付成功，请在我的服务页查看".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming the same services screen makes it load its list again; no new
        // activity is built.
        services.pause().resume();  // back on my services
        waitUntil(() -> {  // the pack's row in place of the empty view
            // measure(0, 0) measures with unspecified specs. It runs inside the poll because rows
            // arrive asynchronously and only a layout pass creates their child views.
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 2000);
            return rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_status) != null;
        });
        // The bought pack is listed as activated, with the 12-month length from the catalogue.
        assertEquals("已激活", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("12个月", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_style)).getText().toString());
    }

    /** Without a pack, the W20 dashboard's health service card opens the pack shop, which lists the watch's packs. */
    @Test
    public void withoutAPackTheWatchDashboardsServiceCardOpensThePackShop() {
        // The serial differs from the first test's, and the new account has bought no pack for it.
        bindWatch("W20AB0244");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment[] f = new com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment[1];
        // The dashboard fragment and its view appear only after MainActivity has loaded the bound
        // watch, so both are polled.
        waitUntil(() -> (f[0] = find(main.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.W20DashboardFragment.class)) != null
                && f[0].getView() != null);
        TextView service = f[0].requireView().findViewById(R.id.tv_service);
        // The card's label changes to the purchase text once the app has learned that no pack is
        // active.
        waitUntil(() -> main.getString(R.string.app_purchase_service_pack).contentEquals(service.getText()));
        f[0].requireView().findViewById(R.id.card_health_service).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        W20ServicePackActivity shop = Robolectric.buildActivity(W20ServicePackActivity.class, next[0]).setup().get();
        RecyclerView tiles = shop.findViewById(R.id.recycler_vip);
        waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 1);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1000);
        assertEquals("12个月", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_service)).getText().toString());
        // With no pack there is no expiry time, so the shop hides that line.
        assertEquals(View.GONE, shop.findViewById(R.id.tv_expire_time).getVisibility());
    }
}
