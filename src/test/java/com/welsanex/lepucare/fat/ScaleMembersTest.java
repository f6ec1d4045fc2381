package com.welsanex.lepucare.fat;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
import com.welsanex.lepucare.mvp.ui.activity.BodyFatScaleUserListActivity;
import com.welsanex.lepucare.mvp.ui.adapter.BodyFatScaleUserListAdapter;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The people who use the scale, listed from the account's members; the holder can't be deleted. */
@RunWith(RobolectricTestRunner.class)
public class ScaleMembersTest {
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void phone() {
        freshInstall();
    }

    @Test
    public void listsThePeopleAndRefusesToDeleteTheHolder() {
        Store.Account acc = signIn("13900000020");
        acc.profile.nickName = "Tom";
        acc.profile.gender = "1";
        acc.profile.birth = "1985-02-03";
        acc.profile.height = "178";
        acc.profile.weight = "74.0";
        Store.Profile kid = new Store.Profile();
        kid.memberId = "31";
        kid.nickName = "Lena";
        kid.gender = "2";
        kid.birth = "2001-05-06";
        kid.height = "160";
        kid.weight = "51.0";
        // Keyed by memberId, so the map holds just this one member and its size shows whether a
        // delete reached the server.
        acc.members.put(kid.memberId, kid);
        BodyFatScaleUserListActivity list = Robolectric.buildActivity(BodyFatScaleUserListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BodyFatScaleUserListAdapter adapter = (BodyFatScaleUserListAdapter) rows.getAdapter();
        // Each adapter item is a map whose "item" entry holds the BodyFatUserBean; the holder
        // comes first and the added member second.
        waitUntil(() -> adapter.getData().size() == 2);
        BodyFatUserBean second = (BodyFatUserBean) adapter.getItem(1).get("item");
        assertEquals("Lena", second.memberName);
        // The holder's own row: delete is refused with a note, nothing goes to the server.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        MaterialDialog note = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(note);
        // The refusal note is told apart from any other dialog by its title string.
        assertEquals(list.getString(R.string.lp_manager_user_disconnect_setting), note.getTitleView().getText().toString());
        // Still just the added member: the refusal sent no delete to the server.
        assertEquals(1, acc.members.size());
    }
}
