// Stand-in for androidx.lifecycle.ViewModel under its obfuscated name; a() is onCleared.
package androidx.lifecycle;

public abstract class m0_2 {
    public void a() {
    }
}
