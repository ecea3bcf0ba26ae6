package app.tasks;

import com.android.volley.DefaultRetryPolicy;

/**
 * The retry policy of the app's server requests (APICenter kind 28, ApiRequestTask kind 29): the
 * same 50 s timeout and single retry as the entry screen's policy (OptimizeCallback).
 */
public final class RequestPolicy extends DefaultRetryPolicy {
    public final int kind;

    public RequestPolicy(int kind) {
        super(50000, 1, 1f);
        this.kind = kind;
    }
}
