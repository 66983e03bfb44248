/*
 * Keeps one TextToSpeech engine per process, built lazily by getInstance under double-checked
 * locking, with this object as its init listener; speak sets the engine language from the given
 * locale.
 */
package co.qualano.sprint.utils.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

class XossTTSManager(context: Context) : TextToSpeech.OnInitListener {

    var textToSpeech: TextToSpeech = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        // 初始化完成后的回调，可以在这里处理一些初始化后的操作
    }

    fun speak(text: String, locale: Locale = Locale.US) {
        // 设置语言
        textToSpeech.language = locale
    }

    companion object {
        @Volatile
        private var instance: XossTTSManager? = null

        /**
         * Only the first call's context is used; later calls return the existing instance whatever
         * context they pass.
         */
        fun getInstance(context: Context): XossTTSManager {
            return instance ?: synchronized(this) {
                instance ?: XossTTSManager(context).also {
                    instance = it
                }
            }
        }
    }
}
