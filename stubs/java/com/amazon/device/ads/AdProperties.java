/* Stand-in for the Amazon ads SDK's loaded-ad properties: not the vendor's code; the placeholder ad has none. */
package com.amazon.device.ads;

public class AdProperties {
}
