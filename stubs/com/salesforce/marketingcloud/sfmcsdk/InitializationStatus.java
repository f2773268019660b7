// Stand-in for Salesforce Marketing Cloud: the outcome of SFMCSdk.configure.
package com.salesforce.marketingcloud.sfmcsdk;

public final class InitializationStatus {
    public static final int SUCCESS = 1;
    public static final int FAILURE = -1;

    private final int status;

    InitializationStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return status == SUCCESS ? "SUCCESS" : "FAILURE";
    }
}
