// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl, not served). The
// AppsFlyer SDK calls checkLicense when the add-on is present; this stand-in for the licence
// service always refuses.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("No licence service in this build"));
    }
}
