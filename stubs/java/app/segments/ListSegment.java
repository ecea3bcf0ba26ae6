// Stand-in for kotlinx.coroutines' Segment: a numbered list node that can be removed.
package app.segments;

public class ListSegment extends LinkedNode {
    public final long id;
    public boolean removed;

    public ListSegment(long id) {
        this.id = id;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }
}
