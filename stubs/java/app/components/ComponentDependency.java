// Stand-in for Firebase components' Dependency (a required interface).
package app.components;

public final class ComponentDependency {
    public static ComponentDependency required(Class type) {
        return new ComponentDependency();
    }
}
