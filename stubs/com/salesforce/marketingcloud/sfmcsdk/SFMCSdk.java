// Stand-in for the Salesforce Marketing Cloud SDK: one in-memory SDK per process, always ready.
package com.salesforce.marketingcloud.sfmcsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Nothing is sent to Marketing Cloud. Profile attributes, the push token and handled pushes live
 * in this process-wide instance, so RegistrationManager.getAttributes() returns what
 * Identity.setProfileAttribute(s) set. requestSdk works with or without configure.
 */
public final class SFMCSdk {
    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private final Identity identity;
    private final PushModuleInterface pushModule;

    private SFMCSdk() {
        Map<String, String> attributes = new LinkedHashMap<>();
        identity = new Identity(attributes);
        final PushMessageManager pushMessageManager = new PushMessageManager();
        final RegistrationManager registrationManager = new RegistrationManager(attributes);
        pushModule = new PushModuleInterface() {
            @Override
            public PushMessageManager getPushMessageManager() {
                return pushMessageManager;
            }

            @Override
            public RegistrationManager getRegistrationManager() {
                return registrationManager;
            }
        };
    }

    /** Reports SUCCESS on the main looper; the config is not kept, as nothing is sent. */
    public static void configure(Context context, SFMCSdkModuleConfig config, final InitializationListener listener) {
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onInitialized(new InitializationStatus(InitializationStatus.SUCCESS));
                }
            });
        }
    }

    /** Hands over the SDK on the main looper. */
    public static void requestSdk(final SFMCSdkReadyListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.ready(INSTANCE);
            }
        });
    }

    /** Hands over the push module at once. */
    public void mp(PushModuleReadyListener listener) {
        // The listener runs on the caller's thread before mp returns, so code after the call
        // already sees the module; the library calls it once the module is ready, which can be
        // later.
        listener.ready(pushModule);
    }

    public Identity getIdentity() {
        return identity;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
