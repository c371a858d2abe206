/*
 * Callbacks for a countdown: remaining time on each tick, then completion.
 */
package com.miraLia.util.downtime;

public interface DownTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
