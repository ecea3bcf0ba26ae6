// Stand-in for AppCompat's AlertController: the dialog it controls.
package app.events;

public class UploadComponent {
    public Dialog dialog;

    public static class Dialog {
        public void close() {
        }
    }
}
