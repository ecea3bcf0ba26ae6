// Stand-in for the UMP consent SDK's form-dismissed listener.
package a6;

public interface a_2 {
    void a(f_2 error);
}
