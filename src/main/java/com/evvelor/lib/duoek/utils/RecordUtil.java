/*
 * Builds File objects for device record files by joining a PATH directory constant, often
 * Constant.getDeviceId(), and a record or file name, with nothing inserted between the parts. It
 * also creates the ECG directory, drops AI results with code "101", and parses comma-separated
 * waveform text files into short arrays. Each text reader returns null for a missing file, a
 * failed read or a file with no samples after its header. The methods keep no state, so they can
 * be called in any order.
 */
package com.evvelor.lib.duoek.utils;

import android.content.Context;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.evvelor.lib.duoek.model.Er2Record;
import com.evvelor.lib.duoek.model.Record;
import com.evvelor.lib.duoek.model.TxtAnalysisBean;
import com.evvelor.lib.duoek.model.ZxRecord;
import com.evvelor.v2.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import me.jessyan.armscomponent.commonsdk.core.Constants.PATH;
import me.jessyan.armscomponent.commonsdk.http.bean.BeanAIResult;

import org.xutils.common.util.LogUtil;

/**
 * File Record Utils
 */
public class RecordUtil {

    /**
     * Plain concatenation: nothing is inserted between PATH.pc60fwPath and the given name. The U, S and V
     * variants below follow the same pattern.
     */
    @Nonnull
    public static File getWFile(String record) {
        return new File(PATH.pc60fwPath + record);
    }

    @Nonnull
    public static File getUFile(String record) {
        return new File(PATH.PPG_DIR + record);
    }

    /**
     * Each Er2Record path is directory + device id + record.getFileName() + extension; with
     * directory "/x/", id "D1" and name "R" it gives "/x/D1R.dat".
     */
    @Nonnull
    public static File getRFolderTxtFile(Er2Record record) {
        return new File(PATH.DIR_PC80B_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    @Nonnull
    public static File getRFolderDatFile(Er2Record record) {
        return new File(PATH.DIR_PC80B_ECG + Constant.getDeviceId() + record.getFileName().concat(".dat"));
    }

    /**
     * PATH.DIR_CHECKME_ECG is a separate field from PATH.DIR_BP2_ECG, which getEFolderTxtFile uses.
     */
    public static File getEFolderTxtFileCopy(Er2Record record) {
        // Builds exactly the same path as getEFolderTxtFileAlt.
        return new File(PATH.DIR_CHECKME_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getEFolderTxtFileAlt(Er2Record record) {
        return new File(PATH.DIR_CHECKME_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getEFolderDatFile(Er2Record record) {
        return new File(PATH.DIR_CHECKME_ECG + Constant.getDeviceId() + record.getFileName().concat(".dat"));
    }

    /**
     * The context argument plays no part in the path, so this returns the same file as
     * getGFolderTxtFileNoContext and getGFolderTxtFile.
     */
    public static File getGFolderTxtFileWithContext(Er2Record record, Context context) {
        return new File(PATH.DIR_BP2P_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getGFolderTxtFileNoContext(Er2Record record) {
        return new File(PATH.DIR_BP2P_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getGFolderTxtFile(Er2Record record, Context context) {
        return new File(PATH.DIR_BP2P_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getGFolderDatFile(Er2Record record, Context context) {
        return new File(PATH.DIR_BP2P_ECG + Constant.getDeviceId() + record.getFileName().concat(".dat"));
    }

    public static File getEFolderTxtFile(Er2Record record) {
        return new File(PATH.DIR_BP2_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getCFolderTxtFile(Er2Record record) {
        return new File(PATH.DIR_ER2_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    /**
     * Takes a bare file name rather than a record and appends ".dat" after the device id.
     */
    public static File getKFolderDatFile(String fileName) {
        return new File(PATH.O2_FILE_DIR + Constant.getDeviceId() + fileName.concat(".dat"));
    }

    public static File getDatFileByName(String fileName) {
        return new File(PATH.PPG_DIR + Constant.getDeviceId() + fileName.concat(".dat"));
    }

    public static File getFileFTxtFile(Er2Record record) {
        return new File(PATH.DIR_BP2A_ECG + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    @Nonnull
    public static File getSFile(String record) {
        return new File(PATH.pc102Path + record);
    }

    @Nonnull
    public static File getVFile(String record) {
        return new File(PATH.RECORD_DIR_TYPE_38 + record);
    }

    @Nonnull
    public static File getCheckMeProOxyFile(String record) {
        return new File(PATH.RECORD_DIR_TYPE_47 + record);
    }

    public static String getAiPdfName(String record) {
        // For "abc" this returns "abcAI.pdf".
        return record + "AI.pdf";
    }

    // 原始文件

    public static File getRawZxFile(ZxRecord record, String srcPath) {
        // The caller supplies the directory, which is joined directly to the raw name with no
        // separator added.
        return new File(srcPath + record.getRawZxFilename());
    }

    public static File getRawEr1File(Record record) {
        return new File(PATH.ER1_RAW_DIR + record.getRawER1Filename());
    }

    public static File getPulsebitAiFile(Er2Record record) {
        return new File(PATH.PULSEBIT_DIR + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getPulsebitBinFile(Er2Record record) {
        return new File(PATH.PULSEBIT_DIR + Constant.getDeviceId() + record.getFileName().concat(".dat"));
    }

    public static File getAFolderTxtFile(Record record) {
        return new File(PATH.ER1_RAW_DIR + Constant.getDeviceId() + record.getFileName().concat(".txt"));
    }

    public static File getRootDirectory() {
        return new File(PATH.TH12_DIR);
    }


    // 目录不存在时创建
    public static File ensureDirectory(Context context) {
        // Creates PATH.ECG_DIR and any missing parents when it is not already a directory. The File is
        // returned whether or not creation succeeded.
        File nibpDir = new File(PATH.ECG_DIR);
        if (!nibpDir.isDirectory()) {
            nibpDir.mkdirs();
        }
        return nibpDir;
    }


    public static File getRootDirectoryForContext(Context context) {
        // Returns the same directory as getRootDirectory whatever context is passed.
        return new File(PATH.TH12_DIR);
    }


    // 多于一条时去掉 code 为 "101" 的结果
    public static List<BeanAIResult> filterOutCode101(List<BeanAIResult> items) {
        // A null list, or a list of zero or one items, is returned as the same instance, so a lone
        // "101" result is kept.
        if (items == null || items.size() <= 1) {
            return items;
        }
        // Results go into a new list; ["101","200"] yields ["200"], and if every item is "101" the
        // result is empty.
        List<BeanAIResult> resultList = new ArrayList<>();
        for (BeanAIResult item : items) {
            if (!"101".equals(item.getCode())) {
                resultList.add(item);
            }
        }

        return resultList;
    }

    public static String identity(String source) {
        // Returns its argument unchanged.
        return source;
    }

    public static short[] readEr2Shorts(File txtFile) {
        LogUtils.i("ER2 file 2 short: " + txtFile.toString());
        Logger.info("Er2Record", "ER2 file 2 short: " + txtFile.toString());
        if (!txtFile.exists()) {
            LogUtils.i("file not exist: " + txtFile.toString());
            return null;
        }
        // 读文件
        String[] wave = null;
        // The first three comma-separated fields are a header and are skipped.
        int dataPacketSize = 3;
        try {
            String txt = FileIOUtils.readFile2String(txtFile);
            // 判断是否含有多余的单位值
            if (txt.contains("F-")) {
                // "F-" anywhere in the text, not only in the header, adds a fourth header field to
                // skip.
                dataPacketSize = 4;
                wave = txt.split(",");
            } else {
                wave = txt.split(",");
            }
        } catch (Exception e) {
            // Any exception while reading or splitting the file gives null.
            LogUtils.i("file read error: " + txtFile.toString());
            return null;
        }
        // At least one field must follow the header; "a,b,c" has none and yields null, while
        // "a,b,c,10,20" yields [10,20].
        if (wave.length <= dataPacketSize) {
            LogUtils.i("file content error: " + txtFile.toString());
            return null;
        }
        short[] datas = new short[wave.length - dataPacketSize];
        for (int i = 0; i < datas.length; i++) {
            // This parse sits outside the try, so a non-integer or out-of-range field throws
            // NumberFormatException to the caller.
            datas[i] = Short.parseShort(wave[i + dataPacketSize]);
        }
        return datas;
    }

    public static TxtAnalysisBean parseTxtAnalysis(File txtFile) {
        LogUtils.i("ER2 file 2 short: " + txtFile.toString());
        Logger.info("Er2Record", "ER2 file 2 short: " + txtFile.toString());
        if (!txtFile.exists()) {
            LogUtils.i("file not exist: " + txtFile.toString());
            return null;
        }
        // 读文件
        String[] wave = null;
        int dataPacketSize = 3;
        // Divisor is the reciprocal of a header field, so samples can later be scaled by it.
        float divisor = 1;
        try {
            String txt = FileIOUtils.readFile2String(txtFile);
            wave = txt.split(",");
            // 判断是否含有多余的单位值
            if (txt.contains("F-")) {
                // With "F-" the scale is read from the fourth field; a value of "0.5" gives
                // divisor 2.
                divisor = 1 / Float.parseFloat(wave[3]);

                dataPacketSize = 4;

            } else {
                divisor = 1 / Float.parseFloat(wave[2]);

            }

        } catch (Exception e) {
            // A header too short to index, or a scale that is not a float, is also caught here and
            // gives null.
            LogUtils.i("file read error: " + txtFile.toString());
            return null;
        }
        if (wave.length <= dataPacketSize) {
            LogUtils.i("file content error: " + txtFile.toString());
            return null;
        }
        short[] datas = new short[wave.length - dataPacketSize];

        for (int i = 0; i < datas.length; i++) {
            LogUtil.d("array[===" + wave[i + dataPacketSize]);
            // Short.valueOf sits outside the try, so a bad sample field throws rather than
            // returning null.
            datas[i] = Short.valueOf(wave[i + dataPacketSize]);

        }
        return new TxtAnalysisBean(datas, divisor);
    }

    // 带小数的值只取整数部分
    public static short[] readEr2ShortsTrimmed(File txtFile) {
        LogUtils.i("ER2 file 2 short: " + txtFile.toString());
        Logger.info("Er2Record", "ER2 file 2 short: " + txtFile.toString());
        if (!txtFile.exists()) {
            LogUtils.i("file not exist: " + txtFile.toString());
            return null;
        }
        // 读文件
        String[] wave = null;
        int dataPacketSize = 3;
        try {
            String txt = FileIOUtils.readFile2String(txtFile);
            // 判断是否含有多余的单位值
            if (txt.contains("F-")) {
                dataPacketSize = 4;
                wave = txt.split(",");
            } else {
                wave = txt.split(",");
            }
        } catch (Exception e) {
            LogUtils.i("file read error: " + txtFile.toString());
            return null;
        }
        if (wave.length <= dataPacketSize) {
            LogUtils.i("file content error: " + txtFile.toString());
            return null;
        }
        short[] datas = new short[wave.length - dataPacketSize];
        for (int i = 0; i < datas.length; i++) {
            // Only the part before the first dot is kept, so "12.7" becomes 12 and "-3.9" becomes
            // -3.
            if (wave[i + dataPacketSize].contains(".")) {
                datas[i] = Short.parseShort(wave[i + dataPacketSize].split("\\.")[0]);
            } else {
                datas[i] = Short.parseShort(wave[i + dataPacketSize]);
            }
        }
        return datas;
    }

    /**
     * Behaves exactly as readEr2Shorts, including its logging and exceptions.
     */
    public static short[] readEr2ShortsQuietly(File txtFile) {
        LogUtils.i("ER2 file 2 short: " + txtFile.toString());
        Logger.info("Er2Record", "ER2 file 2 short: " + txtFile.toString());
        if (!txtFile.exists()) {
            LogUtils.i("file not exist: " + txtFile.toString());
            return null;
        }
        // 读文件
        String[] wave = null;
        int dataPacketSize = 3;
        try {
            String txt = FileIOUtils.readFile2String(txtFile);
            // 判断是否含有多余的单位值
            if (txt.contains("F-")) {
                dataPacketSize = 4;
                wave = txt.split(",");
            } else {
                wave = txt.split(",");
            }
        } catch (Exception e) {
            LogUtils.i("file read error: " + txtFile.toString());
            return null;
        }
        if (wave.length <= dataPacketSize) {
            LogUtils.i("file content error: " + txtFile.toString());
            return null;
        }
        short[] datas = new short[wave.length - dataPacketSize];
        for (int i = 0; i < datas.length; i++) {
            datas[i] = Short.parseShort(wave[i + dataPacketSize]);
        }
        return datas;
    }
}
