/*
 * Works on a member's page in another account's space. The test turns off the owner's data,
 * changes which data items this account shares and then leaves the space, checking each step
 * against SpaceHandler's state. openMember lays out the space card and its member grid so a
 * member's holder can be clicked. It then builds MemberInfoActivity from the started Intent. The
 * test relies on the grid order: the space owner at position 0 and this account at position 1.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static com.welsanex.lepucare.mvvm.ui.FamilySpaceTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.welsanex.lepucare.R;
import com.welsanex.standin.server.SpaceHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A member of a space: switch another's data off, choose what I share, leave the space. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberInfoTest {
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

    /** A member's page, as a tap on their picture in the space card opens it. */
    static MemberInfoActivity openMember(FamilySpaceActivity spaces, int member) {
        // Both RecyclerViews need a layout before findViewHolderForAdapterPosition returns
        // holders. The card list gets 4000 px of height, and the grid gets an exact 1000 px width
        // so its items are bound.
        RecyclerView card = spaces(spaces);
        card.measure(0, 0);
        card.layout(0, 0, 1080, 4000);
        RecyclerView grid = card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_member_list);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1000, 400);
        grid.findViewHolderForAdapterPosition(member).itemView.performClick();
        return Robolectric.buildActivity(MemberInfoActivity.class, started()).setup().get();
    }

    static String name(MemberInfoActivity info) {
        return ((TextView) info.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void switchAMembersDataOffChooseWhatIShareAndLeave() {
        Store.Account me = signIn("13800001281");
        me.profile.nickName = "Me";
        Store.Account grandma = StandInServer.store().createAccount("13800001282", "secret12", null);
        grandma.profile.nickName = "Grandma";
        SpaceHandler.Space home = SpaceHandler.createSpace(grandma, "Grandma's home");
        // This account joins Grandma's space as its own member "-1", under the server's
        // "accountId:familyId" key.
        home.members.put(me.id + ":-1", 2);
        FamilySpaceActivity spaces = openFamilySpaces();
        waitUntil(() -> spaces(spaces).getAdapter().getItemCount() == 1);

        MemberInfoActivity hers = openMember(spaces, 0);
        waitUntil(() -> "Grandma".equals(name(hers)));
        CheckBox show = hers.findViewById(R.id.switch_number);
        // Another member's data starts out shown. One click must switch it off on the server for
        // this account, this space and Grandma's "-1".
        assertTrue(show.isChecked());
        show.performClick();
        waitUntil(() -> !SpaceHandler.shown(me.id, home.id, grandma.id, "-1"));

        MemberInfoActivity mine = openMember(spaces, 1);
        waitUntil(() -> "Me".equals(name(mine)));
        // On this account's own page, the card for choosing what to share in this space is
        // visible.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.shared_data_this_space_cv).getVisibility());
        mine.findViewById(R.id.shared_data_this_space_cl).performClick();
        Intent choose = shadowOf(mine).getNextStartedActivity();
        DataSharedConfigActivity items = Robolectric.buildActivity(DataSharedConfigActivity.class, choose).setup().get();
        RecyclerView rows = items.findViewById(R.id.data_type_rv);
        // what I share comes from the server (all items at first)
        waitUntil(() -> Boolean.TRUE.equals(((com.welsanex.lepucare.mvvm.view.DataSharedConfigAdapter) rows.getAdapter()).getCheckedStates().get(1)));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_data_shared_config_item).performClick();  // blood pressure
        items.findViewById(R.id.tv_save_data_shared_config).performClick();
        waitUntil(items::isFinishing);
        // Unchecking the row at position 1 drops item 2. What is saved is every item from 1 to 8
        // except 2.
        assertEquals(Arrays.asList(1, 3, 4, 5, 6, 7, 8), SpaceHandler.sharedItems(home.id, me.id, "-1"));

        mine.findViewById(R.id.tv_delete).performClick();
        // Leaving needs the confirm dialog's positive button. After it, this account's key is gone
        // from the space's members.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(mine::isFinishing);
        assertFalse(home.members.containsKey(me.id + ":-1"));
    }
}
