package delegates;

/** The delegate of a named store property: the store's name. */
public final class PropertyDelegate {
    public final String name;

    public PropertyDelegate(String name) {
        this.name = name;
    }
}
