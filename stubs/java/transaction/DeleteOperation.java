// Stand-in for Harmony's delete operation.
package transaction;

public final class DeleteOperation extends Operation {
    public static final DeleteOperation INSTANCE = new DeleteOperation();
}
