// Stand-in for the library callback interface whose onDestroy/onDetach AppUtils implements.
package app.compat;

public interface ViewCallbacks {
    void onDestroy();

    void onDetach();
}
