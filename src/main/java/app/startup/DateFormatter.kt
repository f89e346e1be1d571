/*
 * Parses a UTC timestamp string and reformats it at a fixed hour offset, choosing the output
 * pattern by a numeric format type; formatters are built per call.
 */
package app.startup

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.SimpleTimeZone
import java.util.TimeZone

class DateFormatter {

    fun formatDate(
        str: String?,
        periodTimeZone: Double,
        formatType: Int,
    ): String {

        // Null input returns an empty string before any parsing.
        val dateStr = str ?: return ""

        val date: Date = when {
            // A T picks the ISO-style pattern, otherwise a space separator is expected; both parse
            // as UTC and throw ParseException on a mismatch.
            dateStr.contains("T") -> {
                val calendar = Calendar.getInstance()
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                calendar.time = formatter.parse(dateStr)
                calendar.time
            }

            else -> {
                val calendar = Calendar.getInstance()
                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                formatter.timeZone = TimeZone.getTimeZone("UTC")
                calendar.time = formatter.parse(dateStr)
                calendar.time
            }
        }

        // Only formats[0] is read below; for example type 4 yields yyyy.MM.dd.
        val formats: Array<String> = when (formatType) {
            0 -> arrayOf("MM/dd(EEE)", "", "MM/dd(EEE)")
            1 -> arrayOf("MM/dd(EEE) HH:mm", "HH:mm", "MM/dd(EEE) HH:mm")
            2 -> arrayOf("yyyy/MM/dd(EEE) HH:mm", "HH:mm", "MM/dd(EEE) HH:mm")
            3 -> arrayOf("yyyy.MM.dd(EEE) HH:mm", "HH:mm", "MM.dd(EEE) HH:mm")
            4 -> arrayOf("yyyy.MM.dd", "", "")
            else -> arrayOf()
        }

        val outputFormat = SimpleDateFormat(
            formats[0],
            Locale.getDefault()
        )
        // offset given in hours, converted to milliseconds
        outputFormat.timeZone = SimpleTimeZone((periodTimeZone * (60 * 60 * 1000)).toInt(), "GMT")
        // Example: 16:30 UTC with periodTimeZone 5.5 shifts by 19,800,000 ms to 22:00. Any 週
        // character in the locale's day text is removed.
        return outputFormat.format(date).replace("週","")
    }
}
