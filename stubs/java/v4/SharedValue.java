// Stand-in for an unidentified library shared value (ComponentDispatcher kinds 20 and 21).
package v4;

public class SharedValue {
}
