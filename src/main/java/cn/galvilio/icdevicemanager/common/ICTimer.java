package cn.galvilio.icdevicemanager.common;

import android.os.Handler;
import android.os.Looper;

/** Repeating timer on the main thread: calls back every period until stopped. */
public class ICTimer {

    public interface ICTimerCallBack {
        void onCallBack();
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final long period;
    private final ICTimerCallBack callBack;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            handler.postDelayed(this, period);
            callBack.onCallBack();
        }
    };

    private ICTimer(long period, ICTimerCallBack callBack) {
        this.period = period;
        this.callBack = callBack;
    }

    public static ICTimer create(long periodMs, ICTimerCallBack callBack) {
        return new ICTimer(periodMs, callBack);
    }

    public void start() {
        if (running) return;
        running = true;
        handler.postDelayed(tick, period);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
