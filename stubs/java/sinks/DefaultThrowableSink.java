// Stand-in for kotlin.random.FallbackThreadLocalRandom.
package sinks;

public final class DefaultThrowableSink extends ThrowableSink {
}
