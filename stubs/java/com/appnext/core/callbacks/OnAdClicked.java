/* Stand-in for the Appnext SDK's OnAdClicked callback: not the vendor's code. */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
