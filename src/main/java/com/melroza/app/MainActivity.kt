/*
 * Runs the whole app as one Compose activity. onCreate builds a TokenStore and a MelrozaApi on it,
 * creates a MelrozaViewModel from both through a factory, asks it to restore a saved session and
 * then sets the content. Melroza collects the view model's state and draws one screen chosen by
 * state.screen. Each screen reads the state it is handed and sends user actions back as view model
 * calls, so the screen changes only when the view model changes state.screen. Fixed texts come
 * from the lambdas on Shared, cast by slot where they are used.
 */
package com.melroza.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melroza.app.`ComposableSingletons$MainActivityKt` as Shared
import com.melroza.app.data.LifeItem
import com.melroza.app.data.MelrozaApi
import com.melroza.app.data.OcrTextReader
import com.melroza.app.data.ScreenshotAdminParser
import com.melroza.app.data.TokenStore
import com.melroza.app.notifications.NotificationCapturePrefs
import com.melroza.app.ui.MelrozaState
import com.melroza.app.ui.MelrozaViewModel

/**
 * The type a shared lambda is cast to when it is drawn on its own, as a title or the loading line,
 * rather than passed into a button or field slot.
 */
private typealias Label = @Composable () -> Unit

class MainActivity : ComponentActivity() {
    /**
     * Set in onCreate before setContent; the picker callback below runs only when a result
     * arrives, which is after that.
     */
    private lateinit var vm: MelrozaViewModel
    /**
     * Registered as a field so the launcher exists before the activity starts, as the activity
     * result API requires. A null uri means the pick was cancelled and nothing happens. Otherwise
     * OcrTextReader reads the image, ScreenshotAdminParser structures the text, and the result
     * becomes the captured draft with source type "screenshot"; a read failure goes to
     * vm.showError.
     */
    private val pickScreenshot = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) OcrTextReader.read(this, uri, { vm.setCapturedDraft(ScreenshotAdminParser.structure(it), "screenshot") }, vm::showError)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tokenStore = TokenStore(this)
        // When the system property melroza.apiBaseUrl is set, it wins over
        // BuildConfig.API_BASE_URL; AppTest sets it to its Backend's url.
        val api = MelrozaApi(tokenStore, System.getProperty("melroza.apiBaseUrl") ?: BuildConfig.API_BASE_URL)
        // The factory runs only when the provider holds no MelrozaViewModel for this activity yet.
        // After a configuration change the existing view model and its state are reused, and the
        // api and tokenStore built above go unused.
        vm = ViewModelProvider(this, viewModelFactory { initializer { MelrozaViewModel(api, tokenStore) } })[MelrozaViewModel::class.java]
        // Runs on every onCreate, recreation included; AppTest.launch idles the main looper 300 ms
        // afterwards so this can find the token.
        vm.restoreSession()
        val capturePrefs = NotificationCapturePrefs(this)
        setContent { MaterialTheme { Surface { Melroza(vm, capturePrefs, { pickScreenshot.launch("image/*") }, ::open, ::share) } } }
    }

    private fun open(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun share(text: String) =
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
}

// The fixed content of every button, label and row comes from the shared lambdas.
@Suppress("UNCHECKED_CAST")
private fun <T> slot(f: Any): T = f as T

@Composable
private fun Melroza(vm: MelrozaViewModel, prefs: NotificationCapturePrefs, pickScreenshot: () -> Unit, openUrl: (String) -> Unit, share: (String) -> Unit) {
    // collectAsState recomposes this tree whenever the view model emits a new state.
    val state by vm.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        // Drawn above the current screen whenever state.loading is true; the screen below still
        // draws and still takes clicks.
        if (state.loading) slot<Label>(Shared.lambda_4)()
        // Error and notice are independent, so both can show at once, error first.
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.notice?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
        // Any screen value not listed falls to Onboarding. For "edit", a null or unknown
        // editingItemId gives Edit a null item, which it treats as a new one.
        when (state.screen) {
            "tour" -> Tour(vm)
            "home" -> Home(vm, state)
            "edit" -> Edit(vm, state.items.find { it.id == state.editingItemId })
            "inbox" -> Inbox(vm, state, pickScreenshot)
            "forgetting" -> Forgetting(vm, state)
            "fund" -> FundScreen(vm, state)
            "settings" -> SettingsScreen(vm, state, prefs, openUrl, share)
            else -> Onboarding(vm)
        }
    }
}

/**
 * The fields start empty each time Onboarding enters composition, for example after a log out.
 * They go to login exactly as typed; AccountTest shows the server refusing a wrong invite code.
 */
@Composable
private fun Onboarding(vm: MelrozaViewModel) {
    var email by remember { mutableStateOf("") }
    var name by remember { mutableStateOf("") }
    var code by remember { mutableStateOf("") }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Image(painterResource(R.drawable.melroza_logo), null, Modifier.size(96.dp))
        slot<Label>(Shared.lambda_5)()
        OutlinedTextField(email, { email = it }, label = slot(Shared.lambda_7))
        OutlinedTextField(name, { name = it }, label = slot(Shared.lambda_8))
        OutlinedTextField(code, { code = it }, label = slot(Shared.lambda_9))
        Button({ vm.login(email, name, code) }, content = slot(Shared.lambda_1))
    }
}

@Composable
private fun Tour(vm: MelrozaViewModel) {
    Column {
        slot<Label>(Shared.lambda_11)()
        // weight(1f) gives the list only the height left after the title and buttons, so the
        // buttons stay on screen and just the rows scroll.
        LazyColumn(Modifier.weight(1f)) {
            item(content = slot(Shared.lambda_16))
            item(content = slot(Shared.lambda_17))
            item(content = slot(Shared.lambda_18))
            item(content = slot(Shared.lambda_19))
            item(content = slot(Shared.lambda_20))
            item(content = slot(Shared.lambda_21))
            item(content = slot(Shared.lambda_22))
            item(content = slot(Shared.lambda_23))
        }
        // Each button calls finishSetupTour; the outlined ones pass "inbox" or "settings", and
        // this one passes no argument.
        Button({ vm.finishSetupTour() }, content = slot(Shared.lambda_2))
        OutlinedButton({ vm.finishSetupTour("inbox") }, content = slot(Shared.lambda_3))
        OutlinedButton({ vm.finishSetupTour("settings") }, content = slot(Shared.lambda_6))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Home(vm: MelrozaViewModel, state: MelrozaState) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Row {
            Image(painterResource(R.drawable.melroza_mark), null, Modifier.size(32.dp))
            slot<Label>(Shared.lambda_30)()
        }
        // FlowRow wraps the six buttons onto further lines when they do not fit the width.
        FlowRow {
            TextButton(vm::refresh, content = slot(Shared.lambda_10))
            TextButton(vm::openNewItem, content = slot(Shared.lambda_12))
            TextButton({ vm.go("inbox") }, content = slot(Shared.lambda_13))
            TextButton(vm::forgetting, content = slot(Shared.lambda_14))
            TextButton(vm::loadFund, content = slot(Shared.lambda_15))
            // Goes to settings first and then starts the status load, so the Google line shows
            // whatever status is held until that load ends.
            TextButton({ vm.go("settings"); vm.loadGoogleStatus() }, content = slot(Shared.lambda_24))
        }
        // Home and Forgetting each pass their own three button-content lambdas to ItemCards.
        ItemCards(vm, state.items, Shared.lambda_25, Shared.lambda_26, Shared.lambda_27)
    }
}

// Each list of items takes its own shared lambdas for the Done, Snooze and Delete buttons.
@Composable
private fun ItemCards(vm: MelrozaViewModel, items: List<LifeItem>, done: Any, snooze: Any, delete: Any) {
    // A plain forEach inside the caller's scrolling Column, so every item is composed at once, not
    // lazily. Tapping the card opens the item, while the three buttons act on item.id directly.
    items.forEach { item ->
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { vm.openItem(item.id) }) {
            Column(Modifier.padding(12.dp)) {
                Text(item.title, style = MaterialTheme.typography.titleMedium)
                // Null fields are dropped but empty strings are kept. Status "active", priority
                // "high", category null and dueAt null give "active · high"; category "" would
                // give "active · high · ".
                Text(listOfNotNull(item.status, item.priority, item.category, item.dueAt).joinToString(" · "))
                Row {
                    TextButton({ vm.done(item.id) }, content = slot(done))
                    TextButton({ vm.snoozeReminder(item.id) }, content = slot(snooze))
                    TextButton({ vm.delete(item.id) }, content = slot(delete))
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Edit(vm: MelrozaViewModel, item: LifeItem?) {
    // remember has no key, so these six values are read from item only when Edit enters
    // composition. A new item starts as "general", "normal" and "active", with empty text fields.
    var title by remember { mutableStateOf(item?.title ?: "") }
    var description by remember { mutableStateOf(item?.description ?: "") }
    var dueAt by remember { mutableStateOf(item?.dueAt ?: "") }
    var category by remember { mutableStateOf(item?.category ?: "general") }
    var priority by remember { mutableStateOf(item?.priority ?: "normal") }
    var status by remember { mutableStateOf(item?.status ?: "active") }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        slot<Label>(Shared.lambda_43)()
        OutlinedTextField(title, { title = it }, label = slot(Shared.lambda_44))
        OutlinedTextField(description, { description = it }, label = slot(Shared.lambda_45))
        OutlinedTextField(dueAt, { dueAt = it }, label = slot(Shared.lambda_46))
        OutlinedTextField(category, { category = it }, label = slot(Shared.lambda_48))
        Text("Priority: $priority · Status: $status")
        FlowRow {
            OutlinedButton({ priority = "low" }, content = slot(Shared.lambda_28))
            OutlinedButton({ priority = "normal" }, content = slot(Shared.lambda_29))
            OutlinedButton({ priority = "high" }, content = slot(Shared.lambda_31))
            OutlinedButton({ status = "active" }, content = slot(Shared.lambda_32))
            OutlinedButton({ status = "done" }, content = slot(Shared.lambda_33))
        }
        Button({
            // A blank due date is sent as null, while title and description go as typed.
            // sourceType and sourceText carry over from the edited item; a new item gets "manual"
            // and no source text.
            vm.addOrEdit(item, title, description, dueAt.ifBlank { null }, status, priority, category, item?.sourceType ?: "manual", item?.sourceText)
        }, content = slot(Shared.lambda_34))
        if (item != null) OutlinedButton({ vm.addToForgottenPile(item.id) }, content = slot(Shared.lambda_35))
        TextButton({ vm.go("home") }, content = slot(Shared.lambda_36))
    }
}

@Composable
private fun Inbox(vm: MelrozaViewModel, state: MelrozaState, pickScreenshot: () -> Unit) {
    // Keyed on capturedDraftText, so whenever the view model's draft changes, for example after a
    // screenshot is read, the field resets to it and any typing is lost. Between changes, edits
    // stay local until processText is called.
    var text by remember(state.capturedDraftText) { mutableStateOf(state.capturedDraftText) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        slot<Label>(Shared.lambda_49)()
        OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = slot(Shared.lambda_54))
        Text("Source: ${state.capturedDraftSourceType}")
        // Sends the local text with the draft's source type, so screenshot text edited by hand is
        // still sent as "screenshot".
        Button({ vm.processText(text, state.capturedDraftSourceType) }, content = slot(Shared.lambda_37))
        OutlinedButton(vm::clearCapturedDraft, content = slot(Shared.lambda_38))
        OutlinedButton(pickScreenshot, content = slot(Shared.lambda_39))
        TextButton({ vm.go("home") }, content = slot(Shared.lambda_40))
    }
}

@Composable
private fun Forgetting(vm: MelrozaViewModel, state: MelrozaState) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        slot<Label>(Shared.lambda_56)()
        Text(state.summary.orEmpty())
        Row {
            TextButton(vm::forgetting, content = slot(Shared.lambda_41))
            TextButton(vm::openNewItem, content = slot(Shared.lambda_42))
            TextButton({ vm.go("home") }, content = slot(Shared.lambda_47))
        }
        // Lists forgettingItems rather than state.items.
        ItemCards(vm, state.forgettingItems, Shared.lambda_50, Shared.lambda_51, Shared.lambda_52)
    }
}

@Composable
private fun FundScreen(vm: MelrozaViewModel, state: MelrozaState) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        slot<Label>(Shared.lambda_60)()
        state.fund?.let { fund ->
            Text(fund.name, style = MaterialTheme.typography.titleMedium)
            Text(fund.description.orEmpty())
            // "%.2f" rounds to two places in the default locale. Raised 12.5 and donated 3.0 in
            // "GBP" read "Raised 12.50 GBP, donated 3.00 GBP"; a comma locale writes 12,50.
            Text("Raised ${"%.2f".format(fund.raised)} ${fund.currency}, donated ${"%.2f".format(fund.donated)} ${fund.currency}")
        }
        Row {
            TextButton(vm::loadFund, content = slot(Shared.lambda_53))
            TextButton({ vm.go("home") }, content = slot(Shared.lambda_55))
        }
    }
}

@Composable
private fun SettingsScreen(vm: MelrozaViewModel, state: MelrozaState, prefs: NotificationCapturePrefs, openUrl: (String) -> Unit, share: (String) -> Unit) {
    // Read from prefs once when the screen enters composition, then updated by hand below, since
    // prefs are not observed.
    var captureOnDevice by remember { mutableStateOf(prefs.captureEnabled()) }
    var blocked by remember { mutableStateOf(prefs.blockedPackages()) }
    var packageName by remember { mutableStateOf("") }
    // Only the value 1 counts as on; null settings or any other value reads as off.
    val capture = state.settings?.notification_capture_enabled == 1
    Column(Modifier.verticalScroll(rememberScrollState())) {
        slot<Label>(Shared.lambda_63)()
        Text("Notification capture: ${if (capture) "on" else "off"} (this device: ${if (captureOnDevice) "on" else "off"})")
        Button({
            // Both flags are flipped from the server value, not the device one. With the server
            // off and the device on, a press calls toggleCapture(true) and sets the device to
            // true, so afterwards both agree.
            vm.toggleCapture(!capture)
            prefs.setCaptureEnabled(!capture)
            captureOnDevice = !capture
        }, content = if (capture) slot(Shared.lambda_57) else slot(Shared.lambda_58))
        // sorted() only orders the display. blocked is re-read from prefs after each add or
        // remove, because remember holds a snapshot.
        blocked.sorted().forEach { app ->
            Row {
                Text(app, Modifier.weight(1f))
                TextButton({ prefs.removeBlockedPackage(app); blocked = prefs.blockedPackages() }, content = slot(Shared.lambda_59))
            }
        }
        OutlinedTextField(packageName, { packageName = it }, label = slot(Shared.lambda_69))
        // Adds the field's text as typed, re-reads the list and empties the field.
        OutlinedButton({ prefs.addBlockedPackage(packageName); blocked = prefs.blockedPackages(); packageName = "" }, content = slot(Shared.lambda_61))
        Text("Google Mail: ${if (state.googleStatus?.connected == true) "connected" else "not connected"}")
        // A null googleStatus or accounts list draws no rows. Each row shows the email, or the id
        // when the email is null.
        state.googleStatus?.accounts?.forEach { account ->
            Row {
                Text("${account.email ?: account.id} (${if (account.enabled) "on" else "off"})", Modifier.weight(1f))
                TextButton({ vm.setGoogleAccountEnabled(account.id, !account.enabled) }, content = if (account.enabled) slot(Shared.lambda_62) else slot(Shared.lambda_64))
            }
        }
        OutlinedButton({ vm.startGoogleConnect(openUrl) }, content = slot(Shared.lambda_65))
        OutlinedButton(vm::loadGoogleStatus, content = slot(Shared.lambda_66))
        OutlinedButton(vm::scanGmail, content = slot(Shared.lambda_67))
        OutlinedButton({ vm.exportData(share) }, content = slot(Shared.lambda_68))
        OutlinedButton(vm::deleteAccount, content = slot(Shared.lambda_70))
        OutlinedButton(vm::logout, content = slot(Shared.lambda_71))
        TextButton({ vm.go("home") }, content = slot(Shared.lambda_72))
    }
}
