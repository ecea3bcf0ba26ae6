// Stand-in for Firebase components' Component.Builder.
package app.config;

import app.components.ComponentDependency;
import app.components.ComponentSpec;

public final class ComponentBuilder {
    public int type;
    public Object factory;

    /**
     * The dependency is dropped, unlike Firebase's builder.
     */
    public void add(ComponentDependency dependency) {
    }

    public ComponentSpec build() {
        return new ComponentSpec();
    }
}
