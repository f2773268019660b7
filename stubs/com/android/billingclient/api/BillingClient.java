// Stand-in for Play Billing: a store that answers "not paid" — no purchases unless a test sets them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Behaves as a store whose account owns nothing. Product queries answer OK with the catalog
 * below; launchBillingFlow buys nothing (the listener is told USER_CANCELED); purchase queries
 * answer OK with the active purchases, which only {@link #setActivePurchasesForTest} can set.
 * Every answer comes on the main looper. Calls made before startConnection has finished answer
 * SERVICE_DISCONNECTED.
 */
public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        /**
         * Only SUBS is declared in this stub, while the Play Billing class also has INAPP
         * ("inapp").
         */
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /** The products this store sells: {id, type, title}. Subscriptions have one base offer. */
    private static final String[][] CATALOG = {
            {"no_ad_subscription", ProductType.SUBS, "No ads"},
    };

    /** The account's purchases, shared by every client in the process. */
    private static final List<Purchase> activePurchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * Test hook, called by no app code: makes these purchases the account's active ones
     * (null or empty: none). Tests that use it should clear it afterwards.
     */
    public static void setActivePurchasesForTest(List<Purchase> purchases) {
        synchronized (activePurchases) {
            activePurchases.clear();
            if (purchases != null) {
                activePurchases.addAll(purchases);
            }
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            pendingPurchasesEnabled = params != null;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds with OK after one main-looper turn and never calls
     * onBillingServiceDisconnected. Play Billing, by contrast, can report a failed setup or a lost
     * connection.
     */
    public void startConnection(final BillingClientStateListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(ok());
            }
        });
    }

    /** Reached through the ktx extension queryProductDetails. */
    void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!ready) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onProductDetailsResponse(disconnected(), null);
                }
            });
            return;
        }
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : params.products) {
            for (String[] product : CATALOG) {
                if (product[0].equals(wanted.productId) && product[1].equals(wanted.productType)) {
                    List<ProductDetails.SubscriptionOfferDetails> offers = null;
                    if (ProductType.SUBS.equals(product[1])) {
                        // The offer token here is the product id plus ":base-plan", a fixed value,
                        // whereas Play Billing hands out opaque tokens from the store.
                        offers = Collections.singletonList(
                                new ProductDetails.SubscriptionOfferDetails(product[0] + ":base-plan"));
                    }
                    found.add(new ProductDetails(product[0], product[1], product[2], offers));
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(ok(), found);
            }
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        final BillingResult result = ready ? ok() : disconnected();
        final List<Purchase> found = new ArrayList<>();
        if (ready) {
            synchronized (activePurchases) {
                for (Purchase purchase : activePurchases) {
                    if (purchase.productType().equals(params.productType)) {
                        found.add(purchase);
                    }
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryPurchasesResponse(result, found);
            }
        });
    }

    /**
     * No purchase screen exists here: the flow is reported as cancelled by the user, so nothing
     * is bought. Returns OK (the flow "launched"), or SERVICE_DISCONNECTED before connecting.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(
                        new BillingResult(BillingResponseCode.USER_CANCELED, "No purchase screen in the billing stand-in."),
                        null);
            }
        });
        return ok();
    }

    /** Marks the active purchase with this token acknowledged; ITEM_NOT_OWNED when there is none. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        final BillingResult result;
        if (!ready) {
            result = disconnected();
        } else {
            synchronized (activePurchases) {
                int index = indexOfToken(params.purchaseToken);
                if (index < 0) {
                    result = notOwned();
                } else {
                    activePurchases.set(index, activePurchases.get(index).acknowledged());
                    result = ok();
                }
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    private static int indexOfToken(String token) {
        synchronized (activePurchases) {
            for (int i = 0; i < activePurchases.size(); i++) {
                if (activePurchases.get(i).getPurchaseToken().equals(token)) {
                    return i;
                }
            }
            return -1;
        }
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready: call startConnection first.");
    }

    private static BillingResult notOwned() {
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No active purchase has this token.");
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
