/*
 * Handles several unrelated broadcasts, with the mode chosen at construction deciding which branch
 * of onReceive runs. Mode 0 clears the cached ad debug logging flags and refreshes traffic
 * counters, and mode 1 records HDMI audio plug changes in ErrorLogger. Mode 2 handles a status
 * broadcast: it unregisters ServerConfig.statusReceiver, and for one status value it copies fields
 * from a JSON extra into default SharedPreferences, ArrayStore and ServerConfig, then sends a
 * local broadcast. Every other mode copies the connection state extras into AppState. Mode 2 ends
 * by writing a launch mode to LaunchBox on every path that reaches its end, including a JSON parse
 * failure.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.google.android.gms.internal.ads.be1;
import com.syrobex.safetyseedvpn.LaunchBox;
import com.syrobex.safetyseedvpn.helpers.MPower;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import adsupport.DebugLoggingState;
import app.util.AppUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import state.AppState;
import common.DeviceUtils;
import logging.ErrorLogger;
import session.ArrayStore;
import utils.ServerConfig;
import app.packageinfo.TrafficCounters;
import status.ConnectionStatus;
import app.service.ReceiverHolder;

/**
 * Each instance is fixed to one branch by mode, and any value other than 0, 1 or 2 takes the
 * default branch, which reads connection state extras.
 */
public final class ServiceEventReceiver extends BroadcastReceiver implements ReceiverHolder {
    // Selects which kind of broadcast this receiver handles.
    public final int mode;

    /**
     * The platform uses a public no-argument constructor when it creates a receiver itself, and
     * this one selects mode 0.
     */
    public ServiceEventReceiver() {
        super();
        this.mode = 0;
    }

    /**
     * Lets code that registers the receiver itself pick the branch, for example 2 for the status
     * handling or 3 for connection state.
     */
    public ServiceEventReceiver(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                // Both flags are cleared inside the same lock, so code that reads them under
                // DebugLoggingState.lock never sees one reset and the other not; the traffic
                // refresh then runs outside the lock.
                synchronized (DebugLoggingState.lock) {
                    DebugLoggingState.checked = false;
                    DebugLoggingState.enabled = false;
                    LogValue.warn("Ad debug logging enablement is out of date.");
                }
                TrafficCounters.refresh(context);
                break;
            }
            case 1: {
                // Other actions are ignored in this mode.
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    // The extra defaults to -1 when absent. Only 0 and 1 change the field (0
                    // becomes 1 and 1 becomes 2), so a missing or unexpected state leaves the last
                    // recorded value in place.
                    int state = intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);
                    if (state == 0) {
                        ErrorLogger.hdmiAudioState = 1;
                    } else if (state == 1) {
                        ErrorLogger.hdmiAudioState = 2;
                    }
                }
                break;
            }
            case 2: {
                // The status receiver is unregistered before the extras are read, so it gets no
                // further status broadcasts after this one.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(ServerConfig.statusReceiver);
                // This initial value is what LaunchBox receives if parsing below throws
                // JSONException, because the catch skips the later reassignment.
                String launchMode = be1.u(-3856494419375201620L);
                String status = intent.getStringExtra(be1.u(-3856494423670168916L));
                if (status.equals(be1.u(-3856494466619841876L))) {
                    String userinfo = intent.getStringExtra(be1.u(-3856494483799711060L));
                    try {
                        // userinfo is parsed in full, and any missing required key or malformed
                        // text throws JSONException; that jumps to the catch and skips every write
                        // after the failing one.
                        JSONObject loginDetails = new JSONObject(userinfo);
                        // getJSONObject throws when this nested object is absent, so every field
                        // read from subDetails below relies on it being present.
                        JSONObject subDetails = loginDetails.getJSONObject(be1.u(-3856494522454416724L));
                        // Optional fields are copied only when present, so an absent key keeps
                        // whatever value the preference already held. Each write is its own edit
                        // and apply.
                        if (subDetails.has(be1.u(-3856494543929253204L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856494599763828052L), subDetails.getString(be1.u(-3856494655598402900L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856494711432977748L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856494762972585300L), subDetails.getString(be1.u(-3856494814512192852L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856494866051800404L))) {
                            // Unless the contact equals the value compared against here, it is
                            // stored again only when it differs from the stored copy. That copy is
                            // decoded by DeviceUtils.decodeValue and then Base64, which avoids a
                            // rewrite when nothing changed.
                            String contact = subDetails.getString(be1.u(-3856494904706506068L));
                            if (!contact.equals(be1.u(-3856494943361211732L))) {
                                String encoded = PreferenceManager.getDefaultSharedPreferences(context)
                                        .getString(be1.u(-3856494947656179028L), be1.u(-3856494977720950100L));
                                String base64Contact = new String(Base64.decode(DeviceUtils.decodeValue(encoded).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                                if (!contact.equals(base64Contact)) {
                                    // The contact is Base64 encoded before MPower.encrypt; for
                                    // example the contact ab becomes YWI= ahead of encryption.
                                    String base64Encode = Base64.encodeToString(contact.getBytes(), Base64.NO_WRAP);
                                    String encryptedVPNUsername;
                                    try {
                                        encryptedVPNUsername = MPower.encrypt(base64Encode);
                                    } catch (Exception e) {
                                        // If encryption throws, a fixed fallback string is stored
                                        // in its place, so the preference is still written.
                                        encryptedVPNUsername = be1.u(-3856500213286083924L);
                                    }
                                    PreferenceManager.getDefaultSharedPreferences(context)
                                            .edit()
                                            .putString(be1.u(-3856494982015917396L), encryptedVPNUsername)
                                            .apply();
                                }
                            }
                        }
                        if (loginDetails.has(be1.u(-3856495012080688468L))) {
                            // The array is handed to ArrayStore under a separate name key rather
                            // than written into the preferences directly.
                            ArrayStore.save(context, loginDetails.getJSONArray(be1.u(-3856495080800165204L)), be1.u(-3856495149519641940L));
                        }
                        if (loginDetails.has(be1.u(-3856495218239118676L))) {
                            // Unlike the ArrayStore saves around it, this array is stored as its
                            // JSON text through toString, so readers must parse it back.
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856495286958595412L), loginDetails.getJSONArray(be1.u(-3856495355678072148L)).toString())
                                    .apply();
                        }
                        if (loginDetails.has(be1.u(-3856495424397548884L))) {
                            ArrayStore.save(context, loginDetails.getJSONArray(be1.u(-3856495475937156436L)), be1.u(-3856495527476763988L));
                        }
                        if (subDetails.has(be1.u(-3856495579016371540L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856495677800619348L), subDetails.getString(be1.u(-3856495776584867156L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856495875369114964L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856495948383558996L), subDetails.getString(be1.u(-3856496021398003028L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856496094412447060L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856496193196694868L), subDetails.getString(be1.u(-3856496291980942676L)))
                                    .apply();
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856496390765190484L), be1.u(-3856496489549438292L))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856496519614209364L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856496545384013140L), subDetails.getString(be1.u(-3856496571153816916L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856496596923620692L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856496669938064724L), subDetails.getString(be1.u(-3856496738657541460L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856496811671985492L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856496897571331412L), subDetails.getString(be1.u(-3856496983470677332L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856497069370023252L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856497129499565396L), subDetails.getString(be1.u(-3856497189629107540L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856497249758649684L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856497344247930196L), subDetails.getString(be1.u(-3856497438737210708L)))
                                    .apply();
                        }
                        if (subDetails.has(be1.u(-3856497533226491220L))) {
                            PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit()
                                    .putString(be1.u(-3856497636305706324L), subDetails.getString(be1.u(-3856497739384921428L)))
                                    .apply();
                        }
                        if (loginDetails.has(be1.u(-3856497842464136532L))) {
                            // Held only in a static field, so it lasts as long as the process and
                            // is not written to preferences here.
                            ServerConfig.serverInfo = loginDetails.getJSONObject(be1.u(-3856497894003744084L));
                        }
                        if (loginDetails.has(be1.u(-3856497945543351636L))) {
                            // Each ad setting is rewritten through putEncodedPreference only when
                            // it differs from the current value returned by the AppUtils getter. A
                            // missing key makes getString throw and abandons the remaining
                            // settings.
                            JSONObject appSettings = loginDetails.getJSONObject(be1.u(-3856497962723220820L));;
                            if (!AppUtils.getBannerSecondaryConfig(context).equals(appSettings.getString(be1.u(-3856497979903090004L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498001377926484L), appSettings.getString(be1.u(-3856498022852762964L)));
                            }
                            if (!AppUtils.getAppOpenSecondaryConfig(context).equals(appSettings.getString(be1.u(-3856498044327599444L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498065802435924L), appSettings.getString(be1.u(-3856498087277272404L)));
                            }
                            if (!AppUtils.getInterstitialSecondaryConfig(context).equals(appSettings.getString(be1.u(-3856498108752108884L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498130226945364L), appSettings.getString(be1.u(-3856498151701781844L)));
                            }
                            if (!AppUtils.getRewardedSecondaryConfig(context).equals(appSettings.getString(be1.u(-3856498173176618324L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498194651454804L), appSettings.getString(be1.u(-3856498216126291284L)));
                            }

                            if (!AppUtils.getAppOpenPrimaryConfig(context).equals(appSettings.getString(be1.u(-3856498237601127764L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498263370931540L), appSettings.getString(be1.u(-3856498289140735316L)));
                            }
                            if (!AppUtils.getInterstitialPrimaryConfig(context).equals(appSettings.getString(be1.u(-3856498314910539092L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498340680342868L), appSettings.getString(be1.u(-3856498366450146644L)));
                            }
                            if (!AppUtils.getRewardedPrimaryConfig(context).equals(appSettings.getString(be1.u(-3856498392219950420L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498417989754196L), appSettings.getString(be1.u(-3856498443759557972L)));
                            }
                            if (!AppUtils.getBannerPrimaryConfig(context).equals(appSettings.getString(be1.u(-3856498469529361748L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498495299165524L), appSettings.getString(be1.u(-3856498521068969300L)));
                            }

                            String culprit;
                            String crypto;

                            // The next three settings have no AppUtils getter, so the stored value
                            // is read directly. Unless it equals the sentinel compared against, it
                            // is decoded with DeviceUtils.decodeValue and Base64; otherwise a
                            // fixed fallback is used. Then it is compared with the response value.
                            crypto = PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString(be1.u(-3856488659824057684L), be1.u(-3856488681298894164L));
                            if (!crypto.equals(be1.u(-3856488685593861460L))) {
                                culprit = new String(Base64.decode(DeviceUtils.decodeValue(crypto).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                            } else {
                                culprit = be1.u(-3856488689888828756L);
                            }
                            if (!culprit.equals(appSettings.getString(be1.u(-3856498546838773076L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498568313609556L), appSettings.getString(be1.u(-3856498589788446036L)));
                            }

                            // The same read, decode and compare steps as above, repeated for the
                            // second of the three settings.
                            crypto = PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString(be1.u(-3856488694183796052L), be1.u(-3856488715658632532L));
                            if (!crypto.equals(be1.u(-3856488719953599828L))) {
                                culprit = new String(Base64.decode(DeviceUtils.decodeValue(crypto).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                            } else {
                                culprit = be1.u(-3856488724248567124L);
                            }
                            if (!culprit.equals(appSettings.getString(be1.u(-3856498611263282516L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498632738118996L), appSettings.getString(be1.u(-3856498654212955476L)));
                            }

                            // The same steps again for the third setting; culprit and crypto are
                            // reused across all three blocks.
                            crypto = PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString(be1.u(-3856488728543534420L), be1.u(-3856488750018370900L));
                            if (!crypto.equals(be1.u(-3856488754313338196L))) {
                                culprit = new String(Base64.decode(DeviceUtils.decodeValue(crypto).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                            } else {
                                culprit = be1.u(-3856488758608305492L);
                            }
                            if (!culprit.equals(appSettings.getString(be1.u(-3856498675687791956L)))) {
                                AppUtils.putEncodedPreference(context, be1.u(-3856498697162628436L), appSettings.getString(be1.u(-3856498718637464916L)));
                            }
                        } else {
                            // When the response has no app settings object, eleven encoded
                            // preferences are set to fixed values instead, matching the eleven
                            // comparisons made in the other branch.
                            AppUtils.putEncodedPreference(context, be1.u(-3856498740112301396L), be1.u(-3856498761587137876L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498765882105172L), be1.u(-3856498787356941652L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498791651908948L), be1.u(-3856498813126745428L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498817421712724L), be1.u(-3856498838896549204L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498843191516500L), be1.u(-3856498868961320276L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498873256287572L), be1.u(-3856498899026091348L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498903321058644L), be1.u(-3856498929090862420L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498933385829716L), be1.u(-3856498959155633492L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498963450600788L), be1.u(-3856498984925437268L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856498989220404564L), be1.u(-3856499010695241044L));
                            AppUtils.putEncodedPreference(context, be1.u(-3856499014990208340L), be1.u(-3856499036465044820L));
                        }
                        // This key is required. getString throws when it is absent, which skips
                        // the remaining writes, the broadcast and the launch mode update.
                        String subEndTime = subDetails.getString(be1.u(-3856499040760012116L));
                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putString(be1.u(-3856499075119750484L), subEndTime)
                                .apply();
                        // The integer preference is reset to 0 on every response that gets this
                        // far.
                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putInt(be1.u(-3856499100889554260L), 0)
                                .apply();
                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putString(be1.u(-3856499152429161812L), be1.u(-3856499199673802068L))
                                .apply();
                        // The raw JSON is kept alongside the individual fields extracted above,
                        // encrypted like them since it holds the contact too.
                        AppUtils.putEncodedPreference(context, be1.u(-3856499216853671252L), userinfo);
                        // Integer division stores whole seconds, truncating any remainder; for
                        // example 12,345 ms becomes 12.
                        long timestamp = System.currentTimeMillis() / 1000L;
                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putLong(be1.u(-3856499255508376916L), timestamp)
                                .apply();
                        launchMode = be1.u(-3856499307047984468L);
                        // The broadcast carries no extras, so listeners must read the updated
                        // preferences. apply updates the in-memory preferences at once, so those
                        // values are visible even before they reach disk.
                        Intent broadcastIntent = new Intent(be1.u(-3856499328522820948L));
                        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (status.equals(be1.u(-3856499405832232276L))) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499461666807124L), be1.u(-3856499500321512788L))
                            .apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499504616480084L), be1.u(-3856499551861120340L))
                            .apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499556156087636L), be1.u(-3856499581925891412L))
                            .apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499590515826004L), be1.u(-3856499620580597076L))
                            .apply();
                    be1.u(-3856499624875564372L);
                    launchMode = be1.u(-3856499633465498964L);
                } else if (status.equals(be1.u(-3856499689300073812L))) {
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499745134648660L), be1.u(-3856499783789354324L))
                            .apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499788084321620L), be1.u(-3856499835328961876L))
                            .apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499839623929172L), be1.u(-3856499865393732948L))
                            .apply();
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putString(be1.u(-3856499873983667540L), be1.u(-3856499904048438612L))
                            .apply();
                    be1.u(-3856499908343405908L);
                    launchMode = be1.u(-3856499916933340500L);
                } else {
                    // Any other status changes no preferences and only selects a launch mode.
                    launchMode = be1.u(-3856499972767915348L);
                }
                // Reached after the JSONException catch as well, so LaunchBox always receives a
                // value unless another exception escapes.
                LaunchBox.launchMode = launchMode;
                break;
            }
            // Any exception is swallowed, including null extras and a failed cast. Because the
            // fields are set in order, a failure partway leaves the earlier assignments in place.
            default:
                try {
                    Bundle extras = intent.getExtras();
                    Objects.requireNonNull(extras);
                    AppState.connectionStatus = (ConnectionStatus) extras.getSerializable("CONNECTION_STATE_EXTRA");
                    // Derived from the status just stored, so the two fields agree; a null status
                    // gives false.
                    AppState.disconnected = AppState.connectionStatus == ConnectionStatus.DISCONNECTED;
                    // Objects.equals tolerates a missing extra, so only the exact string
                    // V2rayProxyService gives 2, and anything else, including no extra, gives 1.
                    AppState.connectionMode = Objects.equals(intent.getExtras().getString("SERVICE_TYPE_EXTRA"), "V2rayProxyService") ? 2 : 1;
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
