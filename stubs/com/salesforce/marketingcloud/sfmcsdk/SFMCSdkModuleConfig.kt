// Stand-in for Salesforce Marketing Cloud: the modules to configure (SFMCSdkModuleConfig.build { }).
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {

    class Builder {
        /**
         * Only the push module can be set; the library's builder also takes configs for other
         * modules.
         */
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig {
            val builder = Builder().apply(block)
            return SFMCSdkModuleConfig(builder.pushModuleConfig)
        }
    }
}
