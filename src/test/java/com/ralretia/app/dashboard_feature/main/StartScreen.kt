package com.ralretia.app.dashboard_feature.main

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.ralretia.app.base_app.app.BaseApp
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.shadows.ShadowChoreographer

/**
 * The README's start command: starts the stand-in backend and launches the app (BaseApp, then the
 * launcher activity, or the activity that `-Dlink=` is for) under Robolectric, then does the steps
 * of `-Dsteps=` in order, as a person would. Steps are separated by `;`:
 * `type <hint, text or id>=<text>`, `tap <text or id>` (or a link's text in a web view's page; `*end`: a text that ends so),
 * `tap above <text>` (the control just above it),
 * `press <text or id>[@x,y]` (a finger held on the view on screen, at its middle or at that fraction of its
 * width and height, then lifted), `back`,
 * `drag <text or id>@x,y@x,y` (a finger put on the screen at that fraction of the view, moved to the second, then lifted),
 * `link <url>` (a link handed to the app, such as a browser's redirect), `launch [url]` (the app
 * started again, from the launcher or a link), `browser <email> <password>` (the person signs in on
 * the page that the browser shows), `push <key>=<value>|...` (a push message that FCM hands the app's
 * messaging service), `notification <text>` (the person taps the posted notification, or its action,
 * that shows it), `alarm` (the alarms that the app set go off), `flutter <method> [<json>]` (the embedded
 * Flutter module, a host program, calls the app's side of its bridge), `pick <file>` (the file picker, a host, hands back that file),
 * `camera <line>|<line>` (a page with those lines is held before the phone's camera, [PhoneCamera]). After the start and each step it prints the screen's name and
 * texts, and the activities that the app started; the last screen goes to target/start-screen.png.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(AppStartRunner::class)
@Config(application = BaseApp::class, qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowRenamingAccountManager::class, ShadowEndlessValueAnimator::class, ShadowPassportIsoDep::class, ShadowPdfRenderer::class, ShadowPdfPage::class,
    ShadowCameraSession::class, ShadowCameraStream::class, ShadowCompositedSurfaceView::class, ShadowCompositedGLSurfaceView::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    private val activities = mutableListOf<ActivityController<out Activity>>()
    private val activity get() = activities.last().get()
    private var browsed: Uri? = null
    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    @Test
    fun start() {
        // Frames come as the clock moves (settle), so an endless animation (the dashboard's Lottie) doesn't loop within one step.
        ShadowChoreographer.setPaused(true)
        // Each activity gets a context of its own, on the device's display, as on a device (the feedback form reads its display's height).
        System.setProperty("robolectric.createActivityContexts", "true")
        // A screenshot that the app asks for (PixelCopy: the feedback form's) is drawn in software; Robolectric's hardware
        // renderer hands back no image here, and the copy threw.
        System.setProperty("robolectric.pixelCopyRenderMode", "software")
        installBrowser()
        installCalendarAndMaps()
        PhoneCamera.install()
        PhoneAudio.install()
        val link = System.getProperty("link").orEmpty()
        if (System.getProperty("instant") == "true") runAsInstantApp()
        goOnline()
        if (!System.getProperty("wifi").isNullOrBlank()) joinHotelWifi()
        if (System.getProperty("nfc") == "true") giveNfc()
        launch(link)
        show("start${if (link.isBlank()) "" else " $link"}")
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (verb, argument) = fromMail(withTexts(step)).split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "type" -> type(argument.substringBefore('='), argument.substringAfter('='))
                "tap" -> if (argument.startsWith("above ")) tapAbove(argument.removePrefix("above ")) else tap(argument)
                "press" -> press(argument)
                "drag" -> drag(argument)
                "back" -> activity.onBackPressed()
                "grant" -> grant()
                "deny" -> grant(allow = false)
                "date" -> (find("datePicker") as? android.widget.DatePicker ?: error("no date picker shows")).let { picker ->
                    // The person turns the picker on screen to that day (yyyy-MM-dd).
                    java.time.LocalDate.parse(argument).let { picker.updateDate(it.year, it.monthValue - 1, it.dayOfMonth) }
                }
                "pick" -> pick(argument)
                "cast" -> System.setProperty("cast", argument)
                "link" -> link(argument)
                "launch" -> launch(argument)
                "browser" -> signInInBrowser(argument.substringBefore(' '), argument.substringAfter(' '))
                "card" -> tapCard(argument)
                "door" -> door(argument)
                "passport" -> holdPassport(argument.split(' '))
                "camera" -> PhoneCamera.hold(argument.split('|'))
                "push" -> push(argument)
                "notification" -> tapNotification(argument)
                "alarm" -> alarms()
                "flutter" -> io.flutter.plugin.common.MethodChannel.callFromDart(argument.substringBefore(' '),
                    argument.substringAfter(' ', "").takeIf { it.isNotBlank() }?.let { com.google.gson.Gson().fromJson(it, Any::class.java) })
                else -> error("unknown step: $step")
            }
            show(step)
        }
        draw()
    }

    /** `-Dinstant=true`: the app runs as an instant app (a link opened where the app is not installed). */
    private fun runAsInstantApp() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
        val flags = ApplicationInfo::class.java.getField("privateFlags")
        flags.setInt(info, flags.getInt(info) or ApplicationInfo::class.java.getField("PRIVATE_FLAG_INSTANT").getInt(null))
    }

    /**
     * `-Dwifi=<hotel code>`: the device's network is that hotel's Wi-Fi, GuestNet (the stand-in sees its
     * calls come from the hotel's public outbound address).
     */
    private fun joinHotelWifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val wifi = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        // The hotels' guest network, GuestNet, as the app names it.
        val info = org.robolectric.shadows.ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("GuestNet") }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.wifi.WifiManager::class.java)).setConnectionInfo(info)
        goOnline()
    }

    /** The device's active network reaches the internet (the chat's connection banner reads it). */
    private fun goOnline() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return
        listOf(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET, android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** `-Dnfc=true`: the device has NFC, turned on, and can answer a door reader as a card (host card emulation). */
    private fun giveNfc() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC_HOST_CARD_EMULATION, true)
        shadowOf(android.nfc.NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
    }

    /** `{mail-link}` and `{mail-code}` in a step: the link or code in the newest mail of the stand-in backend. */
    private fun fromMail(step: String): String {
        val mail = backend.Backend.mails.lastOrNull().orEmpty()
        return step.replace("{mail-link}", Regex("""https?://\S+""").find(mail)?.value.orEmpty())
            .replace("{mail-code}", Regex("""\b\d{6}\b""").find(mail)?.value.orEmpty())
    }

    /**
     * A content key in a step names what shows the key's text: its translation in the app's synced
     * translations, in the language that the screen shows (the first where none shows yet).
     */
    private fun withTexts(step: String): String = Regex("[a-z][a-z0-9_]*(\\.[A-Za-z0-9_-]+)+").replace(step) { key ->
        val space = com.ralretia.app.content.vault.space.TranslationContentSpace::class.java
        val texts = com.contentful.vault.SpaceLocales.of(com.ralretia.app.content.vault.space.`TranslationContentSpace$$SpaceHelper`()).mapNotNull { locale ->
            com.contentful.vault.Vault.with(activity, space).fetch(com.ralretia.app.content.model.locale.model.TranslationContentEntity::class.java)
                .where("`key` = ?", key.value).first(locale)?.translation
        }
        texts.firstOrNull { find(it) != null || node(it) != null } ?: texts.firstOrNull() ?: instantTexts[key.value] ?: key.value
    }

    /** The instant app syncs no translations: its ordering screens fetch theirs (the FNB AppClip category) from the content service, as here. */
    private val instantTexts by lazy {
        if (System.getProperty("instant") != "true") emptyMap() else app.translations.TranslationMapper().mapTranslations(
            app.contentful2.ContentfulClientFactory().createClient(factory.KeyTable()).fetch(com.contentful.java.cda.CDAEntry::class.java)
                .withContentType("translation").where("fields.categories[match]", "FNB AppClip").limit(1000).all())
    }

    /** Starts the app's activity for [intent] (MainActivity for the launcher), as the system would. */
    private fun open(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component?.className
            ?: app.packageManager.queryIntentActivities(intent.setPackage(app.packageName), 0).firstOrNull()?.activityInfo?.name
            ?: MainActivity::class.java.name
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component) as Class<out Activity>
        activities += Robolectric.buildActivity(type, intent.setClassName(app, component)).setup()
    }

    private fun link(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
        val running = activities.lastOrNull { it.get().javaClass.name == target }
        if (running != null) running.newIntent(intent) else open(intent)
    }

    /** `grant` (or `deny`): the person allows (or denies) what the system's permission dialog (a host) asks for, and the app gets the answer. */
    private fun grant(allow: Boolean = true) {
        val request = shadowOf(activity).nextStartedActivityForResult?.intent ?: error("no permission is asked for")
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (allow) 0 else -1 }))
    }

    /** `pick <file>`: the system's file picker (a host) hands back the file that the person picks, as a document of its provider. */
    private fun pick(path: String) {
        val request = shadowOf(activity).nextStartedActivityForResult?.intent ?: error("no picker is open")
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.parse("content://${PickedDocuments.AUTHORITY}${File(path).absolutePath}")))
    }

    /**
     * `card <hex id>`: the person holds a key card (a plain stand-in: a MIFARE Ultralight tag, NXP's,
     * with that id) to the phone; the system hands the tag to the running activity's NFC dispatch.
     */
    private fun tapCard(hexId: String) {
        val id = hexId.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val nfcA = android.os.Bundle().apply { putShort("sak", 0); putByteArray("atqa", byteArrayOf(0x44, 0)) }
        val ultralight = android.os.Bundle().apply { putBoolean("isulc", false) }
        // The system's mock tag (with a cookie from API 34 on): NFC_A (1) and MIFARE_ULTRALIGHT (9), as TagTechnology numbers them.
        val mock = android.nfc.Tag::class.java.methods.first { it.name == "createMockTag" }
        val tag = mock.invoke(null, *listOf(id, intArrayOf(1, 9), arrayOf(nfcA, ultralight), 0L).take(mock.parameterCount).toTypedArray())
        dispatch(tag as android.nfc.Tag)
    }

    private fun dispatch(tag: android.nfc.Tag) =
        activities.last().newIntent(Intent(android.nfc.NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(android.nfc.NfcAdapter.EXTRA_TAG, tag))

    /**
     * `passport <number> <birth> <expiry> <surname> <given names>` (dates yyMMdd): the person holds a passport
     * with that zone to the phone; the system hands its chip's tag (a plain stand-in, [PassportChip]) to the
     * running activity's NFC dispatch.
     */
    private fun holdPassport(zone: List<String>) {
        PassportChip.held = PassportChip(zone[0], zone[1], zone[2], zone[3], zone.drop(4).joinToString(" "))
        dispatch(PassportChip.tag())
    }

    /**
     * `door <hex APDU>`: the phone is held to a door's reader (a device), which sends that command; the system hands it to
     * the app's host card emulation service, whose answer goes back to the reader (printed).
     */
    private fun door(apdu: String) {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.queryIntentServices(Intent(android.nfc.cardemulation.HostApduService.SERVICE_INTERFACE).setPackage(app.packageName), 0).first().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<android.nfc.cardemulation.HostApduService>).create().get()
        val answer = service.processCommandApdu(apdu.chunked(2).map { it.toInt(16).toByte() }.toByteArray(), null)
        println("Door reader <- ${answer.joinToString("") { "%02X".format(it) }}")
    }

    /** The person signs in on the page that the browser shows (Auth0's hosted page), and the browser hands its redirect to the app. */
    private fun signInInBrowser(email: String, password: String) {
        // The browser opens from Auth0's worker thread, which first waits for a Custom Tabs service.
        repeat(5) { if (browsed == null) settle() }
        signInOnPage(browsed ?: error("the browser shows no page"), email, password)?.let(::link) ?: println("Browser: the page refused the sign-in and stays")
    }

    /** The person leaves the app (its activities end, the process and its account stay) and starts it again from the launcher, or with a link. */
    private fun launch(url: String) {
        endActivities()
        open(if (url.isBlank()) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The app's activities end, the last first. */
    private fun endActivities() {
        activities.reversed().forEach { it.pause().stop().destroy() }
        activities.clear()
    }

    /** FCM hands the app's messaging service a message (its data, and `gcm.notification.*` for the notification's fields), as from the device's Play services. */
    private fun push(message: String) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m-${SystemClock.uptimeMillis()}")
        message.split('|').forEach { intent.putExtra(it.substringBefore('=').trim(), it.substringAfter('=').trim()) }
        // A message with a notification's fields carries FCM's notification marker.
        if (message.contains("gcm.notification.")) intent.putExtra("gcm.n.e", "1")
        val service = Robolectric.buildService(com.ralretia.app.base_app.app.firebase.RalreTiaBaseFirebaseMessagingService::class.java).create().get()
        // FCM's service handles each message on a thread of its own.
        Thread { service.handleIntent(intent) }.apply { start(); join() }
    }

    private fun notificationManager() = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager::class.java)
    private fun notifications() = notificationManager().activeNotifications.map { it.notification }

    /** The person taps the posted notification whose title or text is [target], or its action that shows it; an auto-cancel notification goes. */
    private fun tapNotification(target: String) {
        val posted = notificationManager().activeNotifications.firstOrNull { posted ->
            val extras = posted.notification.extras
            posted.notification.actions.orEmpty().any { it.title?.toString() == target } ||
                listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { extras.getCharSequence(it)?.toString() == target }
        } ?: error("no notification shows $target")
        val notification = posted.notification
        (notification.actions.orEmpty().firstOrNull { it.title?.toString() == target }?.actionIntent ?: notification.contentIntent).send()
        if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager().cancel(posted.tag, posted.id)
    }

    /** The alarms that the app set go off (their time has come), each handing its intent on. */
    private fun alarms() {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager::class.java))
        alarms.scheduledAlarms.toList().forEach { println("Alarm: ${it.operation?.let { p -> shadowOf(p).savedIntent }}"); alarms.fireAlarm(it) }
        // WorkManager runs the work that is due, while the network that it needs is there; what it holds is printed.
        settle()
        androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfos(androidx.work.WorkQuery.fromStates(androidx.work.WorkInfo.State.entries)).get()
            .forEach { println("Work: ${it.tags.sorted().joinToString()} ${it.state}, next in ${Duration.ofMillis(it.nextScheduleTimeMillis - System.currentTimeMillis()).toHours()} h") }
    }

    private fun type(target: String, text: String) {
        node(target)?.let { node ->
            // The field, or the text field whose label or placeholder it is.
            val setText = generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.SetText) }
                ?: error("$target takes no text")
            setText.action?.invoke(AnnotatedString(text))
            return
        }
        val view = find(target) ?: error("no field shows $target")
        val field = view as? EditText ?: (view as? TextInputLayout)?.editText ?: error("$target is no field")
        field.requestFocus()
        field.setText(text)
    }

    private fun tap(target: String) {
        if (tapWebLink(target)) return
        // A view in a window above the Compose node's (a dialog over a Compose screen) takes the tap, as the window on top does.
        node(target)?.takeIf { roots().let { r -> r.indexOfLast { find(it, target) != null } <= r.indexOfLast { matchingNodes(target, listOf(it)).any() } } }?.let { _ ->
            // Where several show it (a list's header and a tab), the one that can be tapped.
            val clickable = matchingNodes(target).firstNotNullOfOrNull { node -> generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
                ?: error("$target can't be tapped")
            // A click action that answers false (an accessibility label only) leaves the tap to the node's touch handling.
            if (clickable.config[SemanticsActions.OnClick].action?.invoke() != true) touch(clickable)
            return
        }
        val view = find(target) ?: scrollTo(target) ?: error("nothing shows $target")
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick()
            // A label beside its control (a toggle's row): the control in the nearest row that holds one.
            ?: generateSequence(view.parent as? ViewGroup) { it.parent as? ViewGroup }.firstNotNullOfOrNull(::clickableIn)?.performClick()
            ?: error("$target can't be tapped")
    }

    /** [text] is [target], or ends as a `*end` target says (a file that the app names), or is a content text that the code fills in (`[AMOUNT]`) filled. */
    private fun shows(text: String?, target: String) = text == target || target.startsWith('*') && text.orEmpty().endsWith(target.drop(1)) ||
        target.contains(blank) && text.orEmpty().matches(Regex(target.split(blank).joinToString(".+") { Regex.escape(it) }))
    private val blank = Regex("\\[[A-Z_]+]")

    /** `tap above <text>`: taps the control just above what shows the text (a file's preview, which has no label, above its name). */
    private fun tapAbove(target: String) {
        val top = IntArray(2).also((find(target) ?: error("nothing shows $target"))::getLocationInWindow)[1]
        val node = roots().flatMap { composeViews(it).toList() }.flatMap(::nodes)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.bottom <= top }
            .maxByOrNull { it.boundsInWindow.bottom } ?: error("nothing above $target can be tapped")
        node.config[SemanticsActions.OnClick].action?.invoke()
    }

    private fun clickableIn(group: ViewGroup): View? = (0 until group.childCount).map(group::getChildAt).filter { it.isShown }
        .firstNotNullOfOrNull { child -> child.takeIf { it.isClickable } ?: (child as? ViewGroup)?.let(::clickableIn) }

    /**
     * A finger held on the view on screen that shows [target] (or has it as its id), at its middle or at the
     * fraction of its width and height that `@x,y` gives, while the app works, then lifted: a control that
     * acts while it is held (the blinds) or where it is touched (a slider, a colour wheel).
     */
    private fun press(target: String) {
        val name = target.substringBeforeLast('@')
        val view = roots().reversed().firstNotNullOfOrNull { find(it, name, onScreen = true) } ?: error("nothing on screen shows $name")
        val (x, y) = target.substringAfterLast('@', "0.5,0.5").split(',').map { it.trim().toFloat() }
        val time = SystemClock.uptimeMillis()
        val origin = IntArray(2).also(view::getLocationOnScreen)
        // Raw (screen) coordinates are the view's own plus its place on screen, as on a device.
        fun touch(action: Int) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, view.width * x + origin[0], view.height * y + origin[1], 0)
            .also { it.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat()) }.also { view.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN)
        println("(held)\n${settle()}")
        touch(MotionEvent.ACTION_UP)
    }

    /**
     * A finger put on the screen at the fraction of the width and height of the view that shows [target] (or has it
     * as its id) that the first `@x,y` gives, moved to the second over half a second while the app works, then lifted.
     * The window hands each touch to the views under the finger, as a device does: a control that takes its choice
     * from a drag (the floor screen's building).
     */
    private fun drag(target: String) {
        val (name, from, to) = target.split('@').also { require(it.size == 3) { "drag <text or id>@x,y@x,y" } }
        val view = roots().reversed().firstNotNullOfOrNull { find(it, name, onScreen = true) } ?: error("nothing on screen shows $name")
        val (x0, y0) = from.split(',').map { it.trim().toFloat() }
        val (x1, y1) = to.split(',').map { it.trim().toFloat() }
        val time = SystemClock.uptimeMillis()
        val inWindow = IntArray(2).also(view::getLocationInWindow)
        val onScreen = IntArray(2).also(view::getLocationOnScreen)
        fun touch(action: Int, step: Int) = MotionEvent.obtain(time, SystemClock.uptimeMillis(), action,
            onScreen[0] + view.width * (x0 + (x1 - x0) * step / 10), onScreen[1] + view.height * (y0 + (y1 - y0) * step / 10), 0)
            .also { it.offsetLocation((inWindow[0] - onScreen[0]).toFloat(), (inWindow[1] - onScreen[1]).toFloat()) }
            .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        touch(MotionEvent.ACTION_DOWN, 0)
        (1..10).forEach { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, 10)
    }

    /** A finger's tap on the middle of [node], as the screen hands it to the Compose view that shows it. */
    private fun touch(node: SemanticsNode) {
        val view = roots().flatMap { composeViews(it).toList() }
            .first { root -> nodes(root).any { it.id == node.id && it.boundsInRoot == node.boundsInRoot } } as View
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time + 50, action, center.x, center.y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
    }

    /** Lets the app work (main looper, animations, its background calls) until the screen stays the same for two seconds. */
    private fun settle(): String {
        var last = ""
        var stable = 0L
        val deadline = System.currentTimeMillis() + 30_000
        var since = System.currentTimeMillis()
        var waited = false
        while (System.currentTimeMillis() < deadline && stable < 2_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A device draws each frame, and Compose lays out what changed (a list's new items) as it draws.
            roots().forEach { it.draw(frame) }
            startedActivities()
            Thread.sleep(50)
            val now = describe()
            // The app's background work runs in real time: the screen must stay the same for two seconds of it.
            // An activity that shows no fragment yet is still loading (the launch syncs its content first).
            val loading = (activity as? FragmentActivity)?.supportFragmentManager?.let(::screens)?.isEmpty() == true
            if (now != last || loading) since = System.currentTimeMillis()
            stable = System.currentTimeMillis() - since
            last = now
            // The app may wait a few seconds on the main looper before it goes on (a cancellation's check): once, its time passes,
            // with that of what it queues within five seconds (the mobile key's second wait), while no message shows.
            var next = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
            // A message on screen (a snackbar) stays its time, as a person reads it: the step ends while it shows.
            if (stable >= 2_000 && !waited && next in 1..5_000 && roots().none(::showsMessage)) {
                val end = SystemClock.uptimeMillis() + 5_000
                do {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next))
                    next = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
                } while (next in 1..end - SystemClock.uptimeMillis() && roots().none(::showsMessage))
                waited = true
                since = System.currentTimeMillis()
                stable = 0
            }
        }
        return last
    }

    private fun showsMessage(view: View): Boolean = view.isShown && (view.javaClass.name.startsWith("com.google.android.material.snackbar.") ||
        view is ViewGroup && (0 until view.childCount).any { showsMessage(view.getChildAt(it)) })

    /** Prints what the app started: its own activities are started, others (browser, maps) are hosts. */
    private fun startedActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            println("Started: $intent${intent.dataString?.let { " $it" } ?: ""}${intent.extras?.let { b -> " " + b.keySet().sorted().joinToString { "$it=${b.get(it)}" } } ?: ""}")
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.takeIf { it.packageName == app.packageName }?.let { android.content.ComponentName(app, it.name) }
            if (component == null || component.packageName != app.packageName) {
                browsed = intent.data
                continue
            }
            // A new task that clears the old one (a flow that restarts the app) ends the running activities first.
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) endActivities()
            // A running activity that the intent brings to the top gets it as a new intent (Auth0's redirect back;
            // a singleTask activity, such as MainActivity for the app's own links).
            val running = activities.lastOrNull { it.get().javaClass.name == component.className }
            val singleTask = app.packageManager.getActivityInfo(component, 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
            if (running != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) running.newIntent(intent).resume()
            else if (running != null && singleTask) running.newIntent(intent)
            else open(Intent(intent).setComponent(component))
        }
    }

    private fun show(step: String) {
        println("== $step")
        println(settle())
    }

    private fun describe(): String {
        while (activities.size > 1) {
            val ended = activities.firstOrNull { it.get().isFinishing } ?: break
            activities.remove(ended)
            // One that was started for a result hands it to the one that started it, as the system does when it ends: the
            // request is the intent that started it, whatever intent it took since (the chip screen's NFC tag).
            runCatching { shadowOf(activity).receiveResult(ended.intent, shadowOf(ended.get()).resultCode, shadowOf(ended.get()).resultIntent) }
        }
        val screen = (activity as? FragmentActivity)?.supportFragmentManager?.let(::screens).orEmpty()
            .ifEmpty { listOf(activity.javaClass.simpleName) }
        return "Screen: ${screen.joinToString(" > ")}\n" + roots().flatMap(::texts).joinToString("") { "  $it\n" } +
            notifications().joinToString("") { n -> "Notification: ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} / ${n.extras.getCharSequence(Notification.EXTRA_TEXT)}" +
                n.actions.orEmpty().joinToString("") { " [${it.title}]" } + "\n" }
    }

    /** The shown fragments, outermost first (nav hosts left out). */
    private fun screens(manager: FragmentManager): List<String> = manager.fragments.filter { it.isVisible || it is DialogFragment && it.isAdded }
        .flatMap { fragment -> listOfNotNull(fragment.javaClass.simpleName.takeUnless { fragment is NavHostFragment }) + screens(fragment.childFragmentManager) }

    /** The windows on screen: the activity's, then dialogs and sheets (other activities' windows, whose context is a DecorContext, left out). */
    private fun roots(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        val windows = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
        return listOf(activity.window.decorView) + windows.filter { it !== activity.window.decorView && it.context.let { c -> c !is Activity || c === activity } &&
            (it.layoutParams as? WindowManager.LayoutParams)?.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }
    }

    /** The texts on screen: views scrolled or paged out of sight are left out. */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // A web view draws nothing here, so it has no size of its own: its page is printed while it is shown.
        view is WebView -> listOf("web: ${view.url}") + webPage(view).orEmpty().replace(Regex("<[^>]*>"), "\n").lines().map { it.trim() }.filter { it.isNotEmpty() }
        !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // A Compose view's nodes, then the Android views that it embeds (AndroidView).
        view is ViewRootForTest -> nodes(view).flatMap(::nodeTexts) +
            (view as ViewGroup).let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }, view.hint?.let { "[$it]" })
        view is TextInputLayout -> listOfNotNull(view.hint?.let { "[$it]" }) + texts(view.getChildAt(0)) + listOfNotNull(view.error?.let { "($it)" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nodes of [root] as laid out now (a state that changed since the last frame is laid out first, as a device does before it draws or takes a touch). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> =
        root.measureAndLayoutForTest().let { generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }

    private fun nodeTexts(node: SemanticsNode): List<String> = with(node.config) {
        getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(getOrNull(SemanticsProperties.EditableText)?.text?.let { "[$it]" })
    }.filter { it.isNotBlank() }

    /** The Compose node that shows [target] as its text, test tag or content description, in the topmost window that has one. */
    private fun node(target: String): SemanticsNode? = matchingNodes(target).firstOrNull()

    private fun matchingNodes(target: String, windows: List<View> = roots().reversed()): Sequence<SemanticsNode> = windows.asSequence()
        .flatMap { root -> composeViews(root) }.flatMap(::nodes)
        .filter { node -> nodeTexts(node).any { shows(it.trim('[', ']'), target) } || node.config.getOrNull(SemanticsProperties.TestTag) == target ||
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(target) }

    private fun composeViews(view: View): Sequence<ViewRootForTest> = when {
        !view.isShown -> emptySequence()
        view is ViewRootForTest -> sequenceOf(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { composeViews(view.getChildAt(it)) }
        else -> emptySequence()
    }

    /** The page that a web view shows, fetched from its host (the web view draws nothing here). */
    private fun webPage(view: WebView): String? = view.url?.takeIf { it.startsWith("http") }?.let { url ->
        pages.getOrPut(url) { runCatching { URL(url).readText() }.getOrElse { "(not reachable: $it)" } }
    }
    private val pages = mutableMapOf<String, String>()

    /** Taps the link that shows [target] in a web view's page: the app's web view client decides, as on a device, where it opens. */
    private fun tapWebLink(target: String): Boolean {
        val views = roots().flatMap { root -> generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
        val web = views.filterIsInstance<WebView>().firstOrNull { it.isShown } ?: return false
        val href = Regex("<a href=\"([^\"]*)\">([^<]*)</a>").findAll(webPage(web).orEmpty()).firstOrNull { it.groupValues[2] == target }?.groupValues?.get(1) ?: return false
        val url = java.net.URI(web.url).resolve(href).toString()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, request) != true) web.loadUrl(url)
        return true
    }

    /** The view that shows [target] as its text, hint or content description, or has it as its id's name (`outer/inner`: within another). */
    private fun find(target: String): View? = if ('/' in target) find(target.substringBeforeLast('/'))?.let { find(it, target.substringAfterLast('/')) }
        else roots().reversed().firstNotNullOfOrNull { find(it, target) }

    /** Scrolls the screen's lists and scroll views down, half a page at a time, as a person looks for [target] below. */
    private fun scrollTo(target: String): View? {
        fun scrollables(view: View): List<View> = if (!view.isShown) emptyList() else
            listOf(view).filter { it.canScrollVertically(1) } + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { scrollables(g.getChildAt(it)) } }.orEmpty())
        repeat(20) {
            val lists = roots().flatMap(::scrollables).ifEmpty { return null }
            lists.forEach { it.scrollBy(0, it.height / 2) }
            settle()
            find(target)?.let { return it }
        }
        return null
    }

    private fun find(view: View, target: String, onScreen: Boolean = false): View? {
        if (!view.isShown || onScreen && !view.getGlobalVisibleRect(Rect())) return null
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (id == target || view.contentDescription?.toString() == target ||
            view is TextView && (shows(view.text?.toString(), target) || view.hint?.toString() == target) ||
            view is TextInputLayout && view.hint?.toString() == target ||
            // A control's click action as a screen reader names it (the guest cards' edit buttons).
            view.isClickable && view.createAccessibilityNodeInfo().actionList.any { it.id == android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK && it.label?.toString() == target }) return view
        return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), target, onScreen) } }
    }

    private fun draw() {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A device draws each view on a canvas of its own size: the app's own views (CMToggle reads the
        // canvas's size) get a layer of their own.
        fun ownLayers(view: View) {
            if (view is ViewGroup) (0 until view.childCount).forEach { ownLayers(view.getChildAt(it)) }
            else if (view.javaClass.name.startsWith("com.ralretia.")) view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        roots().forEach(::ownLayers)
        root.draw(canvas)
        roots().drop(1).forEach { window ->
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height).toFloat().coerceAtLeast(0f) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}

/** The file picker's documents provider (a host): this machine's files, by path. */
class PickedDocuments : android.content.ContentProvider() {
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = java.net.URLConnection.guessContentTypeFromName(uri.path)
    override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor =
        android.os.ParcelFileDescriptor.open(File(uri.path!!), android.os.ParcelFileDescriptor.MODE_READ_ONLY)
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = null
    override fun insert(uri: Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "com.android.externalstorage.documents"
    }
}

/** The device's browser (a host), which Auth0's browser sign-in and sign-out look for (a web link that it resolves). */
fun installBrowser() {
    val browser = android.content.pm.ResolveInfo().apply {
        activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.browser"; name = "com.android.browser.Browser" }
    }
    shadowOf(RuntimeEnvironment.getApplication().packageManager)
        .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser)
    // It offers no Custom Tabs service to bind to: the sign-in opens as a plain Custom Tab intent.
    shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
}

/** The device's calendar and maps apps (hosts): they take the new event's screen and a place's `geo:` link. */
fun installCalendarAndMaps() {
    val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    mapOf(
        android.content.ComponentName("com.android.calendar", "com.android.calendar.EditEventActivity") to
            android.content.IntentFilter(Intent.ACTION_INSERT).apply { addDataScheme("content"); addDataAuthority("com.android.calendar", null) },
        android.content.ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity") to
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo") },
    ).forEach { (app, filter) ->
        filter.addCategory(Intent.CATEGORY_DEFAULT)
        packages.addActivityIfNotPresent(app)
        packages.addIntentFilterForActivity(app, filter)
    }
}

/** The browser sends the form of Auth0's hosted sign-in [page] with [email] and [password]; the redirect that it answers, if any. */
fun signInOnPage(page: Uri, email: String, password: String): String? {
    val form = page.queryParameterNames.associateWith { page.getQueryParameter(it) } + mapOf("email" to email, "password" to password)
    val connection = java.net.URL(page.buildUpon().clearQuery().build().toString()).openConnection() as java.net.HttpURLConnection
    connection.instanceFollowRedirects = false
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    connection.outputStream.use { out -> out.write(form.entries.joinToString("&") { it.key + "=" + Uri.encode(it.value) }.toByteArray()) }
    return connection.getHeaderField("Location")
}

/**
 * The device's PDF engine (a renderer, a host) as a plain stand-in: a document's pages are its page
 * objects, each of its media box's size (in points); a rendered page stays blank.
 */
@Implements(android.graphics.pdf.PdfRenderer::class)
class ShadowPdfRenderer {
    var pages: List<Pair<Int, Int>> = emptyList()

    @Implementation
    protected fun __constructor__(input: android.os.ParcelFileDescriptor) {
        val pdf = java.io.FileInputStream(input.fileDescriptor).readBytes().toString(Charsets.ISO_8859_1)
        pages = Regex("""/Type\s*/Page\b[^>]*/MediaBox\s*\[\s*\S+\s+\S+\s+(\S+)\s+(\S+)\s*]""").findAll(pdf)
            .map { it.groupValues[1].toFloat().toInt() to it.groupValues[2].toFloat().toInt() }.toList()
    }

    @Implementation
    protected fun getPageCount() = pages.size

    @Implementation
    protected fun openPage(index: Int): android.graphics.pdf.PdfRenderer.Page = android.graphics.pdf.PdfRenderer.Page::class.java
        .getDeclaredConstructor(android.graphics.pdf.PdfRenderer::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(renderer, index)

    @RealObject
    private lateinit var renderer: android.graphics.pdf.PdfRenderer

    @Implementation
    protected fun close() {}
}

@Implements(android.graphics.pdf.PdfRenderer.Page::class)
class ShadowPdfPage {
    private var size = 0 to 0

    @Implementation
    protected fun __constructor__(renderer: android.graphics.pdf.PdfRenderer, index: Int) {
        size = org.robolectric.shadow.api.Shadow.extract<ShadowPdfRenderer>(renderer).pages[index]
    }

    @Implementation
    protected fun getWidth() = size.first

    @Implementation
    protected fun getHeight() = size.second

    @Implementation
    protected fun render(bitmap: Bitmap, clip: Rect?, transform: android.graphics.Matrix?, mode: Int) {}

    @Implementation
    protected fun close() {}
}

/**
 * An endless animator repeats as on a device (Robolectric's own shadow stops it after two runs); its
 * frames come as the clock moves (the colour wheel eases to where it is touched on such a frame tick).
 */
@Implements(ValueAnimator::class)
class ShadowEndlessValueAnimator : ShadowValueAnimator() {
    @RealObject
    private lateinit var animator: ValueAnimator

    @Implementation
    override fun setRepeatCount(count: Int) = reflector(Real::class.java, animator).setRepeatCount(count)

    @ForType(ValueAnimator::class)
    private interface Real {
        @Direct
        fun setRepeatCount(count: Int)
    }
}
