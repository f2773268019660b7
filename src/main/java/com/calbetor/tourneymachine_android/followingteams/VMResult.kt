/*
 * Three-state result: Idle, Success with optional data, or Failure with optional data and an
 * optional error message.
 */
package com.calbetor.tourneymachine_android.followingteams

sealed class VMResult<out T> {
    /**
     * Typed as Nothing so that, through out T, this single object fits every VMResult<T>.
     */
    data object Idle : VMResult<Nothing>()
    data class Success<T>(val data: T? = null) : VMResult<T>()
    data class Failure<T>(val data: T? = null, val errorMsg: String? = null) : VMResult<T>()
}
