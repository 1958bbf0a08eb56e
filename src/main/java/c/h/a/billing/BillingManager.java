package c.h.a.billing;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a_2;
import c.b.b.a.d_2;
import c.b.b.a.e_2;
import c.b.b.a.g_2;
import c.b.b.a.j_2;
import c.b.b.a.l_2;
import c.b.b.a.m_2;
import c.b.b.a.n_2;
import c.b.b.a.o_2;
import ads.AdsInitializer;
import c.l.e.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager implements l_2 {

    public static BillingManager instance;
    public d_2 billingClient;
    public boolean connected;
    public final Map<String, m_2> skuDetails = new HashMap<>();
    public final Map<String, j_2> purchases = new HashMap<>();

    public static class PendingPurchaseCounter {
        public int remaining;

        public PendingPurchaseCounter(int numberOfCallbacks) {
            this.remaining = numberOfCallbacks;
        }

        public final void checkAndPersist() {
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
        final d_2.b_2 blistener = d_2.a(context);
        blistener.b();
        blistener.a(this);
        billingClient = blistener.a();

        connect(() -> {
            List<String> skuList = new ArrayList<>();
            skuList.add("subscription_month");
            skuList.add("subscription_3_month");
            skuList.add("subscription_6_month");
            skuList.add("subscription_year");
            querySkuDetails("subs", skuList, (billingResult, skuDetailsList) -> {
                skuDetails.clear();
                if (billingResult.a() == 0) {
                    String msg = "　Query suk ok  " + skuDetailsList.size();
                    for (m_2 details : skuDetailsList) {
                        skuDetails.put(details.c(), details);
                        String detailsMsg = "　details sku " + details.c() + " price " + details.b();
                    }
                }
            });
            querySubscriptions();
        });
    }

    public void querySubscriptions() {
        runWhenConnected(() -> {
            restorePurchases(billingClient.a("subs"));
        });
    }

    public void persistPurchases() {
        if (purchases.isEmpty()) {
            SubscriptionPrefs.setSubscriptionSku((String) null);
        } else {
            SubscriptionPrefs.setSubscriptionSku(new f_2().a(purchases));
        }
        c.b.a.c.b_2.a().a(new SubscriptionUpdateEvent());
    }

    @Override
    public void a(g_2 billingResult, List<j_2> purchaseList) {
        if (billingResult.a() == 0) {
            if (purchaseList == null || purchaseList.isEmpty()) {
                return;
            }

            pending = new BillingManager.PendingPurchaseCounter(purchaseList.size());
            for (j_2 purchase : purchaseList) {
                if (purchase.c() != 1) {
                    pending.onPurchaseProcessed();
                    continue;
                }
                if (!purchase.g()) {
                    String msg = "  purchase Consume " + purchase.f();

                    a_2.b_2 builder = a_2.c();
                    builder.b(purchase.d());
                    builder.a(purchase.a());
                    a_2 params = builder.a();

                    billingClient.a(params, ackResult -> {
                        if (ackResult.a() == 0 && isValidPurchase(purchase.b(), purchase.e())) {
                            String msg1 = "  purchase Consume SUC--" + purchase.f();
                            savePurchase(purchase);
                        }
                        pending.onPurchaseProcessed();
                    });
                } else {
                    if (isValidPurchase(purchase.b(), purchase.e())) {
                        savePurchase(purchase);
                    }
                    pending.onPurchaseProcessed();
                }
            }
        } else {
            billingResult.a();
        }
    }

    public void connect(Runnable onConnected) {
        billingClient.a(new e_2() {
            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a() == 0) {
                    connected = true;
                    if (onConnected != null) {
                        onConnected.run();
                    }

                } else {
                    String msg = "startServiceConnection NOT OK " + billingResult.a();
                }
            }

            @Override
            public void a() {
                connected = false;
            }
        });
    }

    // No verification is done; every purchase is accepted
    public final boolean isValidPurchase(String purchaseData, String signature) {
        return true;
    }

    public final void savePurchase(j_2 p) {
        purchases.put(p.f(), p);
    }

    public void launchBillingFlow(Activity activity, m_2 skuDetail) {
        launchBillingFlow(activity, skuDetail, null, null);
    }

    public void launchBillingFlow(Activity activity, m_2 skuDetail, String purchaseToken, String oldSkuId) {
        runWhenConnected(() -> {
            c.b.b.a.f_2.b_2 builder = c.b.b.a.f_2.k();
            builder.a(skuDetail);
            builder.a(purchaseToken, oldSkuId);
            c.b.b.a.f_2 flowParams = builder.a();
            // Launch the billing flow
            billingClient.a(activity, flowParams);
        });
    }

    public void querySkuDetails(String itemType, List<String> skuList, o_2 listener) {
        runWhenConnected(() -> {
            n_2.b_2 params = n_2.c();
            params.a(skuList);
            params.a(itemType);
            billingClient.a(params.a(), (billingResult, skuDetailsList) -> {
                listener.a(billingResult, skuDetailsList);
            });
        });
    }

    public final void restorePurchases(j_2.a_2 purchasesResult) {
        if (billingClient == null || purchasesResult.c() != 0) {
            return;
        }
        g_2.b_2 resultBuilder = g_2.b();
        resultBuilder.a(0);
        a(resultBuilder.a(), purchasesResult.b());
    }

    public final void runWhenConnected(final Runnable runnable) {
        if (connected) {
            runnable.run();
        } else {
            connect(runnable);
        }
    }

    public ArrayList<m_2> getSubscriptions() {
        ArrayList<m_2> ret = new ArrayList<>();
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
        return purchases.containsKey(skuId);
    }
}
