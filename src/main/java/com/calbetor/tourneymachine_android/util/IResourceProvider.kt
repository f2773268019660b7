/*
 * Resolves string resource ids to text, the second form filling format arguments into it.
 */
package com.calbetor.tourneymachine_android.util

import androidx.annotation.StringRes

interface IResourceProvider {
    fun getString(@StringRes resId: Int): String
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
}
