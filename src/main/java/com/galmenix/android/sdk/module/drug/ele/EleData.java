/*
 * Builds the drug payload for the Ele H5 page from a card drug JSON and appends it to a fixed page
 * URL as the drug query parameter, after Gson serialization and UTF-8 URL encoding. createData
 * fills only what the input allows: null input gives just the defaults, and a null or empty
 * medication list leaves storeId and drugList unset.
 */
package com.galmenix.android.sdk.module.drug.ele;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.Medication;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EleData implements Serializable {

    long partnerId = 100001;
    String outId;
    String storeId;
    // 每个药品为 [drugThirdId, count]
    List<List<Object>> drugList;

    public static EleData createData(CardParser.DrugJson json) {
        EleData data = new EleData();
        if (json == null) {
            return data;
        }

        // Prefixes the order id with the partner id; e.g. order id 123 gives outId "100001_123".
        data.outId = data.partnerId + "_" + json.drugOrderId;

        if (json.medicationList == null || json.medicationList.isEmpty()) {
            return data;
        }

        data.drugList = new ArrayList<>();
        for (Medication dd : json.medicationList) {
            // Each medication overwrites storeId, so the last medication's store is the one sent.
            data.storeId = dd.storeId;
            List<Object> item = new ArrayList<>();
            item.add(dd.drugThirdId);
            item.add(dd.count);
            data.drugList.add(item);
        }
        return data;
    }

    public static String getEleUrl(CardParser.DrugJson json) {
        try {
            EleData data = createData(json);
            return "https://h5.ele.me/newretail/p/hehuan/?drug=" + URLEncoder.encode(new Gson().toJson(data), "UTF-8");
        } catch (Exception e) {
            Logger.d("getEleUrl error:" + e.getLocalizedMessage());
            // On failure the bare URL with an empty drug parameter is returned, so callers still
            // get a non-null string.
            return "https://h5.ele.me/newretail/p/hehuan/?drug=";
        }
    }
}
