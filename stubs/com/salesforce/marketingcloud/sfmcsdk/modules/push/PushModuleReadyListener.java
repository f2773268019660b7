// Stand-in for Salesforce Marketing Cloud: handed the push module by SFMCSdk.mp.
package com.salesforce.marketingcloud.sfmcsdk.modules.push;

public interface PushModuleReadyListener {
    void ready(PushModuleInterface module);
}
