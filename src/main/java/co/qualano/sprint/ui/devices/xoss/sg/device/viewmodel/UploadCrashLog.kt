/*
 * Builds a multipart form from a crash log, an optional phone crash log and phone and device
 * details, then sends it through the view model's sgDeviceRepository. The result goes to
 * uploadCrashReportLiveData as a Boolean. Missing text fields are sent as empty strings, and the
 * phone crash log part is added only when that file is given.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun XossSGDeviceViewModel.uploadCrashLog(
    crashLog: File,
    phoneCrashLog: File?,
    phoneModel: String?,
    phoneOS: String?,
    appVersion: String?,
    userId: String?,
    deviceModel: String?,
    deviceSn: String?,
    remark : String?,
    email : String
) {
    val crashLogBody = crashLog
        ?.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    val phoneCrashLogBody = phoneCrashLog
        ?.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    val requestBody =
        if (phoneCrashLog != null)
            // phoneCrashLogBody was built from the same non-null file, so the !! below holds on
            // this branch. The part is always named phone_crash.log, whatever the file is called.
            crashLogBody?.let {
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("phone_model", phoneModel ?: "")
                    .addFormDataPart("phone_os", phoneOS ?: "")
                    .addFormDataPart("app_version", appVersion ?: "")
                    .addFormDataPart("user_id", userId ?: "")
                    .addFormDataPart("device_model", deviceModel ?: "")
                    .addFormDataPart("device_sn", deviceSn ?: "")
                    .addFormDataPart("crash_log", crashLog.name, it)
                    .addFormDataPart("remark", remark ?: "")
                    .addFormDataPart("email", email)
                    .addFormDataPart("phone_crash_log", "phone_crash.log", phoneCrashLogBody!!)
                    .build()
            }
        else
            crashLogBody?.let {
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("phone_model", phoneModel ?: "")
                    .addFormDataPart("phone_os", phoneOS ?: "")
                    .addFormDataPart("app_version", appVersion ?: "")
                    .addFormDataPart("user_id", userId ?: "")
                    .addFormDataPart("device_model", deviceModel ?: "")
                    .addFormDataPart("device_sn", deviceSn ?: "")
                    .addFormDataPart("crash_log", crashLog.name, it)
                    .addFormDataPart("remark", remark ?: "")
                    .addFormDataPart("email", email)
                    .build()
            }

    // Nothing is posted when no request body was built.
    requestBody?.let {

        val repository = sgDeviceRepository

        repository.uploadCrashLog(it).apply {
            // A response code of 0 counts as success, and any other code posts false.
            if (this.code == 0)
                uploadCrashReportLiveData.postValue(true)
            else
                uploadCrashReportLiveData.postValue(false)
        }
    }
}
