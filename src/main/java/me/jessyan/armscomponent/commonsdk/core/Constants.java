package me.jessyan.armscomponent.commonsdk.core;

import android.util.SparseArray;

import com.blankj.utilcode.util.PathUtils;

/**
 * @description CommonSDK组件模块通用的一些常量
 */
public interface Constants {

    interface BLUETOOTH {
        /**
         * Shared mutable map with no synchronization; entries added anywhere are visible app-wide.
         */
        SparseArray<String> deviceNames = new SparseArray<>();

        /**
         * Folder of the raw files of each device model id (PATH.*_MAIN); filled at start-up.
         */
        SparseArray<String> MODEL_ROUTES = new SparseArray<>();
    }

    interface DeviceType {
    }

    interface PATH {

        /**
         * Paths are computed once when the interface is first loaded, so a later change in the
         * value of PathUtils.getExternalAppFilesPath() does not update them.
         */
        String er1EcgPath = PathUtils.getExternalAppFilesPath() + "/lepucare/er1/ecg/";
        String er2EcgPath = PathUtils.getExternalAppFilesPath() + "/lepucare/er2/ecg/";
        String er2nEcgPath = PathUtils.getExternalAppFilesPath() + "/lepucare/er2n/ecg/";
        String er1PdfPath = PathUtils.getExternalAppFilesPath() + "/lepucare/er1/pdf/";
        String er2PdfPath = PathUtils.getExternalAppFilesPath() + "/lepucare/er2/pdf/";
        String zxEcgPath = PathUtils.getExternalAppFilesPath() + "/lepucare/zx/ecg/";
        String zxPdfPath = PathUtils.getExternalAppFilesPath() + "/lepucare/zx/pdf/";
        /**
         * Unlike the other paths, this one has no trailing slash, so callers must add a separator
         * before a file name.
         */
        String o2ringSharePath = PathUtils.getExternalAppFilesPath() + "/lepucare/o2ring/share";
        String o2ringOxyPath = PathUtils.getExternalAppFilesPath() + "/lepucare/o2ring/oxy/";
    

        /** Root of the app's files; every folder below ends with a slash. */
        String ROOT = PathUtils.getExternalAppFilesPath() + "/lepucare/";

        // ER1 / DuoEK raw records
        String ER1_RAW_DIR = er1EcgPath;
        String DIR_ER1_ECG = er1EcgPath;
        String FILE_PATH = er1EcgPath;
        String DATA_DIR = er1EcgPath;
        String FILE_DIR = er1EcgPath;
        String dirPath = er1EcgPath;
        // ER2 family, by device type
        String DIR_ER2_ECG = er2EcgPath;
        String DIR_BP2_ECG = ROOT + "bp2/ecg/";
        String DIR_BP2A_ECG = ROOT + "bp2a/ecg/";
        String DIR_BP2P_ECG = ROOT + "bp2p/ecg/";
        String DIR_CHECKME_ECG = ROOT + "checkme/ecg/";
        String DIR_PC80B_ECG = ROOT + "pc80b/ecg/";
        String BP_ECG_DIR = DIR_BP2P_ECG;
        String BP2_ECG_DIR = DIR_BP2_ECG;
        String ER2_AI_DIR = er2EcgPath;
        String ER2_REPORT_DIR = er2PdfPath;
        // ZX
        String ZX_DIR = ROOT + "zx/raw/";
        String DIR_ZX_ECG = ZX_DIR;
        String USER_FILE_DIR = ROOT + "user/";
        // ECG of watches, scales and other devices
        String ECG_DIR = ROOT + "ecg/";
        String DIR_ECG = ECG_DIR;
        String ECG_FILE_DIR = ECG_DIR;
        String ECG_TXT_DIR = ROOT + "ecg/txt/";
        String RAW_FILE_DIR = ROOT + "raw/";
        String RECORD_DIR = ROOT + "record/";
        // the Checkme Lite's recordings, saved where their upload, list and detail read them
        String PULSEBIT_DIR = DIR_CHECKME_ECG;
        String TH12_DIR = ROOT + "th12/ecg/";
        // oximeters
        String O2_FILE_DIR = o2ringOxyPath;
        String oxyPath = o2ringOxyPath;
        String OXYFIT_DIR = ROOT + "oxyfit/";
        String CHECKME_O2_DIR = ROOT + "checkmeo2/";
        String BABY_O2_S2_DIR = ROOT + "babyo2s2/";
        String NIGHT_BELL_DIR = ROOT + "nightbell/";
        String pc60fwPath = ROOT + "pc60fw/";
        String pc102Path = ROOT + "pc102/";
        String RECORD_DIR_TYPE_23 = ROOT + "record/23/";
        String RECORD_DIR_TYPE_38 = ROOT + "record/38/";
        String RECORD_DIR_TYPE_47 = ROOT + "record/47/";
        // fetal heart
        String FHR_HR_DIR = ROOT + "fhr/hr/";
        String FHR_AUDIO_DIR = ROOT + "fhr/voice/";
        // PPG (also the calibration and measure files of sleep blood pressure, RecordUtil.getUFile)
        String PPG_DIR = ROOT + "ppg/";
        String DATA_FILE_DIR = PPG_DIR;
        // reports, downloads, images, firmware
        String REPORT_DIR = ROOT + "report/";
        String reportDir = REPORT_DIR;
        String WATCH_REPORT_DIR = ROOT + "watch/report/";
        String PDF_DIR = ROOT + "pdf/";
        String DOWNLOAD_DIR = ROOT + "download/";
        String downloadDir = DOWNLOAD_DIR;
        String IMAGE_DIR = ROOT + "image/";
        String FIRMWARE_PATH = ROOT + "firmware/";

        // Folders of the files each model reads from its device (BLUETOOTH.MODEL_ROUTES, the BLE helper's raw folders:
        // DownloadHelper keeps <userId><fileName>.dat there); the ER1 models' is the ER1 folder, where their records'
        // raw files (Record.getRawER1Filename) are read back and uploaded from
        String BP_MAIN = ROOT + "bp/";
        String TEMPERATURE_MAIN = ROOT + "temperature/";
        String WEIGHT_MAIN = ROOT + "weight/";
        String BODY_FAT_MAIN = ROOT + "bodyfat/";
        String B20_MAIN = ROOT + "b20/";
        String PAIRED_MODEL_MAIN = ROOT + "paired/";
        String SUPPORTED_MODEL_MAIN = er1EcgPath;
    }
}
