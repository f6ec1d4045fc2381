/*
 * Reports the test-environment flag, which is simply HHConfig's dev mode.
 */
package com.galmenix.android.sdk.config;

public class NetEnvironmental {
    /**
     * 判断当前是否为测试环境
     * @return 测试环境
     */
    public static boolean isTest() {
        return HHConfig.isDevMode();
    }
}
