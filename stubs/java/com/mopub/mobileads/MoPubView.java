/* Stand-in for the MoPub SDK's banner view: not the vendor's code; loads placeholder content (marked as a test ad in testing mode) for its ad unit id and reports to its listener on the main looper; a tap on the content is a click. */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Never contacts an ad server, unlike the MoPub SDK's banner, which requests an ad and can fail
 * for lack of fill or for network errors; the only failure this stub reports is an empty ad unit
 * id.
 */
public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView view);

        void onBannerFailed(MoPubView view, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView view);

        void onBannerExpanded(MoPubView view);

        void onBannerCollapsed(MoPubView view);
    }

    private String adUnitId;
    private boolean testing;
    private boolean destroyed;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setTesting(boolean testing) {
        this.testing = testing;
    }

    public boolean getTesting() {
        return testing;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (TextUtils.isEmpty(adUnitId)) {
                    listener.onBannerFailed(MoPubView.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                    return;
                }
                TextView content = new TextView(getContext());
                content.setText(testing ? "MoPub test ad" : "MoPub ad");
                content.setGravity(Gravity.CENTER);
                content.setTextColor(Color.WHITE);
                content.setBackgroundColor(Color.rgb(30, 90, 170));
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClicked(MoPubView.this);
                    }
                });
                removeAllViews();
                addView(content);
                listener.onBannerLoaded(MoPubView.this);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
