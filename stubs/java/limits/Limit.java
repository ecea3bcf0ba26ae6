// Stand-in for an unidentified library bound type that ProxyController kind 13 stores.
package limits;

public class Limit {
}
