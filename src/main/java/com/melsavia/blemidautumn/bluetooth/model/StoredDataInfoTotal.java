/*
 * Splits a stored-data reply into StoredDataInfoDetail entries when the command code is 1 or 2.
 * The reply has a 4-byte header, then records of 7 bytes each. Each parse replaces the list and
 * sets dataTypeNum to the number of records. Code 3, any other code, or a reply shorter than 4
 * bytes leaves the earlier result in place.
 */
package com.melsavia.blemidautumn.bluetooth.model;

import com.melsavia.blemidautumn.utils.ByteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoredDataInfoTotal {
    private int dataTypeNum;
    /**
     * Starts as an empty list, so getInfoList returns an empty list before the first parse.
     */
    private List<StoredDataInfoDetail> infoList = new ArrayList<>();

    public int getDataTypeNum() {
        return dataTypeNum;
    }

    public List<StoredDataInfoDetail> getInfoList() {
        return infoList;
    }

    public void parseData(int common_cmd, byte[] value) {
        if (common_cmd == 3)
            return;
        else if (common_cmd == 1 || common_cmd == 2) {
            if (value.length < 4)
                return;
            // Whole records only: a length of 25 gives (25-4)/7 = 3 records, and a length of 20
            // gives 2, with the last 2 bytes ignored.
            int detailCount = (value.length - 4) / 7;
            dataTypeNum = detailCount;
            // Clearing the list stops records from an earlier reply piling up with the new ones.
            infoList.clear();
            for (int i = 0; i < detailCount; i++) {
                byte[] detailArr = Arrays.copyOfRange(value, 4 + i * 7, 4 + (i + 1) * 7);
                StoredDataInfoDetail detail = new StoredDataInfoDetail();
                // The type byte is stored signed, so a byte above 0x7F becomes a negative type.
                detail.setType(detailArr[0]);
                detail.setMax_range(ByteUtil.bytesToInt(Arrays.copyOfRange(detailArr, 1, 3)));
                detail.setStart_index(ByteUtil.bytesToInt(Arrays.copyOfRange(detailArr, 3, 5)));
                detail.setEnd_index(ByteUtil.bytesToInt(Arrays.copyOfRange(detailArr, 5, 7)));
                infoList.add(detail);
            }
        }
    }

    public void setDataTypeNum(int dataTypeNum) {
        this.dataTypeNum = dataTypeNum;
    }

    public void setInfoList(List<StoredDataInfoDetail> infoList) {
        this.infoList = infoList;
    }
}
