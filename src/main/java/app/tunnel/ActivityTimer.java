package app.tunnel;

import com.android.volley.Response;

/**
 * Holds an owner and a context for one role chosen by kind. Kind 19 is the Volley success listener
 * of ApiRequestTask's direct request: owner is the caller's Intent, context its Context. Other
 * kinds are the measurement idle timer, whose owner posts pendingTask on its handler.
 */
public final class ActivityTimer implements Response.Listener<String> {
    public final int kind;
    public final Object owner;
    public final Object context;
    public Object pendingTask;

    public ActivityTimer(Object owner, int kind, Object context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    // Completion callback of the consent task (ConsentAction); the timer has nothing to resume.
    public final void proceed() {
    }

    @Override
    public final void onResponse(String response) {
        // Parsed and broadcast on the caller's action the same way as APICenter's replies.
        new ProxyController(owner, 17, context).d(response);
    }
}
