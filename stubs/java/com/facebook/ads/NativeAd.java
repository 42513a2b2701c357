/* Stand-in for the Facebook Audience Network SDK: not the vendor's code; written from this project's callers. */
package com.facebook.ads;

import android.view.View;

/**
 * One native ad of a batch, with placeholder texts. A registered view reports an impression once
 * it is on screen, and its clicks.
 */
public class NativeAd implements Ad {
    private final String title;
    private final String body;
    private AdListener listener;
    private View registeredView;
    private boolean impressionLogged;

    /**
     * Package-private here and given fixed texts by NativeAdsManager, unlike the Audience Network
     * class, whose public constructor takes a context and a placement id.
     */
    NativeAd(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public String getAdTitle() {
        return title;
    }

    public String getAdBody() {
        return body;
    }

    /**
     * Always "Open" in this stub; the Audience Network SDK gives the ad's own call-to-action text.
     */
    public String getAdCallToAction() {
        return "Open";
    }

    public void registerViewForInteraction(View view) {
        unregisterView();
        registeredView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
        if (view.isAttachedToWindow()) {
            logImpression();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    logImpression();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    public void destroy() {
        unregisterView();
        listener = null;
    }

    private void logImpression() {
        if (!impressionLogged && listener != null) {
            impressionLogged = true;
            listener.onLoggingImpression(this);
        }
    }
}
