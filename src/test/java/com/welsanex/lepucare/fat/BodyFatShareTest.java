/*
 * Saves body-fat weighings with LitePal and drives two share flows. In the first, the newer result
 * screen, opened from the Data tab, hands a JPEG of its card to Android's share sheet. In the
 * second, the older result screen opens a card activity that shows the time and weight and can
 * save to the album or send to WeChat; openShareCard prepares this for the last two tests. Native
 * graphics mode draws real pixels, so the JPEG's content can be checked.
 */
package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatItem;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatDataShareActivity;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleDetailInfoActivity;
import com.welsanex.lepucare.mvp.ui.activity.FatScaleDetailInfoActivity;
import com.welsanex.lepucare.util.LoginUtil;
import com.welsanex.standin.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A body-fat result shared as an image; the share card of the older result screen saved as an image or sent to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the card is drawn into the image that is saved or shared
public class BodyFatShareTest {
    /**
     * The same epoch milliseconds serve as the saved weighing's time stamp, as the "time" extra
     * that opens it, and as the source of the expected time text.
     */
    private static final long TIME = 1_765_000_000_000L;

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
    }

    /** A weighing of the signed-in user kept as the scale screens keep it, then the share card opened from its result. */
    private BodyFatDataShareActivity openShareCard() {
        signIn("13800000161");
        BodyFatItem item = new BodyFatItem();
        item.masterUserId = LoginUtil.getUserId();
        item.fatLable = "-1";
        item.timeStamp = TIME;
        item.weight = 63.4;
        item.score = 86;
        item.bmi = 21.4;
        item.bmiRange = "18.5,24,28";
        item.weightOfFatRange = item.weightOfMuscleRange = item.weightOfProteinRange = "";
        item.save();
        // The "time" extra equals the saved weighing's time stamp.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FatScaleDetailInfoActivity.class).putExtra("time", TIME);
        FatScaleDetailInfoActivity detail = Robolectric.buildActivity(FatScaleDetailInfoActivity.class, open).setup().get();
        // Waits for the detail adapter to have rows, so the share acts on a loaded result.
        waitUntil(() -> detail.adapter.getItemCount() > 0);
        // The toolbar's right button starts the card activity. Robolectric only records that
        // start, so the card is built from the recorded intent.
        detail.findViewById(R.id.public_toolbar_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BodyFatDataShareActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BodyFatDataShareActivity.class, next).setup().get();
    }

    /**
     * From the program's start: the Data tab's weight overview of a bound scale, a weighing's result, its share as an
     * image handed to Android's share sheet.
     */
    @Test
    public void aWeighingOpenedFromTheDataTabIsSharedAsAnImage() throws Exception {
        com.welsanex.standin.server.Store.Account acc = signIn("13800001611");
        // Binds a scale as type 10, so the Data tab shows the weight overview that lists the
        // weighing.
        com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice(acc, "0", 10, "C8:47:8C:16:11:01", "00000000");
        BodyFatItem item = new BodyFatItem();
        item.masterUserId = LoginUtil.getUserId();
        item.fatLable = "-1";
        item.timeStamp = System.currentTimeMillis() - 3_600_000L;  // weighed on the scale an hour ago
        // MeasureTime holds the same moment as timeStamp, as text.
        item.MeasureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(item.timeStamp));
        item.localDeviceType = "3";  // the body-fat scale's records
        item.weight = 63.4;
        item.ratioOfFat = 18.2;
        item.score = 86;
        item.save();
        android.content.ComponentName compose = new android.content.ComponentName("com.example.mail", "com.example.mail.Compose");
        org.robolectric.shadows.ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        apps.addActivityIfNotPresent(compose);  // an app on the phone that takes images
        // The filter matches the share checked below: ACTION_SEND, the default category and any
        // image type.
        android.content.IntentFilter images = new android.content.IntentFilter(Intent.ACTION_SEND);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        apps.addIntentFilterForActivity(compose, images);

        com.welsanex.lepucare.mvp.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.welsanex.lepucare.mvp.ui.activity.MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(0);
        waitUntil(() -> com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find(main.getSupportFragmentManager(),
                com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment.class) != null);
        androidx.recyclerview.widget.RecyclerView history = com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find(
                main.getSupportFragmentManager(), com.welsanex.lepucare.mvp.ui.activity.BodyFatMainFragment.class)
                .getView().findViewById(R.id.recyclerView);
        waitUntil(() -> history.getAdapter() != null && ((com.welsanex.lepucare.mvp.ui.adapter.BodyFatMainAdapter) history.getAdapter()).getData().size() == 1);
        // One more idle lets the adapter's posted updates run before the list is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An exact 1080×1920 layout makes the RecyclerView create view holders; before any layout,
        // findViewHolderForAdapterPosition finds none.
        history.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1920);
        int row = 0;  // the weighing's row, below the list's header
        while (history.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container) == null) row++;
        history.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.container).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BodyFatScaleDetailInfoActivity.class.getName(), open.getComponent().getClassName());
        BodyFatScaleDetailInfoActivity result = Robolectric.buildActivity(BodyFatScaleDetailInfoActivity.class, open).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = result.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);

        result.findViewById(R.id.public_toolbar_right).performClick();
        Intent[] chooser = new Intent[1];
        // The result screen starts an ACTION_CHOOSER whose EXTRA_INTENT carries the actual send.
        waitUntil(() -> (chooser[0] = shadowOf(result).getNextStartedActivity()) != null && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        Intent share = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // EXTRA_STREAM is a content Uri, and reading it through the content resolver yields the
        // image's bytes.
        byte[] image = RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(share.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes();
        // 0xFF 0xD8 is the JPEG start-of-image marker, and masking with 0xff compares the signed
        // bytes as unsigned values.
        assertTrue(image.length > 1000 && (image[0] & 0xff) == 0xFF && (image[1] & 0xff) == 0xD8);  // a JPEG of the card
        android.graphics.Bitmap card = android.graphics.BitmapFactory.decodeByteArray(image, 0, image.length);
        int dark = 0, samples = 0;
        // Samples every 8th pixel in both directions and counts a sample as dark below luminance
        // 0.25. The card passes when fewer than half the samples, by integer division, are dark.
        for (int y = 0; y < card.getHeight(); y += 8) {
            for (int x = 0; x < card.getWidth(); x += 8, samples++) {
                if (android.graphics.Color.luminance(card.getPixel(x, y)) < 0.25f) dark++;
            }
        }
        assertTrue(dark + " of " + samples + " samples are dark", dark < samples / 2);  // a light card behind its dark text
    }

    @Test
    public void theCardShowsTheMeasurementTimeAndIsSavedToTheAlbum() {
        BodyFatDataShareActivity card = openShareCard();
        // The expected text is TIME formatted in the default locale and time zone.
        String shown = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date(TIME));
        assertEquals(shown, ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_weight)).getText().toString().startsWith("63.4"));

        // The save-to-album control reports success in a toast, so the test waits for that toast's
        // text.
        card.findViewById(R.id.rl_share_report_local).performClick();
        waitUntil(() -> card.getString(R.string.public_save_to_album_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingToWeChatWithoutWeChatSaysItIsNotInstalled() {
        BodyFatDataShareActivity card = openShareCard();
        // The Robolectric phone has no WeChat installed, so this button must answer with the
        // not-installed toast.
        card.findViewById(R.id.rl_share_wechat_friend).performClick();
        waitUntil(() -> card.getString(R.string.wechat_not_installed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
