package com.mivanex.coolmaster.model;

import android.graphics.drawable.Drawable;

/**
 * Holds one installed package for list display; every field starts at its Java default (null,
 * false, 0) until set, so callers must null-check name, package name and icon.
 */
public class AppItem {
    private CharSequence name;
    private String packageName;
    private Drawable icon;
    private boolean checked;
    /**
     * Plain int as set by the caller; the class keeps no rule tying it to the uid or package.
     */
    private int version;
    private int uid;

    public CharSequence getName() {
        return name;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersion() {
        return version;
    }

    public int getUid() {
        return uid;
    }
}
