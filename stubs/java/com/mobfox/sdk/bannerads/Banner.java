/* Stand-in for the MobFox SDK's banner: not the vendor's code; a view of the given dp size that loads placeholder content for its inventory hash and reports to its listener on the main looper. */
package com.mobfox.sdk.bannerads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Banner extends FrameLayout {

    private BannerListener listener;
    private String inventoryHash;

    public Banner(Context context, int width, int height) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), (int) (height * density)));
    }

    /** Whether the SDK may send the device's location with its requests. */
    public static void setLoc(boolean enabled) {
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setInventoryHash(String inventoryHash) {
        this.inventoryHash = inventoryHash;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(inventoryHash)) {
                    listener.onBannerError(Banner.this, new Exception("missing inventory hash"));
                    return;
                }
                TextView content = new TextView(getContext());
                content.setText("MobFox ad");
                content.setGravity(Gravity.CENTER);
                content.setTextColor(Color.WHITE);
                content.setBackgroundColor(Color.rgb(0, 120, 90));
                removeAllViews();
                addView(content);
                listener.onBannerLoaded(Banner.this);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
