/*
 * Appends text lines to the file at logPath and starts each new log with a header that holds the
 * date and the current account's id, name and email. Each write is launched on xossCoroutineScope.
 */
package co.qualano.sprint.ui.tool.batchupdate

import app.util.DateUtil
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.utils.kt.xossCoroutineScope
import java.io.File
import kotlinx.coroutines.launch

class LogRegister(val logPath: String) {

    val logFile = File(logPath)

    fun getFileAbsPath(): String {
        return logFile.absolutePath
    }

    /**
     * Appends the text plus a newline. The write runs asynchronously, so the line may not be in
     * the file yet when this returns.
     */
    fun printLine(log: String) {
        xossCoroutineScope.launch {
            logFile.appendText("$log\n")
        }
    }

    /**
     * Runs at construction and reads AccountManager, so an account profile must be available
     * before a LogRegister is created.
     */
    init {
        val userId = AccountManager.getInstance().userId
        val name = AccountManager.getInstance().userProfile.name
        val email = AccountManager.getInstance().userProfile.email
        printLine(
            "-----------------------------\n\nDATE:" + DateUtil.formatDateTime(System.currentTimeMillis())
                    + " \nUserId:" + userId + "\nUserName:" + name + "\nUserEmail:" + email + " "
        )
    }
}
