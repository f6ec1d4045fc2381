/*
 * Formats HTTP request and response logs into framed blocks and writes each block as one Timber
 * entry under the tag HttpLog. Each print method builds its block in a StringBuilder in the same
 * order: an opening line, the method and URL or the status line, the headers through indent, then
 * the body through formatJson or a fixed note, and a closing rule. Requests always log at debug
 * level. Responses log at debug when successful and at error otherwise. The helpers are static and
 * read no fields besides the two constants.
 */
package com.welsanex.lepucare.app;

import android.text.TextUtils;

import com.jess.arms.http.log.FormatPrinter;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * #################################################
 * Description : 网络请求日志的输出格式, 由 RequestInterceptor 调用
 * #################################################
 * Each request or response is written as one block under the tag "HttpLog", JSON bodies indented.
 * Headers are printed as they are, Authorization and token headers included.
 */
public class DefaultFormatPrinterPelmenex implements FormatPrinter {

    private static final String TAG = "HttpLog";
    /**
     * Rule that frames each block: the opening line puts it after a label, and the closing line
     * puts it after the corner └.
     */
    private static final String LINE = "────────────────────────────────────────────";

    @Override
    public void printJsonRequest(Request request, String bodyString) {
        StringBuilder sb = new StringBuilder();
        sb.append("┌ Request ").append(LINE).append('\n');
        appendRequestLine(sb, request);
        // The body line shows indented JSON when the text parses, and the raw text otherwise; an
        // empty or null body shows a fixed placeholder.
        sb.append("│ Body: ").append(formatJson(bodyString)).append('\n');
        sb.append('└').append(LINE);
        Timber.tag(TAG).d(sb.toString());
    }

    @Override
    public void printFileRequest(Request request) {
        StringBuilder sb = new StringBuilder();
        sb.append("┌ Request ").append(LINE).append('\n');
        appendRequestLine(sb, request);
        // File bodies are never read here, so only a note fills the body line.
        sb.append("│ Body: Omitted request body").append('\n');
        sb.append('└').append(LINE);
        Timber.tag(TAG).d(sb.toString());
    }

    @Override
    public void printJsonResponse(long chainMs, boolean isSuccessful, int code, String headers, MediaType contentType,
                                  String bodyString, List<String> segments, String message, String responseUrl) {
        StringBuilder sb = new StringBuilder();
        appendResponseHead(sb, chainMs, isSuccessful, code, headers, segments, message, responseUrl);
        // contentType may be null; StringBuilder.append then writes the text null.
        sb.append("│ Content-Type: ").append(contentType).append('\n');
        sb.append("│ Body: ").append(formatJson(bodyString)).append('\n');
        sb.append('└').append(LINE);
        // Failed responses go to the error level so they stand out in the log.
        if (isSuccessful) {
            Timber.tag(TAG).d(sb.toString());
        } else {
            Timber.tag(TAG).e(sb.toString());
        }
    }

    @Override
    public void printFileResponse(long chainMs, boolean isSuccessful, int code, String headers,
                                  List<String> segments, String message, String responseUrl) {
        StringBuilder sb = new StringBuilder();
        appendResponseHead(sb, chainMs, isSuccessful, code, headers, segments, message, responseUrl);
        sb.append("│ Body: Omitted response body").append('\n');
        sb.append('└').append(LINE);
        if (isSuccessful) {
            Timber.tag(TAG).d(sb.toString());
        } else {
            Timber.tag(TAG).e(sb.toString());
        }
    }

    private static void appendRequestLine(StringBuilder sb, Request request) {
        sb.append("│ ").append(request.method()).append(' ').append(request.url()).append('\n');
        // OkHttp's Headers.toString gives one "name: value" pair per line; an empty header set
        // yields an empty string, and then no Headers section is written.
        String headers = request.headers().toString();
        if (!TextUtils.isEmpty(headers)) {
            sb.append("│ Headers:\n").append(indent(headers));
        }
    }

    private static void appendResponseHead(StringBuilder sb, long chainMs, boolean isSuccessful, int code, String headers,
                                           List<String> segments, String message, String responseUrl) {
        // The path segments joined with slashes label the opening line, e.g. [api, user, info]
        // gives api/user/info; a null list leaves the label empty.
        sb.append("┌ Response ").append(segments == null ? "" : TextUtils.join("/", segments))
                .append(' ').append(LINE).append('\n');
        sb.append("│ ").append(responseUrl).append('\n');
        // Status line, e.g. code 404, message Not Found, unsuccessful, 120 ms gives "│ 404 Not
        // Found (failed) - received in 120ms".
        sb.append("│ ").append(code).append(' ').append(message)
                .append(isSuccessful ? "" : " (failed)")
                .append(" - received in ").append(chainMs).append("ms").append('\n');
        if (!TextUtils.isEmpty(headers)) {
            sb.append("│ Headers:\n").append(indent(headers));
        }
    }

    private static String indent(String text) {
        StringBuilder sb = new StringBuilder();
        // Splits on newlines and drops blank lines, so a trailing newline adds no empty row; each
        // kept line gets the frame bar and three spaces.
        for (String line : text.split("\n")) {
            if (!line.isEmpty()) {
                sb.append("│   ").append(line).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Indents a JSON object or array; any other text (or broken JSON) is returned unchanged.
     */
    private static String formatJson(String body) {
        // TextUtils.isEmpty covers both null and zero length.
        if (TextUtils.isEmpty(body)) {
            return "Empty/Null body";
        }
        // Only the trimmed text is tested and parsed, but the untrimmed body is what falls
        // through, so non-JSON text keeps its original whitespace.
        String trimmed = body.trim();
        try {
            if (trimmed.startsWith("{")) {
                // toString(2) writes the parsed object back out with two spaces of indentation per
                // level.
                return new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // A parse failure is only logged as a warning, and the raw body is returned below, so
            // a malformed body does not stop the log block.
            Timber.tag(TAG).w("body is not valid JSON: %s", e.getMessage());
        }
        return body;
    }
}
