/*
 * Robolectric tests of MainActivity after an organizer login: the organizer picker dialog that
 * opens first, the bottom tabs, and leaving the picker with Back. openMain builds Main from the
 * login's next Intent and waits until the picker shows the first organizer's name. The tests then
 * read the picker's view model, and the SessionInfo and SpInfoProvider held in Koin, to check
 * state.
 */
package main

import android.view.KeyEvent
import android.view.View
import app.data.SessionInfo
import app.data.SpInfoProvider
import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import com.syletro.android.accupasspartner.main.MainActivity
import com.syletro.android.accupasspartner.page.orgselect.SelectOrgDialog
import com.syletro.android.accupasspartner.page.splash.LoadingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppRun
import testing.Screen

/** Jobs 6 and 7 from Main, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val run = AppRun()

    @After
    fun stop() = run.stop()

    /**
     * Fails unless exactly one dialog fragment is showing. It returns that dialog window's root
     * view for text lookups.
     */
    private fun dialogRoot(main: MainActivity): View = Screen.dialogs(main).single().dialog!!.window!!.decorView

    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, run.logInAsOrganizer()).setup().get()
        run.settle { Screen.dialogs(main).isNotEmpty() && "台北音樂祭" in Screen.texts(dialogRoot(main)) }
        return main
    }

    @Test
    fun organizerPickerPagesAndAPickLoadsThatOrganizersEvents() {
        val main = openMain()
        // The first page (three organizers) is followed by the next when the list's end shows.
        val vm = (Screen.dialogs(main).single() as SelectOrgDialog).viewModel
        // Four organizers means a second page loaded after the first three.
        run.settle { vm.organizerList.value?.size == 4 }
        assertEquals("親子市集", vm.organizerList.value!!.last().name)
        Screen.click(dialogRoot(main), "台北音樂祭")
        run.settle { Screen.dialogs(main).isEmpty() && "台北音樂祭 2027" in Screen.texts(main.window.decorView) }
        // Picking an organizer must store it as orgInfo in the SessionInfo held in Koin.
        assertEquals("org-1", get<SessionInfo>(SessionInfo::class.java).orgInfo?.ID)
        assertTrue(Screen.texts(main.window.decorView).contains("音樂祭線上場"))
    }

    @Test
    fun tabsSwitchThePages() {
        val main = run.mainWithOrganizer("城市馬拉松")
        val b = main.binding as ActivityMainBinding
        // A profile tab click moves the pager to index 1, and a home tab click moves it back to 0.
        b.tabProfile.performClick()
        assertEquals(1, b.viewPager.currentItem)
        b.tabHome.performClick()
        assertEquals(0, b.viewPager.currentItem)
    }

    @Test
    fun leavingThePickerWithoutAnOrganizerLogsOut() {
        val main = openMain()
        val picker = Screen.dialogs(main).single().dialog!!
        // Key-down then key-up, a full Back press.
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        picker.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Back without a pick must lead to LoadingActivity and leave the stored user info empty.
        assertEquals(LoadingActivity::class.java.name, run.nextActivity(main).component?.className)
        assertEquals("", get<SpInfoProvider>(SpInfoProvider::class.java).store.getString(SpInfoProvider.KEY_USER_INFO, ""))
    }
}
