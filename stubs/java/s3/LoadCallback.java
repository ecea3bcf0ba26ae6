// Stand-in for the Google Mobile Ads SDK's full-screen ad load callback: the stand-in only ever reports failure.
package s3;

public abstract class LoadCallback {
    public abstract void onAdFailedToLoad(String message);
}
