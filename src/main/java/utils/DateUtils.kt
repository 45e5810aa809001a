package utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    const val datePattern = "dd MMM yyyy"
    const val timeFormat = "hh:mm a"
    const val dateTimePattern = "$datePattern $timeFormat"

    /** Dates from the server are in UTC. */
    val zoneInput: TimeZone = TimeZone.getTimeZone("UTC")
    /**
     * Read on each use, so a change of the device zone applies to the next call.
     */
    val zoneOutput: TimeZone get() = TimeZone.getDefault()

    /** Formats epoch millis with a pattern, in the device's zone. */
    object formatter {
        // A new SimpleDateFormat per call, since one instance is not safe to share across threads.
        fun format(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    fun formatDate(millis: Long): String = formatter.format(millis, datePattern)

    fun formatTime(millis: Long): String = formatter.format(millis, timeFormat)

    /** Reads a UTC server date written with [pattern] and writes it as date and time in [zone]; null if unreadable. */
    fun convert(date: String?, pattern: String, zone: TimeZone): String? {
        if (date.isNullOrEmpty()) return null
        val parsed = try {
            // Locale.US, so month names and AM/PM in the server's text parse the same in any
            // device language.
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = zoneInput }.parse(date)
        } catch (e: ParseException) {
            null
        } ?: return null
        // Written in the device language with a 12-hour clock, as datePattern followed by
        // timeFormat.
        return SimpleDateFormat(dateTimePattern, Locale.getDefault()).apply { timeZone = zone }.format(parsed)
    }
}
