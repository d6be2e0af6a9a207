/*
 * Connects callback-style code to coroutines by giving the block the raw continuation.
 */
package com.dc.angry.utils.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object MapUtils {

    /**
     * Suspends until the block resumes the continuation; an exception thrown by the block
     * resumes it with that exception.
     */
    suspend fun <T> suspendWithTryCatch(block: (Continuation<T>) -> Unit): T = suspendCoroutine { continuation ->
        try {
            block(continuation)
        } catch (e: Throwable) {
            // If the block resumed before it threw, this second resume throws
            // IllegalStateException from suspendCoroutine.
            continuation.resumeWithException(e)
        }
    }
}
