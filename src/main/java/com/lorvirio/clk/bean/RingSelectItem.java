package com.lorvirio.clk.bean;

/**
 * The ring currently selected in the ring list: its name and url.
 */
public class RingSelectItem {

    private static RingSelectItem instance;
    private String name;
    private String url;

    /**
     * The shared instance is made on the first call, and every later call returns that same
     * object, so a selection set anywhere is seen everywhere.
     */
    public static RingSelectItem getInstance() {
        if (instance == null) {
            instance = new RingSelectItem();
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
