// Stand-in for androidx.core's FontsContractCompat.FontRequestCallback.
package presenters;

public interface Presenter {
    void onTypefaceRetrieved(Object typeface);

    void onTypefaceRequestFailed(int reason);
}
