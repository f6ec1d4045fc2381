/*
 * Builds the path of a user's record file inside Constants.PATH.RECORD_DIR.
 */
package com.welsanex.lepucare.util.er1;

import com.welsanex.lepucare.util.LoginUtil;

import java.io.File;

import me.jessyan.armscomponent.commonsdk.core.Constants;

public class RecordFileUtil {
    public static File getRecordFile(String fileName) {
        String localDirName = LoginUtil.getUserId();
        // The user id and fileName are joined with no separator, so id "7" and name "abc" give
        // "7abc.dat".
        return new File(Constants.PATH.RECORD_DIR, localDirName + fileName + ".dat");
    }
}
