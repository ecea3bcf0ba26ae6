// Stand-in for Firebase components' Component (what a builder produces).
package app.components;

import app.config.ComponentBuilder;

public final class ComponentSpec {
    public static ComponentBuilder builder(Class type) {
        return new ComponentBuilder();
    }
}
