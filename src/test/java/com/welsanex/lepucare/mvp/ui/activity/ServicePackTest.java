/*
 * Buys a package from the My tab against StandInServer, whose OrderHandler offers two packages,
 * Monthly at 19.9 and Annual at 199, and keeps the orders. pickMonthlyAndBuy opens the package
 * screen, lays out its list and selects the first tile. It then waits until the screen's balance
 * equals the account's before tapping Buy, because that balance decides how the order is paid.
 * With 50 the balance pays and drops by the price. With 5 the purchase goes to WeChat, and the
 * membership only starts after the server order is settled and the pay result arrives.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.lepucare.wxapi.WXPayEntryActivity;
import com.welsanex.standin.server.OrderHandler;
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

/** A membership package bought from the My tab, from the balance or, when the balance is short, with WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class ServicePackTest {
    /**
     * The signed-in account: tests set its balance before buying and read its balance and
     * membership expiry afterwards.
     */
    private Store.Account acc;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
        OrderHandler.suite(1, "Monthly", 19.9, 30);
        OrderHandler.suite(2, "Annual", 199, 365);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
        acc = signIn("13800000140");
    }

    /** My tab, membership: the packages shown; the first one picked and Buy tapped. */
    private ServicePackActivity pickMonthlyAndBuy() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The last tab is the My tab.
        a.mBottomNavigationBar.selectTab(a.getMFragments().size() - 1);
        MyFragment my = find(a.getSupportFragmentManager(), MyFragment.class);
        my.getView().findViewById(R.id.fl_vip_my).performClick();  // the view MyFragment_ViewBinding binds to onClickVip
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ServicePackActivity.class.getName(), next.getComponent().getClassName());
        ServicePackActivity pack = Robolectric.buildActivity(ServicePackActivity.class, next).setup().get();
        RecyclerView tiles = pack.findViewById(R.id.recycler_vip);
        // Packages load from the server, and both must be in the adapter before layout or the tile
        // to tap may not exist yet.
        waitUntil(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 2);
        // Until the list is measured and laid out it has no rows, and getChildAt would find
        // nothing.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1000);
        assertEquals("Monthly", ((TextView) tiles.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tiles.getChildAt(0).findViewById(R.id.ll_select).performClick();
        // the screen chooses how to pay by the balance it asked the server for
        waitUntil(() -> (double) org.robolectric.util.ReflectionHelpers.getField(pack, "money") == acc.balance);
        pack.findViewById(R.id.btn_buy).performClick();
        return pack;
    }

    @Test
    public void theBalancePaysForThePackageAndTheMembershipStarts() {
        acc.balance = 50;
        ServicePackActivity pack = pickMonthlyAndBuy();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pay.getContentView();
        // The popup shows the price of the Monthly package.
        assertEquals("19.9", ((TextView) content.findViewById(R.id.tv_buy_money)).getText().toString());
        content.findViewById(R.id.tv_buy).performClick();  // the balance is the method offered first

        TextView expires = pack.findViewById(R.id.tv_expire_time);
        waitUntil(() -> expires.getVisibility() == View.VISIBLE);
        // 50 - 19.9 = 30.1, compared within 0.001 to absorb floating-point error.
        assertEquals(30.1, acc.balance, 0.001);
        // Only the date part of the expiry, its first ten characters, is expected on screen.
        assertTrue(expires.getText().toString().contains(acc.vipExpiration.substring(0, 10)));
        // The account's first order is marked paid with "1".
        assertEquals("1", OrderHandler.orders(acc.id).get(0).get("hasPaied").getAsString());
    }

    @Test
    public void aShortBalanceGoesStraightToWeChatPayAndOnlyASettledPaymentStartsTheMembership() {
        acc.balance = 5;
        // Builds a package record for com.tencent.mm, with a signature and the pay-entry meta-data
        // key, and installs it so the pay flow finds WeChat present and can hand the order to it.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("308201e53082014ea00302010202045f3b7c1d")};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayScreen");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ServicePackActivity pack = pickMonthlyAndBuy();

        Intent[] toWeChat = new Intent[1];
        // A balance of 5 is below 19.9, so no balance popup is used. The screen starts an intent
        // aimed at the WeChat package, and this polls until it sees one.
        waitUntil(() -> (toWeChat[0] = shadowOf(pack).getNextStartedActivity()) != null
                && toWeChat[0].getComponent().getPackageName().equals("com.tencent.mm"));
        PayReq req = new PayReq();
        // The pay request travels in the intent's extras, and reading it back gives the prepayId
        // that the server order carries.
        req.fromBundle(toWeChat[0].getExtras());
        assertNull(acc.vipExpiration);  // handed to WeChat, not paid
        assertEquals(5.0, acc.balance, 0.001);

        OrderHandler.payByWeChat(req.prepayId);  // the user pays in WeChat
        WXPayEntryActivity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        // errCode 0 with the same prepayId reports a successful payment for this order. The server
        // order is already settled by then, which is the condition under which the membership
        // starts.
        resp.errCode = 0;
        resp.prepayId = req.prepayId;
        payScreen.onResp(resp);
        TextView expires = pack.findViewById(R.id.tv_expire_time);
        waitUntil(() -> expires.getVisibility() == View.VISIBLE);
        assertTrue(expires.getText().toString().contains(acc.vipExpiration.substring(0, 10)));
    }
}
