/*
 * Holds four strings for one app entry, its name, link, image link and label, each with a plain
 * getter and setter that make no checks.
 */
package com.daltevio.multiplephotoblender.model;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until set.
 */
public class App {
    private String appName;
    private String appUrl;
    private String imgUrl;
    private String label;

    public String getAppName() {
        return this.appName;
    }

    public String getAppUrl() {
        return this.appUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getLabel() {
        return this.label;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
