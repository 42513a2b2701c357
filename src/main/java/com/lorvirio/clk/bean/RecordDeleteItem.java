package com.lorvirio.clk.bean;

/**
 * A record in the delete list: its ring name and whether it is picked for deletion.
 */
public class RecordDeleteItem {
    private String ringName;
    /**
     * Only the selection changes after construction; the ring name has no setter.
     */
    private boolean selected;

    public RecordDeleteItem(String ringName, boolean selected) {
        this.ringName = ringName;
        this.selected = selected;
    }

    public String getRingName() {
        return ringName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
