/*
 * Drives the whole app under Robolectric as a scripted session. start prepares storage, the stub
 * hub and the services, launches MainActivity, then feeds each step to run and lets the app settle
 * after it. Activities are kept as a stack of controllers: launch pushes, settle pops, and top()
 * is the last one. Page and service steps act through Robolectric's shadows on the WebView in the
 * top activity. The finally block copies the app's data back to target/device, so storage carries
 * over to the next run.
 */
package com.belrorio.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.belrorio.wallet.feature.miniapp.blockchain.service.BlockchainService
import com.belrorio.wallet.feature.miniapp.common.bridge.service.MainBridgeService
import com.belrorio.wallet.stubs.FakeAndroidKeyStore
import com.belrorio.wallet.stubs.HubStubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start command (see README): the host's part only. It restores the device's storage from
 * target/device, starts the stub hub, starts and binds the two services as the platform would,
 * launches MainActivity (and each activity the app starts), runs the user's steps, prints the texts
 * on the screen and saves screenshots under target/screenshots.
 *
 * -Dsteps="a;b;..." with: type:<field label, or none for the only field>=<text>, click:<text or description>[#<n>th match], wait:<text>,
 * back, shot:<name>, print, hub:stop, page:<bridge>.<method>=<arg>|<arg> (the visible page calls its bridge),
 * enter (the keyboard's action key), pageload (the visible page finishes loading), link:<url> (the page
 * follows a link), service:respond=<json> / service:error=<message>
 * (the blockchain's service page answers the request it was given). -Dfresh=true starts as a new user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val device = File("target/device")
    /**
     * The activity stack from bottom to top.
     */
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private lateinit var blockchainService: BlockchainService

    @Test
    fun start() {
        // Deleting target/device removes both the saved data and the keystore directory inside it.
        if (System.getProperty("fresh") == "true") device.deleteRecursively()
        // Copies saved data only when an earlier run left some. overwrite lets those files replace
        // what Robolectric's new data directory already holds.
        File(device, "data").takeIf { it.isDirectory }?.copyRecursively(app.dataDir, overwrite = true)
        FakeAndroidKeyStore.install(File(device, "keystore"))
        val hub = HubStubServer(File("stubs/hub/apps")).also { it.start() }
        System.setProperty("hub.url", hub.url)
        // The services are created and their binders registered before any activity starts, so a
        // bind made by the app is answered with these instances.
        blockchainService = TestHost.bindService(BlockchainService::class.java)
        TestHost.bindService(MainBridgeService::class.java)
        try {
            launch(Intent(app, MainActivity::class.java))
            settle()
            // Steps split on ';', blank ones are dropped and each is trimmed, so a step's text
            // cannot itself contain ';'.
            System.getProperty("steps").orEmpty().split(';').filter { it.isNotBlank() }.forEach { step ->
                println("> $step")
                run(step.trim(), hub)
                settle()
            }
            printScreen()
            screenshot("screen")
        } finally {
            hub.stop()
            // also deletes the old copy before copyRecursively runs, so files the app removed do
            // not linger in target/device/data.
            app.dataDir.copyRecursively(File(device, "data").also { it.deleteRecursively() }, overwrite = true)
        }
    }

    private fun run(step: String, hub: HubStubServer) {
        // A step with no ':' is all verb with an empty arg, as for back, print, enter and
        // pageload.
        val verb = step.substringBefore(':')
        val arg = step.substringAfter(':', "")
        // Example: type:Password=abc replaces the text of the editable node labelled Password, and
        // type:=abc targets the only editable node. click:OK#2 clicks the second clickable node
        // that shows or is described as OK; without #n the first is used. The index is 1-based, so
        // #0, or a number beyond the matches, throws.
        when (verb) {
            "type" -> arg.substringBefore('=').let { label ->
                compose.onNode(if (label.isEmpty()) hasSetTextAction() else hasSetTextAction() and hasText(label))
                    .performTextReplacement(arg.substringAfter('='))
            }
            "click" -> arg.substringBeforeLast('#').let { text ->
                compose.onAllNodes((hasText(text) or hasContentDescription(text)) and hasClickAction())[
                    arg.substringAfterLast('#', "1").toInt() - 1
                ].performClick()
            }
            "wait" -> compose.waitUntil(10_000) {
                // Polls for up to 10 seconds for a node whose text contains arg. If none appears,
                // the step fails with a timeout.
                compose.onAllNodes(hasText(arg, substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
            "back" -> top().onBackPressedDispatcherOrFinish()
            "shot" -> screenshot(arg)
            "print" -> printScreen()
            "hub" -> hub.stop()
            "enter" -> compose.onNode(hasSetTextAction()).performImeAction()
            "pageload" -> webView().let {
                // Pushes the current URL onto the shadow history only when it is not already the
                // current entry, so repeated pageload steps do not stack duplicates.
                if (it.copyBackForwardList().currentItem?.url != it.url) shadowOf(it).pushEntryToHistory(it.url)
                pageLoaded(it, it.url)
            }
            "link" -> webView().let { shadowOf(it).pushEntryToHistory(arg); pageLoaded(it, arg) }
            "page" -> callBridge(webView(), arg)
            "service" -> answerServiceRequest(arg)
            else -> error("unknown step $step")
        }
    }

    /** What the platform's WebView reports when the page at [url] has loaded. */
    private fun pageLoaded(webView: WebView, url: String?) {
        // Calls the WebViewClient the app set, in the platform's order: started, then finished,
        // with no favicon.
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
    }

    /** The page's part: calls a method of the JavaScript interface registered on the WebView. */
    private fun callBridge(webView: WebView, call: String) {
        // For anam.sendResponse=7|{...}, the bridge is the interface registered as anam, the
        // method is sendResponse and the arguments are "7" and "{...}".
        val bridge = shadowOf(webView).getJavascriptInterface(call.substringBefore('.'))
        // Without '=', the filter drops the single empty piece, so a method with no parameters is
        // called. All arguments are passed as strings.
        val args = call.substringAfter('=', "").split('|').filter { call.contains('=') }
        // Takes the first public method, inherited ones included, whose name and parameter count
        // match. If none matches, first throws NoSuchElementException.
        val method = bridge.javaClass.methods.first { it.name == call.substringAfter('.').substringBefore('=') && it.parameterCount == args.size }
            .apply { isAccessible = true }
        println("  page -> ${method.invoke(bridge, *args.toTypedArray())}")
    }

    /** The blockchain service page's part: answers the request the service last handed to it. */
    private fun answerServiceRequest(answer: String) {
        val webView = checkNotNull(blockchainService.webView) { "no blockchain loaded in the service" }
        println("  service page got: ${shadowOf(webView).lastEvaluatedJavascript}")
        // The request id comes from the last script evaluated on the service's WebView, so only
        // the most recent request can be answered.
        val requestId = blockchainService.lastPageRequest().getString("requestId")
        // respond=<json> becomes sendResponse with the id and the JSON. Any other answer, such as
        // error=<message>, becomes sendError with the id and everything after the first '='.
        callBridge(webView, "anam.send" + if (answer.startsWith("respond=")) "Response=$requestId|${answer.substringAfter('=')}" else "Error=$requestId|${answer.substringAfter('=')}")
    }

    /**
     * onBackPressed returns Unit, so finish runs only when the activity is not a
     * ComponentActivity.
     */
    private fun Activity.onBackPressedDispatcherOrFinish() {
        (this as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: finish()
    }

    private fun launch(intent: Intent) {
        activities.lastOrNull()?.pause()?.stop()
        // The intent must name its component explicitly. setup() takes the new activity through
        // create, start and resume.
        activities.addLast(Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup())
    }

    private fun top(): Activity = activities.last().get()

    /** Lets the app run, then does what the platform does with started and finished activities. */
    private fun settle() {
        // Twenty rounds of waiting for Compose, draining the main looper and sleeping 50ms give at
        // least one second for work that posts further work.
        repeat(20) {
            compose.waitForIdle()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // nextStartedActivity removes the intent it returns, so each started activity is launched
        // once and then settled the same way.
        shadowOf(app).nextStartedActivity?.let { launch(it); settle() }
        // The bottom activity is never popped; if it finishes, it stays as top().
        if (top().isFinishing && activities.size > 1) {
            activities.removeLast().pause().stop().destroy()
            // The activity below is restarted and then settled, which also covers a chain of
            // activities finishing in turn.
            activities.last().start().resume()
            settle()
        }
    }

    private fun webView(): WebView = top().window.decorView.findWebView() ?: error("no page on the screen")

    private fun printScreen() {
        println("=== ${top().javaClass.simpleName} ===")
        // Walks the unmerged semantics tree from each Compose root, so texts print per node
        // instead of being merged into their clickable parents.
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { printNode(it) }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        top().window.decorView.findWebView()?.let {
            println("page ${shadowOf(it).lastLoadedUrl} was last sent: ${shadowOf(it).lastEvaluatedJavascript}")
        }
    }

    /**
     * Prints a node's texts, then its editable text in brackets, then its descriptions in
     * parentheses, one per line, before recursing into its children in order.
     */
    private fun printNode(node: SemanticsNode) {
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" }) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().map { "($it)" })
            .forEach { println(it) }
        node.children.forEach { printNode(it) }
    }

    private fun screenshot(name: String) {
        // the activity's window, then the windows above it (dialogs, bottom sheets)
        val windows = WindowManagerGlobal.getInstance().windowViews
        val view = top().window.decorView
        // Sized to the activity's decor view. On the configured 400dp by 800dp screen at xhdpi
        // (2x), that is 800 by 1600 pixels when the window fills the screen.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Skips windows listed before the activity's own, and any that are hidden. Each remaining
        // window is drawn at its on-screen position, and the canvas is restored before the next
        // one.
        windows.drop(windows.indexOf(view)).filter { it.isShown }.forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // Bitmap pixels read as ints and BufferedImage's TYPE_INT_ARGB use the same ARGB packing,
        // so the ints are copied across unchanged.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        val file = File("target/screenshots/$name.png").also { it.parentFile.mkdirs() }
        ImageIO.write(image, "png", file)
        println("screenshot: ${file.absolutePath}")
    }
}
