// Stand-in for the app's backend: the COS bucket, path-style under /cos/<bucket>/<key> (what the COS stand-in
// sends with -Dcos.endpoint=<server>/cos): signed PUT stores an object, GET/HEAD serve it back, POST ?uploads
// starts a multipart upload.
package com.welsanex.standin.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class FileHandler {
    private FileHandler() {
    }

    static void register(StandInServer s) {
        Store st = s.store;
        s.raw("/cos/", c -> {
            String path = c.ex.getRequestURI().getPath().substring("/cos/".length());
            int slash = path.indexOf('/');
            if (slash <= 0 || slash == path.length() - 1) {
                error(c, 400, "InvalidURI", "Path must be /cos/<bucket>/<key>");
                return;
            }
            switch (c.method) {
                case "PUT":
                case "POST": {
                    String auth = c.header("Authorization");
                    // Only checks that the header holds q-signature= and never verifies it; COS
                    // checks the signature and answers a wrong one with 403.
                    if (auth == null || !auth.contains("q-signature=")) {
                        error(c, 403, "AccessDenied", "Request is not signed");
                        return;
                    }
                    if ("POST".equals(c.method)) {
                        if (c.query == null || !c.query.startsWith("uploads")) {
                            error(c, 400, "InvalidRequest", "Unsupported POST");
                            return;
                        }
                        String xml = "<InitiateMultipartUploadResult><Bucket>" + path.substring(0, slash) + "</Bucket><Key>"
                                + path.substring(slash + 1) + "</Key><UploadId>" + st.newUploadId() + "</UploadId></InitiateMultipartUploadResult>";
                        c.send(200, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    String type = c.header("Content-Type");
                    // The query is ignored, so a part PUT with partNumber and uploadId stores that
                    // part as the whole object; COS keeps parts apart until the upload is
                    // completed.
                    st.putFile(path, c.raw, type == null ? "application/octet-stream" : type);
                    c.ex.getResponseHeaders().set("ETag", "\"" + Store.md5Bytes(c.raw) + "\"");
                    c.send(200, null, new byte[0]);
                    return;
                }
                case "GET":
                case "HEAD": {
                    Store.StoredFile f = st.file(path);
                    if (f == null) {
                        error(c, 404, "NoSuchKey", "The specified key does not exist.");
                        return;
                    }
                    c.send(200, f.contentType, f.bytes);
                    return;
                }
                default:
                    error(c, 405, "MethodNotAllowed", c.method);
            }
        });
    }

    private static void error(StandInServer.Call c, int status, String code, String message) throws IOException {
        String xml = "<Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>";
        c.send(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }
}
