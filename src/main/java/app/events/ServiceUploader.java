/*
 * Copies every extra of the received Intent into one JSON object, each value as its String.valueOf
 * text, and passes that object's text to a new VpnServiceBridge built on the receiver's
 * connection. With no extras the message is an empty object.
 */
package app.events;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.ConnectionReceiver;

/**
 * Hands a reply broadcast received by SeedConnection's connection receiver (kind 19) on to
 * VpnServiceBridge.handleJsonMessage, as one JSON object holding the broadcast's extras.
 */
public final class ServiceUploader implements Runnable {
    public final Object target;
    public final int kind;
    public final Intent intent;

    public ServiceUploader(Object target, int kind, Intent intent) {
        this.target = target;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A target that is not a ConnectionReceiver throws ClassCastException here.
        ConnectionReceiver receiver = (ConnectionReceiver) target;
        JSONObject message = new JSONObject();
        Bundle extras = intent.getExtras();
        try {
            if (extras != null) {
                for (String key : extras.keySet()) {
                    // A null extra is stored as the text null.
                    message.put(key, String.valueOf(extras.get(key)));
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        new VpnServiceBridge(receiver.connection).handleJsonMessage(message.toString());
    }
}
