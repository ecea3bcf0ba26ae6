// Stand-in for the Google Mobile Ads SDK's settable future.
package receivers;

public class TunnelReceiver {
    public Object value;
    public boolean done;

    public void deliver(Object result) {
        value = result;
        done = true;
    }
}
