// Stand-in for the Google Mobile Ads SDK's ad request (AdRequest), built from its builder.
package g3;

public class f_2 {
    public f_2(e_2 builder) {
    }
}
