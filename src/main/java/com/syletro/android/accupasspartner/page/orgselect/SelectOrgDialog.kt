/*
 * Builds a dialog fragment that starts an organizer fetch on the view model and renders the result
 * with Jetpack Compose inside the layout's ComposeView. bindViews launches FetchOrgListLambda in
 * the view model's coroutine scope, installs OrgDialogTheme as the Compose content and attaches
 * OrgDialogKeyListener, handing the last two this fragment. orgListPage observes the view model's
 * organizerList and loading LiveData and stacks a title, a loading indicator, an empty-state block
 * and the list. A null list means nothing has arrived yet, an empty one shows a reload prompt, and
 * a non-empty one shows rows that report taps through onSelect. The title text is a remembered
 * state that emptyView rewrites during composition.
 */
package com.syletro.android.accupasspartner.page.orgselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.compose.CircularLoadingView
import app.compose.clickableSingle
import app.compose.dpToPx
import app.compose.dpToSp
import app.data.SessionInfo
import coil.compose.rememberAsyncImagePainter
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.data.OrganizerSectionData
import com.syletro.android.accupasspartner.databinding.DialogSelectOrgBinding
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import orgselect.FetchOrgListLambda
import orgselect.OrgDialogKeyListener
import orgselect.OrgDialogTheme

class SelectOrgDialog :
    BaseDialogFragment<DialogSelectOrgBinding>() {

    /**
     * Resolved lazily by Koin on first access; bindViews touches it first when it launches the
     * fetch, so an OrgSelectVM definition has to be registered by then.
     */
    val viewModel by inject<OrgSelectVM>()
    val helper by inject<SessionInfo>()
    override fun screenId(): String {
        return "SelectOrgDialog"
    }

    override fun screenName(): String {
        return "SelectOrgDialog"
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DialogSelectOrgBinding.inflate(inflater, container, false)

    override fun bindViews(binding: DialogSelectOrgBinding) = with(binding) {
        // The fetch runs in the view model's scope rather than the fragment's, so it is cancelled
        // when the view model is cleared, not when this dialog's view goes away.
        viewModel.viewModelScope.launch {
            FetchOrgListLambda(viewModel)(this)
        }

        composeView.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, which fits a
            // fragment whose view can be torn down while the fragment itself lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OrgDialogTheme(this@SelectOrgDialog)()
            }
        }
        // The non-null assertion throws if the fragment has no dialog yet, so bindViews relies on
        // running after the dialog has been created.
        dialog!!.setOnKeyListener(OrgDialogKeyListener(this@SelectOrgDialog))

    }

    /**
     * Draws one 66dp tall row for an organizer; the whole row is the tap target and passes its own
     * data back through onSelect. The divider is emitted after the row as a sibling, so the
     * caller's layout decides where it goes.
     */
    @Composable
    fun orgItem(onSelect: (OrganizerSectionData) -> Unit, data: OrganizerSectionData) {

        Row(
            modifier = Modifier
                .clickableSingle {
                    onSelect(data)
                }
                .fillMaxWidth()
                .height(66.dp)
                .padding(start = 14.dp, end = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The Box overlays the 14dp grade badge on the bottom-end corner of the 55dp photo, so
            // both images share one slot in the row.
            Box {
                Image(
                    painter = rememberAsyncImagePainter(data.photoUrl),
                    contentDescription = "photo",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(55.dp),
                    contentScale = ContentScale.Crop
                )
                Image(
                    painter = rememberAsyncImagePainter(data.gradePhotoUrl),
                    contentDescription = "grade",
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(14.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop
                )
            }
            Text(
                text = data.name,
                modifier = Modifier.padding(start = 10.dp),
                color = colorResource(id = R.color.text_color),
                fontSize = 15.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

        }
        // The 80dp start inset roughly clears the 14dp row padding, the 55dp photo and the 10dp
        // name padding (14 + 55 + 10 = 79dp), so the line starts about under the name rather than
        // under the photo.
        Divider(
            modifier = Modifier
                .padding(start = 80.dp, end = 14.dp)
                .fillMaxWidth()
                .height(1.dp),
            color = colorResource(id = R.color.line_color)
        )

    }

    /**
     * Receives the view model and both callbacks from its caller rather than using the injected
     * field, so the caller chooses what retry and selection do.
     */
    @Composable
    fun orgListPage(vm: OrgSelectVM, onRetry: () -> Unit, onSelect: (OrganizerSectionData) -> Unit) {
        // Without an initial value this state is null until the LiveData holds something, and the
        // children below treat null as not loaded yet.
        val orgList = vm.organizerList.observeAsState()
        val loading = vm.loading.observeAsState(false)
        // Remembered so the text that emptyView writes survives recomposition; it starts as the
        // select-org title.
        val titleStr = remember {
            mutableStateOf(getString(R.string.st_systembar_select_org))
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            title(titleStr.value)
            CircularLoadingView(loading.value)
            // emptyView and orgList test the same list with opposite conditions, so at most one of
            // them draws anything; a null list leaves only the title and the loading indicator.
            emptyView(orgList.value, titleStr, onRetry)
            orgList(orgList.value, onSelect, vm)
        }
    }

    /**
     * Three cases: null draws nothing and leaves the title alone, an empty list draws the reload
     * prompt, and a non-empty list restores the select-org title and draws nothing itself, leaving
     * the rows to orgList.
     */
    @Composable
    fun emptyView(
        list: List<OrganizerSectionData>?,
        title: MutableState<String>,
        onRetry: () -> Unit,
    ) {
        // 当载入完成后进行判断
        if (list?.isEmpty() == true) {
            // Written during composition. The title changes to the app name while the list is
            // empty, and back once a reload brings entries.
            title.value = getString(R.string.app_name)
            emptyViewAction(onRetry)
        } else if (list != null) {
            title.value = getString(R.string.st_systembar_select_org)
        }
    }

    /**
     * Fills the available space and centres a column with the looping animation, a bold heading, a
     * dimmer description inset by 40dp and a 40dp tall reload button whose only action is onRetry.
     * The button's gradient runs vertically from offset 0 to 40dp converted to pixels, so it spans
     * exactly the button's height, first colour at the top and second at the bottom. The
     * background comes after the 40dp horizontal padding, so the pill is inset on both sides.
     */
    @Composable
    fun emptyViewAction(onRetry: () -> Unit) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top
            ) {
                lottieImage()
                Text(
                    text = stringResource(id = R.string.st_organizer_select_empty_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = colorResource(id = R.color.text_color),
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(id = R.string.st_organizer_select_empty_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 40.dp, top = 8.dp, end = 40.dp),
                    color = colorResource(id = R.color.text_38_color),
                    fontSize = 18.dp.dpToSp(),
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
                // button
                Box(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(start = 40.dp, end = 40.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(id = R.color.purple_btn_1),
                                    colorResource(id = R.color.purple_btn_2)
                                ),
                                start = Offset.Zero,
                                end = Offset(0f, 40.dp.dpToPx())
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .clickableSingle { onRetry() }
                        .clip(RoundedCornerShape(24.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.st_customs_btn_reload),
                        color = colorResource(id = R.color.white_color),
                        fontSize = 14.dp.dpToSp(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Draws nothing for a null or empty list, matching the cases that emptyView handles instead.
     */
    @Composable
    fun orgList(
        list: List<OrganizerSectionData>?,
        onSelect: (OrganizerSectionData) -> Unit,
        vm: OrgSelectVM
    ) {
        if (list != null && list.isNotEmpty()) {
            LazyColumn {
                // One orgItem per entry, in list order.
                items(list) {
                    orgItem(onSelect, it)
                }
                item {
                    // Sitting in a trailing item slot, this OrgListEffect is composed only when
                    // the LazyColumn composes that slot after all the rows; apply calls invoke on
                    // it and discards the result.
                    OrgListEffect(list, vm).apply { invoke() }
                }

            }

        }
    }

    /**
     * A fixed 55dp header that centres the given text both ways, so the title's height does not
     * change when emptyView swaps its text.
     */
    @Composable
    fun title(title: String) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(55.dp), contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.text_color),
                fontSize = 20.dp.dpToSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * rememberLottieComposition yields a null composition until the raw resource has loaded, so
     * the animation draws nothing at first and then loops forever.
     */
    @Composable
    fun lottieImage() {
        LottieAnimation(
            composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_empty_data)).value,
            modifier = Modifier.fillMaxWidth(),
            iterations = LottieConstants.IterateForever,
            alignment = Alignment.Center
        )

    }

}
