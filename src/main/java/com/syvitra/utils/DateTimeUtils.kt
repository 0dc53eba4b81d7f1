/*
 * Parses and formats the UTC timestamp strings used across the app, and derives display dates,
 * countdown text and elapsed spans from them. Each function builds a fresh SimpleDateFormat per
 * call. Most of them turn a parse failure into an empty string, null, false or zero, but
 * convertUTCDateToMilliseconds has no catch and lets a failure propagate.
 */
package com.syvitra.utils

import android.content.Context
import com.syvitra.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

object DateTimeUtils {

	/**
	 * The Z is a quoted literal, not an offset field, so these strings are read as UTC only where
	 * the formatter's time zone is set to UTC.
	 */
	const val UTC_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
	const val toFormat="yyyy/MM/dd"
	const val apiDateFormat="yyyy-MM-dd"
	const val commonDateFormat="dd-MMM-yyyy"
	const val INTERVIEW_DATE_FORMAT = "dd MMM yyyy"
	private const val INTERVIEW_START_DATE_FORMAT = "dd-MMM-yyyy, hh:mm a"

	/**
	 * Neither formatter sets a time zone, so both use the device zone, and the output shows the
	 * same calendar date that is written in the string.
	 */
	fun formatUTCDateToDate(utcDate: String? = null, formatter: String? = null): String {
		return try {
			val utcDateFormatter = SimpleDateFormat(UTC_DATE_FORMAT, Locale.ENGLISH)
			// A null input falls back to an empty string, which does not match the pattern, so the
			// result is empty.
			val localDate = utcDateFormatter.parse(utcDate ?: "")
			val localDateFormat = if (formatter.isNullOrEmpty()) commonDateFormat else formatter
			SimpleDateFormat(localDateFormat, Locale.ENGLISH).format(localDate)
		} catch (e: Exception) {
			""
		}
	}

	/**
	 * Parses in UTC but formats in the device zone, so the day shown can differ from the day
	 * written in the string.
	 */
	fun convertUTCDateToLocalInterviewDate(utcDate: String): String {
		return try {
			val utcDateFormatter = SimpleDateFormat(UTC_DATE_FORMAT, Locale.ENGLISH)
			utcDateFormatter.timeZone = TimeZone.getTimeZone("UTC")
			val localDate = utcDateFormatter.parse(utcDate)
			val localDateFormat = commonDateFormat
			SimpleDateFormat(localDateFormat, Locale.ENGLISH).format(localDate)
		} catch (e: Exception) {
			""
		}
	}

	/**
	 * The given locale also controls the month names and the AM/PM marker in the output.
	 */
	fun convertUTCDateToLocalInterviewStartDate(utcDate: String, locale: Locale): String {
		return try {
			val utcDateFormatter = SimpleDateFormat(UTC_DATE_FORMAT, locale)
			utcDateFormatter.timeZone = TimeZone.getTimeZone("UTC")
			val localDate = utcDateFormatter.parse(utcDate)
			val localDateFormat = INTERVIEW_START_DATE_FORMAT
			SimpleDateFormat(localDateFormat, locale).format(localDate)
		} catch (e: Exception) {
			""
		}
	}
	fun convertUTCDateToProfileTZInterviewStartDate(utcDate: String, zoneId: String): String {
		return try {
			val utcDateFormatter = SimpleDateFormat(UTC_DATE_FORMAT, Locale.ENGLISH)
			utcDateFormatter.timeZone = TimeZone.getTimeZone("UTC")
			val localDate = utcDateFormatter.parse(utcDate)
			val localDateFormat = SimpleDateFormat(INTERVIEW_START_DATE_FORMAT, Locale.ENGLISH)
			// The output uses the supplied zone ID. Java maps an unrecognised ID to GMT instead of
			// failing.
			localDateFormat.timeZone = TimeZone.getTimeZone(zoneId)
			localDateFormat.format(localDate)
		} catch (e: Exception) {
			""
		}
	}

	fun convertUTCDateToMilliseconds(utcDate: String): Long {

		val simpleDateFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
		simpleDateFormat.timeZone= TimeZone.getTimeZone("UTC")
		return simpleDateFormat.parse(utcDate).time

	}
	fun convertUTCToDate(interviewStartDate: String): Date? {

		val simpleDateFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
		simpleDateFormat.timeZone= TimeZone.getTimeZone("UTC")
		try {
			return simpleDateFormat.parse(interviewStartDate);
		} catch (e: Exception) {
			return null;
		}

	}

	/**
	 * Builds countdown text from now until the start. For example, a gap of 90,061,000 ms is 1
	 * day, 1 hour, 1 minute and 1 second, which gives "1d 1h 1m". Seconds are dropped, so a gap
	 * under a minute gives an empty string.
	 */
	fun getDuration(interviewStartDate: String, context: Context): String {
		val simpleDateFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
		simpleDateFormat.timeZone= TimeZone.getTimeZone("UTC")
		try {
			val date1 = simpleDateFormat.parse(interviewStartDate)
			val date2= Date()
			if (date2.before(date1)){
				//date1 is after date2
				val difference: Long = date1.time - date2.time;
				val seconds = difference / 1000 % 60;
				val minutes = difference / (60 * 1000) % 60;
				val hours = difference / (60 * 60 * 1000) % 24;
				// The years and seconds values only feed the log lines, and days wrap at 365.
				val years = difference / (365L * 24 * 60 * 60 * 1000);
				val days = difference / (24 * 60 * 60 * 1000) % 365;

				Timber.e("Difference between two dates is: ")
				Timber.e(
					"$years years, $days days, $hours hours, $minutes minutes, $seconds seconds"
				);

				val buffer = StringBuilder()
				if (days !=0L) buffer.append(days.toString()+"d ")
				if (hours !=0L) buffer.append(hours.toString()+"h ")
				if (minutes !=0L) buffer.append(minutes.toString()+"m")
				return buffer.toString()
			}
			else{
				// A start time that is now or already past gives the "time passed" label instead
				// of a duration.
				return context.getString(R.string.interview_list_label_time_passed)
			}
		} catch (e: ParseException) {
			e.printStackTrace();
		}
		return "";

	}

	/**
	 * Counts whole years between the two dates, taking one off when the later date has not reached
	 * the earlier one's month and day. For example, day 10 against day 9 of the same month, five
	 * calendar years apart, gives 4.
	 */
	fun getDiffYears(first: Date?, last: Date?): Int {
		val a = getCalendar(first)
		val b = getCalendar(last)
		var diff = b[Calendar.YEAR] - a[Calendar.YEAR]
		if (a[Calendar.MONTH] > b[Calendar.MONTH] ||
			a[Calendar.MONTH] == b[Calendar.MONTH] && a[Calendar.DATE] > b[Calendar.DATE]
		) {
			diff--
		}
		return diff
	}
	private fun getCalendar(date: Date?): Calendar {
		val cal = Calendar.getInstance(Locale.US)
		// A null date leaves the calendar at the current time.
		if (date != null) {
			cal.time = date
		}
		return cal
	}

	fun isValidDate(inDate: String): Boolean {
		val dateFormat = SimpleDateFormat(DateTimeUtils.UTC_DATE_FORMAT)
		// With strict parsing, out-of-range fields such as a 13th month are rejected. Only a
		// ParseException maps to false.
		dateFormat.isLenient = false
		try {
			dateFormat.parse(inDate.trim { it <= ' ' })
		} catch (pe: ParseException) {
			return false
		}
		return true
	}

	fun getCurrentUTCFormattedDate(): String {
		return try {
			val date = Date()
			val dateFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.ENGLISH)
			dateFormat.timeZone = TimeZone.getTimeZone("UTC")
			// Gives the current instant in UTC, in the same pattern the parsing functions expect.
			dateFormat.format(date) ?: ""
		} catch (ignored: Exception) {
			""
		}
	}
	fun getCurrentDate(): String {
		return try {
			val date = Date()
			val dateFormat = SimpleDateFormat(toFormat, Locale.ENGLISH)
			dateFormat.format(date) ?: ""
		} catch (ignored: Exception) {
			""
		}
	}
	/**
	 * Gives the whole days elapsed since the timestamp, wrapped modulo 365, so 400 days gives 35.
	 * A future timestamp gives a negative value, and a parse failure gives 0.
	 */
	fun getDaysDifferenceFromCurrentDate(utcDate: String): Long {
		val simpleDateFormat = SimpleDateFormat(UTC_DATE_FORMAT, Locale.getDefault())
		simpleDateFormat.timeZone= TimeZone.getTimeZone("UTC")
		try {
			val date2 =  simpleDateFormat.parse(utcDate)
			val date1 = Date()
			val difference: Long = date1.time - date2.time;
			val days = difference / (24 * 60 * 60 * 1000) % 365
			return  days

		} catch (e: ParseException) {
			e.printStackTrace();
		}
		return 0;

	}
	fun calculateDuration(fromDate:String, toDate:String):Double{
		try {
			val sdf = SimpleDateFormat(toFormat, Locale.ENGLISH)
			val d1: Date = sdf.parse(fromDate)
			val d2: Date = sdf.parse(toDate)
			// Divides by a 365-day year, so dates 730 days apart give 2.0. Any failure gives 0.0.
			return ((d2.time-d1.time).toDouble()/(1000L*60*60*24*365))
		}catch (e:Exception){
			return 0.0
		}
	}
}
