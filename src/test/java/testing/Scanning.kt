/*
 * Drives the verification flow. openScanner walks Main's event-and-ticket picker to a configured
 * QrCodeActivity. startScanner grants the camera permission and builds a scanner from an intent.
 * scan renders a code as a QR inside one camera preview frame. Every step ends in idle or settle
 * on the caller's AppRun, so background calls and main-looper work finish before the next step
 * reads the screen. readyForNextScan resets the scanner between scans.
 */
package testing

import android.Manifest
import android.hardware.Camera
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import com.syletro.android.accupasspartner.databinding.DialogSelectEventAndTicketBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Driving the verification screens: choosing what to verify and showing codes to the camera. */
object Scanning {
    /**
     * Throws if the fragment has no dialog or the dialog has no window.
     */
    fun root(d: DialogFragment): View = d.dialog!!.window!!.decorView

    /**
     * settle with an always-true condition idles the main looper once. Ten rounds 30 ms apart give
     * background calls roughly 300 ms or more to post their results.
     */
    fun idle(run: AppRun) = repeat(10) { run.settle { true }; Thread.sleep(30) }

    /** From Main: organizer, event, ticket classes (by default "全票"), remark; returns the scanner it opens. */
    fun openScanner(run: AppRun, classes: List<String> = listOf("全票")): QrCodeActivity {
        val main = run.mainWithOrganizer()
        // The event name showing on Main means the organizer's events have loaded.
        run.settle { "台北音樂祭 2027" in Screen.texts(main.window.decorView) }
        (main.binding as ActivityMainBinding).layoutEvent.performClick()
        run.settle { Screen.dialogs(main).isNotEmpty() }
        val dialog = Screen.dialogs(main).filterIsInstance<SelectEventAndTicketDialog>().single()
        val b = dialog.binding as DialogSelectEventAndTicketBinding
        // Each picker step opens a nested DialogFragment in the dialog's child fragment manager,
        // and the last one in that list is the one just opened.
        fun child() = root(dialog.childFragmentManager.fragments.last() as DialogFragment)
        // Confirming with nothing chosen only shows what is missing.
        b.contentLayout.performClick()
        assertEquals(main.getString(R.string.msg_empty_event), b.confirmText.text.toString())
        b.eventLayout.performClick()
        run.settle { "台北音樂祭 2027" in Screen.texts(child()) }
        Screen.click(child(), "台北音樂祭 2027")
        idle(run)
        b.ticketLayout.performClick()
        run.settle { "全票" in Screen.texts(child()) }
        // Each class is clicked in turn. The subtitle is then expected to read
        // select_event_ticket_some formatted with the count, which is 1 for the default list.
        classes.forEach { Screen.click(child(), it) }
        Screen.click(child(), main.getString(R.string.confirm))
        idle(run)
        assertEquals(String.format(main.getString(R.string.select_event_ticket_some), classes.size), b.subtitleText.text.toString())
        b.searchEdit.setText("入口A")
        b.contentLayout.performClick()
        // Confirming with a remark opens a hint dialog that has a 知道了 button.
        run.settle { Screen.dialogs(main).any { "知道了" in Screen.texts(root(it)) } }
        val hint = Screen.dialogs(main).last()
        // There are two rounds, and each clicks only if the hint still shows. A hint that closes
        // at once gets one click; one that shows again gets a second.
        repeat(2) {
            if (hint.dialog?.isShowing == true) Screen.click(root(hint), "知道了")
            idle(run)
        }
        return startScanner(run, run.nextActivity(main))
    }

    fun startScanner(run: AppRun, intent: android.content.Intent): QrCodeActivity {
        // The permission is granted before setup, because setup runs the activity's create, start
        // and resume.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scanner = Robolectric.buildActivity(QrCodeActivity::class.java, intent).setup().get()
        idle(run)
        return scanner
    }

    /** Shows [code] to the camera as a QR code in one preview frame. */
    fun scan(run: AppRun, scanner: QrCodeActivity, code: String) {
        val camera = camera(scanner)
        val size = camera.parameters.previewSize
        // The QR is a square whose side is the preview's shorter dimension, placed at the top-left
        // of the frame.
        val side = minOf(size.width, size.height)
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, side, side, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8"))
        // width * height * 3 / 2 bytes is the NV21 preview layout: a full luma plane followed by
        // half-size chroma, all set to the neutral 128. For a 640 by 480 preview that is 307,200 +
        // 153,600 = 460,800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        for (y in 0 until size.height) for (x in 0 until size.width)
            // Dark modules get luma 0 and everything else 255. matrix[x, y] takes the column
            // first, then the row.
            frame[y * size.width + x] = if (x < side && y < side && matrix[x, y]) 0 else 255.toByte()
        // The frame goes to the preview callback that the scanner registered on the camera.
        shadowOf(camera).invokePreviewCallback(frame)
        idle(run)
    }

    /** The camera behind the scanner's preview. */
    fun camera(scanner: QrCodeActivity): Camera {
        val source = scanner.cameraSource!!
        // The camera is a private field named camera on cameraSource, read by reflection.
        return source.javaClass.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera
    }

    /** Waits out the second after a scan in which scans are dropped, and closes what it showed. */
    fun readyForNextScan(run: AppRun, scanner: QrCodeActivity) {
        // Scans in the second after a scan are dropped, so this waits that second out. The
        // scanner's isErrorShown and verifyStartTime are then reset by hand.
        Thread.sleep(1000)
        idle(run)
        Screen.dialogs(scanner).forEach { it.dismiss() }
        scanner.isErrorShown = false
        scanner.verifyStartTime = 0
    }

    /**
     * The visible texts of every showing dialog, in dialog order and flattened into one list.
     */
    fun dialogTexts(scanner: QrCodeActivity) = Screen.dialogs(scanner).flatMap { Screen.texts(root(it)) }
}
