/*
 * Looks up every slot of one inflated native-ad layout once, in the constructor, and keeps the
 * views for adapters to fill. A slot the layout lacks is held as null, so callers must check each
 * getter's result. setRating is the only method that changes a view, and it acts only when the
 * rating slot is a RatingBar.
 */
package com.ads;

import android.view.View;
import android.widget.RatingBar;

import com.sue.alarm.clock.R;

/**
 * The views of one native ad layout, each slot found by its id (null when the layout has none).
 */
public class NativeViewHolder {

    private final View rootView;
    private final View iconView;
    private final View titleView;
    private final View descriptionView;
    private final View callToActionView;
    private final View imageView;
    private final View ratingView;
    private final View disclaimerView;
    private final View advertiserView;
    private final View adChoicesView;
    private final View sponsoredView;
    private final View categoryView;
    private final View priceView;
    private final View privacyView;
    private final View socialContextView;
    private final View mediaFrame;

    /**
     * The root must be the inflated ad layout. Each findViewById searches its whole subtree, so a
     * slot may sit at any depth, and if two views share an id only the first one found is kept.
     */
    public NativeViewHolder(View rootView) {
        this.rootView = rootView;
        iconView = rootView.findViewById(R.id.ad_icon);
        titleView = rootView.findViewById(R.id.ad_title);
        descriptionView = rootView.findViewById(R.id.ad_description);
        callToActionView = rootView.findViewById(R.id.ad_call_to_action);
        imageView = rootView.findViewById(R.id.ad_image);
        ratingView = rootView.findViewById(R.id.ad_rating);
        disclaimerView = rootView.findViewById(R.id.ad_disclaimer);
        advertiserView = rootView.findViewById(R.id.ad_advertiser);
        adChoicesView = rootView.findViewById(R.id.ad_choices);
        sponsoredView = rootView.findViewById(R.id.ad_sponsored);
        categoryView = rootView.findViewById(R.id.ad_category);
        priceView = rootView.findViewById(R.id.ad_price);
        privacyView = rootView.findViewById(R.id.ad_privacy);
        socialContextView = rootView.findViewById(R.id.ad_social_context);
        mediaFrame = rootView.findViewById(R.id.ad_media_frame);
    }

    public View getRootView() {
        return rootView;
    }

    public View getIconView() {
        return iconView;
    }

    public View getTitleView() {
        return titleView;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public View getImageView() {
        return imageView;
    }

    public View getRatingView() {
        return ratingView;
    }

    public View getDisclaimerView() {
        return disclaimerView;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public View getAdChoicesView() {
        return adChoicesView;
    }

    public View getSponsoredView() {
        return sponsoredView;
    }

    public View getCategoryView() {
        return categoryView;
    }

    public View getPriceView() {
        return priceView;
    }

    public View getPrivacyView() {
        return privacyView;
    }

    public View getSocialContextView() {
        return socialContextView;
    }

    public View getMediaFrame() {
        return mediaFrame;
    }

    /**
     * Shows the rating on a RatingBar; a null rating hides it.
     */
    public void setRating(Double rating) {
        // Any other view type, or a missing slot (null fails instanceof), is left untouched
        // whatever the rating.
        if (ratingView instanceof RatingBar) {
            if (rating == null) {
                // GONE rather than INVISIBLE, so the layout closes the gap the hidden bar would
                // leave.
                ratingView.setVisibility(View.GONE);
            } else {
                ((RatingBar) ratingView).setRating(rating.floatValue());
                // Made visible again because an earlier call with a null rating may have hidden
                // the bar; for example, 4.5 is passed on as 4.5f.
                ratingView.setVisibility(View.VISIBLE);
            }
        }
    }
}
