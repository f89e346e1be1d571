/*
 * Supplies the main pager with a fixed two-page set: position 0 is an AnnouncementFragment and
 * position 1 is a MyProfileFragment. Each createFragment call builds a new instance, and a
 * position outside 0..1 throws.
 */
package com.syletro.android.accupasspartner.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementFragment
import com.syletro.android.accupasspartner.page.my.MyProfileFragment

class MainFragmentPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * This count must match the branches in createFragment, or the pager will ask for a position
     * that throws.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = when (position) {
            0 -> AnnouncementFragment()
            1 -> MyProfileFragment()
            else -> throw Exception("position wrong ($position)")
        }

        return fragment
    }


}
