// Stand-in for the Play-services toString helper (Objects.ToStringHelper) (library internal).
package app.text;

import app.tunnel.ToStringNode;

public class DescriptionBuilder {
    public final String name;
    public final ToStringNode head = new ToStringNode(null);
    public Object tail = head;

    public DescriptionBuilder(String name, int flags) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        for (ToStringNode node = head.next; node != null; node = node.next) {
            text.append(node.value).append(node.next != null ? ", " : "");
        }
        return text.append('}').toString();
    }
}
