package com.lorvirio.clk.bean;

/**
 * A theme of the theme grid: its name and the drawable that shows it.
 */
public class Theme {

    private final String resName;
    private final int resId;

    /**
     * Both the name and the drawable id are fixed at construction.
     */
    public Theme(String resName, int resId) {
        this.resName = resName;
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public int getResId() {
        return resId;
    }
}
