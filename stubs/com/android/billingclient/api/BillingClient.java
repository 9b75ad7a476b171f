/*
 * Stand-in for Play Billing's BillingClient (com.android.billingclient:billing; no served version fits
 * the app's calls): the members the app calls. It answers as the real client does for a user who has
 * paid nothing: no purchase exists, and a launched billing flow ends with USER_CANCELED. Only a test's
 * own call to markPaid makes a purchase exist; nothing in the app, its start or its settings does.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** Purchases that a test marked as paid, by sku. */
    private static final Map<String, Purchase> PAID = new LinkedHashMap<>();

    /**
     * A test's own call: the user has paid for this sku, so a billing flow for it ends with this
     * purchase, and queries list it. Returns the purchase, whose token the test can hand the server.
     */
    public static synchronized Purchase markPaid(String sku) {
        Purchase purchase = new Purchase(sku, "paid-" + sku + "-" + (PAID.size() + 1));
        PAID.put(sku, purchase);
        return purchase;
    }

    private static synchronized List<Purchase> paid() {
        return new ArrayList<>(PAID.values());
    }

    private static synchronized Purchase paid(String sku) {
        return PAID.get(sku);
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here, while Play Billing's builder rejects a null one.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds in any state, while Play Billing's build() throws IllegalArgumentException
         * when no listener was set or pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds here, posted to the main looper, and onBillingServiceDisconnected
        // is never called.
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    /**
     * The sku type is ignored, so every marked purchase is listed, while Play Billing lists only
     * purchases of the type asked for.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), paid());
    }

    /** Every sku the app asks for is offered, as a one-month subscription. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) details.add(new SkuDetails(sku, params.getSkuType()));
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /** The flow opens; unless a test marked the sku paid, it ends as the user leaving it unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase purchase = paid(params.getSkuDetails().getSku());
        main.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
            } else {
                listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), new ArrayList<>(Collections.singletonList(purchase)));
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
