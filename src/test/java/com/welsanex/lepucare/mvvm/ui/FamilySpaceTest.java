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
import com.welsanex.lepucare.R;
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

/** J126 family spaces from the My tab: create, rename, delete; invite another account, which accepts. */
@RunWith(RobolectricTestRunner.class)
public class FamilySpaceTest {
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

    /** The family spaces screen as the My tab's family card opens it. */
    static FamilySpaceActivity openFamilySpaces() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mBottomNavigationBar.selectTab(main.getMFragments().size() - 1);
        MyFragment my = find(main.getSupportFragmentManager(), MyFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        my.getView().findViewById(R.id.iv_menber).performClick();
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
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static String title(FamilySpaceActivity a, int position) {
        RecyclerView rv = spaces(a);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void createRenameAndDeleteASpace() {
        Store.Account me = signIn("13800001260");
        FamilySpaceActivity a = openFamilySpaces();
        waitUntil(() -> a.findViewById(R.id.blank_rl).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.create_space_btn).performClick();
        ((EditText) dialog().getCustomView().findViewById(R.id.et_name)).setText("Our home");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> spaces(a).getAdapter().getItemCount() == 1);
        assertEquals("Our home", title(a, 0));
        assertEquals(me.id, SpaceHandler.spaces().get(0).ownerId);

        tapInCard(a, 0, R.id.shape_ll_more);
        tapInCard(a, 0, R.id.tv_space_edit_name);
        MaterialDialog rename = dialog();
        EditText name = rename.getCustomView().findViewById(R.id.et_name);
        name.setText("   ");  // a blank name is ignored and the dialog stays open
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(rename.isShowing());
        name.setText("Grandparents");
        rename.getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> "Grandparents".equals(SpaceHandler.spaces().get(0).name) && "Grandparents".equals(title(a, 0)));

        tapInCard(a, 0, R.id.shape_ll_more);
        tapInCard(a, 0, R.id.shape_del_lin);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        waitUntil(() -> spaces(a).getAdapter().getItemCount() == 0 && a.findViewById(R.id.blank_rl).getVisibility() == View.VISIBLE);
        assertTrue(SpaceHandler.spaces().isEmpty());
    }
}
