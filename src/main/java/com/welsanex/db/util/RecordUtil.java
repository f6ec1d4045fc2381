/*
 * Maps an O2RingRecord to its raw file path.
 */
package com.welsanex.db.util;

import com.welsanex.db.data.o2.O2RingRecord;

import java.io.File;

import me.jessyan.armscomponent.commonsdk.core.Constants;

public class RecordUtil {
    //从记录直接获取原始文件
    public static File getO2RingRawFile(O2RingRecord record){
        // Plain concatenation, so RAW_FILE_DIR must end with a path separator.
        return new File(Constants.PATH.RAW_FILE_DIR +record.getOriginalFileName());
    }
}
