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
import android.os.Bundle;
import android.os.Looper;
import android.content.pm.Signature;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** The account's orders from the My tab; an order awaiting payment paid with WeChat Pay, or cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private Store.Account acc;

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        freshInstall();
        acc = signIn("13800000143");
        // The first order is placed already paid by balance and the second awaits WeChat Pay, so
        // the list shows one of each state.
        OrderHandler.placeOrder(acc, "Monthly VIP", "9.90", OrderHandler.BALANCE, true, null);
        OrderHandler.placeOrder(acc, "Annual VIP", "99.00", OrderHandler.WECHAT, false, null);
    }

    /** My tab, Orders: the list shows both orders, newest first; tapping the unpaid one opens its detail. */
    private OrderDetailsActivity openUnpaidOrder() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last bottom tab, hence the fragment count minus one.
        a.mBottomNavigationBar.selectTab(a.getMFragments().size() - 1);
        MyFragment my = find(a.getSupportFragmentManager(), MyFragment.class);
        my.getView().findViewById(R.id.constraint_order).performClick();  // the view MyFragment_ViewBinding binds to onClickOrder
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        OrderActivity list = Robolectric.buildActivity(OrderActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_order);
        // Orders load from the server, so the poll waits for both before the rows are laid out.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        // Newest first puts the unpaid Annual VIP on row 0 and the paid Monthly VIP below it.
        assertEquals("Annual VIP", ((TextView) rows.getChildAt(0).findViewById(R.id.order_plan)).getText().toString());
        assertEquals(list.getString(R.string.order_to_be_paid),
                ((TextView) rows.getChildAt(0).findViewById(R.id.order_state)).getText().toString());
        assertEquals(list.getString(R.string.order_paid),
                ((TextView) rows.getChildAt(1).findViewById(R.id.order_state)).getText().toString());
        rows.getChildAt(0).performClick();
        // The detail is started for a result, which later carries hasPaied back to the list.
        Intent detail = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(OrderDetailsActivity.class, detail).setup().get();
    }

    private String unpaidState() {
        // Index 0 is the WeChat order, as its 0 before any payment shows; the flag is read as a
        // string so it compares with "0", "1" and "3".
        return OrderHandler.orders(acc.id).get(0).get("hasPaied").getAsString();
    }

    @Test
    public void anUnpaidOrderIsPaidWithWeChatPay() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("308201e53082014ea00302010202045f3b7c1d")};
        // WeChat names the screen of its own that takes a payment; the SDK opens it
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayScreen");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        OrderDetailsActivity detail = openUnpaidOrder();
        // The detail shows the unpaid amount exactly as it was placed.
        assertEquals("99.00", ((TextView) detail.findViewById(R.id.tv_await_pay_money)).getText().toString());

        detail.findViewById(R.id.cv_order_continue_pay).performClick();
        Intent[] toWeChat = new Intent[1];
        // The hand-off to WeChat is not immediate, so started activities are polled until one
        // targets WeChat's package.
        waitUntil(() -> (toWeChat[0] = shadowOf(detail).getNextStartedActivity()) != null
                && toWeChat[0].getComponent().getPackageName().equals("com.tencent.mm"));
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(toWeChat[0].getExtras());
        assertEquals("0", unpaidState());  // handing the order to WeChat pays nothing

        // The user pays in WeChat: WeChat Pay settles the prepay order and WeChat answers the app's pay screen.
        OrderHandler.payByWeChat(req.prepayId);
        WXPayEntryActivity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = req.prepayId;
        payScreen.onResp(resp);
        TextView state = detail.findViewById(R.id.tv_order_state);
        // The state text changes only once the app has taken in the payment, so the server record
        // and result are checked after this poll.
        waitUntil(() -> detail.getString(R.string.Shop_success_status).equals(state.getText().toString()));
        assertEquals("1", unpaidState());
        // The result intent tells the list that this order is now paid.
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("hasPaied", 0));
    }

    @Test
    public void cancellingAsksFirstAndOnlyAYesCancelsTheOrder() {
        OrderDetailsActivity detail = openUnpaidOrder();
        detail.findViewById(R.id.tv_order_cancel_pay).performClick();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getActionButton(DialogAction.NEGATIVE).performClick();  // changed their mind
        // Declining the dialog leaves the order unpaid on the server.
        assertEquals("0", unpaidState());

        detail.findViewById(R.id.tv_order_cancel_pay).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TextView state = detail.findViewById(R.id.tv_order_state);
        // Confirming changes the detail's state to the cancelled text, and the server record to 3.
        waitUntil(() -> detail.getString(R.string.Find_cancelled).equals(state.getText().toString()));
        assertEquals("3", unpaidState());
    }

    @Test
    public void aPaidAnalysisOfAnEcgNotKeptOnThisPhoneShowsAsPaid() {
        JsonObject unpaid = OrderHandler.orders(acc.id).get(0);  // the AI analysis of an ECG recorded on another phone
        // These fields turn the unpaid order into an ECG analysis whose file id matches no
        // recording on this phone; the detail must still open and take the payment.
        unpaid.addProperty("orderClassify", 4);
        unpaid.addProperty("ecgDataType", 3);
        unpaid.addProperty("fileId", "20240101080000");
        OrderDetailsActivity detail = openUnpaidOrder();
        LiveEventBus.get("pay_callback", Integer.class).post(0);  // WeChat Pay's success, as WXPayEntryActivity passes it on
        // LiveEventBus delivers on the main looper, so the looper is idled before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The detail reports the order as paid even though the ECG file is absent here.
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("hasPaied", 0));
    }
}
