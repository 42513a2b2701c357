/* Stand-in for the InMobi SDK: not the vendor's code; written from this project's callers. */
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A banner view: a load puts a placeholder ad into it on the main looper; a click on it is an
 * interaction.
 */
public class InMobiBanner extends FrameLayout {
    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onUserLeftApplication(InMobiBanner banner);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);
    }

    private final long placementId;
    private BannerAdListener listener;
    private int widthDp = 320;
    private int heightDp = 50;

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        this.placementId = placementId;
    }

    public void setBannerSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public void setListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub a load never fails and shows only a text view naming the placement id, sized
     * from setBannerSize, while the InMobi SDK fetches a real ad and can call onAdLoadFailed.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                float density = getResources().getDisplayMetrics().density;
                TextView ad = new TextView(getContext());
                ad.setText("Ad " + placementId);
                ad.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdInteraction(InMobiBanner.this, new HashMap<Object, Object>());
                    }
                });
                removeAllViews();
                addView(ad, new LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
                listener.onAdLoadSucceeded(InMobiBanner.this);
            }
        });
    }
}
