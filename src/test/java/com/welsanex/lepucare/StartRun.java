/*
 * Walks the app's first screens in one JUnit method and records each one. run seeds an account on
 * StandInServer, launches the manifest's launch intent, and then alternates between acting on a
 * screen and calling next. next drains the main looper and asks every activity in open for the
 * intent it started, then builds that activity. Each screen passes through show, which prints its
 * visible texts and any new toast and writes a numbered PNG; shot and lastToast carry state
 * between those calls. All waits are wall-clock loops around idle, so threads off the main looper
 * can answer.
 */
package com.welsanex.lepucare;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.welsanex.lepucare.mvp.ui.activity.MainActivity;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start command (README "Running the program"): runs the app under Robolectric from the manifest's
 * Application and launcher activity against the stand-in server, walks the screens a new user reaches (consent,
 * login by SMS code, the main screen and its tabs), prints the texts each screen shows and saves a screenshot of
 * each (Robolectric's native graphics) to target/screens (setting start.screens). Not part of the test run: its
 * name doesn't end in Test; start it with -Dtest=StartRun.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    /**
     * Upper bound for each wait on other threads: the SMS code poll and next's search for a new
     * activity. After 20 s next returns null and the walk stops early.
     */
    private static final long WAIT_MS = 20_000;
    /**
     * Can be overridden with -Dstart.screens; run creates the directory before the first
     * screenshot.
     */
    private final File screens = new File(System.getProperty("start.screens", "target/screens"));
    /**
     * Every activity built by start, in build order. It is never cleared, because an earlier
     * screen may still be the one that launches the next.
     */
    private final List<Activity> open = new ArrayList<>();
    /**
     * Pre-incremented in show, so the first file is named 01-<name>.png.
     */
    private int shot;
    /**
     * Robolectric keeps returning the latest toast, so this holds the last text already printed
     * and lets toast() report each toast once.
     */
    private String lastToast;

    // Before the Application starts: it reads the server's address (lepucare.server) at start.
    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void run() throws Exception {
        // The result of mkdirs is ignored; if the directory can't be made, the first
        // FileOutputStream in show throws.
        screens.mkdirs();
        // The same number is used for the seeded account and for the login form; it can be
        // overridden with -Dstart.phone.
        String phone = System.getProperty("start.phone", "13800138000");
        // An existing user on the (stand-in) server, with a complete profile, as the main screen needs one.
        Store.Account user = StandInServer.store().createAccount(phone, null, null);
        user.profile.nickName = "Demo";
        user.profile.gender = "1";
        user.profile.birth = "1990-01-01";
        user.profile.height = "175";
        user.profile.weight = "70";

        // The launcher intent is looked up by package, so the walk starts at whatever activity the
        // manifest marks as launcher.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Runs the work the Application posted on the main looper before the first activity is
        // built.
        idle();
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity a = start(launch);
        show(a);
        // getLatestDialog may return null or a dialog that was already dismissed, so the consent
        // step runs only while a dialog is actually showing.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            show("consent", consent.getWindow().getDecorView());
            System.out.println("> agree");
            consent.findViewById(R.id.tv_agree).performClick();
        }
        // Waits for whatever screen the launcher or the consent tap starts. A null result means
        // nothing started within WAIT_MS, and the walk ends there.
        a = next(a);
        if (a == null) return;
        show(a);
        // Screens are matched by simple class name, so the login steps run only when the walk has
        // reached WXEntryActivity.
        if (a.getClass().getSimpleName().equals("WXEntryActivity")) {
            System.out.println("> log in with " + phone + " and an SMS code");
            ((EditText) a.findViewById(R.id.m_et_phone)).setText(phone);
            // The agreement box is ticked before the code is requested; click drains the looper
            // after each tap.
            click(a, R.id.iv_agreement);
            click(a, R.id.tv_get_verification);
            String code = null;
            // Polls until StandInServer holds a code for this phone or WAIT_MS passes. On timeout
            // code stays null and the walk goes on with it.
            for (long end = System.currentTimeMillis() + WAIT_MS; code == null && System.currentTimeMillis() < end; ) {
                idle();
                code = StandInServer.lastSmsCode(phone);
            }
            // toast() appends any toast the code request raised, printed only once.
            System.out.println("  SMS code: " + code + toast());
            ((EditText) a.findViewById(R.id.et_verification)).setText(code);
            click(a, R.id.m_tv_phone_login);
            a = next(a);
            if (a == null) return;
            show(a);
        }
        if (a.getClass().getSimpleName().equals("MainActivity")) {
            // The bar that MainActivity's view binding holds (its id is the binding's number).
            BottomNavigationBar bar = ((MainActivity) a).mBottomNavigationBar;
            // Selects the first three bottom tabs in turn; settle gives each tab about 1.5 s of
            // looper work before its screenshot.
            for (int tab = 0; tab < 3; tab++) {
                System.out.println("> tab " + tab);
                bar.selectTab(tab);
                settle();
                show(a);
            }
        }
        System.out.println("The walk ends at " + a.getClass().getSimpleName());
    }

    /**
     * Resolves the intent's component class by reflection and builds it through create, start and
     * resume with setup. It records the activity in open and lets 1.5 s of looper work run. The
     * intent must name an explicit component; next checks this before calling, and asSubclass
     * throws if the class is not an Activity.
     */
    private Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        open.add(a);
        settle();
        return a;
    }

    /** The screen the activity opens next (waiting for the server's answers and timers), or null. */
    private Activity next(Activity from) throws ClassNotFoundException {
        // Each pass drains the looper once and then polls every open activity; intents without a
        // component are passed over.
        for (long end = System.currentTimeMillis() + WAIT_MS; System.currentTimeMillis() < end; ) {
            idle();
            for (Activity a : open) {
                // getNextStartedActivity removes the intent it returns, so each launch is followed
                // at most once.
                Intent i = shadowOf(a).getNextStartedActivity();
                if (i != null && i.getComponent() != null) return start(i);
            }
        }
        System.out.println("No next screen after " + from.getClass().getSimpleName() + " within " + WAIT_MS + " ms");
        return null;
    }

    /** A tap; then the main looper runs (ButterKnife's click debouncing re-enables taps from there). */
    private static void click(Activity a, int id) {
        // performClick throws a NullPointerException if the id is not found in this activity's
        // views.
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Spends about 1.5 s of wall time in idle, roughly 30 rounds of draining plus a 50 ms sleep,
     * so results handed back from other threads can reach the main looper.
     */
    private void settle() {
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) idle();
    }

    /**
     * Runs every task queued on the main looper, then sleeps 50 ms for other threads. An interrupt
     * is flagged again instead of being swallowed, and the calling loops keep running.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Names the screenshot after the activity's simple class name.
     */
    private void show(Activity a) throws IOException {
        show(a.getClass().getSimpleName(), a.getWindow().getDecorView());
    }

    /** The last toast's text, once. */
    private String toast() {
        String t = ShadowToast.getTextOfLatestToast();
        // Returns an empty string when no toast has shown or the latest was already printed, so
        // the same text shown twice in a row is reported once.
        if (t == null || t.equals(lastToast)) return "";
        lastToast = t;
        return "\n  toast: " + t;
    }

    /**
     * Prints the name with any new toast and the visible texts in depth-first order, then draws
     * the whole view tree onto a white ARGB_8888 bitmap and saves it as a PNG.
     */
    private void show(String name, View root) throws IOException {
        System.out.println("== " + name + toast());
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        for (String t : texts) System.out.println("  " + t);
        // A view that has not been laid out has size 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first keeps transparent parts of the window from staying transparent in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // For example, a third screenshot of MainActivity is written as 03-MainActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    /**
     * Depth-first walk that skips a hidden view together with its whole subtree. Any TextView,
     * including EditText and Button, adds its text, trimmed and with newlines turned into spaces.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            // An empty field falls back to its hint in parentheses; for example, an empty EditText
            // with the hint Phone gives "(Phone)". Text that is blank after trimming is dropped.
            if (s == null || s.length() == 0) s = t.getHint() == null ? null : "(" + t.getHint() + ")";
            if (s != null && s.toString().trim().length() > 0) out.add(s.toString().trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }
}
