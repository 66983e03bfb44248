/*
 * Shows a fragment supplied by a subclass inside an activity whose window gets extra flags when
 * attached and created. The activity closes on any of three triggers: an incoming call starts
 * ringing, a touch gesture travels past a distance threshold, or the system saves its state.
 * onCreate places the fragment and registers a call-state listener, and onDestroy unregisters that
 * same listener, so the two calls form a pair. Back, home and menu presses are consumed instead of
 * acted on, while touches still reach the views after the swipe check.
 */
package co.qualano.sprint.widget.lockscreen.base;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import co.qualano.sprint.R;

public abstract class LockScreenActivity extends AppCompatActivity {

    /**
     * Gesture start and end coordinates, kept between dispatchTouchEvent calls so a touch-down can
     * be compared with the later touch-up.
     */
    private float x1, y1, x2, y2;
    /**
     * Swipe threshold in raw event coordinates, checked on each axis on its own; for example, down
     * at y=400 and up at y=460 gives 60 > 50, which closes the activity.
     */
    private int dis = 50;
    /**
     * Kept so onDestroy can pass the same instance back to TelephonyManager to stop callbacks;
     * null once it has been unregistered.
     */
    private StateListener mListener;

    public LockScreenActivity() {
    }

    /**
     * Called from onCreate each time the activity is created, and the result replaces whatever is
     * in R.id.container.
     */
    public abstract Fragment getLockScreenFragment();

    public void onAttachedToWindow() {
        this.getWindow().addFlags(4718720);
        super.onAttachedToWindow();
    }

    /**
     * Left empty so the back button does not close the activity.
     */
    public void onBackPressed() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lockscreen);
        this.getWindow().addFlags(524288);
        this.getWindow().addFlags(4194304);
        // Any exception while getting the telephony service or registering is printed, and
        // creation goes on; the screen then just won't close on an incoming call.
        try {
            mListener = new StateListener();
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commitAllowingStateLoss places the fragment even if state has already been saved, where
        // a plain commit would throw.
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, getLockScreenFragment()).commitAllowingStateLoss();
    }

    /**
     * Back, home and menu return true so the default handling does not run; every other key goes
     * to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    /**
     * Stops call-state callbacks to match the registration in onCreate; setting the field to null
     * keeps the listener from being unregistered twice.
     */
    protected void onDestroy() {
        if (mListener != null) {
            try {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(mListener, PhoneStateListener.LISTEN_NONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mListener = null;
        }
        super.onDestroy();
    }

    /**
     * Finishes whenever the system saves state, so the activity ends instead of waiting in the
     * background.
     */
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        this.finish();
    }


    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key events are never passed on to the default dispatch; only HOME reports as handled.
        boolean handled;
        if (event.getKeyCode() == 24 || event.getKeyCode() == 25 || event.getKeyCode() == 26) {
            handled = false;
        } else {
            handled = event.getKeyCode() == 3;
        }

        return handled;
    }

    /**
     * On ACTION_UP, travel beyond dis on either axis ends the activity and removes its task. The
     * event is still passed to the superclass in every case, so child views receive it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            x2 = event.getX();
            y2 = event.getY();
            if (Math.abs(y1 - y2) > dis || Math.abs(x1 - x2) > dis) {
                finishAndRemoveTask();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Finishes the activity only when the call state becomes ringing; other states are ignored.
     */
    private class StateListener extends PhoneStateListener {
        public StateListener() {
        }

        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                finish();
            }
        }

    }
}
