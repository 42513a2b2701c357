/* Stand-in for the Appnext SDK's OnAdOpened callback: not the vendor's code. */
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
