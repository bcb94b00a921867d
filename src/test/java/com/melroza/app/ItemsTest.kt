/*
 * Checks the item screens against the server. Each test seeds items through signInPastTour, acts
 * on the screen with the inherited click, type and waitFor helpers, then reads the stored items
 * back through api. Waiting for the home title after Save, Done or Delete makes sure the screen
 * has returned before the list is checked.
 */
package com.melroza.app

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ItemsTest : AppTest() {
    private fun item(title: String, priority: String = "normal") = mapOf("title" to title, "priority" to priority)

    @Test
    fun homeListsNewestFirstAndRefreshes() {
        signInPastTour(item("Book MOT"), item("Renew passport"))
        // The list comes back newest first, so the item seeded second leads.
        assertEquals(listOf("Renew passport", "Book MOT"), runBlocking { api.items() }.items.map { it.title })
        waitFor("Renew passport")
        // This item is created through api rather than on the screen, so it appears only after
        // Refresh reloads the list.
        runBlocking { api.createItem(item("Pay council tax")) }
        click("Refresh")
        waitFor("Pay council tax")
    }

    @Test
    fun addNeedsATitle() {
        signInPastTour()
        click("Add item")
        click("Save")
        waitFor("Title is required.")
        assertTrue(runBlocking { api.items() }.items.isEmpty())
        type("Title", "Renew passport")
        click("Save")
        waitFor("Your life admin")
        waitFor("Renew passport")
    }

    @Test
    fun editChangesTheItem() {
        signInPastTour(item("Renew passport"))
        click("Renew passport")
        type("Title", "Renew passport and photo", replace = true)
        click("High")
        click("Save")
        waitFor("Your life admin")
        waitFor("Renew passport and photo")
        // The High button stores the lower-case value high.
        assertEquals("high", runBlocking { api.items() }.items.single().priority)
    }

    @Test
    fun doneLeavesTheList() {
        signInPastTour(item("Renew passport"))
        click("Done")
        waitFor("Your life admin")
        assertTrue(gone("Renew passport"))
    }

    @Test
    fun deleteRemovesTheItem() {
        signInPastTour(item("Renew passport"))
        click("Delete")
        waitFor("Your life admin")
        assertTrue(gone("Renew passport"))
        assertTrue(runBlocking { api.items() }.items.isEmpty())
    }

    @Test
    fun snoozeOpensTheForgettingScreenWithoutTheItem() {
        signInPastTour(item("Book MOT", "high"), item("Pay council tax", "high"))
        // Index 0 is the first Snooze row, and with the newest first that row is Pay council tax,
        // so only Book MOT is left slipping.
        click("Snooze", index = 0)
        waitFor("1 item may be slipping: Book MOT.")
        assertTrue(gone("Pay council tax"))
    }

    @Test
    fun forgettingScreenRefreshesAfterDone() {
        signInPastTour(item("Book MOT", "high"), item("Pay council tax", "high"), mapOf("title" to "Reply to school", "dueAt" to "2020-01-31"))
        click("What may be slipping")
        // Reply to school has normal priority but is due in the past. Dated items sort ahead of
        // the undated high ones, which keep their seeded order.
        waitFor("3 items may be slipping: Reply to school, Book MOT, Pay council tax.")
        click("Done", index = 0)
        waitFor("2 items may be slipping: Book MOT, Pay council tax.")
    }

    @Test
    fun forgottenPileTakesTheItem() {
        signInPastTour(item("Return library books"))
        click("Return library books")
        click("Add to the forgotten pile")
        waitFor("Added to the forgotten pile.")
        // A normal item with no due date does not count as slipping, so its name in the summary
        // shows the pile action changed it.
        click("What may be slipping")
        waitFor("1 item may be slipping: Return library books.")
    }
}
