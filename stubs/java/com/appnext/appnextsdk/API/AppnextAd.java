/* Stand-in for one ad of an Appnext API batch: not the vendor's code; placeholder content. */
package com.appnext.appnextsdk.API;

public class AppnextAd {

    private final String title;

    AppnextAd(String title) {
        this.title = title;
    }

    public String getAdTitle() {
        return title;
    }
}
