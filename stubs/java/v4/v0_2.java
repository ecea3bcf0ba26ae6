// Stand-in for the UMP consent SDK's provider of the consent-form loader.
package v4;

public class v0_2 {
    public n_2 a() {
        return new n_2();
    }
}
