// Stand-in for Harmony's update operation with its new value.
package transaction;

public final class UpdateOperation extends Operation {
    public final Object data;

    public UpdateOperation(Object data) {
        this.data = data;
    }
}
