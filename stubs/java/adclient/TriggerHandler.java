// Stand-in for a Google Mobile Ads SDK request trigger handler.
package adclient;

public class TriggerHandler {
}
