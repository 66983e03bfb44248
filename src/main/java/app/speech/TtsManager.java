/*
 * Wraps a TextToSpeech engine that starts up asynchronously. setListener starts the engine, speak
 * buffers text until onInit reports success, and the buffer is then replayed in order. A failed
 * start or a rejected speak marks the manager failed and disables it, which also stops further
 * buffering.
 */
package app.speech;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.lorvodex.lib.common.BaseApplication;

import java.util.LinkedList;
import java.util.Locale;

import logging.Logger;

public class TtsManager implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    private LinkedList<String> pendingQueue = new LinkedList<>();
    private boolean enabled = true;
    private boolean initializing;
    private boolean failed;
    private TtsListener listener;

    private void initTts() {
        // Ensures at most one engine is created. Because failed is never reset, no retry happens
        // after a failure.
        if (tts == null && !initializing && !failed) {
            initializing = true;
            tts = new TextToSpeech(BaseApplication.get(), this, null);
        }
    }

    private void markFailed() {
        failed = true;
        // Disabling makes speak ignore all later text, so nothing is spoken or queued after a
        // failure.
        setEnabled(false);
    }

    public void shutdown() {
        // Stops and releases the engine but leaves tts and the flags as they are; exceptions are
        // printed and swallowed.
        if(tts != null) {
            try {
                tts.stop();
                tts.shutdown();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(TtsListener l) {
        listener  = l;
        initTts();
    }

    public boolean isReady() {
        return tts != null && !failed && !initializing;
    }

    public void setEnabled(boolean e) {
        enabled = e;
    }

    public boolean applyLanguage(Locale loc){
        if(tts != null) {
            int result = tts.setLanguage(loc);
            // Returns true only when the engine exists and accepts the locale. Any result other
            // than these two counts as success.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Logger.w("TTS", "language " + loc + " is miss data or not supported !");
            } else {
                return true;
            }
        }
        return false;
    }

    public void speak(String text) {
        if (enabled && !TextUtils.isEmpty(text)) {
            if(isReady()) {
                try {
                    // QUEUE_ADD appends after whatever is already playing, so replayed buffered
                    // texts are spoken in their original order.
                    tts.speak(text, TextToSpeech.QUEUE_ADD, null);
                } catch(IllegalArgumentException e) {
                    Logger.e("TTS","speak()",e);
                    markFailed();
                }
            } else if(!failed){
                // queued until the engine finishes initializing
                pendingQueue.add(text);
            }
        }
    }

    @Override
    public void onInit(int status) {
        // Cleared before the replay loop so that isReady can be true when the loop calls speak.
        initializing = false;
        if(status == TextToSpeech.ERROR) {
            Logger.d("TTS","Failed to initialize TextToSpeech");
            markFailed();
            if(listener != null) {
                listener.onInitialized(false);
            }
        } else {
            // 1.2 is relative to the normal rate of 1.0.
            tts.setSpeechRate(1.2f);
            if(listener != null) {
                listener.onInitialized(true);
            }
            // If one replayed text throws, markFailed sets failed and the rest are silently
            // dropped. speak never adds to the queue here, so iterating while calling it is safe.
            for(String text : pendingQueue) {
                speak(text);
            }
            // Cleared after the replay so the same texts are not played again.
            pendingQueue.clear();
        }
    }
}
