// Stand-in for the video-doctor SDK's server, its drug orders (/hh/drug/..., reached through VideoDoctorHandler's /hh/
// with the user's token): a doctor's prescription, which a test writes with prescribe, is a drug order of a patient
// (the user or a family member) with its drugs, sent to the patient as a drug card in the message flow.
// updateDrugCount keeps the count the user confirmed for the order and answers the order's card again, from which
// the SDK builds the order's Ele link.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DrugOrderHandler {

    /** One drug of a prescription: the shop's drug id, its store, how many, its name. */
    public static final class Drug {
        public final String drugThirdId, storeId, name;
        public final int count;

        public Drug(String drugThirdId, String storeId, int count, String name) {
            this.drugThirdId = drugThirdId;
            this.storeId = storeId;
            this.count = count;
            this.name = name;
        }
    }

    /** A drug order and the card message that brought it to the patient. */
    public static final class Order {
        public String drugOrderId, medicRecordId, source;
        public long messageId, patientUuid;
        public final List<Drug> drugs = new ArrayList<>();
        /** The drug count the user confirmed, or null before any. */
        public Integer confirmedCount;
    }

    private static final Map<String, Order> orders = new HashMap<>();
    private static int next = 1;

    private DrugOrderHandler() {
    }

    /** A doctor prescribes drugs to a patient, to be bought at the source ("eleme" or another shop). */
    public static synchronized Order prescribe(VideoDoctorHandler.HhUser patient, String source, Drug... drugs) {
        Order o = new Order();
        int n = next++;
        o.drugOrderId = "DO" + (20000 + n);
        o.medicRecordId = "MR" + (20000 + n);
        o.messageId = 90000L + n;
        o.source = source;
        o.patientUuid = patient.uuid;
        o.drugs.addAll(java.util.Arrays.asList(drugs));
        orders.put(o.drugOrderId, o);
        return o;
    }

    public static synchronized Order order(String drugOrderId) {
        return orders.get(drugOrderId);
    }

    /** The drug card's content (the JSON of its body) for an order. */
    public static synchronized String card(Order o) {
        JsonObject c = new JsonObject();
        c.addProperty("drugOrderId", o.drugOrderId);
        c.addProperty("drugCount", o.confirmedCount != null ? o.confirmedCount : o.drugs.size());
        c.addProperty("medicRecordId", o.medicRecordId);
        c.addProperty("source", o.source);
        JsonArray list = new JsonArray();
        for (Drug d : o.drugs) {
            JsonObject m = new JsonObject();
            m.addProperty("drugThirdId", d.drugThirdId);
            m.addProperty("storeId", d.storeId);
            m.addProperty("count", d.count);
            m.addProperty("name", d.name);
            list.add(m);
        }
        c.add("medicationList", list);
        return c.toString();
    }

    static synchronized void reset() {
        orders.clear();
    }

    /** The SDK's requests under /hh/drug/ that VideoDoctorHandler leaves to this handler. */
    static synchronized Object answer(String path, Map<String, String> q, VideoDoctorHandler.HhUser user) {
        if (!path.equals("/drug/order/updateDrugCount")) throw new ApiError(404, "No such endpoint: " + path);
        Order o = orders.get(q.get("drugOrderId"));
        if (o == null || !VideoDoctorHandler.family(user, o.patientUuid)) {
            throw new ApiError(VideoDoctorHandler.HH_REFUSED, "No such drug order");
        }
        int count;
        try {
            count = Integer.parseInt(q.get("drugCount"));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) throw new ApiError(VideoDoctorHandler.HH_REFUSED, "The drug count is not valid");
        o.confirmedCount = count;
        JsonObject info = new JsonObject();
        info.addProperty("id", o.messageId);
        info.addProperty("content", card(o));
        return info;
    }
}
