/*
 * Renders the profile tab as a Compose tree hosted inside a view-binding fragment. bindView
 * inflates the layout, loads the language options, registers a child-fragment result listener and
 * then sets the ComposeView content. The composables read fragment state directly, so langArray
 * and localeStore must be ready before the first composition. SetMyPage stacks the organizer
 * header, a divider, the menu rows and a footer, and SetMenu routes language rows to a dropdown
 * item. The header is driven by viewModel.organizerData, which onResume refreshes from the
 * repository each time the screen returns.
 */
package com.syletro.android.accupasspartner.page.my

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import coil.compose.rememberAsyncImagePainter
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseFragment
import com.syletro.android.accupasspartner.databinding.FragmentMyBinding
import dialog.DialogResultListener
import myprofile.CancelHandler
import myprofile.CustomerServiceHandler
import myprofile.MyMenuItem
import myprofile.MyProfileScreenContent
import myprofile.PositiveHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.compose.clickableSingle
import app.compose.dpToSp
import app.compose.LocalTypography

/**
 * The binding type is declared as the generic ViewBinding, so bindView casts it back to
 * FragmentMyBinding; createBinding always returns that type, so the cast holds.
 */
class MyProfileFragment : BaseFragment<ViewBinding>() {


    /**
     * Resolved lazily by Koin on first access, like localeStore below.
     */
    val appPrefs: SessionInfo by inject()
    /**
     * Its language value decides which langArray entry is shown as the current language.
     */
    val localeStore: SpInfoProvider by inject()
    /**
     * Fragment-scoped view model from Koin; its organizerData feeds the header and is reposted in
     * onResume.
     */
    val viewModel: MyProfileVM by viewModel()
    /**
     * Filled from R.array.language_options in bindView. LanguageMenuItem reads indexes 0 and 1, so
     * the array needs at least two entries or building the language row throws.
     */
    lateinit var langArray: Array<String>


    /**
     * Builds a fresh dialog on each call, titled with accu_pass_contact; OK goes to a
     * PositiveHandler holding this fragment and Cancel goes to the shared CancelHandler.instance.
     */
    fun showConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.accu_pass_contact))
            .setPositiveButton(android.R.string.ok, PositiveHandler(this))
            .setNegativeButton(android.R.string.cancel, CancelHandler.instance)
            .create().show()
    }

    /**
     * Lays out the whole page in one column; the list order sets the menu row order, and both
     * callbacks pass through to SetMenu unchanged.
     */
    @Composable
    fun SetMyPage(
        list: List<MyMenuItem>,
        vm: MyProfileVM,
        onLanguageSelected: (String) -> Unit,
        onMenuItemClick: (MyType) -> Unit
    ) {

        Column(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Draws nothing until organizerData holds a value, but the divider below is still
            // shown.
            setOrgInfo(vm)

            SetDivider(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 30.dp,
                    end = 16.dp
                )
            )
            SetMenu(
                items = list,
                onLanguageSelected = onLanguageSelected,
                onMenuItemClick = onMenuItemClick
            )
            SetCompanyInfo()
        }
    }

    @Composable
    fun setOrgInfo(vm: MyProfileVM) {
        // Starts as null, so a composition before any value arrives skips the header; each later
        // post recomposes it.
        val data = vm.organizerData.observeAsState(null)
        data.value?.let {
            // Box stacks the grade badge over the 84dp photo at its bottom-end corner, so the 30dp
            // badge overlaps the avatar edge.
            Box {
                Image(
                    painter = rememberAsyncImagePainter(it.photoUrl),
                    contentDescription = "photo",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(84.dp),
                    contentScale = ContentScale.Crop)
                Image(
                    painter = rememberAsyncImagePainter(it.gradePhotoUrl),
                    contentDescription = "grade",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(30.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop)
            }

            // Long names wrap to at most two lines and then end with an ellipsis.
            Text(
                text = it.name,
                modifier = Modifier.padding(
                    start = 24.dp,
                    top = 9.dp,
                    end = 24.dp
                ),
                color = colorResource(R.color.grinch_green),
                fontSize = dpToSp(15.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2
            )
        }
    }

    @Composable
    fun SetMenu(
        items: List<MyMenuItem>,
        onLanguageSelected: (String) -> Unit,
        onMenuItemClick: (MyType) -> Unit
    ) {
        items.forEach {
            // Language rows open their own dropdown. Every other type is passed to
            // onMenuItemClick.
            if (it.type == MyType.Language) {
                LanguageMenuItem(
                    item = it,
                    onLanguageSelected = { language -> onLanguageSelected(language) }
                )
            } else {
                // Here it is the forEach item, so the click reports that row's own type.
                MenuItem(
                    item = it,
                    onClick = { onMenuItemClick(it.type) }
                )
            }
        }
    }

    @Composable
    fun LanguageMenuItem(
        item: MyMenuItem,
        onLanguageSelected: (String) -> Unit
    ) {
        var expanded by remember { mutableStateOf(false) } //展开状态
        // Kept in state so the dropdown opens 250dp above its anchor; the value is set again on
        // each click.
        val menuPosition = remember { mutableStateOf(DpOffset.Zero) }

        // Example: a language of "en_US" shows langArray[1], and any other value shows
        // langArray[0]. It is recomputed on every recomposition.
        val currentLanguage = if (localeStore.language == "en_US") langArray[1] else langArray[0]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clickableSingle {
                    expanded = true //点击后打开菜单
                    menuPosition.value = DpOffset(x = 0.dp, y = (-250).dp)
                }
                .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            item.imageRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }


            // Both texts take weight 1f, so the title and the current language split the width
            // left after the icon and arrow evenly.
            Text(
                text = getMenuItemTitle(item),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = item.imageRes?.let { 24.dp } ?: 0.dp),
                color = colorResource(R.color.text_primary),
                textAlign = TextAlign.Start,
                style = LocalTypography.current.body2
            )
            Text(
                text = currentLanguage,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                color = colorResource(R.color.text_primary),
                textAlign = TextAlign.End,
                style = LocalTypography.current.body2
            )

            if (item.hasNextPage) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "next",
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.CenterEnd
                )
            }
        }

        SetDivider()

        // The DropdownMenu is composed only while expanded; dismissing it or choosing an entry
        // sets expanded to false and removes it.
        if (expanded) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.fillMaxWidth(),
                offset = menuPosition.value,
            ) {
                // Example with two entries: index 0 gets a divider and index 1, the last, does
                // not. The checkmark goes on the entry whose text equals currentLanguage.
                langArray.forEachIndexed { index, language ->
                    LanguageSelectItem(
                        language,
                        index != langArray.size - 1,
                        currentLanguage == language
                    ) {
                        // Closes the menu before reporting; the callback receives the display
                        // string from langArray, not a locale code.
                        expanded = false
                        onLanguageSelected.invoke(language)
                    }
                }
            }
        }
    }


    @Composable
    fun LanguageSelectItem(
        selected: String,
        showDivider: Boolean,
        isChecked: Boolean,
        onClick: () -> Unit,
    ) {
        // The whole 64dp row is the click target.
        Row(
            modifier = Modifier
                .clickableSingle { onClick() }
                .fillMaxWidth()
                .height(64.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {


            Text(
                text = selected,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 20.dp),
                color = colorResource(R.color.selector_text),
                textAlign = TextAlign.Start,
                style = LocalTypography.current.body2
            )

            if (isChecked) {
                Image(
                    painter = painterResource(id = R.drawable.ic_check_default),
                    contentDescription = "check",
                    modifier = Modifier.padding(end = 20.dp)
                )
            }


        }

        // The divider is drawn below the row, outside it, so it is not part of the clickable area.
        if (showDivider) {
            SetDivider()
        }
    }


    @Composable
    fun MenuItem(item: MyMenuItem, onClick: () -> Unit) {
        // Same layout as LanguageMenuItem without the current-language text or dropdown.
        // clickableSingle comes before padding, so the click area also covers the 24dp side
        // padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clickableSingle { onClick() }
                .padding(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            item.imageRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp)
                )
            }


            Text(
                text = getMenuItemTitle(item),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = item.imageRes?.let { 24.dp } ?: 0.dp),
                color = colorResource(R.color.text_primary),
                textAlign = TextAlign.Start,
                style = LocalTypography.current.body2
            )

            if (item.hasNextPage) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    alignment = Alignment.CenterEnd
                )
            }
        }

        // Every row ends with a full-width divider, so the last menu row is followed by one too.
        SetDivider()
    }


    /**
     * Not composable, since it only reads string resources through getString, which needs the
     * fragment attached to a context.
     */
    fun getMenuItemTitle(item: MyMenuItem): String {
        // Version rows ignore nameRes: the accu_pass_version format string receives the literal
        // "1.1.5" as its argument.
        return if (item.type == MyType.Version) {
            String.format(
                getString(R.string.accu_pass_version),
                "1.1.5"
            )
        } else {
            getString(item.nameRes)
        }
    }


    @Composable
    fun SetCompanyInfo() {
        Text(
            text = stringResource(id = R.string.accu_pass_partner_ver),
            modifier = Modifier
                .padding(top = 56.dp),
            color = colorResource(R.color.phantom),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body6
        )
    }


    /**
     * The caller's modifier comes first, so padding such as SetMyPage's 16dp insets applies before
     * fillMaxWidth and the 1dp height.
     */
    @Composable
    fun SetDivider(
        modifier: Modifier = Modifier
    ) {
        Divider(
            modifier = modifier
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(id = R.color.divider_color)
        )
    }


    /**
     * screenId and screenName return the same literal.
     */
    override fun screenId(): String = "MyProfileFragment"

    override fun screenName(): String = "MyProfileFragment"

    /**
     * attachToParent is false because the fragment framework adds the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentMyBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: ViewBinding) {
        // Smart-casts the parameter so composeView can be reached below.
        binding as FragmentMyBinding
        // Must run before setContent below, because the composables read this lateinit array.
        langArray = resources.getStringArray(R.array.language_options)
        // Results posted under the key DIALOG_CLICK to the child fragment manager go to the
        // listener that wraps CustomerServiceHandler. With this as lifecycle owner, they are
        // delivered only while the fragment is at least started, and the listener is removed when
        // the fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            "DIALOG_CLICK", this,
            DialogResultListener(
                CustomerServiceHandler(
                    this
                )
            )
        )

        binding.composeView.apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // MyProfileScreenContent is built with the fragment and its result is then
                // invoked, so that call runs inside the composition.
                MyProfileScreenContent(this@MyProfileFragment)()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Republishes the repository's orgInfo each time the screen resumes, so the
        // header reflects changes made elsewhere. postValue delivers on the main thread later, not
        // during this call.
        viewModel.organizerData.postValue(viewModel.userRepository.orgInfo)
    }
}
