// Stand-in for an ads-SDK request value (library internal).
package app.core;

public class AdRequest {
}
