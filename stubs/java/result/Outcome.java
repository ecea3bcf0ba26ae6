// Stand-in for kotlin.Unit as a completed step's result.
package result;

public enum Outcome {
    SUCCESS
}
