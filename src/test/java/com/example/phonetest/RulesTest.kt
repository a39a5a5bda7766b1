/*
 * Checks calculateRemainedDay on timestamps offset whole days from now: today gives 0, a future
 * date gives its day count, and a past or unparseable date gives null.
 */
package com.example.phonetest

import com.example.phonetest.ext.calculateRemainedDay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RulesTest {
    /**
     * Keeps the current time of day, so each offset lands exactly whole days from now.
     */
    private fun day(offset: Int): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    @Test
    fun remainedDaysCountWholeDaysAndRefusePastOrUnreadableDates() {
        assertEquals(0, calculateRemainedDay(day(0)))
        assertEquals(3, calculateRemainedDay(day(3)))
        assertEquals(400, calculateRemainedDay(day(400)))
        assertNull(calculateRemainedDay(day(-1)))
        assertNull(calculateRemainedDay("soon"))
    }
}
