/*
 * Base class that allows initialization only once; each constructed instance increments the
 * service's componentCount, and each completed initialization increments initializationCount, so
 * the two counters can be compared.
 */
package app.tasks;

public abstract class InitializedComponent extends BaseComponent {
    public boolean initialized;

    public InitializedComponent(final MeasurementService measurementService) {
        super(measurementService);
        ((MeasurementService) this.context).componentCount++;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // Only a false return from initializeImpl counts the component and sets initialized;
            // after a true return the flag stays false, so initialize() may be called again.
            if (!this.initializeImpl()) {
                ((MeasurementService) this.context).initializationCount.incrementAndGet();
                this.initialized = true;
                return;
            }
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract boolean initializeImpl();
}
