/* Stand-in for the Appnext SDK's native ad request: not the vendor's code. */
package com.appnext.nativeads;

public class NativeAdRequest {
}
