// Stand-in for the UMP consent SDK's form error.
package a6;

public class f_2 {
    public final String message;

    public f_2(String message) {
        this.message = message;
    }
}
