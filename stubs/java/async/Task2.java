// Stand-in for a Play-services Task that is already complete.
package async;

public final class Task2 {
    public final Object result;

    public Task2(Object result) {
        this.result = result;
    }
}
