package com.ads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sue.alarm.clock.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Records a callback's events by name ("failed 2" with the code), and the adapters they name. */
class AdEventLog<T> implements AdCallback<T> {
    final List<String> events = new ArrayList<>();
    final List<Object> adapters = new ArrayList<>();

    private void add(T adapter, String event) {
        events.add(event);
        adapters.add(adapter);
    }

    @Override public void onLoaded(T a) { add(a, "loaded"); }
    @Override public void onStarted(T a) { add(a, "started"); }
    @Override public void onFailed(T a, int code, String message, Object extras) { add(a, "failed " + code); }
    @Override public void onOpened(T a) { add(a, "opened"); }
    @Override public void onDismissed(T a) { add(a, "dismissed"); }
    @Override public void onImpression(T a) { add(a, "impression"); }
    @Override public void onClosed(T a) { add(a, "closed"); }
    @Override public void onClicked(T a) { add(a, "clicked"); }
    @Override public void onLeftApplication(T a) { add(a, "left"); }
    @Override public void onRewarded(T a, RewardCallback reward) { add(a, "rewarded"); }
    @Override public void onPlayed(T a) { add(a, "played"); }

    static Map<String, Object> params(String placementId, String settingsJson) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put(AdKeys.PARAM_PLACEMENT_ID, placementId);
        params.put(AdKeys.PARAM_SETTINGS, AdConfig.fromJson(new JSONObject(settingsJson)));
        return params;
    }

    /** A binder whose layout holds a title, description, call to action and image. */
    static NativeViewBinder binder(ViewGroup parent) {
        return new NativeViewBinder(parent, "test", 0, false) {
            @Override
            public NativeViewHolder createHolder(ViewGroup p) {
                LinearLayout root = new LinearLayout(p.getContext());
                for (int id : new int[] {R.id.ad_title, R.id.ad_description, R.id.ad_call_to_action}) {
                    TextView text = new TextView(p.getContext());
                    text.setId(id);
                    root.addView(text);
                }
                ImageView image = new ImageView(p.getContext());
                image.setId(R.id.ad_image);
                root.addView(image);
                return new NativeViewHolder(root);
            }
        };
    }
}
