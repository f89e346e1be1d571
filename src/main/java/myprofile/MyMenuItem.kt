/*
 * One menu entry: its MyType, an optional drawable, a title string resource and whether it has a
 * next page. toString prints it under the MyMenu label.
 */
package myprofile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.syletro.android.accupasspartner.page.my.MyType

data class MyMenuItem(
  val type: MyType,
  @DrawableRes val imageRes: Int?,
  @StringRes val nameRes: Int,
  val hasNextPage: Boolean,
) {
  override fun toString(): String =
    "MyMenu(type=$type, img=$imageRes, name=$nameRes, hasNextPage=$hasNextPage)"
}
