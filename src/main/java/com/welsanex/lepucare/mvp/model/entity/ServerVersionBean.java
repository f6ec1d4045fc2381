/*
 * Mutable holder of one version string, null until its setter is called.
 */
package com.welsanex.lepucare.mvp.model.entity;

/**
 * Server build information shown on the settings screen.
 */
public class ServerVersionBean {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
