/*
 * Forwards string lookups to the given Context. The spread passes formatArgs as separate format
 * arguments rather than as one array.
 */
package com.calbetor.tourneymachine_android.util

import android.content.Context

class ResourceProvider(private val context: Context) : IResourceProvider {
    override fun getString(resId: Int): String = context.getString(resId)

    override fun getString(resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)
}
