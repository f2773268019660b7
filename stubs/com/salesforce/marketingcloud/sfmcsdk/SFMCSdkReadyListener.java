// Stand-in for Salesforce Marketing Cloud: handed the SDK by SFMCSdk.requestSdk.
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
