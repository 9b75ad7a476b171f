/*
 * Calls OaidHelper.initialize on every lookup, then returns the OAID only when the helper reports
 * support, and an empty string otherwise.
 */
package app.check;

import android.content.Context;

import app.oaid.api.OaidHelper;

/**
 * The device's advertising id, from the OAID service; empty where the service is missing.
 */
class IdProvider {

    static String getIdUnlessOptedOut(Context context) {
        OaidHelper.initialize(context);
        return OaidHelper.isSupported() ? OaidHelper.getOaid(context) : "";
    }
}
