/*
 * Holds the constants the rest of the app reads by name, grouped by purpose. Many alias names are
 * bound to one base value, so several names mean one preference file, one flag or one request
 * code. Static final Strings and ints set from constant expressions are copied into the classes
 * that use them when those compile, so a changed value reaches a caller only once that caller is
 * rebuilt. The non-final static fields and the final collections are shared run-time state that
 * any screen can change. The URL builders join their arguments as text onto the H5 host.
 */
package com.welsanex.lepucare.constant;

import com.welsanex.lepucare.R;
import com.welsanex.lepucare.mvp.model.entity.MyDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.armscomponent.commonsdk.core.Constants;

/**
 * App-wide constants: preference files and keys, upload/AI/report flags of records, request codes,
 * H5 page addresses and a few values shared between screens at run time.
 */
public class Const {

    // ---- SharedPreferences files. Keys of the app live in one file; login data in "config_user".
    public static final String configUserPrefsName = "config_user";
    /**
     * Every file alias below, from SP_NAME to SP_REAL_DATA, is this one file, so their keys share
     * one namespace, and a key used under two aliases is one entry. For example,
     * BluetoothDataParseReceiver writes the device address under SP_NAME and the battery under
     * SP_APP, and both go into config_app.
     */
    public static final String configAppPrefsName = "config_app";
    public static final String SP_USER = configUserPrefsName;
    public static final String SP_NAME = configAppPrefsName;
    public static final String SP_APP = configAppPrefsName;
    public static final String SP_SETTING = configAppPrefsName;
    public static final String SP_NAME_SETTING = configAppPrefsName;
    public static final String MODEL_SP_NAME = configAppPrefsName;
    public static final String SP_FILE = configAppPrefsName;
    public static final String SP_DATA = configAppPrefsName;
    public static final String DATA_CONFIG = configAppPrefsName;
    public static final String CONFIG = configAppPrefsName;
    public static final String DEVICE_SP_NAME = configAppPrefsName;
    public static final String SP_HEALTH_SYNC = configAppPrefsName;
    public static final String SP_BP_SYNC = configAppPrefsName;
    public static final String SP_LIVING_HOME = configAppPrefsName;
    public static final String SP_RECODE = configAppPrefsName;
    public static final String SP_REAL_DATA = configAppPrefsName;
    /**
     * Sign-in data and firmware data keep their own files, apart from config_app.
     */
    public static final String signPrefsName = "config_sign";
    public static final String configUserFirmwarePrefsName = "config_user_firmware";

    // ---- Preference keys (sync times are stored per user: key + user id)
    public static final String ADD = "blood_glu_sync_time";
    /**
     * Same key as ADD, so writing an UPDATE time replaces the ADD time, and the other way round.
     */
    public static final String UPDATE = ADD;
    public static final String BP_DATA_SEND_TIME = "bp_data_send_time";
    public static final String FAT_DATA_SEND_TIME = "fat_data_send_time";
    public static final String ECG_UPDATE_TIME = "ecg_update_time";
    public static final String ECG_MARK_TIME = "ecg_mark_time";
    /**
     * Same key as ECG_MARK_TIME, so both names read and write one stored value.
     */
    public static final String MARK_UPDATE_TIME = ECG_MARK_TIME;
    public static final String FATIGUE_SYNC_TIME_KEY = "fatigue_sync_time";
    public static final String HEALTH_SYNC_DATE_KEY = "health_sync_date";
    public static final String KEY_HEALTH_SYNC_TIME = "health_sync_time";
    public static final String KEY_BP_SYNC_TIME = "bp_sync_time";
    public static final String KEY_REPORT_UPDATE_TIME = "report_update_time";
    public static final String OXY_SYNC_TIME_KEY = "oxy_sync_time";
    public static final String SLEEP_SYNC_TIME = "sleep_sync_time";
    public static final String SYNC_SPORT_TIME = "sync_sport_time";
    public static final String SYNC_STEP_TIME = "sync_step_time";
    public static final String TEMP_SYNC_TIME = "temp_sync_time";
    /**
     * Same key as TEMP_SYNC_TIME, so a query time stored here is also the sync time.
     */
    public static final String TEMP_QUERY_TIME = TEMP_SYNC_TIME;
    public static final String FHR_SYNC_TIME_KEY = "fhr_sync_time";
    public static final String PPG_SYNC_TIME_KEY = "ppg_sync_time";
    /**
     * BluetoothDataParseReceiver reads this key from SPUtils.getInstance(), the default preference
     * file, to tell one BP test's PPG series from the next.
     */
    public static final String ppgStartKey = "ppg_start_time";
    public static final String ppgEndKey = "ppg_end_time";
    public static final String RANDOM_ACCOUNT_ID = "random_account_id";
    public static final String KEY_LIVING_HOME = "living_home";
    /**
     * The default living-home key is KEY_LIVING_HOME itself, and the PF10AW key below is the
     * model-85 key, so each of those pairs shares one stored value.
     */
    public static final String LIVING_HOME_DEFAULT = KEY_LIVING_HOME;
    public static final String LIVING_HOME_MODEL_1 = "living_home_1";
    public static final String LIVING_HOME_MODEL_5 = "living_home_5";
    public static final String LIVING_HOME_MODEL_20 = "living_home_20";
    public static final String LIVING_HOME_MODEL_85 = "living_home_85";
    public static final String KEY_LIVING_HOME_PF10AW = LIVING_HOME_MODEL_85;
    public static final String KEY_LIVING_HOME_PC60FW = "living_home_pc60fw";
    public static final String KEY_OXY_MONITORING = "oxy_monitoring";
    public static final String OXY_INSPECTION_OPEN = "oxy_inspection_open";
    public static final String OXY_INSPECTION_OPEN_PF10AW = "oxy_inspection_open_pf10aw";
    public static final String OXY_INSPECTION_OPEN_PC60FW = "oxy_inspection_open_pc60fw";
    public static final String OXY_REMIND_OFF = "oxy_remind_off";
    /**
     * The band's last real-time packet as JSON, rewritten by BluetoothDataParseReceiver on every
     * totals packet.
     */
    public static final String KEY_REAL_DATA = "real_data";
    /**
     * The protobuf band's device information as JSON, stored only when it holds a serial number.
     */
    public static final String KEY_HARDWARE_INFO = "hardware_info";
    /**
     * Not final, so these three are read from the field at run time, and any class can reassign
     * them.
     */
    public static String promptEcgFlagPrefix = "flag_prompt_ecg_";
    public static String healthDataRecordCreateTimeKey = "flag_health_data_record_create_time";
    public static String watchHrRecordCreateTimeKey = "flag_watch_hr_record_create_time";

    // ---- Key of the app typeface in the AppComponent extras
    public static final String typeFaceKey = "typeface";
    /**
     * All four names give the same extras key.
     */
    public static final String TYPEFACE = typeFaceKey;
    public static final String TYPEFACE_KEY = typeFaceKey;
    public static final String KEY_TYPEFACE = typeFaceKey;

    // ---- Upload flag of records (IsUploadService / UploadState): "1" on the server, "0" local
    public static final String UPLOADED = "1";
    /**
     * Records keep these flags as Strings, so checks compare with equals against "1" or "0"; every
     * alias below is one of these two values.
     */
    public static final String NOT_UPLOADED = "0";
    public static final String IS_UPLOADED = UPLOADED;
    public static final String ALREADY_UPLOADED = UPLOADED;
    public static final String UPLOAD_DONE = UPLOADED;
    public static final String UPLOAD_SUCCESS = UPLOADED;
    public static final String UPLOADED_TO_SERVICE = UPLOADED;
    public static final String UPLOAD_SERVICE_DONE = UPLOADED;
    /**
     * The int form of the flag, for fields stored as ints; as an Integer it never equals the
     * String "1".
     */
    public static final int CUSTOM_UPLOAD_SERVICE_DONE = 1; // int flag of EcgCustomBean.IsUploadService
    public static final int TH12_UPLOAD_DONE = 1; // int flag of EcgCustomBean.IsUploadService
    public static final String IS_UPLOAD_SERVICE = UPLOADED;
    public static final String SERVICE_UPLOADED = UPLOADED;
    public static final String UPLOAD_SERVICE_FLAG = UPLOADED;
    public static final String UPLOAD_SERVICE_STATE = UPLOADED;
    public static final String UPLOAD_SERVICE_YES = UPLOADED;
    public static final String UPLOAD_STATE_UPLOADED = UPLOADED;
    /**
     * These aliases are also "1", so a change to UPLOADED changes them too.
     */
    public static final String ZX_RECORD_OPTION = UPLOADED;
    public static final String TRUE_FLAG = UPLOADED;
    public static final String flagEnabledText = UPLOADED;
    /**
     * The flag texts pair with the upload values: enabled is "1" and disabled is "0".
     */
    public static final String flagDisabledText = NOT_UPLOADED;
    public static final String UPLOAD_STATE_DEFAULT = NOT_UPLOADED;
    public static final String UPLOAD_STATE_INITIAL = NOT_UPLOADED;

    // ---- AI result flag of records (IsShowAiResult): "1" once the AI result may be shown
    public static final String SHOW_AI_RESULT = "1";
    /**
     * All these aliases are "1", the same text as UPLOADED, so a record field compared with a
     * constant from the other group still matches.
     */
    public static final String IS_SHOW_AI_RESULT = SHOW_AI_RESULT;
    public static final String AI_RESULT_SHOW = SHOW_AI_RESULT;
    public static final String AI_RESULT_SHOWN = SHOW_AI_RESULT;
    public static final String FINISH_FLAG = SHOW_AI_RESULT;
    /**
     * flagEnabledTextAlt is "1", the same as flagEnabledText.
     */
    public static final String flagEnabledTextAlt = SHOW_AI_RESULT;

    // ---- Analysis state of ECG records: "0" report ready, "1" analysing, "2" cannot analyse
    public static final String RECORD_PDF = "0";
    public static final String STATE_DONE = RECORD_PDF;
    public static final String STATE_DIAGNOSED = RECORD_PDF;
    public static final String STATE_REPORT_READY = RECORD_PDF;
    public static final String REVIEW_STATE_DONE = RECORD_PDF;
    public static final String DIAGNOSING = "1";
    /**
     * Although it sits among the "1" values, this is RECORD_PDF, "0".
     */
    public static final String UPLOAD_AND_DIAGNOSIS = RECORD_PDF;
    public static final String STATE_PENDING = DIAGNOSING;
    public static final String REVIEW_STATE_PENDING = DIAGNOSING;
    public static final String STATE_ANALYSIS_SUBMITTED = DIAGNOSING;
    public static final String AI_PRO_ANALYSING = DIAGNOSING;
    public static final String RECORD_CANNOT = "2";
    public static final String STATE_REJECTED = RECORD_CANNOT;
    // send state of a record to the doctor: not sent / sent
    public static final String sendStatusNone = "-1";
    /**
     * Equal to DIAGNOSING, "1"; with "-1" as the not-sent state, these two send states never take
     * "0".
     */
    public static final String sendStatusSent = DIAGNOSING;
    // the record lists open the result screen of a record whose isShowAiResult is this (the AI result shown)
    public static final String RESULT_DETAIL_TYPE = SHOW_AI_RESULT;
    public static final int AI_TIME_OVERFLOW_CODE = 4001;

    // ---- Paging
    public static final int PAGE_SIZE = 20;

    // ---- Request codes
    public static final int REQUEST_ENABLE_BT = 1001;
    /**
     * All these aliases are 1001, so a result handler cannot tell which alias started a request;
     * only REQUEST_PERMISSION_SETTING differs.
     */
    public static final int REQUEST_ENABLE_BLUETOOTH = REQUEST_ENABLE_BT;
    public static final int REQUEST_CODE_BLE = REQUEST_ENABLE_BT;
    public static final int REQUEST_CODE_BLUETOOTH = REQUEST_ENABLE_BT;
    public static final int REQUEST_CODE_OPEN_BT = REQUEST_ENABLE_BT;
    public static final int REQUEST_OPEN_BLUETOOTH = REQUEST_ENABLE_BT;
    public static final int REQUEST_PERMISSION_SETTING = 1002;

    // ---- Dialog styles (QMUI dialogs)
    public static final int DIALOG_STYLE = R.style.QMUI_Dialog;
    /**
     * Every alias is the same style resource.
     */
    public static final int DIALOG_THEME = DIALOG_STYLE;
    public static final int dialogStyleId = DIALOG_STYLE;
    public static final int CHECKME_LITE_MATCH_DIALOG_BG_NONE = DIALOG_STYLE;

    // ---- Symptom tags offered on ECG records (string resources)
    public static final int[] TagIds = {R.string.tag_1, R.string.tag_2, R.string.tag_3, R.string.tag_4,
            R.string.tag_5, R.string.tag_6, R.string.tag_7, R.string.tag_8, R.string.tag_9, R.string.tag_10,
            R.string.tag_11};
    /**
     * The aliases are the same array object, not copies, so writing one element changes it under
     * every name. Index i holds tag_(i + 1), 11 entries in all.
     */
    public static final int[] ECG_TAGS = TagIds;
    public static final int[] ECG_SYMPTOM_TAGS = TagIds;
    public static final int[] SYMPTOM_TAGS = TagIds;
    public static final int[] RECORD_TAGS = TagIds;
    public static final int[] TAG_NAME_RES_IDS = TagIds;

    // ---- Body-fat charts: weight or body-fat ratio
    public static final byte TYPE_WEIGHT = 1;
    public static final byte TYPE_BODY_FAT = 2;
    /**
     * Byte aliases of 1 and 2, so weight reads as 1 and body fat as 2 under every name.
     */
    public static final byte modeOne = TYPE_WEIGHT;
    public static final byte modeTwo = TYPE_BODY_FAT;
    public static final byte CHART_WEIGHT = TYPE_WEIGHT;
    public static final byte CHART_BODY_FAT = TYPE_BODY_FAT;
    public static final byte BODY_FAT_TYPE_WEIGHT = TYPE_WEIGHT;
    public static final byte BODY_FAT_TYPE_FAT = TYPE_BODY_FAT;
    public static final String BODY_FAT_BLUETOOTH_NAME = "VSCALE";

    // ---- Oximeter settings sent with "SetOxiSwitch"/"SetOxiThr": switch on, threshold in %
    public static final int OXY_SWITCH_ON = 1;
    public static final int OXY_THR_DEFAULT = 90;
    /**
     * A threshold of its own; OXY_THR_DEFAULT, 90, is the value the aliases below share.
     */
    public static final int OXY_THR_30 = 30;
    public static final int OXI_SWITCH_VALUE = OXY_SWITCH_ON;
    public static final int OXI_THR_VALUE = OXY_THR_DEFAULT;
    public static final int MONITORING_OXI_SWITCH = OXY_SWITCH_ON;
    public static final int MONITORING_OXI_THR = OXY_THR_DEFAULT;
    public static final int cmdOxyArgs = OXY_SWITCH_ON;
    public static final int cmdOxyArgs2 = OXY_THR_DEFAULT;

    // ---- Device names
    public static final String devicePrefix = "ER1";
    /**
     * Three separate non-final fields that all start empty; setting one does not change the
     * others.
     */
    public static String CURRENT_DEVICE_NAME = "";
    public static String currentDeviceName = "";
    public static String connectedDeviceName = "";

    // ---- Upload folders (object-storage prefixes, followed by yyyyMM/)
    public static final String UPLOAD_DIR = "app/";
    /**
     * Each folder is UPLOAD_DIR plus a name and a slash; e.g. ppgFolder is "app/ppg/".
     */
    public static final String ecgFolder = UPLOAD_DIR + "ecg/";
    public static final String feedbackFolder = UPLOAD_DIR + "feedback/";
    public static final String fhrFolder = UPLOAD_DIR + "fetal/";
    public static final String imageFolder = UPLOAD_DIR + "image/";
    public static final String otherFolder = UPLOAD_DIR + "other/";
    public static final String ppgFolder = UPLOAD_DIR + "ppg/";
    public static final String sleepFolder = UPLOAD_DIR + "sleep/";
    public static final String spo2Folder = UPLOAD_DIR + "spo2/";

    // ---- Contacts, WeChat and app ids
    public static final String APPLICATION_ID = "com.welsanex.lepucare";
    public static final String DEVICE_ID = "android";
    public static final String SERVICE_PHONE = "400-000-0000";
    public static final String ONLINE_SERVICE_PHONE = SERVICE_PHONE;
    // Both read as the app's name (app_name)
    public static final String OFFICIAL_ACCOUNT = "Health Care";
    public static final String WECHAT_NUMBER = OFFICIAL_ACCOUNT;
    public static final String ABOUT_INFO = "";
    public static final String ABOUT_ONLINE_INFO = "";
    public static final String SERVICE_CONTENT = "";
    public static final String MINI_PROGRAM_ID = "gh_lepucare";
    /**
     * All five names are the same mini-program id.
     */
    public static final String MINI_PROGRAM_USER_NAME = MINI_PROGRAM_ID;
    public static final String WECHAT_MINI_PROGRAM_ID = MINI_PROGRAM_ID;
    public static final String WX_MINI_PROGRAM_ID = MINI_PROGRAM_ID;
    public static final String WX_MINAPP_ORGINAL_ID = MINI_PROGRAM_ID;
    /**
     * Ends with "?", so query parameters are appended directly after it.
     */
    public static final String MINI_PROGRAM_PATH = "pages/index/index?";
    public static final String ABOUT_ME_PAGE = "pages/about/about";
    public static final String HELP_PAGE = "pages/help/help";

    // ---- Weather service credentials (set by the build; empty here)
    public static final String WEATHER_TOKEN = "";
    public static final String WEATHER_SECRET = "";
    public static final String WEATHER_SIGN_SECRET = WEATHER_SECRET;
    public static final String GLOBAL_WEATHER_TOKEN = "";
    public static final String GLOBAL_WEATHER_SECRET = "";

    // ---- H5 pages
    public static final String H5_HOST = "https://care.example/h5/";
    /**
     * Each page is H5_HOST plus a path, fixed at compile time; these fields do not pass through
     * h5Url themselves.
     */
    public static final String ABOUT_URL = H5_HOST + "about";
    public static final String ABOUT_US_URL = ABOUT_URL;
    public static final String OFFICIAL_WEB = "https://app.example/";
    public static final String DECLARE_URL = H5_HOST + "declare";
    public static final String lawStatementUrl = DECLARE_URL;
    public static final String PRIVACY_POLICY_URL = H5_HOST + "privacy";
    public static final String PRIVACY_AGREEMENT_URL = PRIVACY_POLICY_URL;
    public static final String USER_AGREEMENT_URL = H5_HOST + "agreement";
    public static final String SERVICE_AGREEMENT_URL = USER_AGREEMENT_URL;
    public static final String HELP_URL = H5_HOST + "help";
    public static final String FOLLOW_URL = H5_HOST + "follow";
    public static final String COLLECT_INSTRUCTION = H5_HOST + "collect";
    public static final String HOME_TESTING_URL = H5_HOST + "homeTesting";
    public static final String POLICY_HOME_MONITORING = H5_HOST + "homeMonitoring";
    public static final String LIVING_HOME_AGREEMENT_URL = POLICY_HOME_MONITORING;
    public static final String URL_LIVING_HOME_AGREEMENT = POLICY_HOME_MONITORING;
    public static final String oxy_home_link = POLICY_HOME_MONITORING;
    public static final String SCORE_WEB_URL = H5_HOST + "score";
    public static final String RECHARGE_AI_CARD = H5_HOST + "rechargeAiCard";
    public static final String BUY_BF_SCALE = H5_HOST + "shop/scale";
    public static final String SHOP_URL = H5_HOST + "shop";
    public static final String HR_ALARM_HELP_URL = H5_HOST + "hrAlarm";
    /**
     * These five end with "value=", so the value to show is appended right after it.
     */
    public static final String SLEEP_TOTAL_DURATION_URL = H5_HOST + "sleep/total?value=";
    public static final String SLEEP_DEEP_DURATION_URL = H5_HOST + "sleep/deep?value=";
    public static final String SLEEP_LIGHT_DURATION_URL = H5_HOST + "sleep/light?value=";
    public static final String SLEEP_EYE_DURATION_URL = H5_HOST + "sleep/eye?value=";
    public static final String SLEEP_AWAKE_TIMES_URL = H5_HOST + "sleep/awake?value=";
    public static final String SLEEP_FREE_TALK_URL = H5_HOST + "sleep/freeTalk";
    public static final String SLEEP_RISK_EXPLAIN_URL = H5_HOST + "sleep/risk";
    // replaced by the server's startup answer
    public static String shopUrl = SHOP_URL;
    /**
     * Like shopUrl, these start as fixed pages but are plain fields, so any class can replace them
     * at run time, and readers see the latest value.
     */
    public static String BUY_DEVICE_URL = SHOP_URL;
    public static String FACEBOOK_HOME_PAGE = OFFICIAL_WEB;

    public static String getWeeklyReportUrl(Object id, Object token) {
        // The arguments are joined by string concatenation, so a null id or token becomes the text
        // "null"; the result then goes through h5Url.
        return h5Url(H5_HOST + "weeklyReport?id=" + id + "&token=" + token);
    }

    /** A page of the H5 host as the web screens load it: from the "lepucare.server" setting's /h5/ when it is set. */
    public static String h5Url(String url) {
        String server = System.getProperty("lepucare.server");
        // Only a non-null url under H5_HOST is moved, and only while the property is set; e.g.
        // with the property S, H5_HOST + "help" becomes S + "/h5/help", while any other url, or
        // null, comes back unchanged.
        return server == null || url == null || !url.startsWith(H5_HOST) ? url : server + "/h5/" + url.substring(H5_HOST.length());
    }

    public static String getHealthReportUrl(Object loginName, Object memberId, Object id, Object token) {
        // Like the three builders below, this joins onto H5_HOST directly, not through h5Url; each
        // argument goes in by String.valueOf, so null becomes "null".
        return H5_HOST + "healthReport?loginName=" + loginName + "&memberId=" + memberId + "&id=" + id + "&token=" + token;
    }

    public static String buildAssessmentReportUrl(Object id, Object userId, Object memberId, Object token) {
        return H5_HOST + "assessmentReport?id=" + id + "&userId=" + userId + "&memberId=" + memberId + "&token=" + token;
    }

    public static String getQcUrl(Object userId, Object memberId, Object token) {
        return H5_HOST + "questionnaire?userId=" + userId + "&memberId=" + memberId + "&token=" + token;
    }

    public static String getWebUrl(Object userId, Object memberId, Object recordId, Object token) {
        return H5_HOST + "healthPlan?userId=" + userId + "&memberId=" + memberId + "&recordId=" + recordId + "&token=" + token;
    }

    // ---- Values shared between screens while the app runs; cleared on logout
    public static MyDevice currentDevice;
    /**
     * Only the reference is final: the contents are plain HashMap and ArrayList objects, not
     * synchronized, shared by every screen that uses them.
     */
    public static final Map<Object, MyDevice> LAST_TREND_DEVICES = new HashMap<>();
    public static final List<Object> cachedList = new ArrayList<>();
    public static Object cachedItem;
    public static final List<Object> pendingDataList = new ArrayList<>();
    public static Object pendingData;
    public static final Map<Object, Object> sessionCache = new HashMap<>();
    public static Object currentSession;

    /** Local folders of downloaded device files (the same folders as commonsdk's Constants.PATH). */
    public static class PATH {
        public static final String ER1_DIR = Constants.PATH.ER1_RAW_DIR;
        /**
         * ER1_DIR and ER1_RAW are the same folder.
         */
        public static final String ER1_RAW = Constants.PATH.ER1_RAW_DIR;
        public static final String ZX_RAW = Constants.PATH.ZX_DIR;
    }
}
