/*
 * Holds the fixed texts of MainActivity's screens as composable functions, each in the INSTANCE
 * field of its own object. Button and tour-row contents are built by shared with a RowScope or
 * LazyItemScope receiver. Field labels and standalone lines go through shared0, with no receiver.
 * Both return plain function types that MainActivity's slot casts to the composable type its
 * caller expects, so each object's receiver kind must match the place it is used. Texts such as
 * "Back", "Done" and "Refresh" are repeated in separate objects, so a wording change has to be
 * made in each.
 */
package com.melroza.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The targets of the shared composable lambdas in `ComposableSingletons$MainActivityKt`: the fixed
// content of MainActivity's buttons, labels, titles and tour rows.

// A composable lambda literal is a ComposableLambda, which counts as a Function2, so it is called
// through that interface rather than cast to a Function3.
private fun <S> shared(body: @Composable S.() -> Unit): (S, Composer, Int) -> Unit {
    // If body is not a composable lambda literal, this cast throws ClassCastException when the
    // object is first initialised.
    val f = body as ComposableLambda
    // The wrapper forwards the receiver, the Composer and the changed flags unchanged. That gives
    // a three-argument function that fits content slots with a receiver, such as RowScope.
    return { s, composer, changed -> f(s, composer, changed) }
}

/**
 * A composable without a receiver already takes just a Composer and an Int, so shared0 needs no
 * wrapper. The cast's type arguments are not checked at run time.
 */
@Suppress("UNCHECKED_CAST")
private fun shared0(body: @Composable () -> Unit): (Composer, Int) -> Unit = body as (Composer, Int) -> Unit

/**
 * AppTest.signIn clicks this exact text. hasText matches whole texts by default, so the "Sign in
 * with your beta invite" title in $45 does not match it.
 */
internal object `ComposableSingletons$MainActivityKt$1` { val INSTANCE = shared<RowScope> { Text("Sign in") } }
internal object `ComposableSingletons$MainActivityKt$2` { val INSTANCE = shared<RowScope> { Text("Refresh") } }
/**
 * AccountTest waits for this title to know the tour is showing, and checks that it is gone once
 * the session is past the tour.
 */
internal object `ComposableSingletons$MainActivityKt$3` { val INSTANCE = shared0 { Text("Welcome to Melroza", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$4` { val INSTANCE = shared<RowScope> { Text("Add item") } }
internal object `ComposableSingletons$MainActivityKt$5` { val INSTANCE = shared<RowScope> { Text("Inbox") } }
internal object `ComposableSingletons$MainActivityKt$6` { val INSTANCE = shared<RowScope> { Text("What may be slipping") } }
internal object `ComposableSingletons$MainActivityKt$7` { val INSTANCE = shared<RowScope> { Text("Fund") } }
/**
 * The LazyItemScope objects, eight in all from $8 to $16, are the only ones with padding: 8 dp
 * above and below each row. $12 among them is a RowScope button.
 */
internal object `ComposableSingletons$MainActivityKt$8` { val INSTANCE = shared<LazyItemScope> { Text("Melroza keeps your life admin in one list.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$9` { val INSTANCE = shared<LazyItemScope> { Text("Each item has a due date, a status, a priority and a category.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$10` { val INSTANCE = shared<LazyItemScope> { Text("Type or paste text in the inbox and Melroza turns it into items.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$11` { val INSTANCE = shared<LazyItemScope> { Text("Pick a screenshot and Melroza reads the admin in it.", Modifier.padding(vertical = 8.dp)) } }
/**
 * AppTest.signInPastTour clicks this text.
 */
internal object `ComposableSingletons$MainActivityKt$12` { val INSTANCE = shared<RowScope> { Text("Finish tour") } }
internal object `ComposableSingletons$MainActivityKt$13` { val INSTANCE = shared<LazyItemScope> { Text("The forgetting summary shows what may be slipping.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$14` { val INSTANCE = shared<LazyItemScope> { Text("Connect Google Mail and Melroza finds admin in your email.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$15` { val INSTANCE = shared<LazyItemScope> { Text("Notification capture and blocked apps are in Settings.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$16` { val INSTANCE = shared<LazyItemScope> { Text("Part of Melroza goes to a charity fund, shown in the app.", Modifier.padding(vertical = 8.dp)) } }
internal object `ComposableSingletons$MainActivityKt$17` { val INSTANCE = shared<RowScope> { Text("Settings") } }
internal object `ComposableSingletons$MainActivityKt$18` { val INSTANCE = shared<RowScope> { Text("Done") } }
internal object `ComposableSingletons$MainActivityKt$19` { val INSTANCE = shared<RowScope> { Text("Snooze") } }
internal object `ComposableSingletons$MainActivityKt$20` { val INSTANCE = shared<RowScope> { Text("Delete") } }
internal object `ComposableSingletons$MainActivityKt$21` { val INSTANCE = shared<RowScope> { Text("Low") } }
internal object `ComposableSingletons$MainActivityKt$22` { val INSTANCE = shared<RowScope> { Text("Normal") } }
internal object `ComposableSingletons$MainActivityKt$23` { val INSTANCE = shared<RowScope> { Text("Start in the inbox") } }
/**
 * AppTest.signInPastTour and AccountTest wait for this title as the sign that home is showing.
 */
internal object `ComposableSingletons$MainActivityKt$24` { val INSTANCE = shared0 { Text("Your life admin", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$25` { val INSTANCE = shared<RowScope> { Text("High") } }
internal object `ComposableSingletons$MainActivityKt$26` { val INSTANCE = shared<RowScope> { Text("Active") } }
internal object `ComposableSingletons$MainActivityKt$27` { val INSTANCE = shared<RowScope> { Text("Done") } }
internal object `ComposableSingletons$MainActivityKt$28` { val INSTANCE = shared<RowScope> { Text("Save") } }
internal object `ComposableSingletons$MainActivityKt$29` { val INSTANCE = shared<RowScope> { Text("Add to the forgotten pile") } }
internal object `ComposableSingletons$MainActivityKt$30` { val INSTANCE = shared<RowScope> { Text("Back") } }
/**
 * CaptureTest clicks this text to send inbox text.
 */
internal object `ComposableSingletons$MainActivityKt$31` { val INSTANCE = shared<RowScope> { Text("Add to Melroza") } }
/**
 * CaptureTest.skipLeavesTheInbox clicks this text.
 */
internal object `ComposableSingletons$MainActivityKt$32` { val INSTANCE = shared<RowScope> { Text("Skip") } }
/**
 * CaptureTest clicks this text before it answers the picker request.
 */
internal object `ComposableSingletons$MainActivityKt$33` { val INSTANCE = shared<RowScope> { Text("Read a screenshot") } }
/**
 * AppTest.waitFor treats any node showing exactly this text as work still under way, so the
 * ellipsis character must stay as it is.
 */
internal object `ComposableSingletons$MainActivityKt$34` { val INSTANCE = shared0 { Text("Working…") } }
internal object `ComposableSingletons$MainActivityKt$35` { val INSTANCE = shared<RowScope> { Text("Back") } }
internal object `ComposableSingletons$MainActivityKt$36` { val INSTANCE = shared<RowScope> { Text("Refresh") } }
internal object `ComposableSingletons$MainActivityKt$37` { val INSTANCE = shared<RowScope> { Text("Add item") } }
internal object `ComposableSingletons$MainActivityKt$38` { val INSTANCE = shared0 { Text("Item", style = MaterialTheme.typography.headlineSmall) } }
/**
 * Field labels like this one use shared0 with no style. AppTest.type finds fields by their label
 * text, so labels it types into must keep their exact wording.
 */
internal object `ComposableSingletons$MainActivityKt$39` { val INSTANCE = shared0 { Text("Title") } }
internal object `ComposableSingletons$MainActivityKt$40` { val INSTANCE = shared0 { Text("Description") } }
internal object `ComposableSingletons$MainActivityKt$41` { val INSTANCE = shared0 { Text("Due date") } }
internal object `ComposableSingletons$MainActivityKt$42` { val INSTANCE = shared<RowScope> { Text("Back") } }
internal object `ComposableSingletons$MainActivityKt$43` { val INSTANCE = shared0 { Text("Category") } }
internal object `ComposableSingletons$MainActivityKt$44` { val INSTANCE = shared0 { Text("Capture inbox", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$45` { val INSTANCE = shared0 { Text("Sign in with your beta invite", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$46` { val INSTANCE = shared<RowScope> { Text("Done") } }
internal object `ComposableSingletons$MainActivityKt$47` { val INSTANCE = shared<RowScope> { Text("Snooze") } }
internal object `ComposableSingletons$MainActivityKt$48` { val INSTANCE = shared<RowScope> { Text("Delete") } }
internal object `ComposableSingletons$MainActivityKt$49` { val INSTANCE = shared<RowScope> { Text("Refresh") } }
/**
 * CaptureTest types inbox text into the field with this label.
 */
internal object `ComposableSingletons$MainActivityKt$50` { val INSTANCE = shared0 { Text("Text to capture") } }
internal object `ComposableSingletons$MainActivityKt$51` { val INSTANCE = shared<RowScope> { Text("Back") } }
internal object `ComposableSingletons$MainActivityKt$52` { val INSTANCE = shared0 { Text("What may be slipping", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$53` { val INSTANCE = shared<RowScope> { Text("Turn capture off") } }
internal object `ComposableSingletons$MainActivityKt$54` { val INSTANCE = shared<RowScope> { Text("Turn capture on") } }
internal object `ComposableSingletons$MainActivityKt$55` { val INSTANCE = shared<RowScope> { Text("Remove") } }
internal object `ComposableSingletons$MainActivityKt$56` { val INSTANCE = shared<RowScope> { Text("Open settings") } }
internal object `ComposableSingletons$MainActivityKt$57` { val INSTANCE = shared0 { Text("Charity fund", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$58` { val INSTANCE = shared<RowScope> { Text("Block app") } }
internal object `ComposableSingletons$MainActivityKt$59` { val INSTANCE = shared<RowScope> { Text("Turn off") } }
internal object `ComposableSingletons$MainActivityKt$60` { val INSTANCE = shared0 { Text("Settings", style = MaterialTheme.typography.headlineSmall) } }
internal object `ComposableSingletons$MainActivityKt$61` { val INSTANCE = shared<RowScope> { Text("Turn on") } }
internal object `ComposableSingletons$MainActivityKt$62` { val INSTANCE = shared<RowScope> { Text("Connect Google Mail") } }
internal object `ComposableSingletons$MainActivityKt$63` { val INSTANCE = shared<RowScope> { Text("Refresh Google status") } }
internal object `ComposableSingletons$MainActivityKt$64` { val INSTANCE = shared<RowScope> { Text("Scan Gmail") } }
internal object `ComposableSingletons$MainActivityKt$65` { val INSTANCE = shared<RowScope> { Text("Export my data") } }
internal object `ComposableSingletons$MainActivityKt$66` { val INSTANCE = shared0 { Text("App package to block") } }
/**
 * AppTest.signIn types the email into the field with this label.
 */
internal object `ComposableSingletons$MainActivityKt$67` { val INSTANCE = shared0 { Text("Email") } }
/**
 * AccountTest.deletedAccountStartsEmpty clicks this text.
 */
internal object `ComposableSingletons$MainActivityKt$68` { val INSTANCE = shared<RowScope> { Text("Delete account") } }
/**
 * AccountTest clicks this text in both log-out tests.
 */
internal object `ComposableSingletons$MainActivityKt$69` { val INSTANCE = shared<RowScope> { Text("Log out") } }
internal object `ComposableSingletons$MainActivityKt$70` { val INSTANCE = shared<RowScope> { Text("Back") } }
internal object `ComposableSingletons$MainActivityKt$71` { val INSTANCE = shared0 { Text("Name") } }
/**
 * AccountTest waits for this label as the sign that onboarding is back, after a log out or account
 * deletion.
 */
internal object `ComposableSingletons$MainActivityKt$72` { val INSTANCE = shared0 { Text("Invite code") } }
