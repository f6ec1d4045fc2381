// Stand-in for the app's content backend: the articles of the old article API (/article/getArticleList2 by column,
// /article/getArticleDetail2, which counts the reads), the Discovery page (/in/getDiscoverData: the articles featured
// in its banner, guide, information, mall and special lists), the organization list (/er1/organzie/list) and the
// H5 pages under /h5/ that the app's web screens load (pages published here, and each article at /h5/article/<id>).
// Articles, features, organizations and pages are published by tests, as the editors would publish them; the
// signed form requests go through LegacyHandler's form dispatch, which calls the methods here.
package com.welsanex.standin.server;

import static com.welsanex.standin.server.StandInServer.ApiError;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentHandler {
    /** The Discovery lists an article can be featured in. */
    public static final String[] DISCOVERY_LISTS = {"BannerList", "GuideList", "InformationList", "MallList", "SpecialList"};

    private static final List<JsonObject> articles = new ArrayList<>();
    private static final Map<String, List<String>> featured = new LinkedHashMap<>();
    private static final List<JsonObject> organizations = new ArrayList<>();
    private static final Map<String, String> pages = new HashMap<>();
    private static int nextId = 5001;

    private ContentHandler() {
    }

    /**
     * Publishes an article in column acid; linkTargetType is how the app opens it (13 the article screen, 5 a web
     * page at link). Its LinkURL is link, or its page on this server. Returns the ArticleID.
     */
    public static synchronized String publish(int acid, int linkTargetType, String title, String content, String link) {
        String id = String.valueOf(nextId++);
        JsonObject a = new JsonObject();
        a.addProperty("ArticleID", id);
        a.addProperty("ArticleTitle", title);
        String text = content == null ? "" : content.replaceAll("<[^>]*>", "").trim();
        a.addProperty("ArticleDescription", text.length() > 60 ? text.substring(0, 60) : text);
        a.addProperty("ArticleContent", content);
        a.addProperty("ACID", String.valueOf(acid));
        a.addProperty("PublishDate", Store.now());
        a.addProperty("LinkURL", link != null ? link : StandInServer.baseUrl() + "/h5/article/" + id);
        a.addProperty("LinkTargetType", String.valueOf(linkTargetType));
        a.addProperty("LinkTargetID", id);
        a.addProperty("ViewCount", "0");
        a.addProperty("FavourCount", "0");
        a.addProperty("CollectCount", "0");
        a.add("Cover", null);
        articles.add(a);
        return id;
    }

    /** Features a published article in one of the Discovery lists (DISCOVERY_LISTS). */
    public static synchronized void feature(String list, String articleId) {
        article(articleId);
        featured.computeIfAbsent(list, k -> new ArrayList<>()).add(articleId);
    }

    /** How often the app has read an article's detail. */
    public static synchronized int views(String articleId) {
        return article(articleId).get("ViewCount").getAsInt();
    }

    /** Publishes an organization of the organization list. */
    public static synchronized void organization(String id, String name, String homepage) {
        JsonObject o = new JsonObject();
        o.addProperty("org_id", id);
        o.addProperty("org_name", name);
        o.addProperty("logo_href", homepage);
        o.add("logo_url", null);
        organizations.add(o);
    }

    /** Whether the organization list holds this organization (id and name). */
    static synchronized boolean hasOrganization(String id, String name) {
        for (JsonObject o : organizations) {
            if (o.get("org_id").getAsString().equals(id) && o.get("org_name").getAsString().equals(name)) return true;
        }
        return false;
    }

    /** Publishes an H5 page at /h5/path (e.g. "privacy"); returns its URL. */
    public static synchronized String page(String path, String html) {
        pages.put(path, html);
        return StandInServer.baseUrl() + "/h5/" + path;
    }

    static void register(StandInServer s) {
        synchronized (ContentHandler.class) {
            articles.clear();
            featured.clear();
            organizations.clear();
            pages.clear();
        }
        s.raw("/h5/", ContentHandler::servePage);
        s.raw("/er1/organzie/list", ContentHandler::organizationList);
    }

    // The form endpoints, called by LegacyHandler's dispatch: each returns {ListInfo, DetailInfo}.

    /** A page of a column's articles (without their content), newest first unless SortDirection is ASC. */
    static synchronized Object[] articleList(Map<String, String> fields) {
        String acid = fields.get("ACIDList");
        int page = number(fields, "PageIndex", 1);
        int size = number(fields, "PageSize", 20);
        if (acid == null || acid.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: ACIDList");
        if (page < 1 || size < 1) throw new ApiError(StandInServer.BAD_REQUEST, "PageIndex and PageSize must be positive");
        List<JsonObject> column = new ArrayList<>();
        for (JsonObject a : articles) {
            if (acid.equals(a.get("ACID").getAsString())) column.add(a);
        }
        if (!"ASC".equalsIgnoreCase(fields.get("SortDirection"))) java.util.Collections.reverse(column);
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(column.size(), page * (long) size); i++) {
            JsonObject a = column.get(i).deepCopy();
            a.remove("ArticleContent");
            out.add(a);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("DataCount", String.valueOf(column.size()));
        detail.addProperty("RefreshTime", Store.now());
        return new Object[]{out, detail};
    }

    /** One article with its content; each read counts as a view. */
    static synchronized Object[] articleDetail(Map<String, String> fields) {
        String id = fields.get("ArticleID");
        if (id == null || id.isEmpty()) throw new ApiError(StandInServer.BAD_REQUEST, "Missing parameter: ArticleID");
        JsonObject a = article(id);
        a.addProperty("ViewCount", String.valueOf(a.get("ViewCount").getAsInt() + 1));
        return new Object[]{null, a.deepCopy()};
    }

    /** The Discovery page: each list that has featured articles, in the order they were featured. */
    static synchronized Object[] discoverData() {
        JsonObject d = new JsonObject();
        for (Map.Entry<String, List<String>> e : featured.entrySet()) {
            JsonArray list = new JsonArray();
            for (String id : e.getValue()) list.add(article(id).deepCopy());
            d.add(e.getKey(), list);
        }
        return new Object[]{null, d};
    }

    private static JsonObject article(String id) {
        for (JsonObject a : articles) {
            if (a.get("ArticleID").getAsString().equals(id)) return a;
        }
        throw new ApiError(StandInServer.NO_FILE, "The article does not exist");
    }

    private static int number(Map<String, String> fields, String key, int absent) {
        String v = fields.get(key);
        if (v == null || v.isEmpty()) return absent;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(StandInServer.BAD_REQUEST, "Parameter " + key + " must be a number");
        }
    }

    // Raw endpoints

    private static void servePage(StandInServer.Call c) throws java.io.IOException {
        String path = c.ex.getRequestURI().getPath().substring("/h5/".length());
        String html;
        synchronized (ContentHandler.class) {
            html = pages.get(path);
            if (html == null && path.startsWith("article/")) {
                for (JsonObject a : articles) {
                    if (a.get("ArticleID").getAsString().equals(path.substring("article/".length()))) {
                        html = "<html><head><title>" + a.get("ArticleTitle").getAsString() + "</title></head><body>"
                                + a.get("ArticleContent").getAsString() + "</body></html>";
                    }
                }
            }
        }
        if (html == null && path.equals("assessmentReport")) html = AssessmentHandler.page(c.query);
        if (html == null) c.send(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else c.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The organization list (a plain form post: page, page_size, org_name to filter by), in its own envelope. */
    private static void organizationList(StandInServer.Call c) throws java.io.IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : c.body.isEmpty() ? new String[0] : c.body.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        JsonObject reply = new JsonObject();
        int page = number(fields, "page", 0);
        int size = number(fields, "page_size", 20);
        String name = fields.get("org_name");
        JsonArray list = new JsonArray();
        int total = 0;
        synchronized (ContentHandler.class) {
            for (JsonObject o : organizations) {
                if (name != null && !name.isEmpty() && !o.get("org_name").getAsString().contains(name)) continue;
                if (total >= page * (long) size && total < (page + 1) * (long) size) list.add(o.deepCopy());
                total++;
            }
        }
        JsonObject data = new JsonObject();
        data.add("organizes", list);
        data.addProperty("total", String.valueOf(total));
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.addProperty("status", "0");  // the app reads status "0" as success (MedicalOrganizationPresenter)
        reply.add("data", data);
        c.send(200, "application/json; charset=utf-8", StandInServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }
}
