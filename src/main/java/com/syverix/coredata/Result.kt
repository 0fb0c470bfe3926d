package com.syverix.coredata

/**
 * Outcome of a data-layer call that reports failure as a value instead of throwing.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    /**
     * Holds an Exception rather than a Throwable, so a JVM Error cannot be carried here.
     */
    data class Error(val exception: Exception) : Result<Nothing>()
}
