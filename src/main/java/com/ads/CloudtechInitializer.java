package com.ads;

import android.content.Context;
import android.text.TextUtils;

import com.cloudtech.ads.core.CTService;
import com.cloudtech.appwall.AppwallHelper;

/**
 * Starts the Cloudtech SDK and optional AppWall once per app id.
 */
public class CloudtechInitializer {

    private static final AdType logger = AdTypes.get(AdKeys.CT_INIT_TAG);

    private static String lastAppId;

    public static void initSdk(Context context, AdConfig ad) {
        try {

            if (ad == null || TextUtils.isEmpty(ad.getCloudtechAppId())) {
                return;
            }

            // check if SDK is called to the
            // same appId, do nothing
            if (ad.getCloudtechAppId().equals(lastAppId)) {
                return;
            }

            // initialize only in the main process
            String processName = ProcessUtils.getProcessName(context);
            // An unknown process name is treated as the main process.
            if (TextUtils.isEmpty(processName) || processName.equals(context.getPackageName())) {

                // initialize ad presentation with
                // given params
                CTService.init(context, ad.getCloudtechAppId());

                // initialize AppWall when a
                // slot id is set
                if (!TextUtils.isEmpty(ad.getAppwallSlotId())) {
                    AppwallHelper.init(context, ad.getAppwallSlotId());
                }

                // save state to prevent re-loading
                // for next time
                lastAppId = ad.getCloudtechAppId();
            }
        } catch (Throwable e) {
        }
    }
}
