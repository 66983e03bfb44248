/*
 * Callback that receives the success flag of text-to-speech engine setup.
 */
package app.speech;

/**
 * Told whether the text-to-speech engine of a {@link TtsManager} could be set up.
 */
public interface TtsListener {
    void onInitialized(boolean success);
}
