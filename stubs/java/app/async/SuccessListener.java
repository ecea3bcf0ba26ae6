// Stand-in for the Play-services Tasks OnSuccessListener (library internal).
package app.async;

public interface SuccessListener {
    void onSuccess(Object result);
}
