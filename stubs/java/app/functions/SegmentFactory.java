// Stand-in for the kotlin Function2 that creates the next segment of a kotlinx.coroutines segment list.
package app.functions;

public interface SegmentFactory {
    Object create(long id, Object previous);
}
