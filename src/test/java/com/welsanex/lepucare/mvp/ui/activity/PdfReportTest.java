/*
 * Tests the ECG report PDF viewer: showing a report, sharing it, saving it to a chosen file,
 * emailing it, and a download that ends while the viewer is paused. pdf builds a real two-page
 * document with iText, and a viewer counts as having shown the report once its page count reaches
 * 2. Reports are served by the StandInServer or, in the last test, by a local HTTP host that holds
 * its answer until the viewer is paused. choose opens the viewer's toolbar menu and taps an item
 * by its text through tapItem and the two find helpers, which search views depth-first.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static com.welsanex.lepucare.mvp.ui.activity.MainTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvvm.ui.MemberDataTest;
import me.jessyan.armscomponent.commonsdk.core.Constants;
import com.welsanex.standin.server.AiHandler;
import com.welsanex.standin.server.EcgHandler;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** An ECG report PDF shown, shared through Android's share sheet, saved and emailed. */
@RunWith(RobolectricTestRunner.class)
public class PdfReportTest {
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

    public static byte[] pdf(String text) throws Exception {
        // The second page gives the tests a page count of 2 to wait for.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        com.itextpdf.text.Document doc = new com.itextpdf.text.Document();
        com.itextpdf.text.pdf.PdfWriter.getInstance(doc, out);
        doc.open();
        doc.add(new com.itextpdf.text.Paragraph(text));
        doc.newPage();
        doc.add(new com.itextpdf.text.Paragraph("Page two"));
        doc.close();
        return out.toByteArray();
    }

    /** The report viewer as the ER2 record screen opens it (its report's address), once the report is shown. */
    static NewPdfViewerActivity openReport(byte[] report) {
        // nanoTime makes the name differ from any report kept by an earlier call.
        String name = "r" + System.nanoTime() + ".pdf";  // the viewer keeps reports it downloaded by name
        // The file is stored under reports/er2/ and the server hands it out under /cos/ followed
        // by that path.
        StandInServer.store().putFile("reports/er2/" + name, report, "application/pdf");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewPdfViewerActivity.class)
                .putExtra("filePath", StandInServer.baseUrl() + "/cos/reports/er2/" + name);
        NewPdfViewerActivity viewer = Robolectric.buildActivity(NewPdfViewerActivity.class, open).setup().get();
        waitUntil(() -> viewer.pdfView.getPageCount() == 2);
        return viewer;
    }

    static void choose(NewPdfViewerActivity viewer, int item) {
        viewer.mTvRight.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheet = null;  // the bottom sheet just shown (the loading dialog may come and go as well)
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // The loop keeps the last bottom sheet among the shown dialogs, the one this click
            // opened.
            if (d instanceof com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet) sheet = d;
        }
        tapItem(sheet, viewer.getString(item));
    }

    /** From the program's start: My tab, family spaces, a member's shared ECG list, the row of a record a doctor reviewed. */
    @Test
    public void aReviewedRecordsReportOpensFromTheMembersEcgListAndIsShared() throws Exception {
        Store.Account me = signIn("13800000159");
        Store.Account grandma = StandInServer.store().createAccount("13800001593", "secret12", null);
        grandma.profile.nickName = "Grandma";
        SpaceHandler.Space home = SpaceHandler.createSpace(grandma, "Grandma's home");
        home.members.put(me.id + ":-1", 2);
        SpaceHandler.share(home.id, grandma.id, "-1", 1);  // Grandma shares her ECG
        String id = AiHandler.addEcgRecord(grandma, "-1", 3, 1, 30, 72, "2026-12-01 08:00:00");
        EcgHandler.records(grandma.id).get(0).addProperty("reviewIsAnalysis", 1);  // sent for review, as a paid request leaves it
        byte[] report = pdf("ECG review report");
        AiHandler.review(grandma, id, "Normal ECG", report);
        // the viewer keeps reports by file name (the record's id): none kept yet from an earlier test's record
        new java.io.File(Constants.PATH.PDF_DIR, id + ".pdf").delete();

        com.welsanex.lepucare.mvvm.ui.MemberAllDataActivity data = MemberDataTest.openData("Grandma");
        com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment ecg =
                MainTestSupport.find(data.getSupportFragmentManager(), com.welsanex.lepucare.mvvm.ui.fragment.MemberEcgListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = ecg.requireView().findViewById(R.id.member_ecg_data_rv);
        // The list fills from the server's answer, so the test waits for the one record before
        // laying it out and clicking row 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        MemberDataTest.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent[] open = new Intent[1];
        // The one-element array lets the condition keep the intent it found, since reading the
        // next started activity takes it off the queue.
        waitUntil(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(NewPdfViewerActivity.class.getName(), open[0].getComponent().getClassName());
        NewPdfViewerActivity viewer = Robolectric.buildActivity(NewPdfViewerActivity.class, open[0]).setup().get();
        // A page count of 2 means the reviewed two-page report was downloaded and rendered.
        waitUntil(() -> viewer.pdfView.getPageCount() == 2);
        choose(viewer, R.string.public_share);

        Intent share = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // The share intent carries the PDF as a URI in EXTRA_STREAM; reading it through the
        // content resolver and comparing bytes checks the whole file was passed on.
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // what the receiving app reads (left open: closing a descriptor needs java.io opened to Robolectric)
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri);
        assertArrayEquals(report, in.readAllBytes());
    }

    @Test
    public void theReportIsSavedWhereTheUserChoosesAndEmailed() throws Exception {
        signIn("13800000160");
        byte[] report = pdf("ECG report to keep");
        NewPdfViewerActivity viewer = openReport(report);
        choose(viewer, R.string.ecg_save_to);
        Intent create = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        java.io.File chosen = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.pdf");
        // The test answers the document picker itself, returning a file URI in the app's cache dir
        // as the chosen place.
        shadowOf(viewer).receiveResult(create, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        // The copy runs in the background, so the test waits for the file to exist and then for
        // its full length before comparing bytes.
        waitUntil(chosen::exists);
        waitUntil(() -> chosen.length() == report.length);
        assertArrayEquals(report, java.nio.file.Files.readAllBytes(chosen.toPath()));

        choose(viewer, R.string.public_email);
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // The email intent is wrapped in a chooser and taken from EXTRA_INTENT; message/rfc822 is
        // the mail type.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", email.getType());
        InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(email.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(report, in.readAllBytes());
    }

    /** The user leaves the viewer for a moment while its report downloads: back on it, the report shows. */
    @Test
    public void aReportDownloadedWhileTheUserIsAwayShowsOnReturn() throws Exception {
        byte[] report = pdf("ECG report");
        java.util.concurrent.CountDownLatch away = new java.util.concurrent.CountDownLatch(1);
        // Port 0 lets the system pick a free port; the host's address then supplies it for the
        // viewer's URL.
        com.sun.net.httpserver.HttpServer host = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        host.createContext("/", x -> {  // the report's host answers once the user has left the viewer
            try {
                away.await();
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            // The full length is declared before the body is written, so the client sees a
            // complete response.
            x.sendResponseHeaders(200, report.length);
            x.getResponseBody().write(report);
            x.close();
        });
        host.start();
        try {
            String name = "r" + System.nanoTime() + ".pdf";
            Intent open = new Intent(RuntimeEnvironment.getApplication(), NewPdfViewerActivity.class)
                    .putExtra("filePath", "http://127.0.0.1:" + host.getAddress().getPort() + "/" + name);
            org.robolectric.android.controller.ActivityController<NewPdfViewerActivity> page =
                    Robolectric.buildActivity(NewPdfViewerActivity.class, open).setup().pause();
            // Releasing the latch lets the host answer only now that the viewer is paused.
            away.countDown();
            // The download lands in PDF_DIR under the URL's file name; reaching the full length
            // shows it ended.
            java.io.File kept = new java.io.File(Constants.PATH.PDF_DIR, name);
            waitUntil(() -> kept.length() == report.length);
            Thread.sleep(300);  // the download's end, delivered while the viewer is paused
            shadowOf(Looper.getMainLooper()).idle();
            page.resume();
            waitUntil(() -> page.get().pdfView.getPageCount() == 2);
        } finally {
            // Stopping the host in finally frees its port even when a wait times out.
            host.stop(0);
        }
    }

    /** Taps the item of a bottom sheet that shows this text. */
    public static void tapItem(android.app.Dialog sheet, String text) {
        // The sheet's list is found inside the dialog's decor view.
        android.view.View list = find(sheet.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // An exact 1080 by 1920 measure and layout make the list bind its rows, so their text
        // views exist to search.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The matching text view may not be clickable itself; the loop below walks up to the first
        // ancestor with a click listener, the row the sheet listens on.
        android.view.View item = find(list, text);
        while (!item.hasOnClickListeners()) item = (android.view.View) item.getParent();
        item.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.view.View find(android.view.View v, Class<?> type) {
        // Pre-order depth-first: a view is tested before its children and the first match wins;
        // null when none matches.
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static android.view.View find(android.view.View v, String text) {
        // contentEquals compares the shown CharSequence, styled or plain, with the text.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
