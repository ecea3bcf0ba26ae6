package command;

/**
 * Command sent to the V2Ray services as "V2RAY_SERVICE_COMMAND_EXTRA"; their receivers dispatch
 * on the ordinal (1 stop, 2 measure delay).
 */
public enum ServiceCommand {
    START_SERVICE,
    STOP_SERVICE,
    MEASURE_DELAY
}
