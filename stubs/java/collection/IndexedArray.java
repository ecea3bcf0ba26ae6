// Stand-in for androidx.collection.SparseArrayCompat's value storage (values and size).
package collection;

public final class IndexedArray {
    public Object[] values = new Object[10];
    public int size;
}
