// Stand-in for the UMP consent SDK's form-load failure listener.
package a6;

public interface g_2 {
    void j(f_2 error);
}
