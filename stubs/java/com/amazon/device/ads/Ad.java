/* Stand-in for the Amazon ads SDK's ad type: not the vendor's code; every ad object the listener hears of. */
package com.amazon.device.ads;

public interface Ad {
}
