/*
 * Covers DateUtils: the API's ISO timestamps shown in the app's Portuguese date forms, null or
 * empty results for other input, the outdated check against the current time, and conversions from
 * Unix seconds and month names.
 */
package pt.sapo.mobile.android.newsstand.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void editionDatesReadTheApiFormAndShowInPortuguese() {
        Date date = DateUtils.parseStringDate("2021-06-01T14:05:09.123Z");
        assertEquals("01/06/2021", DateUtils.parseDate(date));
        assertEquals("01/06/2021 14:05", DateUtils.parseNewsDate(date));
        assertEquals("1 de junho de 2021", DateUtils.parseHeadLinesDate(date));
        assertEquals("2021-06-01T14:05:09", DateUtils.convertDateObjectIntoString(date));

        // Any other form, null or an empty string parses to null, and formatting a null date gives
        // an empty string instead of failing.
        assertNull(DateUtils.parseStringDate("01/06/2021"));
        assertNull(DateUtils.parseStringDate(null));
        assertEquals("", DateUtils.parseDate(null));
        assertEquals("", DateUtils.parseHeadLinesDate(DateUtils.parseStringDate("")));
    }

    @Test
    public void anEditionIsOutdatedOnceItsExpireDateHasPassed() {
        long now = System.currentTimeMillis();
        // A minute either side of now keeps each check clear of the time the calls take; a null
        // expiry date counts as not outdated.
        assertTrue(DateUtils.isEditionOutDated(new Date(now - 60_000)));
        assertFalse(DateUtils.isEditionOutDated(new Date(now + 60_000)));
        assertFalse(DateUtils.isEditionOutDated(null));
    }

    @Test
    public void migratedDatesComeFromTimestampsAndMonthNames() {
        // The timestamp is in seconds: 1,622,556,309 s is the same instant as 1,622,556,309,000
        // ms, so both routes must give the same string.
        Date date = new Date(1_622_556_309_000L);
        assertEquals(DateUtils.convertDateObjectIntoString(date), DateUtils.convertTimeStampIntoDate(1_622_556_309));

        // Month names match in Portuguese or English, full or abbreviated and in any case, and an
        // unknown name gives -1.
        assertEquals(Calendar.FEBRUARY, DateUtils.convertMonthStringToCalendarIndex("Fevereiro"));
        assertEquals(Calendar.AUGUST, DateUtils.convertMonthStringToCalendarIndex("AUG"));
        assertEquals(Calendar.DECEMBER, DateUtils.convertMonthStringToCalendarIndex("dez"));
        assertEquals(-1, DateUtils.convertMonthStringToCalendarIndex("xyz"));
    }
}
