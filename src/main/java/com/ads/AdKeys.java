/*
 * Holds only string and int constants, grouped by use. The shown code reads the logger keys
 * through AdTypes.get, the PARAM_ keys through AdHelper's readers, and TIMEOUT_CODE with
 * MSG_TIMEOUT in the tracker's timeout report.
 */
package com.ads;

/**
 * The ad library's constants: logger keys, the params' keys, messages and cache keys.
 */
public class AdKeys {

    // logger keys
    public static final String NETWORK_TAG = "AdNetwork";
    /**
     * NETWORK_TAG above names the logger that AdBase keeps for every subclass, and this one names
     * the logger AdObserver writes through.
     */
    public static final String OBSERVER_TAG = "AdObserver";
    public static final String NATIVE_TAG = "NativeAd";
    public static final String CACHE_TAG = "AdCache";
    public static final String CT_INIT_TAG = "CTInit";
    public static final String CT_BANNER_TAG = "CTBanner";
    public static final String CT_INTERSTITIAL_TAG = "CTInterstitial";
    public static final String CT_NATIVE_TAG = "CTNative";
    public static final String AMAZON_BANNER = "AmazonBanner";
    public static final String AMAZON_INTERSTITIAL = "AmazonInterstitial";
    public static final String APPLOVIN_BANNER = "AppLovinBanner";
    public static final String APPNEXT_API = "AppnextApi";
    public static final String APPNEXT_NATIVE = "AppnextNative";
    public static final String APPNEXT_VIDEO = "AppnextVideo";
    public static final String LOOPME_BANNER = "LoopMeBanner";
    public static final String LOOPME_FULLSCREEN = "LoopMeFullscreen";
    public static final String LOOPME_INTERSTITIAL = "LoopMeInterstitial";
    public static final String LOOPME_MEDIUM_BANNER = "LoopMeMediumBanner";
    public static final String MOBFOX_BANNER = "MobFoxBanner";
    public static final String MOBFOX_INTERSTITIAL = "MobFoxInterstitial";
    public static final String MOBFOX_NATIVE = "MobFoxNative";
    public static final String MOPUB_BANNER = "MoPubBanner";
    public static final String MOPUB_INTERSTITIAL = "MoPubInterstitial";
    public static final String TAG_FACEBOOK_REWARDED = "FacebookRewarded";
    public static final String TAG_INMOBI_BANNER = "InMobiBanner";
    public static final String TAG_INMOBI_INTERSTITIAL = "InMobiInterstitial";
    public static final String TAG_INMOBI_NATIVE = "InMobiNative";

    // the params' keys
    public static final String PARAM_SETTINGS = "settings";
    /**
     * These keys index the params map read by AdHelper. Settings, options, url_tracker and
     * container must hold an AdConfig, PlacementOptions, UrlTracker and AdContainer, the flags
     * must be a Boolean, and timeout, cache_ttl, load_count and format must be a Number; otherwise
     * the reader falls back to its default. The remaining keys take any value through toString.
     */
    public static final String PARAM_TRACKING_INFO = "tracking_info";
    /**
     * Read in milliseconds; a missing or non-numeric value means no timeout.
     */
    public static final String PARAM_TIMEOUT = "timeout";
    public static final String PARAM_PLACEMENT_ID = "placement_id";
    public static final String PARAM_FALLBACK_AD_ID = "fallback_ad_id";
    public static final String PARAM_APP_ID = "app_id";
    public static final String PARAM_URL = "url";
    /**
     * Caching is off unless a Boolean true is given, cache_ttl defaults to 0 and load_count
     * defaults to 1.
     */
    public static final String PARAM_CACHE = "cache";
    public static final String PARAM_CACHE_TTL = "cache_ttl";
    public static final String PARAM_LOAD_COUNT = "load_count";
    public static final String PARAM_SELECTION_MODE = "selection_mode";
    public static final String PARAM_OPTIONS = "options";
    public static final String PARAM_URL_TRACKER = "url_tracker";
    public static final String PARAM_TRACKING = "tracking";
    /**
     * Expected as a "WxH" string of the kind parseSize turns into a Point, for example "320x50".
     */
    public static final String PARAM_SIZE = "size";
    public static final String PARAM_FORMAT = "format";
    public static final String PARAM_CONTAINER = "container";
    public static final String PARAM_AUTO_REFRESH = "auto_refresh";
    public static final String PARAM_STRICT = "strict";
    public static final String PARAM_TEST_MODE = "test_mode";
    public static final String PARAM_VIDEO = "video";
    public static final String PARAM_LARGE_IMAGE = "large_image";

    // error codes and messages
    public static final int TIMEOUT_CODE = 3;
    /**
     * Together with TIMEOUT_CODE 3, this is the code and description AdTracker passes to
     * notifyFailed when no load result arrives in time, so a caller's onFailed sees errorCode 3
     * and this text.
     */
    public static final String MSG_TIMEOUT = "load timed out";
    public static final String NETWORK_UNAVAILABLE = "network sdk unavailable";
    public static final String ERROR_MISSING_PARAMS = "missing url, ad id or app id";
    public static final String ERROR_NO_PRELOADED_AD = "no preloaded ad";
    public static final String ERROR_NO_AD = "no unshown ad";
    public static final String MISSING_INVENTORY_HASH = "missing inventory hash";
    public static final String MSG_DEVICE_BLOCKED = "device blocked";
    public static final String MSG_INVALID_PLACEMENT = "invalid placement";
    public static final String MSG_NETWORK_STATE_MISMATCH = "network state not allowed";
    public static final String MSG_NOT_READY = "ad not ready";
    public static final String MSG_PLACEMENT_MISMATCH = "placement id does not match";
    public static final String NO_CONTAINER = "no container";
    public static final String ALLOWED_NETWORK_STATE = "connected";

    // the own ad server
    public static final String STATUS_OK = "ok";
    public static final String STATUS_NO_RESPONSE = "no response";
    public static final String STATUS_NO_ADS = "no ads";
    public static final String MODE_FIRST = "first";
    public static final String MODE_RANDOM = "random";
    public static final String AD_LABEL = "AD";
    public static final String INSTALLED_PARAM = "installed";
    public static final String NETWORK_WIFI = "wifi";
    public static final String PLATFORM = "android";
    public static final String CLIENT_VERSION = "1.0";

    // cache
    public static final String PREFS_NAME = "ad_cache";
    public static final String LAST_REQUEST_TIME_KEY = "last_request_time";
    public static final String CACHE_TIME_PREFIX = "cache_time_";
    public static final String CACHED_RESPONSE_PREFIX = "cached_response_";

    // AppLovin interstitial and rewarded
    public static final String APPLOVIN_INTERSTITIAL = "AppLovinInterstitial";
    public static final String APPLOVIN_REWARDED = "AppLovinRewarded";
    // Appnext interstitial logger key
    public static final String APPNEXT_INTERSTITIAL = "AppnextInterstitial";
    public static final String TAG_FACEBOOK_NATIVE = "FacebookNative";
}
