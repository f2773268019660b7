package com.calbetor.tourneymachine_android.util;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import io.reactivex.Single;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for Managing In Application Purchases and Subscriptions
 */
public class BillingHelper {
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String ITEM_TYPE_INAPP = "inapp";
    private static final String ITEM_TYPE_SUBSCRIPTION = "subs";

    // Other
    private static final String TAG = BillingHelper.class.getCanonicalName();
    /**
     * The same billing API version is sent with every service request in this class.
     */
    private static final int API_VERSION = 3;
    private static final int BILLING_RESPONSE_RESULT_OK = 0; // Successful response for in-app billing requests

    // Service
    private IInAppBillingService mService;
    private String mPackageName;

    // Developer Payload
    private static final String DEV_PAYLOAD = "bGoa+V7g/yqDXvKRqq+JTFn4uQZbPiQJo4pf9RzJ";

    public static final String RESPONSE_INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_RESPONSE_CODE = "RESPONSE_CODE";

    /**
     * Constructor
     *
     * @param service IInAppBilling Service
     * @param packageName Name of the package
     */
    public BillingHelper(IInAppBillingService service, String packageName) {
        this.mService = service;
        this.mPackageName = packageName;
    }

    /**
     * Returns the intent for binding to an In App Billing Service
     *
     * @return Billing Service Intent
     */
    public static Intent getInAppBillingServiceIntent() {
        // The action together with an explicit package limits the bind to the store's billing
        // service. Android rejects implicit service intents from API 21 on.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        return serviceIntent;
    }

    /**
     * Returns the Pending Intent for Subscriptions
     *
     * @param productId product ID of interest
     * @return In app purchase Pending Intent
     * @throws RemoteException
     */
    public PendingIntent getSubscriptionIntent(String productId) throws RemoteException {
        return getPendingIntent(productId, ITEM_TYPE_SUBSCRIPTION);
    }

    /**
     * In App purchase intents are not supported; always returns null.
     *
     * @param inAppPurchaseCode product code
     * @return null
     * @throws RemoteException
     */
    public PendingIntent getIAPIntent(int inAppPurchaseCode) throws RemoteException {
        return null;
    }

    /**
     * Returns the Pending Intent for Subscriptions/In App Purchases
     *
     * @param productId product ID
     * @param type type of item (inapp or subs)
     * @return In app purchase Pending Intent
     * @throws RemoteException
     */
    private PendingIntent getPendingIntent(String productId, String type) throws RemoteException {
        // mService must already be bound; a null service here throws NullPointerException. The
        // same developer payload goes with every purchase.
        Bundle bundle = mService.getBuyIntent(API_VERSION, mPackageName, productId, type, DEV_PAYLOAD);
        int responseCode = getResponseCodeFromBundle(bundle);
        // Any non-OK code, such as 7 for an item already owned, surfaces as an unchecked
        // RuntimeException rather than a RemoteException.
        if (responseCode != BILLING_RESPONSE_RESULT_OK)
            throw new RuntimeException("Cannot launch purchase flow - Reason: " + getResponseDesc(responseCode));

        // The "BUY_INTENT" entry holds the PendingIntent that starts the purchase screen.
        return bundle.getParcelable(RESPONSE_BUY_INTENT);
    }

    /**
     * Returns any outstanding In-App Purchase items owned by the user.
     */
    public String getOutstandingIAPItems() {
        return getAnyOutstandingItem(BillingHelper.ITEM_TYPE_INAPP);
    }

    /**
     * Returns any outstanding Subscription items owned by the user.
     */
    public String getPurchasedSubscriptionItems() {
        return getAnyOutstandingItem(BillingHelper.ITEM_TYPE_SUBSCRIPTION);
    }

    /**
     * Returns any outstanding item owned by the user.
     *
     * @param itemType inapp or subs
     * @return the first purchase data entry, or an empty string if none
     */
    private String getAnyOutstandingItem(String itemType) {
        // An empty string means either that nothing is owned or that the call failed; callers
        // cannot tell the two apart.
        String purchased = "";
        try {
            // A null continuation token fetches only the first page of results. Later pages are
            // never requested, and only the first entry is returned anyway.
            Bundle ownedItems = mService.getPurchases(API_VERSION, mPackageName, itemType, null);
            int response = ownedItems.getInt(RESPONSE_CODE);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
                if (purchaseDataList.size() > 0)
                    purchased = purchaseDataList.get(0);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "getAnyOutstandingItem", e);
        }
        return purchased;
    }

    /**
     * Consumes the purchase with the given token.
     *
     * @param purchaseToken token of the purchase to consume
     * @return the response description on success, or an error if the call failed
     */
    public Single<String> consumePurchase(String purchaseToken) {
        return Single.create(emitter -> {
            try {
                // Success is reported only for code 0, and the emitted value is then "0:OK".
                int response = mService.consumePurchase(API_VERSION, mPackageName, purchaseToken);
                if (response == BILLING_RESPONSE_RESULT_OK)
                    emitter.onSuccess(getResponseDesc(response));
                else {
                    emitter.onError(new Exception(getResponseDesc(response)));
                }
            } catch (RemoteException e) {
                emitter.onError(e);
            }
        });
    }


    /**
     * Queries the details of the items available for purchase.
     *
     * @param itemSubType 'I' for In App Purchase, anything else for Subscription types
     * @return a product list message on success, or the response description if the query failed
     */
    public Single<String> queryAvailableItemsForPurchase(char itemSubType) {
        return Single.create(emitter -> {
            Bundle querySkus = new Bundle();

            ArrayList<String> templateSkus = new ArrayList<>();
            // productId, without this list, getSkuDetails will not return Products for purchase
            if (itemSubType == 'S')
                templateSkus.add("no_ad_subscription");
            querySkus.putStringArrayList("ITEM_ID_LIST", templateSkus);

            try {
                // 'I' selects in-app items; every other char, including 'S', selects
                // subscriptions.
                Bundle skuDetails = mService.getSkuDetails(API_VERSION, mPackageName,
                    itemSubType == 'I' ?
                        ITEM_TYPE_INAPP :
                        ITEM_TYPE_SUBSCRIPTION,
                    querySkus);

                // Each detail entry appends one line to this label, in the form "\nproductId: <id>
                // | price: <price>".
                String productList = "Product list: ";
                int response = skuDetails.getInt(RESPONSE_CODE);
                if (response == BILLING_RESPONSE_RESULT_OK) {
                    ArrayList<String> responseList
                        = skuDetails.getStringArrayList("DETAILS_LIST");

                    // An entry that is malformed or lacks productId or price ends the query with a
                    // JSONException through onError.
                    for (String thisResponse : responseList) {
                        JSONObject json = new JSONObject(thisResponse);
                        String productId = json.getString("productId");
                        String price = json.getString("price");
                        productList += "\nproductId: " + productId + " | " + "price: " + price;
                    }
                } else {
                    // A failure code is re-read through getResponseCodeFromBundle. Its description
                    // is then emitted as a success value, not as an error.
                    response = getResponseCodeFromBundle(skuDetails);
                    productList = getResponseDesc(response);
                }
                emitter.onSuccess(productList);
            } catch (RemoteException | JSONException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Given a Bundle with response info returned by a sub/in-app API call, gets the response code as
     * an Integer. The RESPONSE_CODE entry may be stored either as an Integer or as a Long; this
     * method handles both cases.
     *
     * @param bundle a response bundle.
     * @return the response code as an Integer.
     */
    private static int getResponseCodeFromBundle(Bundle bundle) {
        // A missing code is treated as OK (0), and a Long code is narrowed to int.
        Object responseCode = bundle.get(RESPONSE_CODE);
        if (responseCode == null) {
            return BILLING_RESPONSE_RESULT_OK;
        } else if (responseCode instanceof Integer) {
            return ((Integer) responseCode).intValue();
        } else if (responseCode instanceof Long) {
            return (int) ((Long) responseCode).longValue();
        } else {
            throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
        }
    }

    private static String getResponseDesc(int code) {
        String[] iabMsgs = ("0:OK/1:User Canceled/2:Unknown/" +
            "3:Billing Unavailable/4:Item unavailable/" +
            "5:Developer Error/6:Error/7:Item Already Owned/" +
            "8:Item not owned").split("/");

        String[] iabhelperMsgs = ("0:OK/-1001:Remote exception during initialization/" +
            "-1002:Bad response received/" +
            "-1003:Purchase signature verification failed/" +
            "-1004:Send intent failed/" +
            "-1005:User cancelled/" +
            "-1006:Unknown purchase response/" +
            "-1007:Missing token/" +
            "-1008:Unknown error/" +
            "-1009:Subscriptions not available/" +
            "-1010:Invalid consumption attempt").split("/");

        // Codes of -1000 and below index the helper table. For example, -1003 gives index 3,
        // "-1003:Purchase signature verification failed". Codes below -1010 return "<code>:Unknown
        // IAB Helper Error".
        if (code <= -1000) {
            int index = -1000 - code;
            if (index >= 0 && index < iabhelperMsgs.length) return iabhelperMsgs[index];
            else return String.valueOf(code) + ":Unknown IAB Helper Error";
        } else if (code < 0 || code >= iabMsgs.length)
            return String.valueOf(code) + ":Unknown";
        else
            return iabMsgs[code];
    }

}
