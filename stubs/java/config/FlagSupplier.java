// Stand-in for Play services measurement's flag supplier type.
package config;

public interface FlagSupplier {
}
