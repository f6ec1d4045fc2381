/*
 * Tests of the content screens: the guidance article list reached from the My tab, article detail,
 * in-app web pages, WeChat sharing, and the mall list inside Discovery. Each test starts from
 * freshInstall, signs in, and publishes content on the local server through ContentHandler. It
 * then builds each screen from the intent the previous screen started, because Robolectric only
 * records started activities. The static helpers lay lists out at a fixed size so their view
 * holders exist, and register a fake WeChat install whose ContentProvider records the SDK's
 * mini-program requests for the assertions.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library2944.adapter.base2944.BaseQuickAdapter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.constant.Const;
import com.welsanex.lepucare.mvp.ui.adapter.Entity.BeanMyArticle;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
import com.welsanex.standin.server.ContentHandler;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/** Usage guidance from the My tab, reading an article, the in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {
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
        // Runs before every test so sign-in state and preferences from an earlier test never carry
        // over.
        freshInstall();
    }

    /** The guidance list as the My tab's guidance card opens it. */
    static InformationActivity openGuidance() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        SettingActivityTest.tappable(my.getView(), R.id.card_guidance).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InformationActivity.class, next).setup().get();
    }

    /**
     * Robolectric performs no layout, so without this fixed 1080x1920 pass the list has no view
     * holders to click or read.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void guidanceListsItsColumnNewestFirstAndOpensAnArticle() {
        signIn("13800000035");
        // Two articles go into column 269 and one into 268. A count of 2 then shows that only the
        // guidance column is listed. Charging is published second yet shown first, which shows the
        // order is newest first.
        ContentHandler.publish(269, 13, "Wearing the ring", "<p>Wear it on the index finger.</p>", null);
        String charging = ContentHandler.publish(269, 13, "Charging", "<p>Charge it for two hours.</p>", null);
        ContentHandler.publish(268, 13, "A mall item", "<p>Not guidance.</p>", null);

        InformationActivity guidance = openGuidance();
        RecyclerView list = guidance.findViewById(R.id.mRecyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // The adapter's data is read to check order independently of what the rows display.
        List<BeanMyArticle> shown = ((BaseQuickAdapter<BeanMyArticle, ?>) list.getAdapter()).getData();
        assertEquals("Charging", shown.get(0).ArticleTitle);
        assertEquals("Wearing the ring", shown.get(1).ArticleTitle);
        layout(list);
        assertEquals("Charging", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Title)).getText().toString());

        // The article screen reads the article from the server
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(guidance).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.tv_title);
        // The title is filled only after the server replies, so an empty title means the article
        // is still loading.
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("Charging", title.getText().toString());
        assertTrue(((TextView) article.findViewById(R.id.tv_date)).getText().length() > 0);
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webview));
        // The body reaches the web view as HTML through loadDataWithBaseURL, not as a URL load.
        assertEquals("<p>Charge it for two hours.</p>", web.getLastLoadDataWithBaseURL().data);
        // Opening the article is counted once on the server for the article's id.
        assertEquals(1, ContentHandler.views(charging));
    }

    @Test
    public void anArticleTheServerNoLongerHoldsSaysItCouldNotLoad() {
        signIn("13800000036");
        // No article with this id was ever published, so the server's reply is a failure.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("ArticleID", "4999");
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, open).setup().get();
        String failed = article.getString(R.string.article_detail_load_failed);
        waitUntil(() -> ShadowToast.showedToast(failed));
        // On failure the screen fills neither the title nor the web view, leaving both at their
        // initial state.
        assertEquals("", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
        assertNull(shadowOf((android.webkit.WebView) article.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void privacyAgreementLoadsThePageTheServerServes() throws Exception {
        signIn("13800000037");
        String page = ContentHandler.page("privacy", "<html><head><title>Privacy policy</title></head><body>We keep your data.</body></html>");
        Intent privacy = SettingActivityTest.tap(SettingActivityTest.openSettings(), R.id.item_privacy_agreement_management);
        // The intent carries the constant URL, yet the web view must end up loading the address
        // page() returned.
        assertEquals(Const.PRIVACY_AGREEMENT_URL, privacy.getStringExtra("url"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();

        String loaded = shadowOf(web.mWebView).getLastLoadedUrl();
        assertEquals(page, loaded);
        // A real HTTP fetch confirms the loaded address answers 200 with the published body, not
        // just that the URL matches.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(loaded).build()).execute()) {
            assertEquals(200, r.code());
            assertTrue(r.body().string().contains("We keep your data."));
        }
    }

    @Test
    public void aWebPageThatIsNoArticleOpensNoShareSheet() {
        signIn("13800000039");
        ContentHandler.page("privacy", "<html><head><title>Privacy policy</title></head><body>We keep your data.</body></html>");
        Intent privacy = SettingActivityTest.tap(SettingActivityTest.openSettings(), R.id.item_privacy_agreement_management);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        web.mShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a page opened with article extras has an article loaded, so a plain page leaves the
        // share dialog unset.
        assertNull(web.mShareDialog);  // nothing to share: each share target reads the article
    }

    /** An article's web page shared to WeChat friends: WeChat gets the article's link, title and description. */
    @Test
    public void anArticlePageIsSharedToWeChatFriendsAndASecondTapOpensNoSecondSheet() {
        signIn("13800000038");
        String id = ContentHandler.publish(100, 5, "Sleep and SpO2", "<p>Why SpO2 dips at night.</p>", null);
        installWeChat();
        String link = StandInServer.baseUrl() + "/h5/article/" + id;
        // the extras ArticleUtil gives a web article
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", link).putExtra("ArticleID", id).putExtra("ACID", 100);
        // The extras match what an article's web page is opened with, and ACID 100 is the column
        // the article was published in.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        assertEquals(link, shadowOf(page.mWebView).getLastLoadedUrl());
        // The article is fetched after creation, and the share targets read it, so sharing must
        // wait for it.
        waitUntil(() -> page.mArticle != null);

        page.mShare.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.evvelor.lib.duoek.dialog.DialogHelper sheet = page.mShareDialog;
        assertTrue(sheet.isShowing());
        // A direct call stands for the second tap; the same dialog instance afterwards shows that
        // no second sheet was built.
        page.onClickShare();  // a second tap while the sheet shows
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet == page.mShareDialog);

        // The session item targets WeChat friends, which the scene check below confirms as
        // WXSceneSession.
        sheet.getDialog().findViewById(R.id.share_item_session).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowApplication app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        Intent[] toWeChat = new Intent[1];
        // The SDK starts WeChat through the application context, so the intent is read from the
        // application's shadow; the one-slot array lets the lambda hand it out.
        waitUntil(() -> (toWeChat[0] = app.getNextStartedActivity()) != null);
        assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        // fromBundle decodes the SDK request from the intent's extras, so title, description and
        // link can be compared field by field.
        req.fromBundle(toWeChat[0].getExtras());
        assertEquals(com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Sleep and SpO2", req.message.title);
        assertEquals("Why SpO2 dips at night.", req.message.description);
        assertEquals(link, ((com.tencent.mm.opensdk.modelmsg.WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /**
     * Discovery (which no screen of the program opens) where a host adds it: its mall tab lists the mall
     * column and a tap opens the mall mini-program in WeChat at the item's path.
     */
    @Test
    public void discoveryAddedByAHostListsTheMallAndOpensTheMiniProgram() {
        signIn("13800000030");
        installWeChat();
        String banner = ContentHandler.publish(268, 13, "Spring sale", "<p>Sale</p>", "pages/sale/sale");
        ContentHandler.feature("BannerList", banner);
        ContentHandler.publish(268, 13, "Ring charger", "<p>A charger</p>", "pages/goods/goods?id=7");
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.welsanex.lepucare.mvp.ui.fragment.DiscoveryFragment discovery = com.welsanex.lepucare.mvp.ui.fragment.DiscoveryFragment.newInstance();
        // commitNow adds the fragment synchronously, so the nested MallFragment can be found on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discovery).commitNow();
        com.welsanex.lepucare.mvp.ui.fragment.MallFragment mall = find(host.getSupportFragmentManager(), com.welsanex.lepucare.mvp.ui.fragment.MallFragment.class);
        RecyclerView list = mall.requireView().findViewById(R.id.rv_discovery_list);
        // Both mall items are published in column 268, the banner among them, so the list holds
        // two; position 0 is the charger, the later of the two.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();


        // The SDK asks the provider for a launch request: the last path segment names the action,
        // and the selection arguments carry the mini-program's original id and the item's path.
        assertEquals("launchWXMiniprogram", WeChatApp.uri.getLastPathSegment());
        List<String> args = java.util.Arrays.asList(WeChatApp.args);
        assertTrue(args.toString(), args.contains(Const.WX_MINAPP_ORGINAL_ID));
        assertTrue(args.toString(), args.contains("pages/goods/goods?id=7"));
    }

    /** The WeChat app's provider, which the SDK asks to open a mini-program: it keeps the last request. */
    public static class WeChatApp extends android.content.ContentProvider {
        /**
         * Static, so the values outlive the provider instance and hold the most recent query until
         * the next one overwrites them; nothing clears them between tests.
         */
        static android.net.Uri uri;
        static String[] args;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri u, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            uri = u;
            args = selectionArgs;
            // A null cursor is enough because the test reads only the recorded URI and arguments.
            return null;
        }

        @Override
        public String getType(android.net.Uri u) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri u, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri u, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(android.net.Uri u, android.content.ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Registers a package named as WeChat with one signature, so the SDK finds it installed. It
     * then installs WeChatApp under the authority the SDK queries, so mini-program launches reach
     * the recorder.
     */
    static void installWeChat() {
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("308201e53082014ea00302010202045f3b7c1d")};
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Robolectric.setupContentProvider(WeChatApp.class, "com.tencent.mm.sdk.comm.provider");
    }
}
