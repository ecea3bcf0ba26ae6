// Stand-in for the Play-services measurement session manager (library internal).
package app.session;

import app.tasks.ConsentStore;
import app.tasks.ServiceLogger;

public class SessionManager {
    public final ConsentStore consentStore = new ConsentStore();
    public final ServiceLogger logger = new ServiceLogger();

    public ConsentStore consentStore() {
        return consentStore;
    }

    public ServiceLogger logger() {
        return logger;
    }
}
