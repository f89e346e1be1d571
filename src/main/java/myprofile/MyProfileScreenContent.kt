/*
 * Builds the profile screen inside ComposableHost.Content by handing a fixed list of five menu
 * items and two callbacks to the fragment's SetMyPage. Choosing a language stores a locale code
 * and restarts the app. Tapping a menu item opens a dialog or a browser tab, depending on its
 * MyType. Logout reads a stored timestamp to decide between confirming at once and first showing a
 * staff authorization reminder.
 */
package myprofile

import androidx.compose.runtime.Composable

import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import app.compose.ComposableHost
import app.common.AppUtils

import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.my.MyProfileFragment
import com.syletro.android.accupasspartner.page.my.MyType
import com.syletro.android.accupasspartner.widget.dialog.CanNotDeleteAccountNeedContactCsDialog
import com.syletro.android.accupasspartner.widget.dialog.StaffAuthorizationExpirationReminderDialog
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog

import dialog.DismissDialogAction

import android.os.Bundle

class MyProfileScreenContent(
  private val fragment: MyProfileFragment,
) {
  @Composable
  operator fun invoke() {
    ComposableHost.Content {
      // The list order is the display order. Logout and Version have no next page, and Version has
      // no icon.
      val menuItems = arrayListOf(
        MyMenuItem(
          MyType.DeleteAccount,
          R.drawable.ic_round_remove_circle_outline_24,
          R.string.agree_agreement_4,
          true,
        ),
        MyMenuItem(MyType.Language, R.drawable.ic_round_language_24, R.string.my_language, true),
        MyMenuItem(
          MyType.PrivacyPolicy,
          R.drawable.ic_round_description_24,
          R.string.agree_agreement_3,
          true,
        ),
        MyMenuItem(MyType.Logout, R.drawable.ic_round_logout_24, R.string.logout, false),
        MyMenuItem(MyType.Version, null, R.string.app_version, false),
      )

      fragment.SetMyPage(
        list = menuItems,
        vm = fragment.viewModel,
        onLanguageSelected = { language ->
          (
            if (language == fragment.langArray[0]) "zh_TW"
            else "en_US"
            ).run {
              // Both the locale store and appPrefs get the code before restartApp runs. The first
              // langArray entry maps to zh_TW, and any other choice maps to en_US.
              fragment.localeStore.store.putString("LANGUAGE", this)
              (fragment.appPrefs).language = this
            }
          AppUtils.restartApp(fragment.requireActivity())
        },
        onMenuItemClick = { type ->
          when (type) {
            // Delete account never deletes anything here. It only shows
            // CanNotDeleteAccountNeedContactCsDialog, built from the delete_account,
            // not_deletable_message and sure strings.
            MyType.DeleteAccount -> {
              val context = fragment.requireActivity()
              val childFragmentManager = fragment.childFragmentManager
              val title = context.getString(R.string.delete_account)
              val description = context.getString(R.string.not_deletable_message)
              val action = context.getString(R.string.sure)
              val bundle = Bundle()
              bundle.putString("title", title)
              bundle.putString("description", description)
              bundle.putString("action", action)
              val dialog = CanNotDeleteAccountNeedContactCsDialog()
              dialog.arguments = bundle
              dialog.actionListener = DismissDialogAction.INSTANCE
              dialog.show(childFragmentManager, "CanNotDeleteAccountNeedContactCsDialog")
            }

            MyType.Logout -> {
              fragment.viewModel.run {
                // Elapsed seconds since ENABLE_STAFF_AUTHORIZATION_TIMESTAMP are compared with
                // 86400. A timestamp from two days ago gives 172800, which is greater, so the
                // logout confirmation shows directly. A timestamp from an hour ago gives 3600, so
                // the reminder shows first.
                if ((System.currentTimeMillis() - organizerRepository.store.getLong(
                    "ENABLE_STAFF_AUTHORIZATION_TIMESTAMP"
                  )) / 1000
                  >
                  86400L
                ) {
                  fragment.showConfirmDialog()
                } else {
                  // Nothing is shown when the fragment has no activity. The reminder uses the
                  // activity's fragment manager.
                  fragment.activity?.let { activity ->
                    val bundle = Bundle()
                    bundle.putString("title", activity.getString(R.string.staff_authorization_reminder_title))
                    bundle.putString("description", activity.getString(R.string.staff_authorization_reminder_desc))
                    bundle.putString("first_action", activity.getString(R.string.confirm))
                    bundle.putString("second_action", activity.getString(R.string.cancel))
                    bundle.putInt("action_orientation", 1)
                    val dialog = StaffAuthorizationExpirationReminderDialog()
                    dialog.arguments = bundle
                    dialog.dismissOnAction = true
                    // The first action moves on to the logout confirmation, while the second
                    // action only dismisses the reminder.
                    dialog.onFirstActionListener = { reminder: TwoActionDialog ->
                      fragment.showConfirmDialog()
                      reminder.dismiss()
                    }
                    dialog.onSecondActionListener = { reminder: TwoActionDialog -> reminder.dismiss() }
                    dialog.show(activity.supportFragmentManager, "PreviousSettingDialog")
                  }
                }
              }
            }

            // Opens the privacy page in a Custom Tab, but only while the fragment has an activity.
            // Language, Version and any other type fall through to the empty branch.
            MyType.PrivacyPolicy -> {
              fragment.activity?.run {
                CustomTabsIntent.Builder().build().launchUrl(
                  this,
                  Uri.parse("https://events.example/terms/privacy"),
                )
              }
            }

            else -> {}
          }
        },
      )
    }
  }
}
