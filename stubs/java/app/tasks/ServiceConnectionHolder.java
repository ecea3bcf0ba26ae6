// Stand-in for the Play-services measurement service connection (library internal).
package app.tasks;

public class ServiceConnectionHolder {
    public ServiceConnector connector;
}
