// Stand-in for kotlin.random.Random, the type PlatformImplementations.defaultPlatformRandom returns.
package sinks;

public abstract class ThrowableSink {
}
