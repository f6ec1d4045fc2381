// Stand-in for Alibaba Sophix hot-fix (com.taobao.sophix): keeps the settings; no patch is ever fetched or loaded.
package com.taobao.sophix;

import android.app.Application;
import android.util.Log;

public class SophixManager {
    /** Status code the SDK reports when no patch is available. */
    public static final int CODE_LOAD_NO_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private final Initialization initialization = new Initialization();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public Initialization setContext(Application application) {
        initialization.application = application;
        return initialization;
    }

    /** Nothing to query: there is no patch server. */
    public void queryAndLoadNewPatch() {
        initialization.report(CODE_LOAD_NO_PATCH, "no patch");
    }

    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static class Initialization {
        Application application;
        String appVersion, appId, appSecret, rsaSecret;
        boolean debug, fullLog;
        PatchLoadStatusListener listener;

        public Initialization setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }

        /**
         * The app ID and secrets are only stored here. The SDK uses them to identify the app to
         * its patch service.
         */
        public Initialization setSecretMetaData(String appId, String appSecret, String rsaSecret) {
            this.appId = appId; this.appSecret = appSecret; this.rsaSecret = rsaSecret; return this;
        }

        public Initialization setEnableDebug(boolean debug) { this.debug = debug; return this; }

        public Initialization setEnableFullLog() { this.fullLog = true; return this; }

        public Initialization setPatchLoadStatusStub(PatchLoadStatusListener listener) { this.listener = listener; return this; }

        /** Reports that no patch was loaded, so the installed code runs unchanged. */
        public void initialize() {
            if (debug) Log.d("Sophix", "initialize app " + appId + " version " + appVersion + ": no patch");
            report(CODE_LOAD_NO_PATCH, "no patch");
        }

        void report(int code, String info) {
            if (listener != null) listener.onLoad(0, code, info, 0);
        }
    }
}
