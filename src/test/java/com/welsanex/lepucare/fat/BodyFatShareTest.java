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

/** J161: a body-fat result's share card, opened from the result screen, saved as an image or sent to WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the card is drawn into the image that is saved or shared
public class BodyFatShareTest {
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
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FatScaleDetailInfoActivity.class).putExtra("time", TIME);
        FatScaleDetailInfoActivity detail = Robolectric.buildActivity(FatScaleDetailInfoActivity.class, open).setup().get();
        waitUntil(() -> detail.adapter.getItemCount() > 0);
        detail.findViewById(R.id.public_toolbar_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BodyFatDataShareActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BodyFatDataShareActivity.class, next).setup().get();
    }

    @Test
    public void theCardShowsTheMeasurementTimeAndIsSavedToTheAlbum() {
        BodyFatDataShareActivity card = openShareCard();
        String shown = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(new Date(TIME));
        assertEquals(shown, ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_weight)).getText().toString().startsWith("63.4"));

        card.findViewById(R.id.rl_share_report_local).performClick();
        waitUntil(() -> card.getString(R.string.public_save_to_album_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingToWeChatWithoutWeChatSaysItIsNotInstalled() {
        BodyFatDataShareActivity card = openShareCard();
        card.findViewById(R.id.rl_share_wechat_friend).performClick();
        waitUntil(() -> card.getString(R.string.wechat_not_installed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
