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
     * The process id, or another id that the caller has at hand: a uid, a task id or a row id.
     */
    private int id;
    /**
     * Memory in use, in KB.
     */
    private int memory;

    public CharSequence getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setMemory(int memory) {
        this.memory = memory;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getId() {
        return id;
    }

    public int getMemory() {
        return memory;
    }
}
