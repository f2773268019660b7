package com.calbetor.tourneymachine_android.util

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DateTimeUtils {
    private const val TAG = "DateTimeUtils"

    /**
     * True only when the end date has passed and more than noDaysPast calendar days lie between it
     * and today: with 7, an 8-day gap is too old, a 7-day gap is not.
     */
    @JvmStatic
    fun tournamentTooOld(end: String, noDaysPast: Int): Boolean {
        val today = Calendar.getInstance()
        return tournamentHasEnded(end)
            && calendarDaysBetween(endDateCalendar(end), today) > noDaysPast
    }

    fun tournamentHasEnded(end: String): Boolean {
        val today = Calendar.getInstance()
        // An unparseable end date counts as not ended, so tournamentTooOld is false as well.
        val endDateCal = endDateCalendar(end) ?: return false
        // The end date parses to midnight, so the tournament counts as ended from the start of
        // that day.
        return endDateCal < today
    }

    @JvmStatic
    fun dateTimeFromString(timestamp: String?): Date? {
        if (timestamp.isNullOrBlank()) return null

        // "2018-07-14T18:07:58.930"
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // Unparseable input is logged and yields null.
        try {
            return format.parse(timestamp)
        } catch (e: ParseException) {
            Log.e(TAG,"dateTimeFromString for timestamp: $timestamp", e)
        }
        return null
    }

    fun dateFromString(dateString: String?): Date? {
        if (dateString.isNullOrBlank()) return null
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        try {
            return format.parse(dateString)
        } catch (e: ParseException) {
            Log.e(TAG,"dateFromString for dateString: $dateString", e)
        }
        return null
    }

    @JvmStatic
    fun longFormatDate(dateTime: Date): String {
        val format = SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.US) //"Sunday, December 23, 2018"
        return format.format(dateTime)
    }

    @JvmStatic
    fun formattedGameStartTime(timestamp: String): String? {
        return dateTimeFromString(timestamp)?.let {
            val format = SimpleDateFormat("EEE MMM dd' 'h:mm a", Locale.US) //"Sun Dec 01 1:00 PM"
            format.format(it)
        }
    }

    fun mmDdYyyyFormatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        val calendar = Calendar.getInstance()
        // monthOfYear is 0-based as Calendar expects: month 0 prints as "01". Time-of-day fields
        // keep the current time but are not printed.
        calendar.set(year, monthOfYear, dayOfMonth)
        return format.format(calendar.time)
    }

    fun mmDdYyToYyyyMmDd(dateStr: String?): String {
        if (dateStr.isNullOrBlank()) return ""
        // "yy" years are placed in a century window around the current date.
        val mmDdYyyFormat = SimpleDateFormat("MM/dd/yy", Locale.US)
        val yyyyMmDdFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        try {
            val date = mmDdYyyFormat.parse(dateStr)
            // Blank or unparseable input returns an empty string, never null.
            return date?.let { yyyyMmDdFormat.format(it) } ?: ""
        } catch (e: ParseException) {
            Log.e(TAG, "mmDdYyToYyyyMmDd for dateStr: $dateStr", e)
        }

        return ""
    }

    fun formattedMessageDate(sentDateTimeString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val outFormat = SimpleDateFormat("EEEE, MMMM d, yyyy h:mm a", Locale.US) // Sunday, November 14, 2021 8:20 AM

        val dateObject: Date?
        try {
            dateObject = inputFormat.parse(sentDateTimeString)
            return dateObject?.let { outFormat.format(it) } ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * True when the start time ("yyyy-MM-ddTHH:mm:ss") falls on today's date; false when it
     * cannot be read.
     */
    @JvmStatic
    fun gameIsScheduledForToday(startTime: String?): Boolean {
        val start = dateTimeFromString(startTime) ?: return false
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).let { it.format(start) == it.format(Date()) }
    }

    /** Epoch milliseconds as the time of day, e.g. "1:05 PM". */
    @JvmStatic
    fun timestampToAmPm(timestamp: Long): String =
        SimpleDateFormat("h:mm a", Locale.US).format(Date(timestamp))

    /** The date of a start time ("yyyy-MM-ddTHH:mm:ss") in short form, e.g. "Dec 13"; "" when unreadable. */
    @JvmStatic
    fun shortFormatDate(startTime: String?): String =
        dateTimeFromString(startTime)?.let { SimpleDateFormat("MMM d", Locale.US).format(it) } ?: ""

    /** The time of day of a start time ("yyyy-MM-ddTHH:mm:ss"), e.g. "10:30 AM"; "" when unreadable. */
    @JvmStatic
    fun hourExtractedFromTimestamp(startTime: String?): String =
        dateTimeFromString(startTime)?.let { SimpleDateFormat("h:mm a", Locale.US).format(it) } ?: ""

    /**
     * Milliseconds from the start time ("yyyy-MM-ddTHH:mm:ss", local time) to now: negative
     * before the start, positive after it; 0 when the time cannot be read.
     */
    @JvmStatic
    fun timeDifferenceFromNow(startTime: String?): Long {
        val start = dateTimeFromString(startTime) ?: return 0
        return System.currentTimeMillis() - start.time
    }

    /** The time left until the start time, as minutes and seconds ("m:ss"). */
    @JvmStatic
    fun timeDifferenceFromNowInMinSec(startTime: String?): String =
        millisToTextMinSec(-timeDifferenceFromNow(startTime))

    /**
     * A clock's milliseconds as minutes and seconds, "m:ss" with whole seconds: 754000 gives
     * "12:34", 0 gives "0:00". A negative time reads as "0:00".
     */
    @JvmStatic
    fun millisToTextMinSec(millis: Long): String {
        val totalSeconds = (if (millis < 0) 0 else millis) / 1000
        return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
    }

    /**
     * The reverse of millisToTextMinSec: "12:34" gives 754000; missing minutes (":07") count as
     * 0. Text that is not "m:ss" throws NumberFormatException.
     */
    @JvmStatic
    fun textMinSecToMillis(text: String): Long {
        val minutes = text.substringBefore(":", "")
        val seconds = text.substringAfter(":")
        return ((if (minutes.isEmpty()) 0L else minutes.toLong()) * 60 + seconds.toLong()) * 1000
    }

    private fun endDateCalendar(endDate: String): Calendar? {
        val format = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        try {
            val date = format.parse(endDate) ?: return null

            val endDateCal = Calendar.getInstance()
            endDateCal.time = date

            return endDateCal
        } catch (e: ParseException) {
            Log.e(TAG,"endDateCalendar for endDate: $endDate", e)
        }

        return null
    }

    private fun calendarDaysBetween(firstCal: Calendar?, secondCal: Calendar?): Long {
        // A missing calendar yields Long.MAX_VALUE, which exceeds any day limit.
        if (firstCal == null || secondCal == null) return Long.MAX_VALUE
        val cal1: Calendar = firstCal.clone() as Calendar
        // Times are zeroed so only dates count: 23:00 and 01:00 the next day are 1 day apart.
        cal1.set(Calendar.HOUR_OF_DAY, 0)
        cal1.set(Calendar.MINUTE, 0)
        cal1.set(Calendar.SECOND, 0)
        cal1.set(Calendar.MILLISECOND, 0)
        val cal2: Calendar = secondCal.clone() as Calendar
        cal2.set(Calendar.HOUR_OF_DAY, 0)
        cal2.set(Calendar.MINUTE, 0)
        cal2.set(Calendar.SECOND, 0)
        cal2.set(Calendar.MILLISECOND, 0)
        val diff = cal2.timeInMillis - cal1.timeInMillis
        // abs makes the argument order irrelevant.
        return TimeUnit.MILLISECONDS.toDays(abs(diff))
    }
}
