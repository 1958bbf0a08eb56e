/*
 * Keeps a single Play Billing client for subscriptions. The constructor connects, then loads
 * details for four fixed subscription SKUs into skuDetails and restores existing purchases. New
 * purchases and restored ones both pass through onPurchasesUpdated. It acknowledges any purchase
 * not yet acknowledged and stores accepted ones in purchases. When every purchase in the batch is
 * handled, it writes the map to SubscriptionPrefs and posts SubscriptionUpdateEvent. Calls that
 * need the service go through runWhenConnected, which connects first if the connected flag is
 * false.
 */
package c.h.a.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import ads.AdsInitializer;
import app.bus.AppEventBus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements PurchasesUpdatedListener {

    public static BillingManager instance;
    public BillingClient billingClient;
    public boolean connected;
    public final Map<String, SkuDetails> skuDetails = new HashMap<>();
    public final Map<String, Purchase> purchases = new HashMap<>();

    /**
     * Counts down the purchases in one batch and persists them only when the count reaches zero.
     * Example: in a batch of 2 with one purchase already acknowledged and one not, the loop takes
     * remaining from 2 to 1. The asynchronous acknowledge callback later takes it from 1 to 0 and
     * persists.
     */
    public static class PendingPurchaseCounter {
        public int remaining;

        public PendingPurchaseCounter(int numberOfCallbacks) {
            this.remaining = numberOfCallbacks;
        }

        public final void checkAndPersist() {
            // Any count at or below zero triggers a save.
            if (this.remaining <= 0) {
                BillingManager.getInstance(AdsInitializer.getInstance().getContext()).persistPurchases();
            }
        }

        public void onPurchaseProcessed() {
            this.remaining--;
            checkAndPersist();
        }
    }

    public BillingManager.PendingPurchaseCounter pending;

    /**
     * Lazy creation with a second null check under the lock; only the application context is
     * passed to the constructor.
     */
    public static BillingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public BillingManager(Context context) {
        final BillingClient.Builder blistener = BillingClient.newBuilder(context);
        blistener.enablePendingPurchases();
        blistener.setListener(this);
        billingClient = blistener.build();

        // The SKU details query and the purchase restore both wait for the first successful
        // connection. querySubscriptions runs as soon as the details query is sent, not after its
        // reply.
        connect(() -> {
            List<String> skuList = new ArrayList<>();
            skuList.add("subscription_month");
            skuList.add("subscription_3_month");
            skuList.add("subscription_6_month");
            skuList.add("subscription_year");
            querySkuDetails("subs", skuList, (billingResult, skuDetailsList) -> {
                // Cleared even when the reply fails, so getSubscriptions then returns an empty
                // list until a query succeeds.
                skuDetails.clear();
                if (billingResult.getResponseCode() == 0) {
                    String msg = "　Query suk ok  " + skuDetailsList.size();
                    for (SkuDetails details : skuDetailsList) {
                        skuDetails.put(details.getSku(), details);
                        String detailsMsg = "　details sku " + details.getSku() + " price " + details.getPrice();
                    }
                    AppEventBus.getInstance().post(new SubscriptionUpdateEvent());
                }
            });
            querySubscriptions();
        });
    }

    public void querySubscriptions() {
        runWhenConnected(() -> {
            // queryPurchases returns its result directly, and restorePurchases feeds it into the
            // normal purchase-update path.
            restorePurchases(billingClient.queryPurchases("subs"));
        });
    }

    public void persistPurchases() {
        // An empty map stores null, so isSubscribed reads false; otherwise the whole
        // SKU-to-Purchase map is stored as JSON.
        if (purchases.isEmpty()) {
            SubscriptionPrefs.setSubscriptionSku((String) null);
        } else {
            SubscriptionPrefs.setSubscriptionSku(new Gson().toJson(purchases));
        }
        AppEventBus.getInstance().post(new SubscriptionUpdateEvent());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchaseList) {
        if (billingResult.getResponseCode() == 0) {
            // A null or empty list returns before any counter is made, so nothing is persisted and
            // no event is posted.
            if (purchaseList == null || purchaseList.isEmpty()) {
                return;
            }

            pending = new BillingManager.PendingPurchaseCounter(purchaseList.size());
            for (Purchase purchase : purchaseList) {
                // A purchase whose state is not 1 is counted off without being saved.
                if (purchase.getPurchaseState() != 1) {
                    pending.onPurchaseProcessed();
                    continue;
                }
                if (!purchase.isAcknowledged()) {
                    String msg = "  purchase Consume " + purchase.getSku();

                    AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                    builder.setPurchaseToken(purchase.getPurchaseToken());
                    builder.setDeveloperPayload(purchase.getDeveloperPayload());
                    AcknowledgePurchaseParams params = builder.build();

                    billingClient.acknowledgePurchase(params, ackResult -> {
                        if (ackResult.getResponseCode() == 0 && isValidPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                            String msg1 = "  purchase Consume SUC--" + purchase.getSku();
                            savePurchase(purchase);
                        }
                        // Decremented whether or not the acknowledge succeeded, so one failed
                        // acknowledge does not hold back persisting the rest.
                        pending.onPurchaseProcessed();
                    });
                } else {
                    if (isValidPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                        savePurchase(purchase);
                    }
                    pending.onPurchaseProcessed();
                }
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    public void connect(Runnable onConnected) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only response code 0 marks the client connected and runs the pending action; on
                // any other code the action is dropped.
                if (billingResult.getResponseCode() == 0) {
                    connected = true;
                    if (onConnected != null) {
                        onConnected.run();
                    }

                } else {
                    String msg = "startServiceConnection NOT OK " + billingResult.getResponseCode();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only clears the flag, so the next runWhenConnected call starts a new connection.
                connected = false;
            }
        });
    }

    // No verification is done; every purchase is accepted
    public final boolean isValidPurchase(String purchaseData, String signature) {
        return true;
    }

    public final void savePurchase(Purchase p) {
        // Keyed by SKU, so a later purchase of the same SKU replaces the earlier one.
        purchases.put(p.getSku(), p);
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetail) {
        launchBillingFlow(activity, skuDetail, null, null);
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetail, String purchaseToken, String oldSkuId) {
        runWhenConnected(() -> {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(skuDetail);
            // The short launchBillingFlow overload passes null for both the old SKU and its token.
            builder.setOldSku(oldSkuId, purchaseToken);
            BillingFlowParams flowParams = builder.build();
            // Launch the billing flow
            billingClient.launchBillingFlow(activity, flowParams);
        });
    }

    public void querySkuDetails(String itemType, List<String> skuList, SkuDetailsResponseListener listener) {
        runWhenConnected(() -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList);
            params.setType(itemType);
            billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
                listener.onSkuDetailsResponse(billingResult, skuDetailsList);
            });
        });
    }

    public final void restorePurchases(Purchase.PurchasesResult purchasesResult) {
        // A non-zero code from the purchase query stops here and leaves purchases and the stored
        // prefs as they were.
        if (billingClient == null || purchasesResult.getResponseCode() != 0) {
            return;
        }
        BillingResult.Builder resultBuilder = BillingResult.newBuilder();
        // A result built with code 0 lets restored purchases follow the same acknowledge-and-save
        // path as new ones.
        resultBuilder.setResponseCode(0);
        onPurchasesUpdated(resultBuilder.build(), purchasesResult.getPurchasesList());
    }

    public final void runWhenConnected(final Runnable runnable) {
        // When connected, the runnable runs on the calling thread; otherwise it runs from the
        // setup callback once a new connection succeeds.
        if (connected) {
            runnable.run();
        } else {
            connect(runnable);
        }
    }

    public ArrayList<SkuDetails> getSubscriptions() {
        ArrayList<SkuDetails> ret = new ArrayList<>();
        // Keeps this fixed order and skips SKUs whose details have not loaded, so an empty result
        // means no details are held.
        final String[] skus = {
                "subscription_month",
                "subscription_3_month",
                "subscription_6_month",
                "subscription_year"
        };
        for (final String s : skus) {
            if (skuDetails.containsKey(s)) {
                ret.add(skuDetails.get(s));
            }
        }
        return ret;
    }

    public boolean hasPurchase(String skuId) {
        // Checks only the in-memory map, which onPurchasesUpdated fills; the stored prefs are not
        // read.
        return purchases.containsKey(skuId);
    }
}
