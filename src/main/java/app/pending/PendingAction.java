package app.pending;

/** Target type of DispatchTask kind 10; nothing in the app creates one. */
public final class PendingAction {
}
