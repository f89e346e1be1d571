/*
 * Scans tickets on the scanner screen under Robolectric and checks what each outcome shows: the
 * result panel for a check-in, a dialog for each failure, and a confirm dialog when only some
 * tickets can be checked in. It also covers vibration, the beep and the torch from the screen's
 * controls, and the settings offer after the camera is refused for good. Codes reach the open
 * scanner through the Scanning helpers. Each test calls readyForNextScan before every scan after
 * the first.
 */
package verify

import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import android.widget.TextView
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog
import com.syletro.android.accupasspartner.widget.verifydialog.ShowNeedConfirmDialog
import com.syletro.android.accupasspartner.widget.verifydialog.VerifyDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import testing.AppRun
import testing.Scanning.camera
import testing.Scanning.dialogTexts
import testing.Scanning.idle
import testing.Scanning.openScanner
import testing.Scanning.readyForNextScan
import testing.Scanning.root
import testing.Scanning.scan
import testing.Screen
import java.time.Duration

/** Jobs 15 and 16: choose the event and ticket class from Main, then scan tickets in organizer mode. */
@RunWith(RobolectricTestRunner::class)
class VerifyFlowTest {
    /**
     * JUnit builds a new instance per test, so no run is shared between tests.
     */
    private val run = AppRun()

    /**
     * Stops the run after each test, even one that failed.
     */
    @After
    fun stop() = run.stop()

    @Test
    fun chosenEventAndClassThenAScannedTicketChecksIn() {
        val scanner = openScanner(run)
        // A code read with a line break after the ticket number is checked in under that number.
        scan(run, scanner, "1000000000000000000001\n")
        // The result title stays empty until a result arrives, so non-empty text marks the end of
        // the check-in.
        run.settle { (scanner.binding as ActQrcodeScanningBinding).tvResultTitle.text.isNotEmpty() }
        val b = scanner.binding as ActQrcodeScanningBinding
        assertEquals(scanner.getString(R.string.check_in_success), b.tvResultTitle.text.toString())
        assertTrue(b.tvResultInfo.text.toString().contains("王小明"))
    }

    /**
     * Native graphics and a fixed phone size give real text widths, so buttonsShowWhole can tell
     * whether a button's words fit.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun usedWrongClassCancelledAndMalformedTicketsShowTheirDialogs() {
        val scanner = openScanner(run)
        // Each case pairs a code with the dialog message it should raise, or with null when it
        // should fill the result panel. The same ticket comes first with null and is then scanned
        // again, expecting a failure dialog.
        val cases = listOf(
            "1000000000000000000003" to null,
            "1000000000000000000003" to R.string.ticket_verify_failed_message_6,
            "1000000000000000000002" to R.string.ticket_verify_failed_message,
            "1000000000000000000004" to R.string.ticket_verify_failed_message_4,
            "NOT-A-TICKET" to R.string.hint_scan_qr_code,
        )
        for ((code, message) in cases) {
            scan(run, scanner, code)
            if (message == null) {
                run.settle { (scanner.binding as ActQrcodeScanningBinding).tvResultTitle.text.isNotEmpty() }
            } else {
                run.settle { scanner.getString(message) in dialogTexts(scanner) }
                // Runs pending work so the dialog is fully shown before its buttons are measured.
                idle(run)
                // Each result dialog's buttons (the failure's cancel and retry) show their words.
                assertTrue(Screen.dialogs(scanner).filterIsInstance<VerifyDialog>().all(Screen::buttonsShowWhole))
            }
            // Called after every case, so each code in the list is scanned afresh.
            readyForNextScan(run, scanner)
        }
    }

    @Test
    fun partlyUsableTicketsAskBeforeCheckingIn() {
        // Two ticket classes are chosen, so an order holding both is checked against each.
        val scanner = openScanner(run, listOf("全票", "學生票"))
        val b = scanner.binding as ActQrcodeScanningBinding
        /** Scans [code], answers the dialog titled [title] with [button] and checks [attendee] in. */
        fun scanAndConfirm(code: String, title: Int, button: Int, attendee: String) {
            scan(run, scanner, code)
            run.settle { scanner.getString(title) in dialogTexts(scanner) }
            // Clicks the confirm dialog's button by its view id, and single() fails the test if
            // zero or several confirm dialogs show.
            root(Screen.dialogs(scanner).filterIsInstance<ShowNeedConfirmDialog>().single()).findViewById<android.view.View>(button)!!.performClick()
            run.settle { b.tvResultTitle.text.isNotEmpty() }
            assertEquals(scanner.getString(R.string.check_in_success), b.tvResultTitle.text.toString())
            assertTrue(b.tvResultInfo.text.toString().contains(attendee))
        }
        // A 全票 with a check-in left beside a used 學生票: only the usable one is sent again.
        scanAndConfirm("1000000000000000000009", R.string.verify_partial_success, R.id.tv_fail_submit, "吳美玲")

        readyForNextScan(run, scanner)
        // Empties the title so the next settle waits for the second result instead of passing on
        // the first one.
        b.tvResultTitle.text = ""
        // A fresh 全票 beside a used 學生票 warns; its check-in button verifies again with the
        // force flags, without which the answer would be "partly" again.
        scanAndConfirm("1000000000000000000007", R.string.verify_warning, R.id.tv_fail_cancel, "黃家豪")
        // Confirming must also close the confirm dialog.
        assertTrue(Screen.dialogs(scanner).none { it is ShowNeedConfirmDialog })
    }

    @Test
    fun theSoundAndVibrationSwitchesAndTheFlashButtonReachTheDevice() {
        val scanner = openScanner(run)
        val b = scanner.binding as ActQrcodeScanningBinding
        // The shadow of the system vibrator records whether it is vibrating and for how long.
        val vibrator = shadowOf(scanner.getSystemService(Vibrator::class.java))
        scan(run, scanner, "1000000000000000000001")
        run.settle { b.tvResultTitle.text.isNotEmpty() }
        // Vibration starts switched off, so the first check-in must not vibrate.
        assertFalse(vibrator.isVibrating)
        b.switchVibration.isChecked = true
        readyForNextScan(run, scanner)
        scan(run, scanner, "1000000000000000000001")
        run.settle { vibrator.isVibrating }
        // Once switched on, each scan vibrates for 500 ms.
        assertEquals(500L, vibrator.milliseconds)

        // The sound switch plays the beep on a scan; the player is released once it has played.
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every created player reports a 300 ms clip with no preparation delay, so idling the main
        // looper for one second lets it finish.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        // Collects each player the app creates, and single() then requires the scan to make
        // exactly one.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
        b.switchVoice.isChecked = true
        readyForNextScan(run, scanner)
        scan(run, scanner, "1000000000000000000001")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(ShadowMediaPlayer.State.END, players.single().state)

        // The flash button must put the camera's flash into torch mode.
        b.ivFlash.performClick()
        idle(run)
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(scanner).parameters.flashMode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun aCameraDeniedForGoodOffersTheSettingsOnlyFromItsButton() {
        // Built directly rather than through openScanner, so its camera permission request can be
        // answered by hand.
        val scanner = Robolectric.buildActivity(QrCodeActivity::class.java, Intent().putExtra("MODE", "STAFF_NOT_AUTHORIZED_MODE")).setup().get()
        /** Refuses the camera for good and taps the dialog's button showing [label]. */
        fun denyThenTap(label: Int) {
            // Answers the activity's last permission request with a denial.
            val request = shadowOf(scanner).lastRequestedPermission
            scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            idle(run)
            val dialog = Screen.dialogs(scanner).filterIsInstance<TwoActionDialog>().single()
            // Both actions share one row, each wide enough for its word.
            assertTrue(Screen.buttonsShowWhole(dialog))
            Screen.views<TextView>(root(dialog)).single { it.text == scanner.getString(label) }.performClick()
            idle(run)
        }
        // nextStartedActivity hands out each started intent once, so every call returns only the
        // actions started since the previous call.
        fun startedActions() = generateSequence { shadowOf(scanner).nextStartedActivity }.map { it.action }.toList()
        denyThenTap(R.string.Cancel)
        // Cancel must not start the app details settings.
        assertFalse(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions())
        // Asks for the camera again so that a second denial raises a fresh dialog.
        scanner.checkCameraPermission(true)
        denyThenTap(R.string.go_to_settings)
        // Only the settings button opens the app details settings.
        assertTrue(Settings.ACTION_APPLICATION_DETAILS_SETTINGS in startedActions())
    }
}
