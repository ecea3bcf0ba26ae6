// Stand-in for the UMP consent SDK's debug settings carried by a consent request: none are set.
package data;

public class ConfigModel {
}
