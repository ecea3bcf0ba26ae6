// Stand-in for the Play-services measurement upload result sink (library internal).
package app.tasks;

public class ResultSink {
}
