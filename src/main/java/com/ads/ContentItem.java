package com.ads;

/**
 * One item of an ad's custom content, such as its image.
 */
class ContentItem {
    private final String url;

    /**
     * The URL is kept as given, with no checks.
     */
    ContentItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
