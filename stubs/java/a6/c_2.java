// Stand-in for the UMP consent SDK's consent-information-updated listener.
package a6;

public interface c_2 {
    void a();
}
