package com.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An InMobi native ad's custom content (JSON); its "image" is an object with the image's "url".
 */
class NativeContent {
    private ContentItem image;

    public void parse(JSONObject content) throws JSONException {
        // Throws JSONException when "image" or its "url" is missing, and image then keeps its
        // earlier value.
        image = new ContentItem(content.getJSONObject("image").getString("url"));
    }

    public ContentItem getImage() {
        return image;
    }
}
