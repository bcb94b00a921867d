package com.melroza.app

import com.melroza.app.data.ScreenshotAdminParser
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenshotAdminParserTest {
    /**
     * Only the first case checks the kept original text. The second compares the part before the
     * blank line. When nothing is left, the trimmed input comes back with no labels.
     */
    @Test
    fun picksWhatWhenAndWhere() {
        // The What line by action word, the Where by venue; the noise line is dropped.
        assertEquals(
            "Screenshot admin capture\nWhat: Your dentist appointment is confirmed\nWhen: Tuesday 14 May at 10:30am\n" +
                "Where: Riverside Dental Clinic\n\nOriginal text:\nYour dentist appointment is confirmed\n" +
                "Tuesday 14 May at 10:30am\n12 High Street\nRiverside Dental Clinic",
            ScreenshotAdminParser.structure("Battery 80%\nYour dentist appointment is confirmed\nTuesday 14 May at 10:30am\n12 High Street\nRiverside Dental Clinic"),
        )
        // No action word: the What line by score; the Where by location, passing over a bare address.
        assertEquals(
            "Screenshot admin capture\nWhat: Lunch with Sam on Friday\nWhen: Lunch with Sam on Friday\nWhere: See you in the garden",
            ScreenshotAdminParser.structure("221 Baker Street\nLunch with Sam on Friday\nSee you in the garden").substringBefore("\n\n"),
        )
        // Nothing left after the noise: the raw text.
        assertEquals("Share\nOK", ScreenshotAdminParser.structure("  Share\nOK  "))
    }
}
