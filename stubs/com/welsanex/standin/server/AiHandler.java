// Stand-in for the app's backend: the blood-pressure risk questionnaire (/question/list, /questionAnswerResult/test,
// /questionAnswerResult/test/result/get). Tests publish the questions (each option worth a score) and the levels
// (a level from a total score on, with its suggestion); a submission must answer every question with one of its
// options (a fill-in question with a number), and its total score gives the level kept for the account's member.
// Also the account's weekly health reports (/weeklyData/pageWeekly, newest first, paged), which the backend's weekly
// job writes: tests add them with addWeeklyReport.
// And the AI analysis or doctor review of an account's uploaded ECG records (EcgHandler's; /ecg/getReviewAnalysisPrice,
// /ecg/analysisOrReview): a request spends one of the account's free short analyses
// (Store.Account's shortFreeTimes as the balance query answers them) or the published price from its balance;
// paid by WeChat it makes an order that stays unpaid until a test's own markPaid. The analysis service's
// answer (aiResult, review) fills the record and sends the account a service message about it.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class AiHandler {
    /** Question types as the app reads them: 1 single choice, 2 multiple choice, 3 a number filled in. */
    public static final int SINGLE = 1, MULTIPLE = 2, FILL_IN = 3;

    private static final class Question {
        String text;
        int type;
        final Map<String, String> options = new LinkedHashMap<>();
        final Map<String, Integer> scores = new HashMap<>();
    }

    private static final List<Question> questions = new ArrayList<>();
    // Lowest total score of each level, and the level's suggestion.
    private static final TreeMap<Integer, Integer> levels = new TreeMap<>();
    private static final Map<Integer, String> suggestions = new HashMap<>();
    // Per account id and member id, the last appraisal {levelId, suggestion, testFlag, testResult}.
    private static final Map<String, JsonObject> results = new HashMap<>();
    // Per account id, its weekly reports {id, startDate, endDate}.
    private static final Map<Long, List<JsonObject>> weekly = new HashMap<>();
    private static int nextReportId = 1;
    // Per data length type (1 short, 2 long), {price, salePrice} of an analysis.
    private static final Map<Integer, double[]> prices = new HashMap<>();
    // Per account id, its free short analyses left.
    private static final Map<Long, Integer> free = new HashMap<>();
    // Unpaid WeChat orders: order id to {account id, record id}.
    private static final Map<Integer, Object[]> orders = new HashMap<>();
    private static int nextOrderId = 501;

    private AiHandler() {
    }

    /** Publishes the next question; each option is "key:text:score" (a fill-in question has none). */
    public static synchronized void question(String text, int type, String... options) {
        Question q = new Question();
        q.text = text;
        q.type = type;
        for (String o : options) {
            String[] p = o.split(":");
            q.options.put(p[0], p[1]);
            q.scores.put(p[0], Integer.parseInt(p[2]));
        }
        questions.add(q);
    }

    /** Publishes a level reached from a total score of minScore on. */
    public static synchronized void level(int level, int minScore, String suggestion) {
        levels.put(minScore, level);
        suggestions.put(level, suggestion);
    }

    /** The weekly job's report for the account's week from start to end (yyyy-MM-dd HH:mm:ss); returns its id. */
    public static synchronized int addWeeklyReport(Store.Account a, String start, String end) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextReportId);
        r.addProperty("startDate", start);
        r.addProperty("endDate", end);
        weekly.computeIfAbsent(a.id, k -> new ArrayList<>()).add(r);
        return nextReportId++;
    }

    /**
     * An ECG record the account uploaded for memberId ("-1" the holder): its device type, data length type (1 short,
     * 2 long), seconds, heart rate and test time; returns its id (the app's fileId). Not yet analysed.
     */
    public static synchronized String addEcgRecord(Store.Account a, String memberId, int ecgDataType, int dataLengthType,
                                                   int ecgTime, int heartRate, String testTime) {
        JsonObject r = new JsonObject();
        r.addProperty("accountId", String.valueOf(a.id));
        r.addProperty("memberId", memberId);
        r.addProperty("ecgDataType", ecgDataType);
        r.addProperty("dataLengthType", dataLengthType);
        r.addProperty("ecgTime", ecgTime);
        r.addProperty("heartRate", heartRate);
        r.addProperty("testTime", testTime);
        r.addProperty("createTime", Store.now());
        r.addProperty("updateTime", Store.now());
        r.addProperty("deviceSn", "");
        r.addProperty("originalFilePath", "");
        r.addProperty("testFileName", "");
        r.addProperty("testFilePath", "");
        r.addProperty("symptoms", "");
        r.addProperty("labelList", "");
        r.addProperty("fragmentList", "");
        r.addProperty("posList", "");
        r.addProperty("isDeleted", false);
        r.addProperty("aiIsAnalysis", 2);  // 0 analysed, 1 analysing, 2 not analysed, as for the review
        r.addProperty("aiResultCode", 0);
        r.addProperty("aiDiagnosisCode", "");
        r.addProperty("aiReportPath", "");
        r.addProperty("isShowAiResults", false);
        r.addProperty("reviewIsAnalysis", 2);
        r.addProperty("reviewDiagnosis", "");
        r.addProperty("reviewReportPath", "");
        String id = EcgHandler.keep(a.id, r);
        r.addProperty("originalFileName", id + ".dat");
        return id;
    }

    /**
     * The AI's reading of a record: diagnoses (comma-separated) with one suggestion each ("##"-separated), and its
     * report PDF, kept in the COS bucket where the record's aiReportPath points.
     */
    public static synchronized void aiResult(Store.Account a, String fileId, String diagnosis, String suggestion, byte[] reportPdf) {
        JsonObject r = EcgHandler.find(a.id, fileId);
        String key = "lepucare-report/ai/" + fileId + ".pdf";
        StandInServer.store().putFile(key, reportPdf, "application/pdf");
        String reportUrl = StandInServer.baseUrl() + "/cos/" + key;
        r.addProperty("aiIsAnalysis", 0);
        r.addProperty("aiDiagnosis", diagnosis);
        r.addProperty("aiDiagnosisCode", diagnosis);
        r.addProperty("suggestion", suggestion);
        r.addProperty("aiReportPath", reportUrl);
        r.addProperty("isShowAiResults", true);
        notice(a, r, 3, "Your ECG's AI result is ready", diagnosis);  // opens the AI result notice (type 3)
    }

    /**
     * A doctor's conclusion on a record under review, with the review report PDF (kept in the COS bucket); the
     * account is told by a service message that opens the report (type 2).
     */
    public static synchronized void review(Store.Account a, String fileId, String diagnosis, byte[] reportPdf) {
        JsonObject r = EcgHandler.find(a.id, fileId);
        if (r.get("reviewIsAnalysis").getAsInt() != 1) throw new IllegalStateException("record " + fileId + " is not under review");
        String key = "lepucare-report/review/" + fileId + ".pdf";
        StandInServer.store().putFile(key, reportPdf, "application/pdf");
        String reportUrl = StandInServer.baseUrl() + "/cos/" + key;
        r.addProperty("reviewIsAnalysis", 0);
        r.addProperty("reviewDiagnosis", diagnosis);
        r.addProperty("reviewReportPath", reportUrl);
        Store.Message m = notice(a, r, 2, "Your ECG review is ready", diagnosis);
        m.reportUrl = reportUrl;
    }

    /** A service message (messageType 1) about the record. */
    private static Store.Message notice(Store.Account a, JsonObject r, int type, String title, String content) {
        Store st = StandInServer.store();
        synchronized (st) {
            Store.Message m = st.pushMessage(a, 1, type, title, content);
            m.memberId = r.get("memberId").getAsString();
            m.description = content;
            m.ecgId = r.get("id").getAsString();
            return m;
        }
    }

    /** Publishes the price of an analysis of records of a data length type (1 short, 2 long). */
    public static synchronized void price(int dataLengthType, double price, double salePrice) {
        prices.put(dataLengthType, new double[]{price, salePrice});
    }

    /** Gives the account free short analyses (what a service package grants). */
    public static synchronized void grantFree(Store.Account a, int times) {
        free.merge(a.id, times, Integer::sum);
    }

    /** The account's free short analyses left, as the balance query answers them. */
    public static synchronized int freeTimes(Store.Account a) {
        return free.getOrDefault(a.id, 0);
    }

    /** WeChat's notice that an order was paid (only a test's own call): its record goes under review. */
    public static synchronized void markPaid(int orderId) {
        Object[] o = orders.remove(orderId);
        if (o == null) throw new IllegalStateException("no unpaid order " + orderId);
        EcgHandler.find((Long) o[0], (String) o[1]).addProperty("reviewIsAnalysis", 1);
    }

    /** The orders still unpaid. */
    public static synchronized int unpaidOrders() {
        return orders.size();
    }

    private static JsonObject record(Store.Account a, String id) {
        JsonObject r = EcgHandler.find(a.id, id);
        if (r == null) throw new ApiError(StandInServer.NO_FILE, "No such ECG record: " + id);
        return r;
    }

    static void register(StandInServer s) {
        synchronized (AiHandler.class) {
            prices.clear();
            free.clear();
            orders.clear();
            weekly.clear();
            questions.clear();
            levels.clear();
            suggestions.clear();
            results.clear();
        }
        s.api("/api/b2c/question/list", true, c -> {
            synchronized (AiHandler.class) {
                JsonArray list = new JsonArray();
                for (int i = 0; i < questions.size(); i++) {
                    Question q = questions.get(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("questionNo", String.valueOf(i + 1));
                    o.addProperty("question", q.text);
                    o.addProperty("questionType", q.type);
                    JsonArray opts = new JsonArray();
                    for (Map.Entry<String, String> e : q.options.entrySet()) {
                        JsonObject opt = new JsonObject();
                        opt.addProperty("no", e.getKey());
                        opt.addProperty("description", e.getValue());
                        opts.add(opt);
                    }
                    o.add("optionDtoList", opts);
                    list.add(o);
                }
                return list;
            }
        });
        s.api("/api/b2c/questionAnswerResult/test", true, c -> {
            c.checkAccountId();
            String member = c.need("memberId");
            JsonElement optionList = c.json().get("optionList");
            if (optionList == null || !optionList.isJsonArray()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: optionList");
            Map<Integer, String> answers = new HashMap<>();
            for (JsonElement e : optionList.getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                answers.put(a.get("questionNo").getAsInt(), a.has("option") && !a.get("option").isJsonNull() ? a.get("option").getAsString() : "");
            }
            synchronized (AiHandler.class) {
                if (levels.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "The questionnaire has no levels");
                int score = 0;
                for (int i = 0; i < questions.size(); i++) {
                    score += score(questions.get(i), i + 1, answers.get(i + 1));
                }
                Map.Entry<Integer, Integer> at = levels.floorEntry(score);
                int level = at == null ? levels.firstEntry().getValue() : at.getValue();
                JsonObject r = new JsonObject();
                r.addProperty("levelId", level);
                r.addProperty("suggestion", suggestions.get(level));
                r.addProperty("testFlag", 1);
                r.addProperty("testResult", String.valueOf(score));
                results.put(c.account.id + "/" + member, r);
                JsonObject out = new JsonObject();
                out.addProperty("level", level);
                out.addProperty("suggestion", suggestions.get(level));
                return out.toString();  // the app parses the data's text as a JSON object
            }
        });
        s.api("/api/b2c/questionAnswerResult/test/result/get", true, c -> {
            c.checkAccountId();
            String member = c.need("memberId");
            synchronized (AiHandler.class) {
                JsonObject r = results.get(c.account.id + "/" + member);
                if (r != null) return r;
                JsonObject none = new JsonObject();
                none.addProperty("levelId", 0);
                none.addProperty("testFlag", 0);
                return none;
            }
        });
        s.api("/api/b2c/ecg/getReviewAnalysisPrice", true, c -> {
            String id = c.need("ecgId");
            synchronized (AiHandler.class) {
                int length = record(c.account, id).get("dataLengthType").getAsInt();
                double[] p = prices.get(length);
                if (p == null) throw new ApiError(StandInServer.BAD_REQUEST, "No price for this kind of record");
                JsonObject o = new JsonObject();
                o.addProperty("deviceType", record(c.account, id).get("ecgDataType").getAsInt());
                o.addProperty("dataLength", length);
                o.addProperty("price", p[0]);
                o.addProperty("salePrice", p[1]);
                o.addProperty("isCommodity", false);
                return o;
            }
        });
        // paymentType 1: a free short analysis while any is left, else the balance; 2: a WeChat order, unpaid.
        s.api("/api/b2c/ecg/analysisOrReview", true, c -> {
            c.checkAccountId();
            String id = c.need("ecgId");
            int payment = c.integer("paymentType", 1);
            synchronized (AiHandler.class) {
                JsonObject r = record(c.account, id);
                if (r.get("reviewIsAnalysis").getAsInt() != 2) throw new ApiError(StandInServer.BAD_REQUEST, "This record has already been sent for analysis");
                int length = r.get("dataLengthType").getAsInt();
                JsonObject out = new JsonObject();
                if (payment == 2) {
                    if (!prices.containsKey(length)) throw new ApiError(StandInServer.BAD_REQUEST, "No price for this kind of record");
                    int orderId = nextOrderId++;
                    orders.put(orderId, new Object[]{c.account.id, id});
                    out.addProperty("orderId", orderId);
                    out.addProperty("appId", "wx-stand-in");
                    out.addProperty("partnerId", "stand-in");
                    out.addProperty("prepayId", "prepay" + orderId);
                    out.addProperty("packageData", "Sign=WXPay");
                    out.addProperty("nonceStr", Store.md5("nonce" + orderId));
                    out.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                    out.addProperty("sign", Store.md5("order" + orderId));
                    out.addProperty("payStatus", 0);
                    return out;
                }
                int left = free.getOrDefault(c.account.id, 0);
                if (length == 1 && left > 0) {
                    free.put(c.account.id, left - 1);
                } else {
                    double[] p = prices.get(length);
                    if (p == null) throw new ApiError(StandInServer.BAD_REQUEST, "No price for this kind of record");
                    synchronized (s.store) {
                        if (c.account.balance + 1e-9 < p[1]) throw new ApiError(StandInServer.BAD_REQUEST, "Your balance is not enough");
                        c.account.balance -= p[1];
                    }
                    BalanceHandler.addEntry(c.account, "-" + BalanceHandler.money(p[1]), "ECG analysis");
                }
                r.addProperty("reviewIsAnalysis", 1);
                out.addProperty("payStatus", 1);
                return out;
            }
        });
        s.api("/api/b2c/weeklyData/pageWeekly", true, c -> {
            c.checkAccountId();
            int current = c.integer("current", 1);
            int size = c.integer("size", 10);
            if (current < 1 || size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "current and size must be positive");
            List<JsonObject> mine;
            synchronized (AiHandler.class) {
                mine = new ArrayList<>(weekly.getOrDefault(c.account.id, new ArrayList<>()));
            }
            mine.sort((x, y) -> y.get("endDate").getAsString().compareTo(x.get("endDate").getAsString()));
            JsonArray records = new JsonArray();
            for (int i = (current - 1) * size; i < Math.min(mine.size(), current * (long) size); i++) records.add(mine.get(i));
            JsonObject page = new JsonObject();
            page.addProperty("total", String.valueOf(mine.size()));
            page.addProperty("size", String.valueOf(size));
            page.addProperty("current", String.valueOf(current));
            page.addProperty("pages", String.valueOf((mine.size() + size - 1) / size));
            page.add("records", records);
            return page;
        });
    }

    /** The score of one answer: its options' scores; a fill-in answer must be a number and scores nothing. */
    private static int score(Question q, int no, String answer) {
        if (answer == null || answer.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Question " + no + " has no answer");
        if (q.type == FILL_IN) {
            try {
                Double.parseDouble(answer);
            } catch (NumberFormatException e) {
                throw new ApiError(StandInServer.BAD_REQUEST, "Question " + no + " needs a number");
            }
            return 0;
        }
        String[] keys = q.type == MULTIPLE ? answer.split(",") : new String[]{answer};
        int score = 0;
        for (String k : keys) {
            Integer v = q.scores.get(k);
            if (v == null) throw new ApiError(StandInServer.BAD_REQUEST, "Question " + no + " has no option " + k);
            score += v;
        }
        return score;
    }
}
