// Stand-in for the Play-services measurement config fetcher (library internal).
package app.tasks;

import com.google.android.gms.internal.ads.in1;

public class ConfigFetcher {
    public final EventProcessor processor;
    public final in1 lastFetchTime = new in1();

    public ConfigFetcher(EventProcessor processor) {
        this.processor = processor;
    }

    public void create() {
    }
}
