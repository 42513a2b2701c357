/* Stand-in for the LoopMe SDK's banner: not the vendor's code; a load puts placeholder content into the bound view and reports to the listener on the main looper, show() makes the view visible. */
package com.loopme;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LoopMeBanner {

    public interface Listener {
        void onLoopMeBannerLoadSuccess(LoopMeBanner banner);

        void onLoopMeBannerLoadFail(LoopMeBanner banner, String error);
    }

    private final String appKey;
    private final Context context;
    private Listener listener;
    private LoopMeBannerView view;
    private boolean ready;
    private boolean destroyed;

    private LoopMeBanner(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    public static LoopMeBanner getInstance(String appKey, Context context) {
        return new LoopMeBanner(appKey, context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void bindView(LoopMeBannerView view) {
        this.view = view;
    }

    public LoopMeBannerView getBannerView() {
        return view;
    }

    /**
     * Unlike the LoopMe SDK, no ad is requested over the network; a non-empty app key and a bound
     * view are enough to fill the view with local placeholder text.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (TextUtils.isEmpty(appKey)) {
                    listener.onLoopMeBannerLoadFail(LoopMeBanner.this, "missing app key");
                } else if (view == null) {
                    listener.onLoopMeBannerLoadFail(LoopMeBanner.this, "no banner view bound");
                } else {
                    TextView content = new TextView(context);
                    content.setText("LoopMe ad");
                    content.setGravity(Gravity.CENTER);
                    content.setTextColor(Color.BLACK);
                    content.setBackgroundColor(Color.rgb(255, 214, 102));
                    view.removeAllViews();
                    view.addView(content);
                    ready = true;
                    listener.onLoopMeBannerLoadSuccess(LoopMeBanner.this);
                }
            }
        });
    }

    public void show() {
        if (ready && view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empty in this stub, while the LoopMe SDK pauses and resumes the banner's ad here.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        if (view != null) {
            view.removeAllViews();
            view.setVisibility(View.GONE);
        }
    }
}
