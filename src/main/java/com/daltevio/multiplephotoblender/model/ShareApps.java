/*
 * Holds an app's display name, icon drawable and package name, read and written through plain
 * accessors with no checks.
 */
package com.daltevio.multiplephotoblender.model;

import android.graphics.drawable.Drawable;

public class ShareApps {
    /**
     * These fields are package-private, so classes in this package can also set them directly.
     */
    String appName;
    Drawable icon;
    String packName;

    public String getAppName() {
        return this.appName;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getPackName() {
        return this.packName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }
}
