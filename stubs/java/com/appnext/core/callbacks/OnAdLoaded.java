/* Stand-in for the Appnext SDK's OnAdLoaded callback: not the vendor's code. */
package com.appnext.core.callbacks;

public interface OnAdLoaded {
    void adLoaded(String placementId);
}
