package com.welsanex.lepucare.bind;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.RGBLuminanceSource;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvvm.ui.AllScanActivity;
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

/** J38: "scan" on the main screen, the code on a TH12 Holter's label, the device bound to the account. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeBindTest {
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
    }

    @Test
    public void theHolterLabelsCodeBindsItAsTh12() throws Exception {
        Store.Account acc = signIn("13500000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.add_all_ic).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.scan_qr_ll).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AllScanActivity.class.getName(), next[0].getComponent().getClassName());

        AllScanActivity scan = Robolectric.buildActivity(AllScanActivity.class, next[0]).setup().get();
        scan.handleResult(read(label("0TH12A2301B77")));
        waitUntil(() -> acc.devices.size() == 1);
        assertEquals(18, acc.devices.get(0).deviceType);
        assertEquals("0TH12A2301B77", acc.devices.get(0).deviceSn);
    }

    @Test
    public void aWatchCodeWithoutItsSerialMarkIsRefusedAndNothingIsBound() throws Exception {
        Store.Account acc = signIn("13500000002");
        AllScanActivity scan = Robolectric.buildActivity(AllScanActivity.class).setup().get();
        scan.handleResult(read(label("https://w20.example/bind?SN=2301C0099&Mac=C4:7E:2B:20:00:99")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isFinishing());
        assertTrue(acc.devices.isEmpty());
    }

    /** The printed label: a QR code of the text, as pixels. */
    private static int[][] label(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[][] px = new int[240][240];
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) px[y][x] = m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        return px;
    }

    /** What the scanner view hands its result handler for a frame of the label (zxing, as the view decodes). */
    private static Result read(int[][] px) throws Exception {
        int h = px.length, w = px[0].length;
        int[] flat = new int[w * h];
        for (int y = 0; y < h; y++) System.arraycopy(px[y], 0, flat, y * w, w);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, flat))));
    }
}
