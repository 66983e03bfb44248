/*
 * Lets the user submit a device log with an email address and a description. Submission needs the
 * privacy checkbox toggled on and an email that passes validation; it then gathers phone, app and
 * device details, attaches the log at logPath and any phone crash file, and asks the view model to
 * upload them. The result comes back through uploadCrashReportLiveData, which finishes the
 * activity on success or shows a failure toast. setLogPath must be called before submitting,
 * because the path is read only then.
 */
package co.qualano.sprint.ui.devices.xoss.sg.device.log

import android.os.Bundle
import android.text.method.LinkMovementMethod

import androidx.annotation.ColorRes

import co.qualano.sprint.App
import co.qualano.sprint.R
import co.qualano.sprint.databinding.FragmentExportDeviceLogBinding
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.ui.base.BaseDBFragment
import co.qualano.sprint.ui.base.viewModelWithScope
import co.qualano.sprint.ui.devices.xoss.sg.device.viewmodel.XossSGDeviceViewModel
import co.qualano.sprint.ui.web.WebViewUI
import co.qualano.sprint.utils.SpanClickHelper
import co.qualano.sprint.utils.SystemUtil

import java.io.File
import java.util.regex.Pattern

import util.DecimalRounding

class ExportDeviceLogFragment :
    BaseDBFragment<FragmentExportDeviceLogBinding>(R.layout.fragment_export_device_log) {

    private val PHONE_CRASH_DIR_NAME = "crash"
    /**
     * Appended directly to the crash directory's absolute path, which is why it starts with a
     * slash.
     */
    private val PHONE_CRASH_FILE_NAME = "/crash.log.xoss"

    private var logPath: String? = null

    /**
     * Flipped by each tap on llAgree; while it is false, submit only shows the privacy prompt.
     */
    private var isAgree = false

    val viewModel: XossSGDeviceViewModel by viewModelWithScope(ExportDeviceLogActivity.TAG)

    override fun initView(binding: FragmentExportDeviceLogBinding) {
        // Pre-fills the email field with the last email that AccountManager returned.
        binding.etEmail.setText(AccountManager.getInstance().getLastEmail())

        binding.llAgree.setOnClickListener {
            isAgree = !isAgree
            binding.imgAgree.setImageResource(if (isAgree) R.drawable.ic_bike_using_true else R.drawable.ic_bike_using_false)
        }
        binding.btnSubmit.setOnClickListener {
            if (isAgree) {
                val email = binding.etEmail.text.toString()
                if (email.isEmpty() || !email.isStringMatchEmail()) {
                    snack(R.string.incorrect_email_add)
                    return@setOnClickListener
                }
                // 上传问题反馈日志文件
                val content = binding.etData.text.toString()
                val device = SystemUtil.getDeviceBrand() + " " + SystemUtil.getSystemModel()
                val version = SystemUtil.getSystemVersion()
                val app_version = getString(
                    R.string.version_please_holder, DecimalRounding.getVersionName(),
                    DecimalRounding.getVersionCode().toString()
                )
                val userId = App.get().currentUserId
                val model = viewModel.deviceModel
                val sn = viewModel.deviceSerialNumber

                val log = File(logPath)
                val crashDir = File(App.get().getExternalDir(3), PHONE_CRASH_DIR_NAME)
                // The crash file is optional: takeIf yields null when the file does not exist, so
                // only the log file is always passed.
                val crashFile = File(crashDir.absolutePath + PHONE_CRASH_FILE_NAME).takeIf { it.exists() }

                viewModel.uploadCrashLog(device, version, app_version, userId.toString(), model, sn, log,
                    crashFile, content, email)
            } else {
                snack(R.string.please_agree_privacy_policy)
            }
        }

        // Turns the HTML links in the privacy text into underlined clickable spans that open in
        // WebViewUI; setting LinkMovementMethod below is what lets the spans receive taps.
        binding.txtPrivacy.text = SpanClickHelper(context, object : SpanClickHelper.ClickSpanListener {
            override fun drawUnderLine() = true

            @ColorRes
            override fun getColor() = R.color.color_yellow_FFAF25

            override fun onClick(href: String) {
                WebViewUI.start(context, getString(R.string.privacy_policy), href)
            }
        }).getClickableHtml(binding.txtPrivacy.text)
        binding.txtPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun String.isStringMatchEmail(): Boolean {
        // 邮箱规则：@之前必须有内容且只能是字母（大小写）、数字、下划线(_)、减号（-）、点（.）
        // 我写的这个排除了 +
        val regex = "^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$"
        var st = 0
        var et = this.length - 1
        var isCharacter = false
        // The loop first moves st past leading blanks, then, once it finds a visible character,
        // moves et back past trailing blanks; an all-blank string ends with st > et and an empty
        // substring.
        while (st <= et) {
            // 根据旗帜选择检查开始还是结束的位置
            val checkIndex = if (isCharacter) et else st
            if (this[checkIndex] <= ' ') {//判断是不是控制字符或者空格
                if (isCharacter) et--//后缀符号
                else st++//前缀符号
            } else {
                if (isCharacter) break//后缀中断
                isCharacter = true//前缀中断
            }
        }
        return Pattern.matches(regex, this.substring(st, et + 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as lifecycle owner, so results are delivered only while the
        // fragment is at least started.
        viewModel.uploadCrashReportLiveData.observe(this) {
            dismissLoadingDialog()
            if (it) {
                toast(R.string.account_settings_toast_upload_success)
                activity?.finish()
            } else {
                toast(R.string.account_settings_toast_upload_fail)
            }
        }
    }

    fun setLogPath(path: String) {
        this.logPath = path
    }
}
