/*
 * Drives the app's QR scan-and-bind flows under Robolectric. Each test signs in an account, opens
 * a scanner screen and hands its ZXingScannerView a preview frame that holds a QR code for a
 * chosen text. A screen is reached from the main menu or the product chooser, or built directly.
 * The test then reads the outcome from the returned Store.Account (its devices or balance), from
 * SPTool settings, or from the next activity started. The helpers `camera` and `frameOf` work
 * together: `camera` reaches the camera the scanner opened, so that `frameOf` can size the frame
 * to its preview and place the symbol inside the scanner's framing rectangle. The server runs once
 * per class, and each test starts from a fresh install that has a back camera registered.
 */
package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.BindNewDeviceActivity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectTh12Activity;
import com.welsanex.lepucare.mvp.ui.activity.ConnectZhixinActivity;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.ZhiXinInfoActivity;
import com.welsanex.lepucare.mvvm.ui.AllScanActivity;
import com.welsanex.lepucare.util.Product;
import com.welsanex.standin.server.BalanceHandler;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import me.jessyan.armscomponent.commonsdk.utils.SPTool;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** "scan" on the main screen (also the Cor-Patch bind screen); the camera sees the code on a device's label (a preview frame handed to the scanner view); the device is bound. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeBindTest {
    @BeforeClass
    public static void startServer() {
        // Started once for the whole class, because every test signs in and binds through it;
        // stopServer shuts it down after the last test.
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void install() {
        // Each test starts from a fresh install, so one test's binds and settings don't leak into
        // the next.
        freshInstall();
        // The scanner opens the camera only with the CAMERA permission, so it is granted before
        // any scanner screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera id 0 as back-facing so the scanner view has a camera to open; the tests
        // then wait for that view to gain its preview child.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back); // the phone's back camera
    }

    @Test
    public void theHolterLabelsCodeBindsItAsTh12() throws Exception {
        Store.Account acc = signIn("13500000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This button opens a popup menu rather than an activity, so the menu is fetched from the
        // shadow application's latest popup window and its scan row is clicked.
        main.findViewById(R.id.add_all_ic).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.scan_qr_ll).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled for. The start may not be
        // recorded at once, so waitUntil polls until one is.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AllScanActivity.class.getName(), next[0].getComponent().getClassName());

        // Built from the very intent the main screen started, so AllScanActivity sees whatever
        // extras the menu put in it.
        AllScanActivity scan = Robolectric.buildActivity(AllScanActivity.class, next[0]).setup().get();
        me.dm7.barcodescanner.zxing.ZXingScannerView view = scan.findViewById(R.id.w20_scanner_view);
        // Both helpers need the camera the scanner has opened, so the test waits until the view
        // has added its preview child.
        waitUntil(() -> view.getChildCount() > 0);
        // The frame goes straight to onPreviewFrame, as if the camera had delivered it, with the
        // opened camera as the source.
        view.onPreviewFrame(frameOf(view, "0TH12A2301B77"), camera(view));
        // The bind reaches the account asynchronously, so the test polls until exactly one device
        // is recorded before checking its type and serial.
        waitUntil(() -> acc.devices.size() == 1);
        assertEquals(18, acc.devices.get(0).deviceType);
        assertEquals("0TH12A2301B77", acc.devices.get(0).deviceSn);
    }

    @Test
    public void aWatchCodeWithoutItsSerialMarkIsRefusedAndNothingIsBound() throws Exception {
        Store.Account acc = signIn("13500000002");
        // Built with no intent, unlike the first test; only the scanned text decides what happens.
        AllScanActivity scan = Robolectric.buildActivity(AllScanActivity.class).setup().get();
        me.dm7.barcodescanner.zxing.ZXingScannerView view = scan.findViewById(R.id.w20_scanner_view);
        waitUntil(() -> view.getChildCount() > 0);
        // The code carries SN and Mac query fields, but per the test name it lacks the serial
        // mark. The scan screen finishing shows the code was handled, and the empty device list
        // shows it was refused.
        view.onPreviewFrame(frameOf(view, "https://w20.example/bind?SN=2301C0099&Mac=C4:7E:2B:20:00:99"), camera(view));
        waitUntil(scan::isFinishing);
        assertTrue(acc.devices.isEmpty());
    }

    /** A smart measuring device's code (not a watch, holter or Cor-Patch code) scanned on the main screen's scan is bound through the server, which credits the account. */
    @Test
    public void aMeasuringDevicesCodeIsBoundToTheAccount() throws Exception {
        Store.Account acc = signIn("13500000006");
        // Registers this code with the server for the value 30 before it is scanned. The balance
        // check then expects exactly that amount credited, within 0.001 because the balance is a
        // floating value.
        BalanceHandler.issueCode("XLT2026A07", 30);
        AllScanActivity scan = Robolectric.buildActivity(AllScanActivity.class).setup().get();
        me.dm7.barcodescanner.zxing.ZXingScannerView view = scan.findViewById(R.id.w20_scanner_view);
        waitUntil(() -> view.getChildCount() > 0);
        view.onPreviewFrame(frameOf(view, "XLT2026A07"), camera(view));
        waitUntil(scan::isFinishing);
        assertEquals(30, acc.balance, 0.001);
    }

    /** The Cor-Patch bind screen (the model chooser's Cor-Patch) reads the patch's 12-digit serial and binds it. */
    @Test
    public void theCorPatchSerialCodeBindsIt() throws Exception {
        Store.Account acc = signIn("13500000003");
        // The deviceType extra of 7 is what the model chooser passes for this screen; the bound
        // device is expected to carry the same type.
        ConnectZhixinActivity bind = Robolectric.buildActivity(ConnectZhixinActivity.class,
                new Intent().putExtra("deviceType", 7)).setup().get();
        me.dm7.barcodescanner.zxing.ZXingScannerView view = bind.findViewById(R.id.qr_scan_view);
        waitUntil(() -> view.getChildCount() > 0);
        view.onPreviewFrame(frameOf(view, "012301150042"), camera(view));
        waitUntil(() -> acc.devices.size() == 1);
        assertEquals(7, acc.devices.get(0).deviceType);
        assertEquals("012301150042", acc.devices.get(0).deviceSn);
        assertTrue(SPTool.canDownload()); // a 24-hour patch: its recordings may be imported
        // Besides allowing downloads, the bind stores a patch type of 24 in SPTool.
        assertEquals(24, SPTool.getZxType());
    }

    /** With the Cor-Patch as the current device, the main screen's device settings open its info screen. */
    @Test
    public void theMainScreensDeviceSettingsShowTheBoundCorPatch() {
        Store.Account acc = signIn("13500000005");
        // The device is put on the account before MainActivity is built, so the main screen starts
        // with it as the current device.
        bindDevice(acc, "Cor-Patch", 7, "012301150043", "012301150043");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.id_11cc).performClick(); // the title bar's device settings
        // Read at once, without polling: the click is expected to have started the info screen by
        // the time it returns.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZhiXinInfoActivity.class.getName(), next.getComponent().getClassName());
        ZhiXinInfoActivity info = Robolectric.buildActivity(ZhiXinInfoActivity.class, next).setup().get();
        // The info screen shows the same name that was given to bindDevice.
        assertEquals("Cor-Patch", ((TextView) info.findViewById(R.id.tv_device_name)).getText().toString());
    }

    /** "add device", ECG, TH12 opens the Holter's bind screen; the code on its label binds it, and "done" opens the main screen. */
    @Test
    public void theChoosersTh12BindScreenBindsTheHolterByItsCode() throws Exception {
        Store.Account acc = signIn("13500000007");
        BindNewDeviceActivity chooser = Robolectric.buildActivity(BindNewDeviceActivity.class).setup().get();
        // Row 1 of the category list is the ECG category; clickRow lays the list out first so the
        // row exists.
        clickRow(chooser.findViewById(R.id.recycler_product), 1); // ECG
        RecyclerView products = chooser.findViewById(R.id.recycler_product_type);
        // The TH12 row is found by its position in the adapter's data, so the test keeps working
        // if the order of the models changes.
        clickRow(products, ((com.chad.library2944.adapter.base2944.BaseQuickAdapter<?, ?>) products.getAdapter()).getData().indexOf(Product.TH12));
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ConnectTh12Activity.class.getName(), next[0].getComponent().getClassName());

        ConnectTh12Activity bind = Robolectric.buildActivity(ConnectTh12Activity.class, next[0]).setup().get();
        me.dm7.barcodescanner.zxing.ZXingScannerView view = bind.findViewById(R.id.qr_scan_view);
        waitUntil(() -> view.getChildCount() > 0);
        view.onPreviewFrame(frameOf(view, "0TH12A2301B78"), camera(view));
        waitUntil(() -> acc.devices.size() == 1);
        assertEquals(18, acc.devices.get(0).deviceType);
        assertEquals("0TH12A2301B78", acc.devices.get(0).deviceSn);
        // Once the bind succeeds, the retry view shows the text_device_ok string and acts as the
        // "done" button.
        TextView done = bind.findViewById(R.id.tv_device_retry);
        assertEquals(bind.getString(R.string.text_device_ok), done.getText().toString());
        done.performClick();
        // Runs the work the click posted, so the MainActivity start and the finish call have
        // happened before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bind.isFinishing());
    }

    private static void clickRow(RecyclerView list, int position) {
        // A RecyclerView creates its view holders only when it is measured and laid out. The
        // 1080×4000 box is tall enough that the wanted row is laid out; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs whatever the row's click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A code that is no Cor-Patch serial (made in the future) is refused with a prompt to scan again; nothing is bound. */
    @Test
    public void aCorPatchSerialDatedInTheFutureIsRefused() throws Exception {
        Store.Account acc = signIn("13500000004");
        // Built without a deviceType extra; the refusal comes from the scanned serial itself.
        ConnectZhixinActivity bind = Robolectric.buildActivity(ConnectZhixinActivity.class).setup().get();
        me.dm7.barcodescanner.zxing.ZXingScannerView view = bind.findViewById(R.id.qr_scan_view);
        waitUntil(() -> view.getChildCount() > 0);
        view.onPreviewFrame(frameOf(view, "019912310042"), camera(view));
        // A refused code shows a dialog instead of finishing the screen, so the test waits for the
        // latest dialog rather than for isFinishing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(acc.devices.isEmpty());
        // Unlike the accepted patch, a refused code leaves SPTool's download flag unset.
        assertFalse(SPTool.canDownload());
    }

    /** The camera the scanner view opened (its preview holds the frames it is handed). */
    private static android.hardware.Camera camera(me.dm7.barcodescanner.zxing.ZXingScannerView view) {
        // Reads the view's private mCameraWrapper field and then that object's mCamera field by
        // reflection, so these field names must match the scanner library's.
        return org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.util.ReflectionHelpers.getField(view, "mCameraWrapper"), "mCamera");
    }

    /**
     * A preview frame (NV21, the camera's preview size) of the label held up to the camera: a white field with the
     * label's QR code inside the area the scanner reads (its framing rectangle, in the frame as the view turns it).
     */
    private static byte[] frameOf(me.dm7.barcodescanner.zxing.ZXingScannerView view, String text) throws Exception {
        // The frame takes the preview size of the opened camera, because onPreviewFrame reads the
        // bytes as a frame of that size.
        android.hardware.Camera.Size size = camera(view).getParameters().getPreviewSize();
        int w = size.width, h = size.height;
        // An odd rotation count means the view shows the preview turned a quarter turn, so the
        // framing rectangle is asked for with the dimensions swapped. For example, a 640×480
        // preview is asked for as 480 wide and 640 high.
        boolean turned = view.getRotationCount() % 2 == 1;
        android.graphics.Rect r = view.getFramingRectInPreview(turned ? h : w, turned ? w : h);
        // The symbol is 8 pixels smaller than the rectangle's shorter edge, so it lies wholly
        // inside the area the scanner reads. QRCodeWriter scales the code, with its quiet zone, to
        // fill this side×side matrix.
        int side = Math.min(r.width(), r.height()) - 8;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // the symbol's centre in the raw frame: one clockwise quarter turn maps (x, y) to (h - 1 - y, x)
        int cx = turned ? r.centerY() : r.centerX(), cy = turned ? h - 1 - r.centerX() : r.centerY();
        // NV21 holds w×h luma bytes followed by w×h/2 interleaved chroma bytes. For a 640×480
        // preview that is 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Full luma makes the whole field white.
        java.util.Arrays.fill(nv21, 0, w * h, (byte) 0xFF);
        // A chroma value of 0x80 on both channels means no colour, so the frame is pure
        // grey-scale.
        java.util.Arrays.fill(nv21, w * h, nv21.length, (byte) 0x80);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Each dark module sets its luma byte to black. The row is offset from the centre
                // by side/2, and each row is w bytes long. For example, with side 400 and a centre
                // of (320, 240), module (0, 0) lands at row 40, column 120.
                if (qr.get(x, y)) nv21[(cy - side / 2 + y) * w + cx - side / 2 + x] = 0;
            }
        }
        return nv21;
    }
}
