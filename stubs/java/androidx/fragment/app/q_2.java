// Stand-in for kotlin's NoWhenBranchMatchedException under its obfuscated name.
package androidx.fragment.app;

import kotlin.NoWhenBranchMatchedException;

public final class q_2 extends NoWhenBranchMatchedException {
    public q_2(String message) {
        super(message);
    }
}
