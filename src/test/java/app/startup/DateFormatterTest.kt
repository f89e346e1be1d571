/*
 * Checks formatDate under the US locale with both input forms. 20:30 plus 8 hours rolls over to
 * the next day, 17:30 plus 5.5 hours gives 23:00, and null yields an empty string.
 */
package app.startup

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class DateFormatterTest {

    @Test
    fun shiftsUtcTimesIntoTheEventsTimeZoneInBothInputForms() {
        Locale.setDefault(Locale.US)
        val formatter = DateFormatter()
        assertEquals("2024.01.02", formatter.formatDate("2024-01-01T20:30:00", 8.0, 4))
        assertEquals("2024/01/01(Mon) 23:00", formatter.formatDate("2024-01-01 17:30:00", 5.5, 2))
        assertEquals("", formatter.formatDate(null, 8.0, 1))
    }
}
