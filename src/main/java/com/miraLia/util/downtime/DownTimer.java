package com.miraLia.util.downtime;

import android.os.CountDownTimer;

/**
 * 倒计时：startDown后每秒回调一次剩余毫秒数，结束时回调onFinish；stopDown取消。
 */
public class DownTimer {
    private static final long INTERVAL = 1000;
    private CountDownTimer timer;
    private DownTimerListener listener;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * 开始倒计时，已在计时则重新开始
     *
     * @param millisInFuture 倒计时总时长，毫秒
     */
    public void startDown(long millisInFuture) {
        stopDown();
        timer = new CountDownTimer(millisInFuture, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
