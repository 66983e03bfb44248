/*
 * Starts a suspending block directly on the calling thread and turns its outcome into a resume of
 * the completion, or runs a block inside a scope object and maps the result through it. The two
 * start functions install completion's context on the thread while the block runs, and they resume
 * only when the block finished without suspending. The two scope functions wrap a thrown exception
 * in u_2 and hand the result to the scope's p0. Depending on what p0 returns, they then suspend,
 * throw or unwrap through y_2.h.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import ae.v_2
import vd.u_2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.createFailure
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.y_2

//协程创建
fun startCoroutine(
    block: (Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>,
) {
    val resultCont = probeCoroutineCreated(completion)
    val result = runCatching {
        val context: CoroutineContext = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            block(resultCont)
        } finally {
            // Runs in finally so the thread's previous context comes back even when the block
            // throws.
            restoreThreadContext(context, oldValue)
        }
    }.getOrElse { e ->
        createFailure(e)
    }
    // A suspended block resumes completion itself later; otherwise the value, or the failure made
    // by createFailure, is delivered now.
    if (result === COROUTINE_SUSPENDED) return
    resultCont.resumeWith(Result.success(result))
}

//协程创建 带receiver
fun startCoroutineWithReceiver(
    block: (Any?, Continuation<Any?>) -> Any?,
    receiver: Any?,
    completion: Continuation<Any?>,
) {
    val resultCont = probeCoroutineCreated(completion)
    val result = runCatching {
        val context: CoroutineContext = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            block(receiver, resultCont)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }.getOrElse { e ->
        createFailure(e)
    }
    if (result === COROUTINE_SUSPENDED) return
    resultCont.resumeWith(Result.success(result))
}

@Suppress("UNCHECKED_CAST")
fun runInScope(scope: v_2<*>, receiver: Any?, block: (Any?, v_2<*>) -> Any?): Any? {
    val startedBlock = runCatching {
        block(receiver, scope)
    }.getOrElse { e ->
        u_2(e)
    }

    if (startedBlock === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val afterScopeState = (scope as v_2<Any?>).p0(startedBlock)
    if (afterScopeState === y_2.b) return COROUTINE_SUSPENDED

    if (afterScopeState is u_2) throw afterScopeState.a

    return y_2.h(afterScopeState)
}

@Suppress("UNCHECKED_CAST")
fun runInScopeWithTimeout(scope: v_2<*>, receiver: Any?, block: (Any?, v_2<*>) -> Any?): Any? {
    val startedBlock = runCatching {
        block(receiver, scope)
    }.getOrElse { e ->
        u_2(e)
    }

    if (startedBlock === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

    val afterScopeState = (scope as v_2<Any?>).p0(startedBlock)
    if (afterScopeState === y_2.b) return COROUTINE_SUSPENDED

    if (afterScopeState is u_2) {
        val issuedThrowable: Throwable = afterScopeState.a
        // 本协程自身超时时，直接返回代码块的原始结果
        return if (issuedThrowable is TimeoutCancellationException && issuedThrowable.a === scope) {
            when (startedBlock) {
                is u_2 -> throw startedBlock.a
                else -> startedBlock
            }
        } else {
            throw issuedThrowable
        }
    }

    return y_2.h(afterScopeState)
}
