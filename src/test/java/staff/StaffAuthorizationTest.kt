/*
 * Runs two devices in one JVM. First the organizer's device opens AuthorizedStaffActivity, and its
 * QR is read back from the rendered pixels. Then freshInstall wipes preferences and restarts Koin,
 * so the same process acts as a new device that scans that QR at the staff entry. The second test
 * writes the stored authorization timestamp directly to check the one-day limit. NATIVE graphics
 * with a fixed xxhdpi size draw the QR into real pixels at a known size.
 */
package staff

import android.content.Intent
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.syletro.android.accupasspartner.AppController
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.databinding.FragmentLoginBinding
import com.syletro.android.accupasspartner.page.EventSettingInfoDialog
import com.syletro.android.accupasspartner.page.login.LoginActivity
import com.syletro.android.accupasspartner.page.login.LoginFragment
import com.syletro.android.accupasspartner.page.qrcode.staffauthorized.AuthorizedStaffActivity
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import app.startup.KoinSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun
import testing.Scanning
import testing.Screen
import java.io.File

/** Jobs 20 and 21: an organizer device shows the staff QR; a fresh device scans it and verifies as staff. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StaffAuthorizationTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /** The text of the QR code drawn on [activity]'s screen. */
    private fun qrOnScreen(activity: AuthorizedStaffActivity): String {
        val bitmap = Screen.bitmap(activity)
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // TRY_HARDER makes the reader search more thoroughly, since the code sits somewhere inside
        // a whole-screen capture.
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), hints).text
    }

    /** This device as if newly installed: no stored data, its objects built again. */
    private fun freshInstall() {
        // Koin is stopped before the files are deleted and started again after, so objects built
        // from the old preferences are replaced.
        stopKoin()
        val app = RuntimeEnvironment.getApplication()
        // Each file in shared_prefs is its preference name plus .xml, while
        // deleteSharedPreferences takes the bare name. listFiles returns null if the folder does
        // not exist, and then nothing is deleted.
        File(app.applicationInfo.dataDir, "shared_prefs").listFiles()?.forEach { app.deleteSharedPreferences(it.name.removeSuffix(".xml")) }
        startKoin(KoinSetup(app as AppController))
    }

    @Test
    fun aStaffDeviceAuthorizedByTheOrganizersQrChecksTicketsIn() {
        // Job 20 on the organizer's device: the scanner menu's "authorize staff".
        val organizerScanner = Scanning.openScanner(run)
        val authorize = Robolectric.buildActivity(AuthorizedStaffActivity::class.java,
            Intent().putExtra("PREVIOUS_VERIFY_DATA", organizerScanner.previousVerifyData)).setup().get()
        Scanning.idle(run)
        val payload = qrOnScreen(authorize)
        // The payload doubles as the assertion message, so a failure shows what the QR held.
        assertTrue(payload, payload.contains("event-1"))

        // Job 21 on a fresh device: start, the login landing's staff entry, then the QR.
        freshInstall()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        // On a device with no data, the loading screen leads to LoginActivity, which is built from
        // the intent it started.
        val landing = Robolectric.buildActivity(LoginActivity::class.java, run.nextActivity(loading)).setup().get()
        val loginFragment = landing.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
        (loginFragment.binding as FragmentLoginBinding).staffLoginLayout.performClick()
        val waiting = Scanning.startScanner(run, run.nextActivity(landing))
        // Before any organizer QR has been scanned, the staff entry opens the scanner in the
        // unauthorized mode.
        assertEquals("STAFF_NOT_AUTHORIZED_MODE", waiting.currentMode)
        Scanning.scan(run, waiting, payload)
        run.settle { Screen.dialogs(waiting).any { it is EventSettingInfoDialog } }
        // The dialog texts are the failure message, so a mismatch shows everything the dialogs
        // displayed.
        assertTrue(Scanning.dialogTexts(waiting).toString(), "台北音樂祭 2027" in Scanning.dialogTexts(waiting))
        // The loaded ticket classes stay published after the loader resets for the next load.
        assertTrue(waiting.qrCodeViewModel.verifyItems.value!!.isNotEmpty())
        // Dismissing the dialogs lets the scanner go on to start the next activity, which comes
        // back in authorized mode.
        Screen.dialogs(waiting).forEach { it.dismiss() }
        val staff = Scanning.startScanner(run, run.nextActivity(waiting))
        assertEquals("STAFF_AUTHORIZED_MODE", staff.currentMode)

        // A ticket code from the backend data. Scanned in authorized mode, it should produce
        // check_in_success as the result title.
        Scanning.scan(run, staff, "1000000000000000000003")
        run.settle { (staff.binding as ActQrcodeScanningBinding).tvResultTitle.text.isNotEmpty() }
        assertEquals(staff.getString(R.string.check_in_success), (staff.binding as ActQrcodeScanningBinding).tvResultTitle.text.toString())
    }

    @Test
    fun aStaffAuthorizationOlderThanADayIsDroppedAtTheStaffEntry() {
        // This is the app's SpInfoProvider from the global Koin, so values written here are the
        // ones the login screen reads.
        val settings = org.koin.java.KoinJavaComponent.get<app.data.SpInfoProvider>(app.data.SpInfoProvider::class.java)
        // Each call builds a new login landing and taps its staff entry, so the stored timestamp
        // is read again every time.
        fun staffEntry(): LoginActivity {
            val landing = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            val fragment = landing.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
            (fragment.binding as FragmentLoginBinding).staffLoginLayout.performClick()
            Scanning.idle(run)
            return landing
        }
        // Authorized an hour ago: the previous setting is offered.
        settings.setOrgAuthToken("organizer-device")
        // An org auth token plus a timestamp 60 * 60 * 1000 = 3,600,000 ms back counts as a staff
        // authorization still within its day.
        settings.store.putLong("STAFF_QRCODE_EXPIRED_TIMESTAMP", System.currentTimeMillis() - 60 * 60 * 1000)
        val recent = staffEntry()
        assertTrue(Screen.dialogs(recent).any { it is com.syletro.android.accupasspartner.widget.dialog.PreviousSettingDialog })

        // Authorized 25 hours ago: the authorization is dropped and the scanner waits for a new one.
        settings.store.putLong("STAFF_QRCODE_EXPIRED_TIMESTAMP", System.currentTimeMillis() - 25 * 60 * 60 * 1000)
        // With the stored time 25 * 60 * 60 * 1000 = 90,000,000 ms back, more than a day's
        // 86,400,000 ms and still within Int range, this entry finds the authorization expired.
        val old = staffEntry()
        // The expired authorization sends the staff entry to the scanner in
        // STAFF_NOT_AUTHORIZED_MODE and clears the stored authorization.
        assertEquals("STAFF_NOT_AUTHORIZED_MODE", run.nextActivity(old).getStringExtra("MODE"))
        assertTrue(!settings.isStaffAuthorized())
    }
}
