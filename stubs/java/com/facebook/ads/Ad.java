/* Stand-in for the Facebook Audience Network SDK: not the vendor's code; written from this project's callers. */
package com.facebook.ads;

/** Any ad of the network; listeners receive the ad an event is about. */
public interface Ad {
}
