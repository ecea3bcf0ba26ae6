// Stand-in for Play services measurement's idle timer that runs after an activity pause.
package app.tasks;

import app.tunnel.ActivityTimer;

public final class IdleTimerTask implements Runnable {
    public IdleTimerTask(ActivityTimer timer, long currentTime, long pauseTime) {
    }

    @Override
    public void run() {
    }
}
