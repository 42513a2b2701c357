/* Stand-in for the MobFox SDK's native text asset: not the vendor's code. */
package com.mobfox.sdk.nativeads;

public class TextItem {

    private final String text;

    public TextItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
