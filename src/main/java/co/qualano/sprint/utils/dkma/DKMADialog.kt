/*
 * Shows a dialog explaining how the device's manufacturer restricts apps in the background. show()
 * puts up a loading indicator and fetches a manufacturer-specific JSON document on an IO
 * coroutine. It then switches to the main thread, dismisses the indicator and, if the fetch
 * succeeded, inflates a layout, fills it through setUpDKMAData and shows it in a centered
 * AlertDialog. setUpDKMAData fills the device fields from Build and three text sections from the
 * JSON.
 */
package co.qualano.sprint.utils.dkma

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.qualano.sprint.R
import co.qualano.sprint.utils.kt.getFullAndroidVersion
import co.qualano.sprint.utils.ui.DialogUtil
import co.qualano.sprint.view.IView
import co.qualano.sprint.widget.MarkdownHtmlTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.json.JSONTokener
import java.net.URL

class DKMADialog(val context: Context, val parent: IView) {
    /**
     * A failed view lookup is logged and yields null, and the safe calls then skip that field.
     */
    fun setUpDKMAData(view: View, result: JSONObject) {

        val textViewDeviceManufacturer: TextView? = try {
            view.findViewById(R.id.deviceManufacturer)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val textViewDeviceModel: TextView? = try {
            view.findViewById(R.id.deviceModel)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val textDeviceAndroidVersion: TextView? = try {
            view.findViewById(R.id.deviceAndroidVersion)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val mdExplanation: MarkdownHtmlTextView? = try {
            view.findViewById(R.id.contentExplanation)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val mdSolution: MarkdownHtmlTextView? = try {
            view.findViewById(R.id.contentSolution)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val mdDeveloperSolution: MarkdownHtmlTextView? = try {
            view.findViewById(R.id.contentDeveloperSolution)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        textViewDeviceManufacturer?.text = Build.MANUFACTURER
        textViewDeviceModel?.text = Build.MODEL
        textDeviceAndroidVersion?.text = getFullAndroidVersion()

        // getString throws when a key is missing, which skips the remaining sections; for example,
        // a missing "user_solution" leaves both solution views unset while the explanation stays
        // filled.
        try {
            val explanation = result.getString("explanation")
            mdExplanation?.setHtmlText(explanation)

            // The generic "your app" wording is replaced by the app's own name
            val userSolution = result.getString("user_solution")
            mdSolution?.setHtmlText(userSolution?.replace("[Yy]our app".toRegex(), "XOSS"))

            val developerSolution = result.getString("developer_solution")
            mdDeveloperSolution?.setHtmlText(developerSolution)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun show() {

        parent.showLoadingDialog(R.string.dialog_loading, false)
        GlobalScope.launch(Dispatchers.IO) {
            // Manufacturer-specific background restriction notes; null when unavailable
            val result = try {
                // The manufacturer name is lowercased and spaces become hyphens, so "Some Maker"
                // becomes "some-maker". A network error, a parse error or a non-object top-level
                // value all give null.
                JSONTokener(URL("https://dontkillmyapp.com/api/v2/${Build.MANUFACTURER.lowercase().replace(" ", "-")}.json").readText()).nextValue() as JSONObject?
            } catch (e: Exception) {
                null
            }

            withContext(Dispatchers.Main) {
                // Nothing is shown once the hosting activity has gone away.
                val activity = context as? Activity
                // A context that is not an Activity skips this check.
                if (activity != null && (activity.isFinishing || activity.isDestroyed)) return@withContext

                // This point is reached only while the activity is still alive.
                parent.dismissLoadingDialog()

                // When the result is null, only the loading indicator is dismissed and no dialog
                // appears.
                if (result != null) {
                    val view = View.inflate(context, R.layout.layout_dkma_content, null)
                    setUpDKMAData(view, result)
                    DialogUtil.adjustDialogGravityCenter(AlertDialog.Builder(context)
                        .setView(view)
                        .setPositiveButton(android.R.string.ok, null)
                        .show())
                }
            }
        }
    }
}
