/* Stand-in for the InMobi SDK: not the vendor's code; written from this project's callers. */
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    /** Starts the SDK for the account; an empty account id is refused. */
    public static void init(Context context, String accountId) {
        if (accountId == null || accountId.isEmpty()) {
            throw new IllegalArgumentException("account id");
        }
    }
}
