/*
 * Reports whether the device has an active network that is connected or still connecting.
 */
package com.calbetor.tourneymachine_android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connectivity {
    public static boolean hasInternetConnection(Context context) {
        NetworkInfo netWork = getNetWork(context);
        // getActiveNetworkInfo returns null when no network is active, which counts as no
        // connection here; a network that is still connecting counts as connected.
        return (netWork != null && netWork.isConnectedOrConnecting());
    }

    public static NetworkInfo getNetWork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }
}
