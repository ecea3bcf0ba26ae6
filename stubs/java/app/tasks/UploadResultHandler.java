// Stand-in for the Play-services measurement upload result handler (library internal).
package app.tasks;

public class UploadResultHandler {
    public ResultSink resultSink;
}
