/*
 * Drives the app under Robolectric through one saved night, from the main screen's record list to
 * the night's detail page and on to its oxygen report. Robolectric records each started activity
 * instead of launching it, so every test builds the next page from the intent the last click
 * started. It then idles the main looper so posted work finishes before views are read. The server
 * is started once for the class, and each test begins from freshInstall. tapSheetItem and findList
 * find and tap a row of whichever dialog showed last, and Pc60fwRecordTest reuses tapSheetItem for
 * its own share sheet.
 */
package com.welsanex.lepucare.oxy;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.bindDevice;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.find;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.freshInstall;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.nightDaysAgo;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.saveRingNight;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.shownRecords;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.signIn;
import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welsanex.db.data.o2.O2RingRecord;
import com.welsanex.db.realm.RealmManager;
import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.ui.activity.AccountTestSupport;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.lepucare.mvp.ui.activity.O2RingRecordDetailActivity;
import com.welsanex.lepucare.mvp.ui.fragment.AllOxyListFragment;
import com.welsanex.lepucare.view.o2.SpO2Chart;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.io.File;

import io.realm.Realm;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A night's SpO2 record opened from the Data tab's list: its charts, a remark kept, saved as an image. */
@RunWith(RobolectricTestRunner.class)
public class OxyRecordTest {
    /**
     * One server serves every test in the class: it is started before the first test and stopped
     * after the last.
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
     * Runs before every test; the list waits below expect exactly one shown record, which relies
     * on this starting state.
     */
    @Before
    public void install() {
        freshInstall();
    }

    @Test
    public void recordOpensWithItsChartsKeepsARemarkAndSavesAsAnImage() {
        Store.Account acc = signIn("13900005001");
        bindDevice(acc, "O2Ring 5101", 9, "C4:7E:2B:10:51:01", "5101AB12");
        // saveRingNight returns the night's file name, which both names the saved image and keys
        // the Realm lookup of the remark at the end.
        String night = saveRingNight("5101AB12", nightDaysAgo(1), new int[]{97, 95, 88, 96, 94, 93}, new int[]{60, 62, 70, 64, 66, 61});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list may fill after setup returns, so the test polls until exactly the one saved
        // night is shown.
        waitUntil(() -> shownRecords(main).size() == 1);
        RecyclerView list = find(main.getSupportFragmentManager(), AllOxyListFragment.class).requireView().findViewById(R.id.rlv);
        // A RecyclerView creates view holders only once it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition(0) returns null and the click fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes the intent the row click started, extras included, and the
        // detail page is then built from that intent.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(O2RingRecordDetailActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<O2RingRecordDetailActivity> page = Robolectric.buildActivity(O2RingRecordDetailActivity.class, open).setup();
        O2RingRecordDetailActivity detail = page.get();
        // Runs what the page posted during setup, such as filling the chart, before the chart's
        // data is read.
        shadowOf(Looper.getMainLooper()).idle();
        SpO2Chart spo2 = detail.findViewById(R.id.spo2_chart);
        assertEquals(12, spo2.getData().getXValCount()); // 24 s of 4 s samples, a point every 2 s
        // Save as an image, from the share sheet.
        detail.findViewById(R.id.public_toolbar_img).performClick();
        // The item is matched by the displayed text of the string resource; tapSheetItem throws if
        // no laid-out row shows it.
        tapSheetItem(detail.getString(R.string.networklab_bt_saveimg));
        // The image is looked for in the app's external Pictures directory, under the night's file
        // name with .jpg added; File.length is 0 for a missing file, so the check below also
        // proves the file exists.
        File image = new File(detail.getExternalFilesDir(Environment.DIRECTORY_PICTURES), night + ".jpg");
        assertTrue(image.length() > 0);
        // A remark, kept with the record when the user leaves the page.
        ((EditText) detail.findViewById(R.id.editTextRemark)).setText("Slept with the window open");
        // Leaving the page is what stores the remark, so the test waits until the activity is
        // finishing before it reads the database.
        detail.onBackPressed();
        waitUntil(detail::isFinishing);
        Realm realm = RealmManager.Companion.getRealmManager().getO2Realm();
        // The record is found by the same fileName that saveRingNight returned; getRemake holds
        // the remark text.
        assertEquals("Slept with the window open", realm.where(O2RingRecord.class).equalTo("fileName", night).findFirst().getRemake());
        realm.close();
    }

    /** The record's oxygen report opens from the share sheet's PDF item, is written as a PDF and shared. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)  // the report is drawn into the PDF's page
    public void recordReportOpensFromTheSharePdfItemAndSharesItsPdf() throws java.io.IOException {
        Store.Account acc = signIn("13900007201");
        bindDevice(acc, "O2Ring 7201", 9, "C4:7E:2B:10:72:01", "7201AB12");
        saveRingNight("7201AB12", nightDaysAgo(1), new int[]{97, 95, 86, 96, 94, 93}, new int[]{60, 62, 118, 64, 66, 61});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> shownRecords(main).size() == 1);
        RecyclerView list = find(main.getSupportFragmentManager(), AllOxyListFragment.class).requireView().findViewById(R.id.rlv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        O2RingRecordDetailActivity detail = Robolectric.buildActivity(O2RingRecordDetailActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.public_toolbar_img).performClick();
        // Unlike the image item, the PDF item is matched by its literal label and not by a string
        // resource.
        tapSheetItem("PDF分享");
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.welsanex.lepucare.mvvm.ui.OxyReportActivity.class.getName(), report.getComponent().getClassName());
        // The fallbacks differ, -1 and -2, so the check fails if the report intent lacks recordId,
        // even when the detail intent lacks it too.
        assertEquals(detail.getIntent().getIntExtra("recordId", -1), report.getIntExtra("recordId", -2));
        ActivityController<com.welsanex.lepucare.mvvm.ui.OxyReportActivity> page =
                Robolectric.buildActivity(com.welsanex.lepucare.mvvm.ui.OxyReportActivity.class, report).setup();
        // Lets the report page run its posted setup so the toolbar's right text is set before it
        // is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享", ((android.widget.TextView) page.get().findViewById(R.id.public_toolbar_right_tv)).getText().toString());
        // The report is drawn into a one-page A4 PDF, which the toolbar's share hands on.
        waitUntil(() -> !page.get().getPath().isEmpty());  // written off the main thread
        // Once non-empty, getPath gives the written file, which is read back with iText below.
        File pdf = new File(page.get().getPath());
        assertTrue(pdf.getName().endsWith(".pdf"));
        // iText numbers pages from 1, and the page height is compared within half a unit.
        com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(pdf.getAbsolutePath());
        assertEquals(1, reader.getNumberOfPages());
        assertEquals(1754, reader.getPageSize(1).getHeight(), 0.5f);
        reader.close();
        // The toolbar's right area shares through a chooser: the started intent is the chooser,
        // and the real share intent sits in its EXTRA_INTENT.
        page.get().findViewById(R.id.public_toolbar_right).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        // The stream URI must end with the file name in URI-encoded form, so a name with spaces or
        // reserved characters still matches.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(Uri.encode(pdf.getName())));
    }

    /** Taps the item with this text on the bottom sheet (its list) that shows now. */
    static void tapSheetItem(String text) {
        // Only the most recent dialog Robolectric saw shown is searched, so the sheet must have
        // been opened by the caller's last click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView items = findList(sheet.getWindow().getDecorView());
        // The list is measured and laid out at exactly 1080 by 2000 so its rows exist as children;
        // only rows that fit in that height can be found.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 2000);
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            // AccountTestSupport.find looks for the text inside each row, so a label nested
            // anywhere within the row still counts.
            if (AccountTestSupport.find(row, text) != null) {
                row.performClick();
                // Runs what the row's click posted, such as writing the image or starting the
                // report, before the caller checks the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached when no laid-out row holds the text, whether because the label differs or
        // because the row lies below the 2000 pixel height.
        throw new AssertionError("the sheet has no item " + text);
    }

    /**
     * Searches depth-first with children in order and returns the first RecyclerView met, or null
     * when the tree holds none.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
