/*
 * Builds and queues one Volley request per call to putRequestParams. It adds client info, the
 * default language code and a token to the caller's map, turns a stored preference into a URL
 * through DeviceUtils.decodeValue and a Base64 decode, and sends an ApiRequest whose two listeners
 * each get an Intent carrying receiverAction. The token comes from buildSessionToken when
 * tokenName equals one fixed key and from buildDeviceToken otherwise. Both builders join the
 * current Unix time in seconds to an identifier and encode the result with
 * DeviceUtils.encoderKey() through the native encoderApi.
 */
package com.syrobex.safetyseedvpn.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import com.android.volley.toolbox.Volley;

import com.google.android.gms.internal.ads.be1;
import app.tasks.RequestPolicy;

import common.DeviceUtils;

import app.tunnel.ProxyController;
import app.tunnel.CallbackHolder;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

import app.callbacks.ApiRequest;

public abstract class APICenter {

    public static String value = be1.u(-3856494415080234324L);

    public static void putRequestParams(
            final HashMap<String, String> postData,
            final Context context, final String receiverAction, String tokenName) {

        postData.put(
                be1.u(-3856494037123112276L),
                DeviceUtils.clientInfo());
        postData.put(
                be1.u(-3856494088662719828L),
                Locale.getDefault().getLanguage());
        postData.put(tokenName,
                (tokenName.equals(
                        be1.u(-3856494135907360084L)))
                        ? buildSessionToken(context) : buildDeviceToken(context));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String decodedValue = DeviceUtils.decodeValue(
                sharedPref.getString(
                        be1.u(
                                -3856494178857033044L),
                        be1.u(
                                -3856494208921804116L)));

        // The decoded preference must itself be Base64; its bytes are decoded and read as UTF-8 to
        // form the request URL.
        String url = new String(
                Base64.decode(decodedValue.getBytes(), Base64.NO_WRAP),
                StandardCharsets.UTF_8);

        Intent intent = new Intent(receiverAction);

        // A new RequestQueue is created on every call instead of being shared between requests.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest request = new ApiRequest(
                url,
                new ProxyController(intent, 17, context),
                new CallbackHolder(intent, 19, context), postData, 0);

        // RequestPolicy with code 28 replaces Volley's default timeout and retry settings for this
        // request.
        request.setRetryPolicy(new RequestPolicy(28));

        requestQueue.add(request);
    }

    public static String buildDeviceToken(final Context context) {
        final String secureSetting = Settings.Secure.getString(
                context.getContentResolver(), be1.u(-3856493770835139924L));
        be1.u(-3856493818079780180L);
        String publicKey = DeviceUtils.encoderKey();

        String deviceIdentifier;

        String version = DeviceUtils.deviceState(context);
        // When the device state equals a fixed value, the secure setting is saved to preferences
        // and used as the identifier; any other state string becomes the identifier itself.
        if (version.equals(be1.u(-3856493822374747476L))) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            sharedPreferences
                    .edit()
                    .putString(
                            be1.u(-3856493826669714772L),
                            secureSetting)
                    .apply();
            // Integer division drops the milliseconds, for example 1234567890123 ms gives the
            // prefix 1234567890.
            deviceIdentifier = String.valueOf(
                    System.currentTimeMillis() / 1000)
                    + be1.u(-3856493873914355028L)
                    + secureSetting;
        } else {
            deviceIdentifier = String.valueOf(
                    System.currentTimeMillis() / 1000)
                    + be1.u(-3856493886799256916L)
                    + version;
        }

        return encoderApi(deviceIdentifier, publicKey);
    }

    public static String buildSessionToken(final Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        String identifier = sharedPref.getString(
                be1.u(-3856493916864027988L),
                be1.u(-3856493964108668244L));
        // A stored identifier equal to the fixed default means none was saved, so the secure
        // setting is read live instead.
        if (identifier.equals(be1.u(-3856493968403635540L))) {
            identifier = Settings.Secure.getString(context.getContentResolver(), be1.u(-3856493972698602836L));
        }
        be1.u(-3856494019943243092L);
        String publicKey = DeviceUtils.encoderKey();
        String deviceIdentifier = String.valueOf(System.currentTimeMillis() / 1000)
                + be1.u(-3856494024238210388L)
                + identifier;
        return encoderApi(deviceIdentifier, publicKey);
    }

    public static native String encoderApi(String input, String key);
}
