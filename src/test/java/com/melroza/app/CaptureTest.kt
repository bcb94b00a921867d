/*
 * Covers the capture inbox: typed text becoming items with duplicates skipped, leaving the inbox
 * with Skip, and a drawn screenshot read through the picker into one item.
 */
package com.melroza.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CaptureTest : AppTest() {
    @Test
    fun inboxTextBecomesItemsAndSkipsDuplicates() {
        signInPastTour()
        click("Inbox")
        type("Text to capture", "Renew passport\n\nBook MOT")
        click("Add to Melroza")
        waitFor("Added 2 items.")
        waitFor("Book MOT")
        click("Inbox")
        // A single newline also splits entries. "book mot" counts as a duplicate of the earlier
        // "Book MOT", giving one added and one skipped.
        type("Text to capture", "book mot\nPay council tax")
        click("Add to Melroza")
        waitFor("Added 1 item and skipped 1 duplicate item.")
    }

    @Test
    fun skipLeavesTheInbox() {
        signInPastTour()
        click("Inbox")
        click("Skip")
        waitFor("Skipped that captured item.")
        waitFor("Your life admin")
    }

    private fun pickScreenshot(vararg lines: String) {
        // The height grows by 80 px per line. Three lines give a 900×340 image with baselines at y
        // 90, 170 and 250.
        val image = BufferedImage(900, 100 + 80 * lines.size, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.PLAIN, 40)
            lines.forEachIndexed { i, line -> drawString(line, 40, 90 + 80 * i) }
            dispose()
        }
        val file = File.createTempFile("screenshot", ".png").also { ImageIO.write(image, "png", it) }
        click("Read a screenshot")
        scenario!!.onActivity {
            // Takes the GetContent request made by the picker launch and answers it with the
            // file's Uri, as a picker would.
            val request = shadowOf(it).peekNextStartedActivityForResult()
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(it).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }

    @Test
    fun screenshotIsReadIntoAnItem() {
        signInPastTour()
        click("Inbox")
        pickScreenshot("Dentist appointment", "Tuesday 10:30am", "Riverside Dental Clinic")
        waitFor("Source: screenshot")
        click("Add to Melroza")
        waitFor("Added 1 item.")
        val item = runBlocking { api.items() }.items.single()
        assertEquals("Dentist appointment" to "screenshot", item.title to item.sourceType)
        // The second and third screenshot lines come back as the When and Where lines of the
        // description.
        assertEquals("When: Tuesday 10:30am\nWhere: Riverside Dental Clinic", item.description)
    }

    @Test
    fun screenshotWithoutTextShowsTheOcrFailure() {
        signInPastTour()
        click("Inbox")
        // With no lines, the image is a blank white 900×100.
        pickScreenshot()
        waitFor("Melroza could not find readable text in that screenshot.")
    }
}
