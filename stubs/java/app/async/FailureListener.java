// Stand-in for the Play-services Tasks OnFailureListener (library internal).
package app.async;

public interface FailureListener {
    void onFailure(Exception exception);
}
