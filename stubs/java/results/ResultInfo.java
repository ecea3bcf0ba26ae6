// Stand-in for androidx.core's font request result (code 0 = success, value = the typeface).
package results;

public final class ResultInfo {
    public int code;
    public Object value;
}
