// Stand-in for the Google Mobile Ads SDK's ad request builder (AdRequest.Builder): a request carries nothing.
package g3;

public class e_2 {
}
