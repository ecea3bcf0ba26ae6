// Stand-in for Harmony's preference transaction; transactions sort by commit time.
package transaction;

import java.util.HashMap;
import java.util.UUID;

public final class Transaction implements Comparable<Transaction> {
    public final UUID id;
    public boolean isCleared;
    public long commitTime;
    public final HashMap<String, Operation> operations = new HashMap<>();

    public Transaction(UUID id) {
        this.id = id;
    }

    @Override
    public int compareTo(Transaction other) {
        return Long.compare(commitTime, other.commitTime);
    }
}
