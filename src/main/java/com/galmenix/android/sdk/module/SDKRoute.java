/*
 * Builds explicit intents from class-name strings, fills in the extras each screen reads, and
 * starts them. Most entries go through start, which adds a new-task flag when the context is not
 * an Activity. The camera and picker entries instead call startActivityForResult, so their results
 * arrive in that Activity under the request codes defined here. activate shows a dialog and hands
 * the entered code to ActivateDC.
 */
package com.galmenix.android.sdk.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galmenix.android.sdk.module.account.HHUserPro;

import java.io.File;

/**
 * Starts the SDK's screens with the extras each of them reads. Screens are named as the manifest
 * declares them.
 */
public final class SDKRoute {
    private static final String BROWSER = "com.galmenix.android.sdk.module.browser.HHBrowserAct";
    private static final String HOME = "com.galmenix.android.sdk.module.home.HomeActWeb";
    private static final String MEMBER = "com.galmenix.android.sdk.module.member.MemberInfoAct";
    private static final String SETTING = "com.galmenix.android.sdk.module.setting.SettingAct";
    private static final String MULTI_VIDEO = "com.galmenix.android.sdk.video.multi.MultiVideoAct";
    /**
     * Request codes HHBrowserAct reads its chooser results by.
     */
    private static final int FILE_CHOOSER = 10005;
    private static final int CAMERA_CHOOSER = 10006;

    private SDKRoute() {
    }

    /**
     * Naming the class by string means this file needs no reference to the screen classes; a wrong
     * name only fails when the intent is started.
     */
    private static Intent screen(Context context, String name) {
        return new Intent().setClassName(context, name);
    }

    /**
     * The shorter overloads default the title to null and ignoreParam to false.
     */
    public static void browser(Context context, String url) {
        browser(context, null, url, false);
    }

    public static void browser(Context context, String url, boolean ignoreParam) {
        browser(context, null, url, ignoreParam);
    }

    public static void browser(Context context, String title, String url) {
        browser(context, title, url, false);
    }

    /**
     * ignoreParam loads the url as given, without the SDK's common query params.
     */
    public static void browser(Context context, String title, String url, boolean ignoreParam) {
        Intent intent = screen(context, BROWSER);
        intent.putExtra("HH.TITLE", title);
        intent.putExtra("URL", url);
        intent.putExtra("HH.PARAM.IGNORE", ignoreParam);
        start(context, intent);
    }

    public static void home(Context context, Bundle extras) {
        Intent intent = screen(context, HOME);
        if (extras != null) {
            // Bundle entries are copied into the intent's extras, so the home screen reads them as
            // top-level extras.
            intent.putExtras(extras);
        }
        start(context, intent);
    }

    /**
     * Back to the message home page, closing the screens opened on top of it.
     */
    public static void backMessage(Context context) {
        Intent intent = screen(context, HOME);
        // CLEAR_TOP finishes the screens above an existing home instance, and SINGLE_TOP delivers
        // this intent to that instance instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent);
    }

    public static void setting(Context context) {
        start(context, screen(context, SETTING));
    }

    /**
     * Opens the multi-party call screen with the member who listens in, as MultiVideo does.
     */
    public static void multiVideo(Context context, Bundle data, java.io.Serializable hearer) {
        // The hearer is written into the caller's own bundle, so that bundle changes; data must be
        // non-null whenever hearer is.
        if (hearer != null) {
            data.putSerializable("hh.video.multi.hearer", hearer);
        }
        Intent intent = screen(context, MULTI_VIDEO);
        // setFlags replaces any other flags with NEW_TASK, and the intent is started directly
        // rather than through start, so it always carries NEW_TASK whatever the context is.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("hh_video_data", data);
        // Tells the call screen that the camera starts off.
        intent.putExtra("hh_video_camera_state", false);
        context.startActivity(intent);
    }

    /**
     * Asks for an activation code and activates it on the server.
     */
    public static void activate(final Context context) {
        // The dialog needs a context that can show windows, normally an Activity.
        final android.widget.EditText input = new android.widget.EditText(context);
        input.setHint("\u8bf7\u8f93\u5165\u6fc0\u6d3b\u7801");
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("\u6fc0\u6d3b\u7801")
                .setView(input)
                .setNegativeButton("\u53d6\u6d88", null)
                .setPositiveButton("\u6fc0\u6d3b", (dialog, which) -> {
                    final com.galmenix.android.sdk.uikit.widget.HHTips tips = new com.galmenix.android.sdk.uikit.widget.HHTips();
                    // The input is trimmed before it is sent; the toast then shows a fixed success
                    // text or the error passed back by activateCode.
                    new com.galmenix.android.sdk.module.activate.data.ActivateDC(context).activateCode(
                            input.getText().toString().trim(), (success, error) ->
                                    tips.showToastMessage(context, success ? "\u6fc0\u6d3b\u6210\u529f" : error));
                })
                .show();
    }

    public static void addMember(Context context) {
        // Unlike editMember, this sets no HH.USER extra.
        start(context, screen(context, MEMBER));
    }

    public static void editMember(Context context, HHUserPro user) {
        Intent intent = screen(context, MEMBER);
        intent.putExtra("HH.USER", user);
        start(context, intent);
    }

    public static void editMemberAndNotCall(Context context, HHUserPro user) {
        Intent intent = screen(context, MEMBER);
        intent.putExtra("HH.USER", user);
        // The same as editMember, plus the hh.edit.no.call flag set to true.
        intent.putExtra("hh.edit.no.call", true);
        start(context, intent);
    }

    /**
     * Opens the camera for a photo saved in the app's cache; returns the file's path, which the
     * caller reads back when the result comes in.
     */
    public static String onTakePhoto(Activity activity) {
        // A timestamped name keeps each capture in its own file under the external cache
        // directory.
        File file = new File(activity.getExternalCacheDir(), "hh_photo_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content URI from the FileProvider. Its authority is the package
        // name plus a fixed suffix, and it must match a provider declared in the manifest.
        Uri uri = FileProvider.getUriForFile(activity,
                activity.getPackageName() + ".com.evvelor.lib.duoek.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write access to that URI so it can save the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA_CHOOSER);
        // With EXTRA_OUTPUT set, the camera's result intent need not carry the image, so the
        // caller keeps this path to find the photo.
        return file.getAbsolutePath();
    }

    /**
     * Lets the user pick up to maxCount images; the result comes back as FILE_CHOOSER.
     */
    public static void pickers(Activity activity, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Only whether maxCount exceeds 1 reaches the picker: 1 gives a single choice, while 9
        // turns multiple selection on.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, FILE_CHOOSER);
    }

    private static void start(Context context, Intent intent) {
        // Starting an Activity from a non-Activity context, such as the application, needs
        // NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
