/* Stand-in for one ad of an Appnext API batch: not the vendor's code; a placeholder with no content. */
package com.appnext.appnextsdk.API;

public class AppnextAd {
}
