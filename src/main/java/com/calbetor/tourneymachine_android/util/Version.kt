/*
 * Orders dotted version strings numerically part by part, so "1.10" sorts after "1.9", unlike
 * plain string comparison.
 */
package com.calbetor.tourneymachine_android.util

@JvmInline
value class Version(private val versionString: String) : Comparable<Version> {

    // Non-numeric parts are skipped
    private fun getParts(): List<Int> = versionString.split('.').mapNotNull { it.toIntOrNull() }

    override fun compareTo(other: Version): Int {
        val thisParts = getParts()
        val thatParts = other.getParts()
        // Missing trailing parts count as 0, so "1.2" equals "1.2.0"
        for (index in 0 until maxOf(thisParts.size, thatParts.size)) {
            val thisPart = thisParts.getOrElse(index) { 0 }
            val thatPart = thatParts.getOrElse(index) { 0 }
            if (thisPart != thatPart) {
                // The first differing part decides: "1.2.5" vs "1.3" stops at index 1 with 2 < 3,
                // giving a negative result.
                return thisPart.compareTo(thatPart)
            }
        }
        return 0
    }
}
