// Stand-in for Salesforce Marketing Cloud: told the outcome of SFMCSdk.configure.
package com.salesforce.marketingcloud.sfmcsdk;

public interface InitializationListener {
    void onInitialized(InitializationStatus status);
}
