// Stand-in for Salesforce Marketing Cloud: the push token and the Marketing Cloud pushes received.
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PushMessageManager {
    private volatile String pushToken;
    /**
     * The library keeps no such list; it exists so callers can read back what handleMessage
     * accepted.
     */
    private final List<RemoteMessage> handledMessages = new ArrayList<>();

    /** Made by SFMCSdk. */
    public PushMessageManager() {
    }

    /** True when the message's data has "_sid" = "SFMC". */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    /** Null until setPushToken. */
    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String token) {
        this.pushToken = token;
    }

    /**
     * Records a Marketing Cloud push (nothing is shown). Returns false, recording nothing, for
     * any other message.
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        synchronized (handledMessages) {
            handledMessages.add(message);
        }
        return true;
    }

    /** The pushes handleMessage accepted, oldest first. */
    public List<RemoteMessage> getHandledMessages() {
        synchronized (handledMessages) {
            return new ArrayList<>(handledMessages);
        }
    }
}
