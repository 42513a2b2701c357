/*
 * Loads one Appnext native ad and renders it into a layout built from a caller-supplied binder.
 * load wraps and stores the callback, reads the tracking and video options, and fails with code 6
 * when Appnext is absent. Otherwise it frees the previous ad and requests a new one whose events
 * go to an AppnextNativeAdListener. The getters read the held NativeAd and return null when none
 * is held. createView inflates the ad layout and fills the binder's title, text, rating and image
 * or video views. It then attaches the layout to the ad, reports it shown, starts view tracking
 * and registers the clickable root.
 */
package com.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.nativeads.MediaView;
import com.appnext.nativeads.NativeAd;
import com.appnext.nativeads.NativeAdRequest;
import com.appnext.nativeads.NativeAdView;

import java.util.Map;

public class AppnextNativeAdapter extends NativeAdapter
{
    ////////////////////////////////////////////////////////////////////

    private static final AdType logger =
        AdTypes.get(AdKeys.APPNEXT_NATIVE);

    // When set, destroy() leaves the native ad alive
    private final boolean testMode;

    /**
     * The wrapped callback from the last load, used by createView for render and view reports.
     */
    private AdCallback<NativeAdapter> listener;
    /**
     * The ad of the last request. It is null before any load and after destroy.
     */
    private NativeAd nativeAd;

    /**
     * Both flags keep these defaults until the first load. readOptions then replaces them on every
     * load.
     */
    private boolean trackingEnabled =
        true;

    private boolean videoEnabled =
        true;

    ////////////////////////////////////////////////////////////////////

    public AppnextNativeAdapter()
    {
        // Fixed false, so destroy releases the held ad for objects made by this constructor.
        testMode = false;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void load(
        Context context,
        Map<String,Object> params,
        AdCallback<NativeAdapter> listener)
    {
        // Settings are read from params before any check.
        settings =
            AdHelper.getSettings(params);

        ////////////////////////////////////////////////////////////////////

        AdTracker tracker =
            new AdTracker<>();

        AdObserver observer =
            AdHelper.createObserver(
                AdHelper.getTrackingInfo(params), this);

        AdCallback callback =
            new AdCallbackWrapper<>(tracker, observer, listener);

        // The tracker is set up with the timeout before the SDK check, so the early failure below
        // goes through it.
        tracker
            .init(
                this,
                AdHelper.getTimeout(params),
                callback,
                logger);

        // Stored before the availability check, so createView reports to this load's callback even
        // if this load stopped early.
        this
            .listener =
                callback;

        ////////////////////////////////////////////////////////////////////

        readOptions(params);

        ////////////////////////////////////////////////////////////////////

        if(!AdHelper.isAppnextAvailable())
        {
            // A missing SDK is reported with code 6, and the same key is used as message and
            // extra.
            AdHelper
                .notifyFailed(
                    network,
                    callback,
                    this,
                    6,
                    AdKeys.NETWORK_UNAVAILABLE,
                    AdKeys.NETWORK_UNAVAILABLE);

            // Returns before destroy, so an ad from an earlier load stays held and its getters and
            // createView keep working.
            return;
        }

        ////////////////////////////////////////////////////////////////////

        String key =
            AdHelper.getPlacementId(params);

        // A second load frees the ad it held, so the new callback gets its own request.
        destroy();

        // When testMode is false, destroy has just cleared the field, so the block below runs.
        // Under testMode the old ad would be kept and no new request made.
        NativeAd nativeAd =
            this.nativeAd;

        if(nativeAd == null)
        {
            nativeAd =
                new NativeAd(context, key);

            nativeAd
                .setPrivacyPolicyColor(0);

            // The listener gets this load's wrapped callback, so the loaded and failed events
            // reach the current caller.
            nativeAd
                .setAdListener(
                    new AppnextNativeAdListener(this, callback));

            NativeAdRequest adRequest =
                new NativeAdRequest();

            // The listener is attached before the request starts.
            nativeAd
                .loadAd(adRequest);

            // onStarted and tracker.start follow the request, and the field is set last.
            callback
                .onStarted(this);

            tracker
                .start();

            this
                .nativeAd =
                    nativeAd;
        }
    }

    ////////////////////////////////////////////////////////////////////

    private void readOptions(
        Map<String,Object> params)
    {
        // Both flags are read afresh from each load's params. A later load therefore does not keep
        // the earlier values.
        trackingEnabled =
            AdHelper
                .isTrackingEnabled(params);

        videoEnabled =
            AdHelper
                .isVideoEnabled(params);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public void destroy()
    {
        // Read into a local, so the check and destroy act on one object.
        NativeAd nativeAd =
            this.nativeAd;

        // A destroyed ad leaves the field, so later getters and load no longer see it.
        if((nativeAd != null)
            && !testMode)
        {
            nativeAd
                .destroy();

            this
                .nativeAd =
                    null;
        }
    }

    ////////////////////////////////////////////////////////////////////

    public Object getWideImageUrl() {
        // Returned as Object so it can go straight into loadImage, which acts only on String
        // values.
        return
            (nativeAd != null)
                ? nativeAd.getWideImageURL()
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    public Object getIconUrl() {
        return
            (nativeAd != null)
                ? nativeAd.getIconURL()
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public String getPackageName() {
        // Null when no ad is held, as with the other getters.
        return
            (nativeAd != null)
                ? nativeAd.getAppPackageName()
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    public String getCtaText() {
        return
            (nativeAd != null)
                ? nativeAd.getCTAText()
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    public String getPrice() {
        // Appnext gives no price here, so a bound price view gets null text.
        return null;
    }

    ////////////////////////////////////////////////////////////////////

    public String getTitle() {
        return
            (nativeAd != null)
                ? nativeAd.getAdTitle()
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    public String getDescription() {
        return
            (nativeAd != null)
                ? nativeAd.getAdDescription()
                : null;
    }

    ////////////////////////////////////////////////////////////////////

    public String getSocialContext() {
        // No social context is read, so the bound view gets null text.
        return null;
    }

    ////////////////////////////////////////////////////////////////////

    public Double getStoreRating()
    {
        // The SDK gives the rating as text, and it is parsed to a Double. Null comes back when
        // there is no ad, no rating, or text that does not parse. Example: "4.5" gives 4.5, while
        // "n/a" throws inside the try and leaves null.
        Double rating =
            null;

        if((nativeAd != null)
            && (nativeAd.getStoreRating() != null))
        {
            try {
                rating =
                    Double.parseDouble(nativeAd.getStoreRating());
            } catch(Exception ignored) {}
        } return rating;
    }

    ////////////////////////////////////////////////////////////////////

    public String getCategory() {
        // No category is read, so the bound view gets null text.
        return null;
    }

    ////////////////////////////////////////////////////////////////////

    public void loadImage(
        Object url,
        View target)
    {
        // Non-String URLs are skipped without touching target, including the null a getter returns
        // when no ad is held.
        if(!(url instanceof String)) {
            return;
        }

        String stringUrl =
            (String)url;

        // The image is loaded through the shared ImageLoader into an ImageTarget wrapping the
        // view.
        ImageLoader
            .getInstance()
                .load(
                    stringUrl,
                    ImageTarget.of(target));
    }

    ////////////////////////////////////////////////////////////////////

    public void registerClickableView(
        View clickable)
    {
        // Needs a held ad. createView calls this only after its own null check on nativeAd.
        nativeAd
            .registerClickableViews(clickable);
    }

    ////////////////////////////////////////////////////////////////////

    @Override
    public View createView(
        Context context,
        NativeViewBinder viewBinder,
        ViewGroup parent)
    {
        // Without a held ad, nothing is inflated and null is returned.
        if(nativeAd == null) {
            return null;
        }

        // A local copy keeps the rest of the method on one ad object.
        NativeAd ad =
            nativeAd;

        // The cast requires the NATIVE_AD layout's root to be a NativeAdView. It is inflated
        // against parent for layout params but not attached to it.
        NativeAdView adView =
            (NativeAdView)LayoutInflater
                .from(context)
                    .inflate(
                        Layouts.NATIVE_AD,
                        parent,
                        false);

        // The binder decides which child views exist. Each later lookup that returns null is
        // skipped.
        NativeViewHolder holder =
            viewBinder
                .createHolder(adView);

        // A missing holder or root view ends with null after inflation, before the ad is touched
        // or reported.
        if(holder == null) {
            return null;
        }

        View clickable =
            holder.getRootView();

        if(clickable == null) {
            return null;
        }

        View iconImage =
            holder.getIconView();

        if(iconImage != null)
        {
            // The icon URL goes through loadImage, so a missing icon URL leaves the view as it is.
            loadImage(getIconUrl(), iconImage);
        }

        // Each text slot is cast to TextView, so the binder must return TextView instances for
        // these views.
        TextView title =
            (TextView)holder.getTitleView();

        if(title != null) {
            title
                .setText(getTitle());
        }

        TextView description =
            (TextView)holder.getDescriptionView();

        if(description != null) {
            description
                .setText(getDescription());
        }

        TextView price =
            (TextView)holder.getPriceView();

        if(price != null) {
            price
                .setText(getPrice());
        }

        TextView cta =
            (TextView)holder.getCallToActionView();

        if(cta != null) {
            cta
                .setText(getCtaText());
        }

        TextView category =
            (TextView)holder.getCategoryView();

        if(category != null) {
            category
                .setText(getCategory());
        }

        TextView socialContext =
            (TextView)holder.getSocialContextView();

        if(socialContext != null) {
            socialContext
                .setText(getSocialContext());
        }

        // The rating goes through the holder, which receives null when getStoreRating cannot
        // produce a number.
        if(holder.getRatingView() != null) {
            holder
                .setRating(getStoreRating());
        }

        View image =
            holder.getImageView();

        // Stays null unless a video view is created below, which sends control to the image
        // branch.
        MediaView media = null;

        // A video is tried only when video is enabled and the ad has a non-empty video URL.
        if(videoEnabled && !StringUtils.isEmpty(ad.getVideoUrl()))
        {
            View frame =
                holder.getMediaFrame();

            // Without a media frame the video goes into the image's parent
            if(frame == null) {
                frame =
                    ((image != null)
                        ? (View)image.getParent()
                        : null);
            }

            // Comes back null when the frame is null, is not a ViewGroup, or fails to inflate the
            // media view.
            media =
                createMediaView(frame);
        }

        // The image is hidden before the branch below chooses between video and image.
        if(image != null) {
            image
                .setVisibility(View.GONE);
        }

        // instanceof is false for null, so this branch runs only when a media view was created.
        if(media instanceof MediaView)
        {
            ad
                .setMediaView(media);

            // The media view is passed together with View.GONE and the image.
            AdHelper
                .toggleViews(
                    media,
                    View.GONE,
                    image);
        }
        else if(image instanceof ImageView)
        {
            // Reached without a media view. A bound image that is not an ImageView gets no wide
            // image, and neither toggle runs.
            loadImage(getWideImageUrl(), image);

            AdHelper
                .toggleViews(
                    image,
                    View.GONE,
                    media);
        }

        // The binder's root goes inside the inflated NativeAdView before that view is attached to
        // the ad.
        adView
            .addView(clickable);

        ad
            .setNativeAdView(adView);

        // Shown is reported on every call that gets this far, so two createView calls report
        // twice.
        AdHelper
            .notifyShown(
                network,
                listener,
                this);

        // Tracking watches the clickable root rather than the outer NativeAdView, and uses the
        // flag read on load.
        AdHelper
            .trackView(
                logger,
                network,
                clickable,
                this,
                listener,
                trackingEnabled);

        // Registered last, once the ad holds the filled view.
        registerClickableView(clickable);

        // Returns the outer NativeAdView, which holds the binder's root.
        return adView;
    }

    ////////////////////////////////////////////////////////////////////

    private static MediaView createMediaView(View container)
    {
        // Builds the Appnext MediaView inside container, or returns null when that cannot be done.
        MediaView view = null;

        // Only a ViewGroup can host the inflated view. A null container fails the instanceof test
        // as well.
        if((container != null)
            && (container instanceof ViewGroup))
        {
            try
            {
                // Inflated against container for layout params, then added to it explicitly.
                view =
                    (MediaView)LayoutInflater
                        .from(container.getContext())
                            .inflate(
                                Layouts.MEDIA_VIEW,
                                (ViewGroup)container,
                                false);

                ((ViewGroup)container)
                    .addView(view);

            } catch(Exception ignored) {
                // Any inflation, cast or add failure gives null, so createView falls back to the
                // image.
                view = null;
            }
        } return view;
    }

    ////////////////////////////////////////////////////////////////////

}
