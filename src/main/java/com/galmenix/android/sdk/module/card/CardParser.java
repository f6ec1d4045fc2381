/*
 * Groups the models that card bodies parse into. The private constructor keeps CardParser a
 * namespace with no instances.
 */
package com.galmenix.android.sdk.module.card;

import com.galmenix.android.sdk.module.card.entity.Medication;

import java.io.Serializable;
import java.util.List;

/**
 * JSON bodies of the information-flow cards (CardMessageInfo.content).
 */
public final class CardParser {
    private CardParser() {
    }

    /**
     * Body of a drug card: the prescription's order, its drugs and where they are bought.
     */
    public static class DrugJson implements Serializable {
        public String drugOrderId;
        /**
         * Number of drugs on the prescription, as the body gives it.
         */
        public int drugCount;
        public String medicRecordId;
        /**
         * Address of the cart where the drugs are bought.
         */
        public String cartUrl;
        public String source;
        /**
         * One entry per drug. It stays null when the body has no list, so check before iterating.
         */
        public List<Medication> medicationList;
    }

    /**
     * Body of a health report card.
     */
    public static class HealthReportJson implements Serializable {
        public String title;
        public String patientName;
        public String createTime;
        public String url;
    }
}
