/*
 * Helpers shared by the activity tests: waiting on the main looper, finding and tapping views by
 * their text, turning picker wheels, and signing an account in. Robolectric runs the main looper
 * only when it is idled, so every wait here idles it in a loop with short sleeps between turns,
 * letting answers from background threads be posted and handled. The sign-in helpers create or
 * take an account in the StandInServer Store and issue a token there. They then save a LoginBean
 * through DataIsolationManager as a real login answer would be saved, so later requests carry a
 * token the server knows.
 */
package com.welsanex.lepucare.mvp.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welsanex.lepucare.mvp.model.entity.LoginBean;
import com.welsanex.lepucare.mvvm.util.DataIsolationManager;
import com.welsanex.standin.server.StandInServer;
import com.welsanex.standin.server.Store;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the account screen tests: waiting for the stand-in server, and a signed-in user. */
public final class AccountTestSupport {
    /**
     * Private, so the class holds only static helpers.
     */
    private AccountTestSupport() {
    }

    /** The app's first main-loop turn, in which the Sophix stand-in hands over to the real (Hilt) Application. */
    public static void freshApp() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until condition holds (Retrofit/Rx answers arrive from background threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds; the condition is checked after each idle, so work posted by
        // an answer has already run when it is tested.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption becomes an assertion failure, so the test stops instead of going
                // on without its wait.
                throw new AssertionError(e);
            }
        }
        // One last idle and check after the deadline, so a condition met during the final sleep
        // still passes before the timeout is reported.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out waiting for the app");
    }

    /** Idles the main looper for a while (for answers that should change nothing). */
    public static void settle() {
        // Unlike waitUntil this always runs the full 1.5 seconds, as there is no condition to end
        // it early.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps "Confirm" on the picker dialog (Android-PickerView) that is showing now, keeping its preset choice. */
    public static void confirmPicker() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no picker is showing");
        // Matches only a shown view whose text is exactly "Confirm".
        android.view.View confirm = find(d.getWindow().getDecorView(), "Confirm");
        if (confirm == null) throw new AssertionError("the picker has no Confirm button");
        confirm.performClick();
        // One idle lets the picker's click handling finish before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns wheel number index (0-based, visible wheels only) of the showing picker to the entry labelled label. */
    public static void turnWheel(int index, String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collectWheels(d.getWindow().getDecorView(), wheels);
        // index counts only visible NumberPicker views in depth-first tree order, as collected
        // below; an index past the last wheel throws IndexOutOfBoundsException.
        android.widget.NumberPicker w = wheels.get(index);
        String[] labels = w.getDisplayedValues();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i].equals(label)) {
                // The value is the wheel's minimum plus the label's position; with a minimum of 1,
                // the third label (i = 2) sets the value to 3.
                w.setValue(w.getMinValue() + i);
                return;
            }
        }
        throw new AssertionError("the wheel has no entry " + label);
    }

    private static void collectWheels(android.view.View v, java.util.List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) {
            // Hidden wheels are skipped, and the search never goes inside a NumberPicker, so its
            // own inner views are not counted.
            if (v.getVisibility() == android.view.View.VISIBLE) out.add((android.widget.NumberPicker) v);
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectWheels(g.getChildAt(i), out);
        }
    }

    /** The first visible view whose text is text, under root. */
    public static android.view.View find(android.view.View root, String text) {
        // contentEquals compares the CharSequence text without building a String; isShown also
        // requires every ancestor to be visible, so hidden copies of the same text are passed
        // over.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())
                && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * An account in the server's Store, signed in the way the app saves a login answer
     * (WXEntryPresenter / RegisterPresenter: DataIsolationManager.saveLoginUser).
     */
    public static Store.Account signIn(String phone, String password) {
        // Accounts made with a phone and password are saved with login type 1.
        return save(StandInServer.store().createAccount(phone, password, null), 1);
    }

    /** A WeChat (3) or QQ (4) account without a phone, signed in the same way. */
    public static Store.Account signInSocial(String thirdAccount, int loginType) {
        return save(StandInServer.store().createAccount(null, null, thirdAccount), loginType);
    }

    /** An account already in the Store (with a phone), signed in by password. */
    public static Store.Account signIn(Store.Account a) {
        return save(a, 1);
    }

    private static Store.Account save(Store.Account a, int loginType) {
        LoginBean bean = new LoginBean();
        bean.setAccountId(String.valueOf(a.id));
        bean.setLoginToken(StandInServer.store().issueToken(a));
        // The phone is null for accounts made by signInSocial.
        bean.setPhone(a.phone);
        // The login answer carries the stored profile (AccountHandler.login).
        bean.setNickName(a.profile.nickName);
        bean.setGender(a.profile.gender);
        bean.setBirth(a.profile.birth);
        bean.setHeight(a.profile.height);
        bean.setWeight(a.profile.weight);
        DataIsolationManager.INSTANCE.saveLoginUser(bean, RuntimeEnvironment.getApplication(), loginType);
        return a;
    }
}
