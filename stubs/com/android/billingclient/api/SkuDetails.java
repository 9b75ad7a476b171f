/* Stand-in for Play Billing's SkuDetails (see BillingClient): a sku offered as a one-month plan. */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        // Always empty here; Play Billing returns the sku's formatted price.
        return "";
    }

    public String getIntroductoryPrice() {
        return "";
    }

    public String getSubscriptionPeriod() {
        return "P1M";
    }
}
