package myprofile

import androidx.compose.runtime.Composable

import com.syletro.android.accupasspartner.page.my.MyProfileFragment

/**
 * Holds ProfileRow arguments. invoke() must be called from composition because ProfileRow is
 * composable.
 */
class MyProfileContent(
  private val fragment: MyProfileFragment,
  private val title: String,
  private val enableAction: Boolean,
  private val showBadge: Boolean,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    fragment.LanguageSelectItem(
      selected = title,
      showDivider = enableAction,
      isChecked = showBadge,
      onClick = onClick,
    )
  }
}
