package com.ads;

import com.sue.alarm.clock.R;

/**
 * The ad library's own layouts that adapters inflate.
 */
public class Layouts {

    /** A native ad's root, a NativeAdView. */
    public static final int NATIVE_AD = R.layout.appnext_native_ad;

    /** The MediaView a native ad's video plays in. */
    public static final int MEDIA_VIEW = R.layout.appnext_media_view;
}
