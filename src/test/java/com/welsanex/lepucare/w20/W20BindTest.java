package com.welsanex.lepucare.w20;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectWatchW20Activity;
import com.welsanex.lepucare.util.BindDeviceUtils;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The W20 in the product chooser, its QR label held up to the camera, the watch bound on the server. */
@RunWith(RobolectricTestRunner.class)
public class W20BindTest {
    /**
     * The label is a link whose SN and Mac query values must match the serial and address asserted
     * after the bind.
     */
    static final String LABEL = "https://w20.example/bind?SN=W20AB0001&Mac=C4:7E:2B:20:00:01";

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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // The scanner needs a camera with id 0 to open; without this entry the scanner view would
        // get no camera.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void chooserThenScanningTheWatchLabelBindsIt() throws Exception {
        Store.Account acc = signIn("13600000001");
        BindNewDeviceActivity bind = Robolectric.buildActivity(BindNewDeviceActivity.class).setup().get();
        RecyclerView groups = bind.findViewById(R.id.recycler_product);
        RecyclerView products = bind.findViewById(R.id.recycler_product_type);
        // Position 3 of the group list is the one holding the watches.
        clickRow(groups, 3); // Watch
        // The index is taken from the rows laid out on screen, so the W20 must be among them for
        // its holder to exist.
        clickRow(products, shownNames(products).indexOf("W20"));
        Intent next = nextStarted();
        assertEquals(ConnectWatchW20Activity.class.getName(), next.getComponent().getClassName());

        ConnectWatchW20Activity connect = Robolectric.buildActivity(ConnectWatchW20Activity.class, next).setup().get();
        scan(connect, LABEL);
        waitUntil(() -> acc.devices.size() == 1);
        // After the scan the server holds one device of type 36 with the serial and address from
        // the label.
        assertEquals(36, acc.devices.get(0).deviceType);
        assertEquals("W20AB0001", acc.devices.get(0).deviceSn);
        assertEquals("C4:7E:2B:20:00:01", acc.devices.get(0).macAddress);
        // The app must also make the watch its current local device, which happens after the
        // server bind.
        waitUntil(() -> BindDeviceUtils.findCurrentDevice() != null && "36".equals(BindDeviceUtils.findCurrentDevice().DeviceType));
    }

    @Test
    public void aWatchBoundToAnotherPhoneIsNotBoundAgain() throws Exception {
        Store.Account other = StandInServer.store().createAccount("13600000009", "secret12", null);
        // The watch is bound to another account first, so this account's scan must be refused.
        StandInServer.store().bindDevice(other, 36, "W20AB0002", "C4:7E:2B:20:00:02", "W20");
        Store.Account acc = signIn("13600000002");
        ConnectWatchW20Activity connect = Robolectric.buildActivity(ConnectWatchW20Activity.class).setup().get();
        scan(connect, "https://w20.example/bind?SN=W20AB0002&Mac=C4:7E:2B:20:00:02");
        waitUntil(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing();
        });
        TextView tip = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content);
        // The refusal dialog names the account that already holds the watch.
        assertTrue(tip.getText().toString().contains("13600000009"));
        assertTrue(acc.devices.isEmpty());
    }

    @Test
    public void aCodeThatIsNotALinkKeepsTheScannerOpen() throws Exception {
        Store.Account acc = signIn("13600000003");
        ConnectWatchW20Activity connect = Robolectric.buildActivity(ConnectWatchW20Activity.class).setup().get();
        // Plain text with the serial and address but no link form is refused with a toast.
        scan(connect, "W20AB0001 C4:7E:2B:20:00:01");
        shadowOf(Looper.getMainLooper()).idle();
        // The activity must stay open so the user can scan again.
        assertFalse(connect.isFinishing());
        assertEquals("二维码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(acc.devices.isEmpty());
    }

    static void scan(ConnectWatchW20Activity connect, String text) throws Exception {
        ZXingScannerView view = connect.findViewById(R.id.w20_scanner_view);
        // The scanner view gets a child once its camera preview is set up; a frame sent earlier
        // would have no camera to go with.
        waitUntil(() -> view.getChildCount() > 0);
        // Calls the preview callback directly with a made-up frame, standing in for a frame from
        // the camera.
        view.onPreviewFrame(frameOf(view, text), camera(view));
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The list is laid out 4000 pixels tall so the row at the requested position has a holder, and
     * the looper is idled so the click's effects run.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads only attached children, so a name's index equals its adapter position only while the
     * list starts at its top, as it does after this layout.
     */
    private static java.util.List<String> shownNames(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static android.hardware.Camera camera(ZXingScannerView view) {
        // Reads the scanner's private camera through its mCameraWrapper field, which is the same
        // camera the preview callback expects.
        return org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(view, "mCameraWrapper"), "mCamera");
    }

    /** A preview frame (NV21) with the label's QR code inside the area the scanner reads (as ScanCodeBindTest builds it). */
    private static byte[] frameOf(ZXingScannerView view, String text) throws Exception {
        android.hardware.Camera.Size size = camera(view).getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // An odd rotation count means the preview is turned a quarter turn, so the framing rect is
        // asked for with width and height swapped.
        boolean turned = view.getRotationCount() % 2 == 1;
        android.graphics.Rect r = view.getFramingRectInPreview(turned ? h : w, turned ? w : h);
        // The QR is made 8 pixels smaller than the framing rect's shorter side so it sits fully
        // inside the area read.
        int side = Math.min(r.width(), r.height()) - 8;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // In a turned preview the rect's centre is mapped back to frame coordinates: its y becomes
        // x, and its x counted from the far edge becomes y.
        int cx = turned ? r.centerY() : r.centerX(), cy = turned ? h - 1 - r.centerX() : r.centerY();
        // NV21 holds w × h luma bytes followed by half as many bytes of chroma, so a 640 × 480
        // frame takes 460 800 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        java.util.Arrays.fill(nv21, 0, w * h, (byte) 0xFF);
        // White luma with neutral 0x80 chroma makes a blank white frame for the QR to be drawn on.
        java.util.Arrays.fill(nv21, w * h, nv21.length, (byte) 0x80);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Dark modules set luma to 0 in a square centred on (cx, cy). For example, with
                // side 200 and centre (320, 240) they fill rows 140 to 339 and columns 220 to 419.
                if (qr.get(x, y)) nv21[(cy - side / 2 + y) * w + cx - side / 2 + x] = 0;
            }
        }
        return nv21;
    }
}
