package com.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One feedback as it is posted: the app, the user's text and how to reach the user.
 */
public class FeedbackRequest {

    String app;
    String content;
    String contact;

    /**
     * org.json drops a key whose value is null, so an unset field is left out of the JSON.
     */
    JSONObject toJson() throws JSONException {
        return new JSONObject().put("app", app).put("content", content).put("contact", contact);
    }
}
