/*
 * Main screen that hosts a two-page pager under a header and a tab bar. onCreate picks the logo
 * from the session language and gates the organizer and event header actions on organizer auth
 * from SessionInfo. It wires the tab buttons and opens the organizer picker when no organizer is
 * stored. It then builds a pager that only code can move, and styles tab 0. logout signs out of
 * Facebook, starts the view model's use case, and clears the stored user and session data.
 */
package com.syletro.android.accupasspartner.main

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.databinding.ActivityMainBinding
import com.facebook.login.LoginManager
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.SessionInfo
import app.common.setOnClick
import app.common.tintImage
import app.main.ui.OpenOrgSelectLambda
import app.main.ui.SelectFirstTabLambda
import app.main.ui.SelectSecondTabLambda
import app.main.ui.ShowEventTicketLambda

class MainActivity : BaseActivity<ViewBinding>() {
    override fun screenId(): String {
        return "MainActivity"
    }

    override fun screenName(): String {
        return "MainActivity"
    }

    /**
     * Koin resolves this lazily on first access, which happens inside onCreate.
     */
    val appPrefs: SessionInfo by inject()

    private val viewModel: MainVM by viewModel()

    override fun inflateBinding(): ViewBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is typed as plain ViewBinding, so it is cast to the layout type that
        // inflateBinding creates; changing that override would make the cast fail.
        val b = binding as ActivityMainBinding

        // Only an exact "en_US" match gets the eng logo; any other value, including other English
        // locales, takes the else branch.
        if (appPrefs.language == "en_US") {
            b.ivLogo.setImageResource(R.drawable.logo_syletro_eng)
        } else {
            b.ivLogo.setImageResource(R.drawable.logo_syletro_ch)
        }

        b.layoutOrg.setOnClick {
            // Without organizer auth only a toast is shown; otherwise a new lambda is built around
            // this activity and invoked with the clicked view.
            if (!appPrefs.getUserOrganizerAuth()) {
                showToast("無此權限")
            } else {
                OpenOrgSelectLambda(this)(it)
            }
        }

        b.layoutEvent.setOnClick {
            if (!appPrefs.getUserOrganizerAuth()) {
                showToast("無此權限")
            } else {
                val eventList = appPrefs.getEvents()
                // A null or empty event list shows a toast instead of opening the event view.
                if (eventList == null || eventList.isEmpty()) {
                    showToast("您尚未建立任何活動")
                } else
                    ShowEventTicketLambda(this)(it)
            }
        }

        b.tabHome.setOnClick(SelectFirstTabLambda(this))
        b.tabProfile.setOnClick(SelectSecondTabLambda(this))

        // Without a selected organizer, open the organizer picker first
        if (!appPrefs.hasOrgInfo) {
            // performClick runs the same handler as a real tap, so a user without organizer auth
            // gets the toast rather than the picker.
            b.layoutOrg.performClick()
        }

        b.viewPager.adapter = MainFragmentPagerAdapter(supportFragmentManager, lifecycle)

        b.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With only two pages, a limit of 1 keeps the page that is not showing alive next to the
        // current one.
        b.viewPager.offscreenPageLimit = 1

        b.viewPager.currentItem = 0
        // Swiping is off, so the page changes only when code sets it.
        b.viewPager.isUserInputEnabled = false

        // Styles the tab bar to match currentItem 0 set above.
        selectTab(0)
    }

    /**
     * Only restyles the tab bar: the chosen tab gets white and the other gets white_12. It never
     * moves the pager, and any index other than 0 or 1 changes nothing.
     */
    fun selectTab(index: Int) {
        val b = binding as ActivityMainBinding

        when (index) {
            0 -> {
                b.ivTabAnnouncement.setImageResource(R.drawable.ic_announcmenet)
                b.ivTabAnnouncement.tintImage(R.color.white)
                b.tvTabAnnouncement.setTextColor(ContextCompat.getColor(this, R.color.white))
                b.ivTabProfile.setImageResource(R.drawable.ic_profile)
                b.ivTabProfile.tintImage(R.color.white_12)
                b.tvTabProfile.setTextColor(ContextCompat.getColor(this, R.color.white_12))
            }
            1 -> {
                b.ivTabAnnouncement.setImageResource(R.drawable.ic_announcmenet)
                b.ivTabAnnouncement.tintImage(R.color.white_12)
                b.tvTabAnnouncement.setTextColor(ContextCompat.getColor(this, R.color.white_12))
                b.ivTabProfile.setImageResource(R.drawable.ic_profile)
                b.ivTabProfile.tintImage(R.color.white)
                b.tvTabProfile.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
        }
    }

    /**
     * The clearing calls below run without waiting for the launched coroutine to finish.
     */
    fun logout() {
        LoginManager.getInstance().logOut()

        viewModel.viewModelScope.launch {
            // repository is a use case object invoked directly as a function.
            viewModel.repository()
        }

        config.clearUserData()
        appPrefs.clearSession()
    }
}
