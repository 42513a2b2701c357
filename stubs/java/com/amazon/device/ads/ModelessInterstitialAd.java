/* Stand-in for the Amazon ads SDK's modeless interstitial: not the vendor's code; a load puts a placeholder into the container it was made on. */
package com.amazon.device.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

public class ModelessInterstitialAd implements Ad {
    private final ViewGroup container;
    private AdListener listener;
    private View content;
    private boolean destroyed;

    public ModelessInterstitialAd(ViewGroup container) {
        this.container = container;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.load(container.getContext(), this, listener, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                if (destroyed) return false;
                content = AdLoader.placeholder(container.getContext(), ModelessInterstitialAd.this, listener);
                container.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return true;
            }
        });
    }

    public void destroy() {
        destroyed = true;
        container.removeView(content);
    }
}
