/* Stand-in for the Amazon ads SDK's banner view: not the vendor's code; a load fills it with a placeholder. */
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.function.BooleanSupplier;

public class AdLayout extends FrameLayout implements Ad {
    private AdListener listener;
    private boolean destroyed;

    /**
     * This stub ignores adSize and fills the layout, whereas Amazon's SDK sizes the banner by it.
     */
    public AdLayout(Context context, AdSize adSize) {
        super(context);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdLoader.load(getContext(), this, listener, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                if (destroyed) return false;
                removeAllViews();
                addView(AdLoader.placeholder(getContext(), AdLayout.this, listener), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return true;
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
