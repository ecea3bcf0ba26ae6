// Stand-in for kotlin.Pair as Harmony's transaction read result: the transactions and whether reading stopped early.
package result;

public final class ReadResult {
    public final Object first;
    public final Object second;

    public ReadResult(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
