/*
 * Drives the family-space screens end to end against the server that the class starts once, with
 * freshInstall clearing app state before each test. The static helpers do the shared steps: open
 * the spaces screen the way the My tab does, lay out the space list so its view holders exist, tap
 * views inside a card, read a card's title, and fetch the latest dialog or started intent. Each
 * test chains these helpers, then checks both the screen and the records that SpaceHandler keeps
 * on the server. The invitation test signs the app in as two accounts in turn, so the order of the
 * signInAs calls decides whose messages and spaces each new activity loads.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvvm.ui.fragment.RemindMeaasgeFragment;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.fragment.MyFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Family spaces from the My tab: create, rename, delete; invite another account, which accepts. */
@RunWith(RobolectricTestRunner.class)
public class FamilySpaceTest {
    /**
     * Started once for the whole class and stopped after it, so every test and helper here talks
     * to the same running server.
     */
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /**
     * Runs before each test so app-side state from the previous test does not carry over.
     */
    @Before
    public void install() {
        freshInstall();
    }

    /** The family spaces screen as the My tab's family card opens it. */
    static FamilySpaceActivity openFamilySpaces() {
        // setup() takes the activity through create, start and resume, so its fragments and bottom
        // bar exist before a tab is chosen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab is the last fragment in the list, so with four fragments, size() - 1 selects
        // index 3.
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        // Idling lets the tab's fragment transaction and view creation finish; without it
        // getView() on the next line could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        my.getView().findViewById(R.id.iv_menber).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // FamilySpaceActivity itself from that same intent and any extras the card added still
        // arrive.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FamilySpaceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FamilySpaceActivity.class, next).setup().get();
    }

    static RecyclerView spaces(FamilySpaceActivity a) {
        return a.findViewById(R.id.spaceRv);
    }

    /** Taps a view of the space card at position (the card's own child-click views). */
    static void tapInCard(FamilySpaceActivity a, int position, int id) {
        RecyclerView rv = spaces(a);
        // A RecyclerView creates view holders only during layout, so it is measured and laid out
        // over a 1080 by 4000 area before findViewHolderForAdapterPosition can return a bound row.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        // The click goes to the child view inside the card's holder, because the card's buttons
        // are separate click targets from the row itself.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Idles the looper so the popup or dialog opened by the click is showing before the next
        // call reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MaterialDialog dialog() {
        // Re-read on every call, so once a second dialog opens this returns the new one; the cast
        // holds only while the latest dialog is a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String title(FamilySpaceActivity a, int position) {
        RecyclerView rv = spaces(a);
        rv.measure(0, 0);
        // Laid out again on every read, because the adapter may have refreshed since the last
        // layout and left its holders stale or missing.
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void createRenameAndDeleteASpace() {
        Store.Account me = signIn("13800001260");
        FamilySpaceActivity a = openFamilySpaces();
        // A new account has no spaces and shows the blank layout, so waiting for it proves the
        // first load from the server ended before create is tapped.
        waitUntil(() -> a.findViewById(R.id.blank_rl).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.create_space_btn).performClick();
        ((EditText) dialog().getCustomView().findViewById(R.id.et_name)).setText("Our home");
        // The positive button sends the create request; the server answer then refreshes the list
        // to exactly one card.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> spaces(a).getAdapter().getItemCount() == 1);
        assertEquals("Our home", title(a, 0));
        // Checks the server record as well as the screen: the signed-in account must be the new
        // space's owner.
        assertEquals(me.id, SpaceHandler.spaces().get(0).ownerId);

        // Tapping the more view reveals the card's actions; the second tap then reaches the rename
        // view that only becomes reachable after it.
        tapInCard(a, 0, R.id.shape_ll_more);
        tapInCard(a, 0, R.id.tv_space_edit_name);
        MaterialDialog rename = dialog();
        EditText name = rename.getCustomView().findViewById(R.id.et_name);
        name.setText("   ");  // a blank name is ignored and the dialog stays open
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(rename.isShowing());
        name.setText("Grandparents");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        // The wait covers both the rename request and the list refresh, so it needs the server
        // record and the card title to change.
        waitUntil(() -> "Grandparents".equals(SpaceHandler.spaces().get(0).name) && "Grandparents".equals(title(a, 0)));

        tapInCard(a, 0, R.id.shape_ll_more);
        tapInCard(a, 0, R.id.shape_del_lin);
        // Confirms the delete dialog; the delete request is sent only from this positive action.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting the last space brings the blank layout back, which is the same state the test
        // started from.
        waitUntil(() -> spaces(a).getAdapter().getItemCount() == 0 && a.findViewById(R.id.blank_rl).getVisibility() == View.VISIBLE);
        assertTrue(SpaceHandler.spaces().isEmpty());
    }

    /** The app signed in as an existing account (the login answer saved as the app saves it). */
    static void signInAs(Store.Account a) {
        // Writes a login answer through DataIsolationManager the way the login flow does, so later
        // screens read this account's id, token and phone. The token is issued by the server's own
        // store, so requests made with it are accepted.
        LoginBean bean = new LoginBean();
        bean.setAccountId(String.valueOf(a.id));
        bean.setLoginToken(StandInServer.store().issueToken(a));
        bean.setPhone(a.phone);
        DataIsolationManager.INSTANCE.saveLoginUser(bean, RuntimeEnvironment.getApplication(), 1);
    }

    static Intent started() {
        // The one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local; waitUntil repeats the check until an intent appears.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void anInvitationFoundByUserIdReachesTheOtherAccountWhichAccepts() {
        // The second account is made directly in the store and never signed in, so the app stays
        // on the owner; its nickname is what the member info screen must show.
        Store.Account grandma = StandInServer.store().createAccount("13800001261", "secret12", null);
        grandma.profile.nickName = "Grandma";
        Store.Account me = signIn("13800001262");
        // The space is created on the server, which skips the create dialog that the first test
        // already covers.
        SpaceHandler.Space home = SpaceHandler.createSpace(me, "Our home");
        FamilySpaceActivity spaces = openFamilySpaces();
        waitUntil(() -> spaces(spaces).getAdapter().getItemCount() == 1);
        tapInCard(spaces, 0, R.id.shape_ll_more);
        // The shape_lin view in the card's actions opens the add-member screen, checked on the
        // next lines.
        tapInCard(spaces, 0, R.id.shape_lin);
        Intent add = shadowOf(spaces).getNextStartedActivity();
        assertEquals(AddMemberActivity.class.getName(), add.getComponent().getClassName());

        AddMemberActivity adding = Robolectric.buildActivity(AddMemberActivity.class, add).setup().get();
        adding.findViewById(R.id.search_member_cv).performClick();
        ((TextView) adding.findViewById(R.id.search_id_input_et)).setText(SpaceHandler.uuid(grandma.id, "-1"));
        // The search uses the id that SpaceHandler.uuid builds from the account id and "-1", and
        // starts the member info screen.
        adding.findViewById(R.id.search_id_btn).performClick();
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, started()).setup().get();
        TextView state = info.findViewById(R.id.tv_member_state);
        waitUntil(() -> "Grandma".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        // Before any invite the state label shows not_surver; tapping it sends the invitation, and
        // the label then switches to invited_ing.
        assertEquals(info.getString(R.string.not_surver), state.getText().toString());
        state.performClick();
        waitUntil(() -> info.getString(R.string.invited_ing).equals(state.getText().toString()));
        Store.Message invitation = grandma.messages.get(0);
        // The message's spaceId is a String, so the space's numeric id goes through String.valueOf
        // before the compare.
        assertEquals(String.valueOf(home.id), invitation.spaceId);

        // From here the app acts as the invited account; the owner's session stays replaced until
        // signInAs(me) further down.
        signInAs(grandma);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((TabLayout) messages.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Idling lets the tab switch attach the reminders fragment before find looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        RemindMeaasgeFragment reminders = find(messages.getSupportFragmentManager(), RemindMeaasgeFragment.class);
        RecyclerView list = reminders.requireView().findViewById(R.id.rc_message);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);  // the invitation and the list's footer
        // Exact measure specs give the list a fixed 1080 by 1920 size, so position 0 gets a bound
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View accept = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pass_remind_select);
        // The accept view must be visible on the pending invitation row before it is clicked.
        assertEquals(View.VISIBLE, accept.getVisibility());
        accept.performClick();
        // The server marks the invitation with inviteStatus 2 once it is accepted.
        waitUntil(() -> invitation.inviteStatus == 2);
        // Members are keyed by the account id joined with ":-1", so an account with id 7 is stored
        // under "7:-1", with 2 as its value.
        assertEquals(Integer.valueOf(2), home.members.get(grandma.id + ":-1"));

        // Built with no intent, this screen loads the spaces of whichever account is signed in,
        // which is now the invited one.
        FamilySpaceActivity hers = Robolectric.buildActivity(FamilySpaceActivity.class).setup().get();
        waitUntil(() -> spaces(hers).getAdapter().getItemCount() == 1);
        assertEquals("Our home", title(hers, 0));
        assertEquals(6, me.messages.get(0).type);  // the owner hears that she joined

        // The owner's message opens the space, which lists both members.
        signInAs(me);
        // Back as the owner, the reminders tab shows the type-6 join message at position 0.
        MessageActivity mine = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView news = find(mine.getSupportFragmentManager(), RemindMeaasgeFragment.class).requireView().findViewById(R.id.rc_message);
        waitUntil(() -> news.getAdapter().getItemCount() > 1);
        news.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 1080, 1920);
        // Here the row itself is clicked, not a child view, and the click starts the space detail
        // screen for that space.
        news.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent space = started();
        assertEquals(SpaceDetailActivity.class.getName(), space.getComponent().getClassName());
        SpaceDetailActivity detail = Robolectric.buildActivity(SpaceDetailActivity.class, space).setup().get();
        RecyclerView grid = detail.findViewById(R.id.member_grid_rv);
        // Two members are expected: the owner and the account that accepted.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
    }
}
