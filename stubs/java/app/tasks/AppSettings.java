// Stand-in for the Play-services measurement app settings (library internal).
package app.tasks;

public class AppSettings {
    public String appId;

    public String getAppId() {
        return appId;
    }

    public void save() {
    }
}
