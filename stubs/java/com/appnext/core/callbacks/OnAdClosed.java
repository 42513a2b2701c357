/* Stand-in for the Appnext SDK's OnAdClosed callback: not the vendor's code. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
