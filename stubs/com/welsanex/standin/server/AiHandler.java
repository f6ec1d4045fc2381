// Stand-in for the app's backend: the blood-pressure risk questionnaire (/question/list, /questionAnswerResult/test,
// /questionAnswerResult/test/result/get). Tests publish the questions (each option worth a score) and the levels
// (a level from a total score on, with its suggestion); a submission must answer every question with one of its
// options (a fill-in question with a number), and its total score gives the level kept for the account's member.
// Also the account's weekly health reports (/weeklyData/pageWeekly, newest first, paged), which the backend's weekly
// job writes: tests add them with addWeeklyReport.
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

    static void register(StandInServer s) {
        synchronized (AiHandler.class) {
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
