/* Stand-in for the Appnext SDK's API ad request: not the vendor's code. */
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {

    private int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }

    public int getCount() {
        return count;
    }
}
