/*
 * Composable wrapper that passes the stored menu items, view model and both callbacks unchanged to
 * the fragment's SetMyPage. Calling the instance therefore draws the list.
 */
package myprofile

import androidx.compose.runtime.Composable

import com.syletro.android.accupasspartner.page.my.MyProfileFragment
import com.syletro.android.accupasspartner.page.my.MyProfileVM
import com.syletro.android.accupasspartner.page.my.MyType

/**
 * Holds SetMyPage arguments. onLanguageSelected receives the chosen language, and onMenuClick
 * receives the tapped item's type.
 */
class MyMenuListContent(
  private val fragment: MyProfileFragment,
  private val menuItems: List<MyMenuItem>,
  private val viewModel: MyProfileVM,
  private val onLanguageSelected: (String) -> Unit,
  private val onMenuClick: (MyType) -> Unit,
) {
  /**
   * This must be invoked from composition, because it calls the composable SetMyPage.
   */
  @Composable
  operator fun invoke() {
    fragment.SetMyPage(
      list = menuItems,
      vm = viewModel,
      onLanguageSelected = onLanguageSelected,
      onMenuItemClick = onMenuClick,
    )
  }
}
