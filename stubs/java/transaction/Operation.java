// Stand-in for Harmony's transaction operation.
package transaction;

public abstract class Operation {
}
