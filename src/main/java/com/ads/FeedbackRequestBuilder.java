/*
 * Fills one FeedbackRequest through chained setters. build returns that same instance, so a setter
 * called after build still changes it, and any field never set stays null.
 */
package com.ads;

/**
 * Builds a {@link FeedbackRequest}.
 */
public class FeedbackRequestBuilder {

    private final FeedbackRequest request = new FeedbackRequest();

    public FeedbackRequestBuilder setApp(String app) {
        request.app = app;
        return this;
    }

    public FeedbackRequestBuilder setContent(String content) {
        request.content = content;
        return this;
    }

    public FeedbackRequestBuilder setContact(String contact) {
        request.contact = contact;
        return this;
    }

    public FeedbackRequest build() {
        return request;
    }
}
