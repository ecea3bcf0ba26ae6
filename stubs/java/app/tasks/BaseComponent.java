// Stand-in for Play services measurement's component base: the central service it belongs to (context).
package app.tasks;

public class BaseComponent {
    public final Object context;

    public BaseComponent(MeasurementService service) {
        this.context = service;
    }

    public AppSettings appSettings() {
        return settings;
    }

    public final AppSettings settings = new AppSettings();
}
