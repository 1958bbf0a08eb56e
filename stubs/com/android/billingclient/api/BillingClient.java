/*
 * Stand-in for Google Play Billing 2.x (com.android.billingclient:billing, a billing service:
 * not used here): a store in memory where nothing is paid. startConnection connects;
 * querySkuDetailsAsync answers from the listing below (the app's four subscription SKUs, with
 * prices); queryPurchases answers the purchases the account owns, which are none unless a test's
 * own call setTestPurchase put one there; launchBillingFlow takes no payment: it answers
 * USER_CANCELED, except for a SKU a test has set as purchased, which it hands over as bought
 * (unacknowledged until acknowledgePurchase). As with Play, the listeners are called on the main
 * thread after the call returns. Called members only, plus the two test calls.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All clients share the static owned map, so a test purchase set once is seen by every client;
 * each client's ready flag is set only when startConnection's posted task runs.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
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

    /** The store's listing: SKU id, type, title, price, description. */
    private static final String[][] LISTING = {
            {"subscription_month", SkuType.SUBS, "1 Month", "$2.99", "Monthly subscription: no ads, all sounds"},
            {"subscription_3_month", SkuType.SUBS, "3 Months", "$6.99", "Subscription for 3 months: no ads, all sounds"},
            {"subscription_6_month", SkuType.SUBS, "6 Months", "$11.99", "Subscription for 6 months: no ads, all sounds"},
            {"subscription_year", SkuType.SUBS, "1 Year", "$19.99", "Yearly subscription: no ads, all sounds"},
    };

    /** What the account owns, by SKU id. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored here, while the library uses it to connect to the Play service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * This has no effect here, while in the library build() throws unless
         * enablePendingPurchases was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /**
     * This always answers OK and never calls onBillingServiceDisconnected, while the library
     * reports a failed or lost connection.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned.values()) {
                if (skuType.equals(typeOf(purchase.getSku()))) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String[] item : LISTING) {
            if (item[1].equals(params.getSkuType()) && params.getSkusList() != null && params.getSkusList().contains(item[0])) {
                try {
                    details.add(new SkuDetails(new JSONObject()
                            .put("productId", item[0]).put("type", item[1]).put("title", item[2])
                            .put("price", item[3]).put("description", item[4]).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        final int code = ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(result(code), code == BillingResponseCode.OK ? details : null);
            }
        });
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        synchronized (owned) {
            for (Map.Entry<String, Purchase> entry : owned.entrySet()) {
                if (entry.getValue().getPurchaseToken().equals(params.getPurchaseToken())) {
                    entry.setValue(purchase(entry.getKey(), true));
                    code = BillingResponseCode.OK;
                    break;
                }
            }
        }
        final int answer = code;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result(answer));
            }
        });
    }

    /**
     * The activity and the old SKU are ignored, and OK is returned even before startConnection,
     * where the library answers SERVICE_DISCONNECTED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase purchase;
        synchronized (owned) {
            purchase = params.getSkuDetails() == null ? null : owned.get(params.getSkuDetails().getSku());
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (purchase != null) {
                    List<Purchase> purchases = new ArrayList<>();
                    purchases.add(purchase);
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
                } else {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return result(BillingResponseCode.OK);
    }

    /** Stand-in only (a test's own call): the account owns sku, bought and not yet acknowledged. */
    public static void setTestPurchase(String sku) {
        synchronized (owned) {
            owned.put(sku, purchase(sku, false));
        }
    }

    /** Stand-in only (a test's own call): the account owns nothing again. */
    public static void clearTestPurchases() {
        synchronized (owned) {
            owned.clear();
        }
    }

    private static String typeOf(String sku) {
        for (String[] item : LISTING) {
            if (item[0].equals(sku)) {
                return item[1];
            }
        }
        return SkuType.SUBS;
    }

    private static Purchase purchase(String sku, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject()
                    .put("orderId", "GPA.stand-in-" + sku)
                    .put("productId", sku)
                    .put("purchaseToken", "token-" + sku)
                    .put("purchaseState", 0)
                    .put("acknowledged", acknowledged)
                    .toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }
}
