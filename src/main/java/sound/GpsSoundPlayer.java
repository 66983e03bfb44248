/*
 * Keeps at most one MediaPlayer, created on the application context so no activity is held.
 */
package sound;

import android.content.Context;
import android.media.MediaPlayer;

import co.qualano.sprint.R;

/**
 * Plays the GPS signal tones: {@link #play}(1) when the signal is lost, {@link #play}(2) when it is back.
 */
public class GpsSoundPlayer {

    private final Context context;
    private MediaPlayer player;

    public GpsSoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void play(int type) {
        int resId;
        if (type == 1) {
            resId = R.raw.gps_gone;
        } else if (type == 2) {
            resId = R.raw.gps_receive;
        } else {
            // Any other type returns before stop, so a tone already playing goes on.
            return;
        }
        // Releases the previous tone first, so a new signal change cuts it off rather than
        // overlapping it.
        stop();
        player = MediaPlayer.create(context, resId);
        // MediaPlayer.create gives null when the sound cannot be prepared; then nothing plays.
        if (player != null) {
            player.setOnCompletionListener(mp -> stop());
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
