/*
 * Success and Failure both may carry data; only Failure adds a message; Idle holds neither.
 */
package com.calbetor.tourneymachine_android.ui.vm

sealed class VMResult<out T> {
    data class Success<out T>(val data: T? = null) : VMResult<T>()
    data class Failure<out T>(val data: T? = null, val errorMsg: String? = null) : VMResult<T>()
    data object Idle : VMResult<Nothing>()
}
