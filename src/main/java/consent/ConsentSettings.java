package consent;

import com.android.volley.Response;

/**
 * Volley's success listener under the name the app's JSON handlers implement: a reply string is
 * handed to handleJsonMessage.
 */
public interface ConsentSettings extends Response.Listener<String> {
    void handleJsonMessage(Object response);

    @Override
    default void onResponse(String response) {
        handleJsonMessage(response);
    }
}
