/* Stand-in for the Appnext SDK's OnVideoEnded callback: not the vendor's code. */
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
