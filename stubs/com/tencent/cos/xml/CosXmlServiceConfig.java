// Stand-in for the COS SDK's com.tencent.cos.xml.CosXmlServiceConfig: region and scheme; the host
// is "<bucket>.cos.<region>.myqcloud.com" unless the system property cos.endpoint gives a base URL
// (then requests go path-style to <cos.endpoint>/<bucket>/<key>).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder b) {
        region = b.region;
        https = b.https;
        debuggable = b.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public String getProtocol() {
        return https ? "https" : "http";
    }

    /** Base URL of a bucket, without trailing slash. */
    public String getBucketUrl(String bucket) {
        String endpoint = System.getProperty("cos.endpoint");
        if (endpoint != null && !endpoint.isEmpty()) {
            return (endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint) + "/" + bucket;
        }
        return getProtocol() + "://" + bucket + ".cos." + region + ".myqcloud.com";
    }

    public static class Builder {
        private String region;
        private boolean https = true;
        private boolean debuggable;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean isHttps) {
            this.https = isHttps;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
