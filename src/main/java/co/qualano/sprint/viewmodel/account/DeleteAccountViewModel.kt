/*
 * Runs a two-step account deletion flow behind a step index that the UI observes. requestDelete
 * asks the repository to email a verification code, keeps the returned bean and advances the step.
 * confirmDelete checks the typed code, the bean and its expiry, then sends the bean's token with
 * the code. Each request posts a show-loading action, and each of its callbacks posts a hide. A
 * failed confirmation goes through tryAgain, which clears the stored code and bean and returns to
 * step 0. A confirmed deletion waits a second, logs out and opens login.
 */
package co.qualano.sprint.viewmodel.account

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import co.qualano.sprint.R
import co.qualano.sprint.kernel.account.AccountManager
import co.qualano.sprint.net.exception.ApiException
import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.model.account.DeleteAccountVerifyCode
import co.qualano.sprint.net.utils.NetSubscriber
import co.qualano.sprint.repository.AccountRepository
import co.qualano.sprint.utils.kt.xossCoroutineScope
import co.qualano.sprint.viewmodel.BaseViewModel
import co.qualano.sprint.viewmodel.ContextAction
import co.qualano.sprint.viewmodel.TipAction

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class DeleteAccountViewModel(application: Application) : BaseViewModel(application) {

    val accountRepository: AccountRepository = AccountRepository.get()

    /**
     * Step index, starting at 0; nextStep adds one and tryAgain sets it back to 0.
     */
    val currentStep = MutableLiveData<Int>(0)

    /**
     * Set from outside before confirmDelete; an empty value means no code was entered, and
     * confirmDelete stops there.
     */
    var tempConfirmCode = ""
    var tempVerifyCodeBean: DeleteAccountVerifyCode? = null

    fun nextStep() {
        // postValue applies later on the main thread while value still holds the old number, so
        // two calls made before it applies both read 0 and both post 1.
        currentStep.postValue(currentStep.value?.plus(1))
    }

    fun requestDelete(context: Context) {
        // Cleared first so that a code or token from an earlier request cannot reach confirmDelete
        // if this request fails.
        tempVerifyCodeBean = null
        tempConfirmCode = ""

        actionLiveData.postValue(ContextAction(ContextAction.ACTION_SHOW_LOADING))
        accountRepository.sendDeleteAccountVerifyEmail()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NetSubscriber<GenericResponse<DeleteAccountVerifyCode>>() {
                override fun onNext(result: GenericResponse<DeleteAccountVerifyCode>?) {
                    // A reply without the success flag sent no code: it fails as onError does and
                    // keeps the step. A body without data leaves the bean null, and confirmDelete
                    // then sends the user back with "Invalid params".
                    tempVerifyCodeBean = result?.data
                    actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                    if (result?.isSuccess != true) {
                        tipsMutableLiveData.postValue(TipAction(context.getString(R.string.send_failure) + ": " + result?.msg, false))
                        return
                    }
                    tipsMutableLiveData.postValue(TipAction(context.getString(R.string.send_success), true))
                    nextStep()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                    // An ApiException carries the server body, which is read as GenericResponse
                    // for its msg; other errors show the exception message, which may print as
                    // null.
                    val tips = if (e is ApiException) {
                        val body: GenericResponse<*> =
                            e.bodyAsType(object : TypeToken<GenericResponse<*>>() {}.type)
                        context.getString(R.string.send_failure) + ": " + body.msg
                    } else {
                        context.getString(R.string.send_failure) + ": " + e?.message
                    }
                    tipsMutableLiveData.postValue(TipAction(tips, false))
                }

                override fun onCompleted() {
                    actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                }
            })
    }

    /**
     * Posts the tip as a failure, even with the empty default text, and drops the code and bean,
     * so the user must request a new email from step 0.
     */
    fun tryAgain(tips: String = "") {
        tipsMutableLiveData.postValue(TipAction(tips, false))
        this.tempVerifyCodeBean = null
        this.tempConfirmCode = ""
        currentStep.postValue(0)
    }

    fun confirmDelete(context: Context) {
        if (tempConfirmCode.isEmpty()) {
            tryAgain("Invalid confirm code.")
            return
        }

        val verifyCodeBean = tempVerifyCodeBean ?: let {
            tryAgain("Invalid params (try again).")
            return
        }

        // Expiry is checked in epoch seconds: 1_700_000_123_456 ms divides to 1_700_000_123 s.
        if (!verifyCodeBean.isValidUntil(System.currentTimeMillis() / 1000)) {
            tryAgain("Secret key has expired.")
            return
        }

        actionLiveData.postValue(ContextAction(ContextAction.ACTION_SHOW_LOADING))
        // Pairs the token from the emailed bean with the code the user typed.
        accountRepository.confirmDeleteAccount(verifyCodeBean.token, tempConfirmCode).observeOn(AndroidSchedulers.mainThread()).subscribe(object : NetSubscriber<GenericResponse<String>>() {
            override fun onNext(response: GenericResponse<String>?) {
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                // A reply whose success flag is false deleted nothing: it fails as onError does.
                if (response?.isSuccess != true) {
                    tryAgain("${context.getString(R.string.toast_delete_failed)}: ${response?.msg}")
                    return
                }
                tipsMutableLiveData.postValue(TipAction(context.getString(R.string.toast_delete_successful), true))
                // The one-second delay leaves time for the success tip to show before logout opens
                // the login screen.
                xossCoroutineScope.launch {
                    delay(1000)
                    logout()
                }
            }

            override fun onCompleted() {
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
            }

            override fun onError(e: Throwable?) {
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                super.onError(e)

                // The message comes from the same source as in requestDelete, but any failure here
                // also resets to step 0 through tryAgain.
                val tips = if (e is ApiException) {
                    e.bodyAsType<GenericResponse<*>>(object : TypeToken<GenericResponse<*>>() {}.type).msg
                } else {
                    e?.message
                }

                tryAgain("${context.getString(R.string.toast_delete_failed)}: $tips")
            }

        })
    }

    /**
     * Opens login whether logout emits a value or fails; the emitted Boolean is not checked, and
     * completion without a value does nothing.
     */
    private fun logout() {
        AccountManager.logoutRx().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Boolean>(){
            override fun onNext(t: Boolean?) {
                AccountManager.gotoLogin()
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                AccountManager.gotoLogin()
            }
        })


    }

}
