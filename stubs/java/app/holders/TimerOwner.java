// Stand-in for the library holder whose timer ConsentAction's library case resumes.
package app.holders;

public class TimerOwner {
    public Object timer;
}
