package app.service;

/**
 * Type under which V2rayLauncher's state receiver is held.
 */
public interface ReceiverHolder {
}
