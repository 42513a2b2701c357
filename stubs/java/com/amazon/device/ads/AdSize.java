/* Stand-in for the Amazon ads SDK's ad size: not the vendor's code; a size in dp, SIZE_AUTO (0x0) fills the width. */
package com.amazon.device.ads;

public class AdSize {
    public static final AdSize SIZE_AUTO = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
