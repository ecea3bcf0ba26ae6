// Stand-in for the Play-services measurement component behind trigger, consent and session calls (library internal).
package app.tasks;

import app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class AppMeasurementService extends BaseComponent {
    public boolean registering;
    public int retryDelay = 1;
    public RetryTask retryTask;

    public AppMeasurementService(MeasurementService service) {
        super(service);
    }

    public void checkThread() {
    }

    public MeasurementConfig flags() {
        return ((MeasurementService) context).config;
    }

    public ServiceLogger logger() {
        return ((MeasurementService) context).logger;
    }

    public void resetTriggers() {
    }

    public List<TriggerUri> pendingTriggers() {
        return new ArrayList<>();
    }

    public ConsentStore consentStore() {
        return new ConsentStore();
    }

    public ServiceConnector serviceConnector() {
        return new ServiceConnector();
    }

    public SessionManager sessionManager() {
        return new SessionManager();
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromUser) {
    }
}
