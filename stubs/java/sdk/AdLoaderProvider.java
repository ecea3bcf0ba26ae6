// Stand-in for the UMP consent SDK's provider of the consent information.
package sdk;

import android.content.Context;

public class AdLoaderProvider {
    public final Context context;

    public AdLoaderProvider(Context context) {
        this.context = context;
    }

    public AdLoader create() {
        return new AdLoader(context);
    }
}
