package myprofile

import androidx.compose.runtime.Composable

import com.syletro.android.accupasspartner.page.my.MyProfileFragment

/**
 * Holds LanguageSelectItem arguments. invoke() must be called from composition because
 * LanguageSelectItem is composable.
 */
class MyProfileContent(
  private val fragment: MyProfileFragment,
  private val selected: String,
  private val showDivider: Boolean,
  private val isChecked: Boolean,
  private val onClick: () -> Unit,
) {
  @Composable
  operator fun invoke() {
    fragment.LanguageSelectItem(
      selected = selected,
      showDivider = showDivider,
      isChecked = isChecked,
      onClick = onClick,
    )
  }
}
