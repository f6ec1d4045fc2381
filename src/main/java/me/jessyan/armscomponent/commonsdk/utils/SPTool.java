/*
 * Wraps two SharedPreferences files through SPUtils as static getters and setters under fixed
 * keys. "config_user" holds the device type, the saved device list, per-device addresses and
 * names, family, region and feature flags. "config_app" holds the first-run guide flag and
 * settings-page download markers. Getters fall back to a default when a key is absent (false, "",
 * -1 or an explicit value), and checks such as the isType… tests, getCurrentDeviceId and
 * canDownload are derived from values the setters here store. Writes passing true commit
 * synchronously; the rest apply, which is visible in memory at once but reaches disk later.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SPTool {

    /**
     * Name of the per-user preferences file; getUserSp returns the same store, so keys written
     * through it and through SPUtils.getInstance(SP_NAME_CONFIG_USER) are the same entries.
     */
    private static final String SP_NAME_CONFIG_USER = "config_user";
    /**
     * Name of the second file, used only by the guide flag and the three settings-page download
     * keys, so getUserSp cannot see those values.
     */
    private static final String SP_NAME_CONFIG_APP = "config_app";

    /**
     * Written with apply; getAgreedPrivacy reads false until this has stored true.
     */
    public static void setAgreedPrivacy(boolean bean) {
        getUserSp().put("agreed_privacy", bean);
    }

    public static boolean getAgreedPrivacy() {
        return getUserSp().getBoolean("agreed_privacy", false);
    }

    public static boolean isAlreadyShowGuide() {
        // The key ends with the value of AppUtils.getAppVersionName(), so each distinct value has its own flag. A
        // value not seen before reads false until it is set.
        return SPUtils.getInstance(SP_NAME_CONFIG_APP).getBoolean("already_show_guide_" + AppUtils.getAppVersionName(), false);
    }

    public static void setAlreadyShowGuide(boolean already) {
        // Commits synchronously, so the flag for the running version name is on disk before the
        // call returns.
        SPUtils.getInstance(SP_NAME_CONFIG_APP).put("already_show_guide_" + AppUtils.getAppVersionName(), already, true);
    }


    public static void setO2ringSendTime() {
        // Stores TimeUtils.date2String of the current Date with apply rather than commit.
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("o2ring_send_time", TimeUtils.date2String(new Date()));
    }

    /**
     * The time stored by setO2ringSendTime, or "" when none has been saved.
     */
    public static String getO2ringSendTime() {
        return SPUtils.getInstance(SP_NAME_CONFIG_USER).getString("o2ring_send_time");
    }

    public static int getZxType() {
        // SPUtils returns -1 for getInt when nothing is stored; canDownload accepts only 24 or 72.
        return SPUtils.getInstance(SP_NAME_CONFIG_USER).getInt("zx_type");
    }

    public static void setZxType(int zx_type) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("zx_type", zx_type, true);
    }


    /**
     * Each device address or name setter writes one fixed key and commits synchronously; the key
     * strings differ in case from one setter to the next, so a reader must use exactly the same
     * string.
     */
    public static void setCheckmeLiteDeviceAddress(String checkmeLiteDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("Checkme_Lite_device_address", checkmeLiteDeviceAddress, true);
    }

    public static void setCheckmeLiteDeviceName(String checkmeLiteDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("Checkme_Lite_device_name", checkmeLiteDeviceName, true);
    }

    /**
     * Callers outside this class can read or write any key through this accessor, including the
     * ones the typed methods here manage.
     */
    public static SPUtils getUserSp() {
        return SPUtils.getInstance(SP_NAME_CONFIG_USER);
    }

    public static void setGlobalMyDeviceList(String deviceList) {
        // Committed; getCurrentDeviceId treats any non-empty stored text as a list that holds
        // devices, without parsing it.
        getUserSp().put("global_my_device_list", deviceList, true);
    }

    public static String getGlobalMyDeviceList() {
        // Returns "" when unset, which getCurrentDeviceId relies on to report no device.
        return getUserSp().getString("global_my_device_list");
    }

    public static void setGlobalDeviceType(int deviceType, boolean isCommit) {
        // With isCommit true the write blocks until it is on disk; with false it uses apply, which
        // returns at once and writes later.
        getUserSp().put("global_device_type", deviceType, isCommit);

    }

    public static int getGlobalDeviceType() {
        // Reads -1 when unset, so every isType… check below is false and getCurrentDeviceId
        // returns "" until a type is stored.
        return getUserSp().getInt("global_device_type");
    }

    public static boolean isType1Or2Or4Or10Device() {
        // Each comparison calls getGlobalDeviceType again and re-reads the store; with type 4 the
        // first two tests fail and the third returns true.
        return getGlobalDeviceType() == 1 || getGlobalDeviceType() == 2 || getGlobalDeviceType() == 4 || getGlobalDeviceType() == 10;
    }

    public static boolean isType1Or2AliasDevice() {
        // Tests the same two values as isType1Or2Device.
        return getGlobalDeviceType() == 1 || getGlobalDeviceType() == 2;
    }

    public static boolean isType6Device() {
        return getGlobalDeviceType() == 6;
    }

    public static boolean isType8Device() {
        return getGlobalDeviceType() == 8;
    }

    public static boolean isType1Or2Device() {
        return getGlobalDeviceType() == 1 || getGlobalDeviceType() == 2;
    }

    public static boolean isType3Device() {
        return getGlobalDeviceType() == 3;
    }

    public static boolean isType7Device() {
        return getGlobalDeviceType() == 7;
    }

    public static boolean isType12Or13Or21Device() {
        return getGlobalDeviceType() == 12 || getGlobalDeviceType() == 13  || getGlobalDeviceType() == 21;
    }

    public static void setHistoryDeviceList(String historyDeviceList) {
        // Written with apply, unlike the committed device list; the getter returns "" while unset.
        getUserSp().put("history_device_list", historyDeviceList);
    }

    public static String getHistoryDeviceList() {
        return getUserSp().getString("history_device_list");
    }

    public static String getDownSettingPageFileSucc() {
        // The settings-page values read "" until set, and their setters use apply rather than
        // commit.
        return SPUtils.getInstance(SP_NAME_CONFIG_APP).getString("down_setting_page_file_succ", "");
    }

    public static String getDownSettingAdClickVersion() {
        return SPUtils.getInstance(SP_NAME_CONFIG_APP).getString("down_setting_ad_click_version", "");
    }

    public static void setDownSettingAdClickVersion(String downSettingAdClickVersion) {
        SPUtils.getInstance(SP_NAME_CONFIG_APP).put("down_setting_ad_click_version", downSettingAdClickVersion);
    }

    public static String getDownSettingPageFileVersion() {
        return SPUtils.getInstance(SP_NAME_CONFIG_APP).getString("down_setting_page_file_version", "");
    }

    public static void setDownSettingPageFileVersion(String str) {
        SPUtils.getInstance(SP_NAME_CONFIG_APP).put("down_setting_page_file_version", str);
    }

    public static void setDownSettingPageFileSucc(String str) {
        SPUtils.getInstance(SP_NAME_CONFIG_APP).put("down_setting_page_file_succ", str);
    }

    public static void putUserBoolean(String key,boolean b) {
        // Writes with apply under the key exactly as given; a misspelt key creates a new entry
        // while the reader keeps returning its default.
        getUserSp().put(key, b);
    }

    public static void setCurrentFamilyId(String currentFamilyId) {
        // Committed; getCurrentFamilyId returns "-1" while unset, not "", so callers must test for
        // that string.
        getUserSp().put("current_family_id", currentFamilyId, true);
    }

    public static String getCurrentFamilyId() {
        return getUserSp().getString("current_family_id", "-1");
    }

    public static void setCurrentMemberName(String currentFamilyId) {
        // Stores its argument under "current_member_name" with commit; the getter returns "" while
        // unset.
        getUserSp().put("current_member_name", currentFamilyId, true);
    }

    public static String getCurrentMemberName() {
        return getUserSp().getString("current_member_name");
    }

    public static void setCheckmeO2DeviceAddress(String checkmeO2DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("checkmeo2_device_address", checkmeO2DeviceAddress, true);
    }

    public static void setCheckmeO2DeviceName(String checkmeO2DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("checkmeo2_device_name", checkmeO2DeviceName, true);
    }

    public static void setActionCheckMeO2MaxDeviceAddress(@Nullable String actionCheckMeO2MaxDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("action_check_me_o2_max_device_address", actionCheckMeO2MaxDeviceAddress, true);
    }

    public static void setActionCheckMeO2MaxDeviceName(@NotNull String actionCheckMeO2MaxDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("action_check_me_o2_max_device_name", actionCheckMeO2MaxDeviceName, true);
    }

    public static void setEr1DeviceAddress(String er1DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("er1_device_address", er1DeviceAddress, true);
    }

    public static void setEr1DeviceName(String er1DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("er1_device_name", er1DeviceName, true);
    }

    public static void setEr2DeviceAddress(String er2DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("er2_device_address", er2DeviceAddress, true);
    }

    public static void setEr2DeviceName(String er2DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("er2_device_name", er2DeviceName, true);
    }

    public static void setEr3ProDeviceAddress(String er3ProDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("er3_pro_device_address", er3ProDeviceAddress, true);
    }

    public static void setEr3ProDeviceName(String er3ProDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("er3_pro_device_name", er3ProDeviceName, true);
    }

    public static void setO2ringDeviceAddress(String o2ringDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("o2ring_device_address", o2ringDeviceAddress, true);
    }

    public static void setO2ringDeviceName(String o2ringDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("o2ring_device_name", o2ringDeviceName, true);
    }

    public static void setO2ringMiniDeviceAddress(@Nullable String actionO2RingMiniDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("o2ring_mini_device_address", actionO2RingMiniDeviceAddress, true);
    }

    public static void setO2ringMiniDeviceName(@NotNull String actionO2RingMiniDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("o2ring_mini_device_name", actionO2RingMiniDeviceName, true);
    }

    public static void setPf10awDeviceAddress(@Nullable String pf10awDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pf10aw_device_address", pf10awDeviceAddress, true);
    }

    public static void setPf10awDeviceName(@NotNull String pf10awDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pf10aw_device_name", pf10awDeviceName, true);
    }

    public static void setPod1wDeviceAddress(String pod1wDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pod1w_device_address", pod1wDeviceAddress, true);
    }

    public static void setPod1wDeviceName(String pod1wDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pod1w_device_name", pod1wDeviceName, true);
    }

    public static void setPc60fwDeviceAddress(String pc60fwDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pc60fw_device_address", pc60fwDeviceAddress, true);
    }

    public static void setPc60fwDeviceName(String pc60fwDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pc60fw_device_name", pc60fwDeviceName, true);
    }

    public static void setAoj20aDeviceAddress(String aoj20aDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("aoj20a_device_address", aoj20aDeviceAddress, true);
    }

    public static void setAoj20aDeviceName(String aoj20aDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("aoj20a_device_name", aoj20aDeviceName, true);
    }

    public static void setPc102DeviceAddress(String pc102DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pc102_device_address", pc102DeviceAddress, true);
    }

    public static void setPc102DeviceName(String pc102DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pc102_device_name", pc102DeviceName, true);
    }

    public static void setPc80bDeviceAddress(String pc80bDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pc80b_device_address", pc80bDeviceAddress, true);
    }

    public static void setPc80bDeviceName(String pc80bDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("pc80b_device_name", pc80bDeviceName, true);
    }

    public static void setBp2DeviceAddress(String bp2DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp2_device_address", bp2DeviceAddress, true);
    }

    public static void setBp2DeviceName(String bp2DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp2_device_name", bp2DeviceName, true);
    }

    public static void setBp2ProDeviceAddress(String bp2ProDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp2_pro_device_address", bp2ProDeviceAddress, true);
    }

    public static void setBp2ProDeviceName(String bp2ProDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp2_pro_device_name", bp2ProDeviceName, true);
    }

    public static void setBabyO2DeviceAddress(String babyO2DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("BabyO2_device_address", babyO2DeviceAddress, true);
    }

    public static void setBabyO2DeviceName(String babyO2DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("BabyO2_device_name", babyO2DeviceName, true);
    }

    public static void setBabyO2S2DeviceAddress(String babyO2S2DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("BabyO2_S2_device_address", babyO2S2DeviceAddress, true);
    }

    public static void setBabyO2S2DeviceName(String babyO2S2DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("BabyO2_S2_device_name", babyO2S2DeviceName, true);
    }

    public static void setOxyfitDeviceAddress(String oxyfitDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("Oxyfit_device_address", oxyfitDeviceAddress, true);
    }

    public static void setOxyfitDeviceName(String oxyfitDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("Oxyfit_device_name", oxyfitDeviceName, true);
    }

    public static void setCheckmeProDeviceAddress(String checkmeProDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("Checkme_Pro_device_address", checkmeProDeviceAddress, true);
    }

    public static void setCheckmeProDeviceName(String checkmeProDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("Checkme_Pro_device_name", checkmeProDeviceName, true);
    }

    public static void setBodyFatS1DeviceAddress(String bodyFatS1DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("body_fat_s1_device_address", bodyFatS1DeviceAddress, true);
    }

    public static void setBodyFatS1DeviceName(String bodyFatS1DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("body_fat_s1_device_name", bodyFatS1DeviceName, true);
    }

    public static void setWearF2ProDeviceAddress(@Nullable String wearF2ProDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("wear_f2_pro_device_address", wearF2ProDeviceAddress, true);
    }

    public static void setWearF2ProDeviceName(@NotNull String wearF2ProDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("wear_f2_pro_device_name", wearF2ProDeviceName, true);
    }

    public static void setWearO2DeviceAddress(@Nullable String wearO2DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("wear_o2_device_address", wearO2DeviceAddress, true);
    }

    public static void setWearO2DeviceName(@NotNull String wearO2DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("wear_o2_device_name", wearO2DeviceName, true);
    }

    public static void setCorPatchDeviceSn(String corPatchDeviceSn) {
        // Committed under the key canDownload reads, so a non-empty serial stored here satisfies
        // one half of that check.
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("cor_patch_device_sn", corPatchDeviceSn, true);
    }

    public static void setCorPatchDeviceName(String corPatchDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("cor_patch_device_name", corPatchDeviceName, true);
    }

    public static void setFhrDeviceAddress(String fhrDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("fhr_device_address", fhrDeviceAddress, true);
    }

    public static void setFhrDeviceName(String fhrDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("fhr_device_name", fhrDeviceName, true);
    }

    public static void setTh12DeviceAddress(String th12DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("th12_device_address", th12DeviceAddress, true);
    }

    public static void setTh12DeviceName(String th12DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("th12_device_name", th12DeviceName, true);
    }

    public static void setWatchDeviceAddress(String watchDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("watch_device_address", watchDeviceAddress, true);
    }

    public static void setWatchDeviceName(String watchDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("watch_device_name", watchDeviceName, true);
    }


    public static void setBleBfsDeviceAddress(String bleDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("ble_bfs_device_address", bleDeviceAddress, true);
    }

    public static void setBleBfsDeviceName(String bleDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("ble_bfs_device_name", bleDeviceName, true);
    }

    public static void setBgmDeviceAddress(String bgmDeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bgm_device_address", bgmDeviceAddress, true);
    }

    public static void setBgmDeviceName(String bgmDeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bgm_device_name", bgmDeviceName, true);
    }

    public static void setBp3DeviceAddress(String bp3DeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp3_device_address", bp3DeviceAddress, true);
    }

    public static void setBp3DeviceName(String bp3DeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp3_device_name", bp3DeviceName, true);
    }

    public static void setBp2aDeviceAddress(String bp2ADeviceAddress) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp2A_device_address", bp2ADeviceAddress, true);
    }

    public static void setBp2aDeviceName(String bp2ADeviceName) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("bp2A_device_name", bp2ADeviceName, true);
    }

    /** Whether the user has already gone through the first device bind (then a new bind goes straight to the main screen). */
    public static boolean isFirstBindDone() {
        return getUserSp().getBoolean("first_bind_done", false);
    }

    public static void setFirstBindDone(boolean done) {
        getUserSp().put("first_bind_done", done);
    }

    public static void setHasWOrB(boolean hasWOrB) {
        SPUtils.getInstance(SP_NAME_CONFIG_USER).put("has_w_or_b", hasWOrB);
    }

    /**
     * The signed-in user's current device, as its type, while the user's saved device list holds devices; "" when
     * none. (The duoek "currentDeviceId" of the "evvelor" file is set only for ECG/BP devices with a DeviceInfo row
     * and survives logout, so it can't tell whether the user has a current device.)
     */
    public static String getCurrentDeviceId() {
        int type = getGlobalDeviceType();
        // Example: type 6 with a non-empty stored list gives "6"; an unset type (-1) or an empty
        // list gives "".
        return type > 0 && !getGlobalMyDeviceList().isEmpty() ? String.valueOf(type) : "";
    }

    /** Flags written with putUserBoolean; both are on until switched off. */
    public static boolean isGpsCheckEnabled() {
        return getUserSp().getBoolean("gps_check_enabled", true);
    }

    public static boolean isNotificationRemindEnabled() {
        return getUserSp().getBoolean("notification_remind_enabled", true);
    }

    /** Stores the service region from the system country: "CN" domestic, "GB" UK, anything else overseas. */
    public static void checkRegion() {
        // Locale.getCountry returns "" when the default locale has no country; uppercasing with
        // Locale.ROOT keeps the result the same whatever the device language is, so "gb" becomes
        // "GB".
        String country = java.util.Locale.getDefault().getCountry();
        getUserSp().put("service_region", country == null ? "" : country.toUpperCase(java.util.Locale.ROOT));
    }

    private static String getRegion() {
        String region = getUserSp().getString("service_region", "");
        // An empty stored value means no region was recorded yet, or the locale had no country;
        // checkRegion then stores one. Once a non-empty code is stored it is kept, so a later
        // locale change is seen only if checkRegion is called again.
        if (region.isEmpty()) {
            checkRegion();
            // apply updates the in-memory map at once, so this re-read sees the value checkRegion
            // has just put.
            region = getUserSp().getString("service_region", "");
        }
        return region;
    }

    public static boolean isDomesticService() {
        // Example: a default locale of zh_CN stores "CN", so this returns true.
        return "CN".equals(getRegion());
    }

    public static boolean isUkRegion() {
        return "GB".equals(getRegion());
    }

    public static boolean isOverseasRegion() {
        // True for any code other than CN and GB, including "" when the locale has no country.
        return !isDomesticService() && !isUkRegion();
    }

    /** Set where only the online service line is offered; off until stored with putUserBoolean. */
    public static boolean isOnlineServiceOnly() {
        return getUserSp().getBoolean("online_service_only", false);
    }

    /**
     * Zx (Cor-Patch) recordings may be downloaded only once a patch has been registered from its
     * scanned code (AllScanActivity): a serial number and a 24 h or 72 h type stored. False until then.
     */
    public static boolean canDownload() {
        int type = getZxType();
        // Example: type 72 with a stored serial gives true; type 24 with no serial gives false; an
        // unset type reads -1 and gives false.
        return (type == 24 || type == 72) && !getUserSp().getString("cor_patch_device_sn", "").isEmpty();
    }

    /** The app's colour theme: 2 is the blue (band) theme, anything else the default green one; 1 until stored. */
    public static int getThemeType() {
        return getUserSp().getInt("theme_type", 1);
    }

    /** Whether the video-chat agent has been registered for the device with this serial number. */
    public static void setVideoChatAgent(String sn, boolean registered) {
        // sn is joined into the key, so each serial has its own flag; a null sn gives the key
        // "video_chat_agent_null".
        getUserSp().put("video_chat_agent_" + sn, registered);
    }

    public static boolean isVideoChatAgent(String sn) {
        return getUserSp().getBoolean("video_chat_agent_" + sn, false);
    }
    /** The watch brand the app is set up for; it follows the theme: 2 the blue brand, 1 the default one. */
    public static int getBrandType() {
        return getThemeType();
    }

    /** Set (with putUserBoolean) when the user chose to go on without logging in; off until then. */
    public static boolean isLoginWithout() {
        return getUserSp().getBoolean("login_without", false);
    }

    /** Whether download dialogs hide their percentage text; shown until switched off with putUserBoolean. */
    public static boolean isProgressTextHidden() {
        return getUserSp().getBoolean("progress_text_hidden", false);
    }
}
