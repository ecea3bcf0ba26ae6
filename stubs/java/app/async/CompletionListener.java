// Stand-in for the Play-services Tasks OnCompleteListener (library internal).
package app.async;

public interface CompletionListener {
    void onComplete(PendingTask task);
}
