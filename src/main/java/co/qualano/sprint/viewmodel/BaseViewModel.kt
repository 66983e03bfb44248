/*
 * Base Android ViewModel that runs background work in viewModelScope, shows and hides a loading
 * indicator, and reports failures as tip messages. execute and executeOnlyResult post a
 * show-loading action, launch on the scope through executeMain, and run the block on
 * Dispatchers.IO. Failures go through handleException, which turns any Throwable into a
 * ResponseException through ApiHelper.checkResponseAndThrow and always runs the completion step.
 * That step posts hide-loading, so the UI observes actionLiveData and tipsMutableLiveData for
 * these events.
 */
package co.qualano.sprint.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import co.qualano.sprint.net.model.GenericResponse
import co.qualano.sprint.net.retrofit.exception.ResponseException
import co.qualano.sprint.net.utils.ApiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rx.Subscription

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val subscriptions: MutableList<Subscription> = mutableListOf()
    /**
     * Carries the show/hide loading actions; postValue is used, so it can be posted from any
     * thread.
     */
    val actionLiveData = SingleLiveEvent<ContextAction>()
    /**
     * Receives the error tips built by the default error handlers below.
     */
    val tipsMutableLiveData = SingleLiveEvent<TipAction>()

    /**
     * Returns the launched Job so callers can cancel it; complete runs after success or failure.
     */
    fun execute(
        block: suspend CoroutineScope.() -> Unit,
        errorGenericResponseCallBack: ((Int, String) -> Unit)? = { _, _ -> },
        complete: suspend CoroutineScope.() -> Unit = {},
        error: suspend CoroutineScope.(ResponseException) -> Unit = { e ->
            e.printStackTrace()
            // Falls back to the plain exception tip when there is no response or no callback
            e.getGenericResponse<Any>()?.let {
                // The tip text includes literal quotes, so code 404 with msg "Not found" shows
                // "404 : Not found" wrapped in quote marks.
                tipsMutableLiveData.postValue(
                    TipAction(
                        "\"${it.code} : ${it.msg}\"",
                        false
                    )
                )
                errorGenericResponseCallBack?.invoke(
                    it.code,
                    it.msg
                )
            } ?: tipsMutableLiveData.postValue(TipAction("\"$e\"", false))
        },
        showLoading: Boolean = true
    ): Job {
        // Show is posted before the coroutine starts, so it always comes before the hide posted by
        // handleException.
        if (showLoading) {
            actionLiveData.postValue(ContextAction(ContextAction.ACTION_SHOW_LOADING))
        }
        return executeMain {
            handleException({ withContext(Dispatchers.IO) { block() } }, {
                error(it)
            }, {
                // Hides loading even when showLoading was false, so a call without a spinner
                // can close one opened by another call.
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                complete()
            })
        }
    }

    /**
     * Cold flow: block runs again on each collection and emits one value, with no dispatcher
     * switch or error handling here.
     */
    fun <T : Any> executeFlow(block: suspend () -> T): Flow<T> {
        return flow { emit(block()) }
    }


    /**
     * Has no loading or error handling; an exception propagates to viewModelScope.
     */
    fun executeIO(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch {
            withContext(Dispatchers.IO) { block() }
        }
    }


    /**
     * The Job is cancelled with viewModelScope when the ViewModel is cleared.
     */
    fun executeMain(
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch {
            block()
        }
    }

    /**
     * Unwraps a GenericResponse and hands only its data to success; the default error tip uses
     * e.message rather than the exception's string form.
     */
    fun <T : Any> executeOnlyResult(
        block: suspend CoroutineScope.() -> GenericResponse<T?>,
        success: (T?) -> Unit,
        errorGenericResponseCallBack: ((Int, String) -> Unit)? = { _, _ -> },
        complete: () -> Unit = {},
        error: (ResponseException) -> Unit = { e: ResponseException ->
            e.printStackTrace()
            // Falls back to the plain message tip when there is no response or no callback
            e.getGenericResponse<Any>()?.let {
                tipsMutableLiveData.postValue(
                    TipAction(
                        "\"${it.code} : ${it.msg}\"",
                        false
                    )
                )
                errorGenericResponseCallBack?.invoke(
                    it.code,
                    it.msg
                )
            } ?: tipsMutableLiveData.postValue(TipAction("\"${e.message}\"", false))

        },
        showLoading: Boolean = true
    ): Job {
        if (showLoading) {
            actionLiveData.postValue(ContextAction(ContextAction.ACTION_SHOW_LOADING))
        }
        return executeMain {
            handleException({
                val data = withContext(Dispatchers.IO) {
                    val response = block()
                    // A non-success response becomes a plain Exception carrying response.msg, so
                    // it reaches error through checkResponseAndThrow like any network failure.
                    if (!response.isSuccess) {
                        throw Exception(response.msg)
                    }
                    response.data
                }
                // Runs after withContext returns, back on the launching dispatcher; data may be
                // null.
                success.invoke(data)
            }, {
                error(it)
            }, {
                actionLiveData.postValue(ContextAction(ContextAction.ACTION_HIDE_LOADING))
                complete()
            })
        }
    }

    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseException) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // Gives the handlers a CoroutineScope receiver and waits for any children block starts.
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Every Throwable, including cancellation, is converted and passed to error.
                error(ApiHelper.checkResponseAndThrow(e))
            } finally {
                // Runs even if error itself throws, so loading is always hidden.
                complete()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.forEach { it?.unsubscribe() }
    }
}
