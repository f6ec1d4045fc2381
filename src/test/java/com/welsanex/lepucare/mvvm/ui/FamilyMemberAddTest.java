/*
 * Covers AddMemberActivity's three ways of adding someone to the one space an account owns:
 * ticking an own member, scanning another account's QR code and searching an ID that nobody has.
 * The tests use the sign-in and space helpers from MainTestSupport and FamilySpaceTest and drive
 * each activity from the Intent the previous screen started. For the scan, the QR bitmap that
 * MemberQrCodeActivity draws is turned into an NV21 preview frame. That frame is fed to the
 * scanner's real camera callback.
 */
package com.welsanex.lepucare.mvvm.ui;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static com.welsanex.lepucare.mvvm.ui.FamilySpaceTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.ble.bean.sql.BodyFatUserBean;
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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Adding family members to a space: one's own members by hand, another account by its QR code. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberAddTest {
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
        // Camera permission and a back-facing camera 0 are set up for every test. Without them the
        // QR scanner has no camera to open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** The add screen of the space, as the space card's "Add members" opens it. */
    static AddMemberActivity openAddMembers() {
        // Expects exactly one space. The taps go to card 0, first its more button and then the add
        // entry, in that order. The add screen is then built from the Intent the spaces screen
        // started.
        FamilySpaceActivity spaces = openFamilySpaces();
        waitUntil(() -> spaces(spaces).getAdapter().getItemCount() == 1);
        tapInCard(spaces, 0, R.id.shape_ll_more);
        tapInCard(spaces, 0, R.id.shape_lin);
        return Robolectric.buildActivity(AddMemberActivity.class, shadowOf(spaces).getNextStartedActivity()).setup().get();
    }

    @Test
    public void ownFamilyMembersAreAddedByHand() {
        Store.Account me = signIn("13800001271");
        Store.Profile son = new Store.Profile();
        son.memberId = "7";
        son.nickName = "Tom";
        me.members.put("7", son);
        BodyFatUserBean local = new BodyFatUserBean();  // the member as the app keeps it on the phone
        local.UserID = String.valueOf(me.id);
        local.FamilyID = "7";
        local.memberName = "Tom";
        local.save();
        SpaceHandler.Space home = SpaceHandler.createSpace(me, "Our home");

        AddMemberActivity adding = openAddMembers();
        RecyclerView list = adding.findViewById(R.id.existing_rv);
        // The list is given a size by hand so that row 0 has a bound view holder to click.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);  // the owner is in the space already
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1000);
        // The add button stays disabled until a member has been selected.
        assertTrue(!adding.findViewById(R.id.add_member_btn).isEnabled());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_member_select).performClick();
        adding.findViewById(R.id.add_member_btn).performClick();

        waitUntil(adding::isFinishing);
        // The server keeps the member under the key "accountId:familyId", here ":7" after this
        // account's id, with the value 2.
        assertEquals(Integer.valueOf(2), home.members.get(me.id + ":7"));
        assertEquals(adding.getString(R.string.added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrCodeAMemberShowsIsScannedToTheirProfile() throws Exception {
        Store.Account grandma = StandInServer.store().createAccount("13800001272", "secret12", null);
        grandma.profile.nickName = "Grandma";
        // Grandma signs in first so her own profile page, and the QR code it shows, belong to her
        // account.
        signInAs(grandma);
        Intent own = new Intent(RuntimeEnvironment.getApplication(), UserInfoMangerActivity.class)  // as action("-1", 1) opens it
                .putExtra("FamilyID", "-1").putExtra("type", 1);
        UserInfoMangerActivity profile = Robolectric.buildActivity(UserInfoMangerActivity.class, own).setup().get();
        waitUntil(() -> "Grandma".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));
        profile.findViewById(R.id.go_to_qr_iv).performClick();
        Intent show = shadowOf(profile).getNextStartedActivity();
        MemberQrCodeActivity code = Robolectric.buildActivity(MemberQrCodeActivity.class, show).setup().get();
        ImageView qr = code.findViewById(R.id.qr_img);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap drawn = ((BitmapDrawable) qr.getDrawable()).getBitmap();

        // A second account then signs in. It owns the space and scans the code Grandma's screen
        // drew.
        Store.Account me = signIn("13800001273");
        SpaceHandler.createSpace(me, "Our home");
        AddMemberActivity adding = openAddMembers();
        adding.findViewById(R.id.scan_member_qr_cv).performClick();
        ScanQrAddMemberActivity scan = Robolectric.buildActivity(ScanQrAddMemberActivity.class, started()).setup().get();
        ZXingScannerView view = scan.findViewById(R.id.mScannerView);
        // The scanner has children only once its camera preview is attached. Before that,
        // camera(view) would have no camera to read.
        waitUntil(() -> view.getChildCount() > 0);
        view.onPreviewFrame(frameOf(view, drawn), camera(view));

        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, started()).setup().get();
        waitUntil(() -> "Grandma".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        // The scanned code must lead to Grandma's own profile, the member "-1" of her account as
        // SpaceHandler.uuid builds that id.
        assertEquals(SpaceHandler.uuid(grandma.id, "-1"), ((TextView) info.findViewById(R.id.tv_member_userid)).getText().toString());
    }

    @Test
    public void anUnknownUserIdIsSaidSoAndOpensNothing() {
        Store.Account me = signIn("13800001274");
        SpaceHandler.createSpace(me, "Our home");
        AddMemberActivity adding = openAddMembers();
        adding.findViewById(R.id.search_member_cv).performClick();
        ((TextView) adding.findViewById(R.id.search_id_input_et)).setText("123");
        adding.findViewById(R.id.search_id_btn).performClick();
        MemberInfoActivity info = Robolectric.buildActivity(MemberInfoActivity.class, started()).setup().get();
        waitUntil(() -> "No user has this ID".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        info.findViewById(R.id.tv_member_state).performClick();  // nothing found: nothing to invite
        shadowOf(Looper.getMainLooper()).idle();
        // No activity may have been started by the tap, and the space still holds only its owner.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, SpaceHandler.spaces().get(0).members.size());
    }

    private static Camera camera(ZXingScannerView view) {
        // The scanner keeps its Camera in private fields, so the test reads it through reflection
        // to reach the preview size and pass it to onPreviewFrame.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mCameraWrapper"), "mCamera");
    }

    /**
     * A preview frame (NV21, the camera's preview size) of the screen held up to the camera: a white field with the
     * drawn code inside the area the scanner reads, each frame pixel taking the nearest pixel of the code.
     */
    private static byte[] frameOf(ZXingScannerView view, Bitmap code) {
        // The frame matches the camera's preview size. For example, a 640x480 preview gives 307200
        // bytes of luma followed by 153600 bytes of chroma.
        Camera.Size size = camera(view).getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // With an odd rotation count, the scanner reads the frame turned by 90°. The framing rect
        // is therefore asked for with width and height swapped, and its centre is mapped back into
        // sensor coordinates.
        boolean turned = view.getRotationCount() % 2 == 1;
        Rect r = view.getFramingRectInPreview(turned ? h : w, turned ? w : h);
        // Shrinking the shorter side by 8 leaves a 4-pixel white margin around the code inside the
        // read area.
        int side = Math.min(r.width(), r.height()) - 8;
        int cx = turned ? r.centerY() : r.centerX(), cy = turned ? h - 1 - r.centerX() : r.centerY();
        byte[] nv21 = new byte[w * h * 3 / 2];
        // The luma plane is set to 0xFF, which is white. The chroma plane is set to 0x80, which is
        // neutral, so the image carries no colour.
        java.util.Arrays.fill(nv21, 0, w * h, (byte) 0xFF);
        java.util.Arrays.fill(nv21, w * h, nv21.length, (byte) 0x80);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                int px = code.getPixel(x * code.getWidth() / side, y * code.getHeight() / side);
                // A code pixel counts as dark when its low byte, blue, is under 128. Only dark
                // pixels are written, as luma 0 in the square centred at (cx, cy). Pixels are
                // sampled nearest-neighbour, so x runs from 0 to side and picks code columns x *
                // width / side.
                if ((px & 0xFF) < 128) nv21[(cy - side / 2 + y) * w + cx - side / 2 + x] = 0;
            }
        }
        return nv21;
    }
}
