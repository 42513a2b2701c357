/* Stand-in for the Cloudtech ad SDK: not the vendor's code; written from this project's callers. */
package com.cloudtech.ads.enums;

/**
 * The image ratio a native ad is asked for.
 */
public enum CTImageRatioType {
    RATIO_19_TO_10
}
