// Stand-in for AppCompat's AlertController.AlertParams: the list click listener and the single-choice flag.
package app.events;

public class DialogParams {
    public OnClick onClickListener;
    public boolean keepOpenOnClick;

    public interface OnClick {
        void onClick(Object dialog, int which);
    }
}
