/* Stand-in for the AppLovin SDK's banner view: not the vendor's code; a load shows a placeholder of the ad's size, reported displayed once on a window; a click on it is reported. */
package com.applovin.adview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

import java.util.function.BooleanSupplier;

public class AppLovinAdView extends FrameLayout {
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private boolean destroyed;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) clickListener.adClicked();
            }
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void loadNextAd() {
        AdLoader.load(getContext(), loadListener, new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                if (destroyed) return false;
                float density = getResources().getDisplayMetrics().density;
                removeAllViews();
                addView(AdLoader.placeholder(getContext()), new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
                // View.post runs once the view is on a window: the ad is displayed then
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (displayListener != null) displayListener.adDisplayed();
                    }
                });
                return true;
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
