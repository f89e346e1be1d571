/*
 * Shows a bottom-sheet style dialog listing events as a Compose screen and reports the tapped
 * event back to its host. When the views are bound, it starts a first load through
 * LoadEventsLambda on the view model's coroutine scope, and the Compose tree then redraws from the
 * view model's events and isLoading LiveData. Scrolling to within five items of the end triggers
 * another load, guarded by view model flags and a network check. Tapping an item calls listener
 * before dismissing, so listener must be set before the user can tap.
 */
package com.syletro.android.accupasspartner.page.selectevent

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import coil.compose.AsyncImage
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.databinding.DialogSelectEventBinding
import app.common.AppUtils
import app.compose.EmptyView
import app.compose.LocalTypography
import app.compose.OnBottomReached
import app.compose.clickableSingle
import app.compose.dpToSp
import app.compose.linearLoadingView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.SessionInfo
import app.startup.DateFormatter
import app.selectevent.ui.LoadEventsLambda

/**
 * Uses the generic ViewBinding type but casts it to DialogSelectEventBinding wherever the compose
 * view is needed.
 */
class SelectEventDialog : BaseDialogFragment<ViewBinding>() {
    private val viewModel: SelectEventVM by viewModel()
    private val injected: SessionInfo by inject()
    /**
     * Optional callback: if it is null, tapping an event still dismisses the dialog but nothing is
     * reported.
     */
    var listener: OnEventSelectedListener? = null
    
    interface OnEventSelectedListener {
        fun onEventSelected(data: EventSimpleData)
    }

    override fun bindViews(binding: ViewBinding) {
        binding as DialogSelectEventBinding
        // Casts viewBinding rather than the parameter, which assumes both refer to the same
        // DialogSelectEventBinding that createBinding produced.
        applyTopMargin((viewBinding as DialogSelectEventBinding).composeView)
        // The dialog must already exist here, or the non-null assertion throws. Back presses
        // dismiss directly, and any other key falls through to default handling.
        dialog!!.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                // Returning true consumes the back key so the dialog's default back handling does
                // not also run.
                true
            } else {
                false
            }
        }

        viewModel.run {
            // Starts the first page load as soon as the views are bound, before the Compose
            // content is set. The list therefore starts empty until the events LiveData emits.
            viewModelScope.launch {
                LoadEventsLambda(viewModel)()
            }
        }

        (viewBinding as DialogSelectEventBinding).composeView.apply {
            // Ties the composition to the view tree's lifecycle so it is disposed when that
            // lifecycle is destroyed, not when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Screen(
                    onClose = { dismiss() },
                    onSelect = { event ->
                        listener?.onEventSelected(event)
                        dismiss()
                    }
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): ViewBinding {
        return DialogSelectEventBinding.inflate(inflater, root, false)
    }

    override fun screenName(): String = "SelectEventDialog"
    
    override fun screenId(): String = "SelectEventDialog"

    @Composable
    fun Screen(
        onClose: () -> Unit, 
        onSelect: (EventSimpleData) -> Unit
    ) {
        // Box stacks its children. The title is pinned to the top, and every later child is pushed
        // down 60dp so it sits below the 60dp-tall title.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(color = colorResource(R.color.white))
        ) {
            TitleView(
                onClose = onClose,
                modifier = Modifier.align(Alignment.TopCenter)
            )

            // Stays null until the view model first posts a list, while isLoading defaults to
            // false before its first value.
            val events = viewModel.events.observeAsState().value
            val isLoading = viewModel.isLoading.observeAsState(false).value

            linearLoadingView(
                show = isLoading,
                modifier = Modifier.padding(top = 60.dp)
            )

            // Picks one of three states. Null events draws nothing, an empty list draws the empty
            // placeholder, and any other list draws the scrolling list.
            run {
                if (events == null) {
                    return@run
                }
                if (events.isEmpty()) {
                    EmptyView(
                        image = R.drawable.ic_search,
                        textRes = R.string.text_empty_data_list,
                        colorRes = R.color.color_FF1F6B,
                        modifier = Modifier
                            .padding(top = 60.dp)
                            .fillMaxSize()
                    )
                    return@run
                }
                this@SelectEventDialog.EventListView(events = events, onClick = { onSelect(it) })
            }
        }
    }

    @Composable
    fun TitleView(onClose: () -> Unit, modifier: Modifier) {
        Box(modifier = modifier
            .height(60.dp)
            .fillMaxWidth()) {
            Image(painter = painterResource(id = R.drawable.comm_icon_close),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(40.dp)
                    .align(Alignment.CenterStart)
                    .clip(CircleShape)
                    .clickableSingle { onClose() })
            Text(
                text = stringResource(id = R.string.SelectEventDialog_title),
                color = colorResource(id = R.color.color_82848A),
                fontSize = 20.dp.dpToSp(),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }

    @Composable
    fun EventListView(events: List<EventSimpleData>, onClick: (EventSimpleData) -> Unit
    ) {
        val listState = rememberLazyListState()
        // The 60dp top padding matches the title height, and the bottom content padding keeps the
        // last item off the sheet's edge.
        LazyColumn(modifier = Modifier.padding(top = 60.dp), state = listState, contentPadding = PaddingValues(bottom = 16.dp)) {

            items(events) { data ->
                EventItemView(data = data, onClick = { onClick(data) })
            }
        }

        // Load the next page when the list nears its end
        OnBottomReached(listState, buffer = 5) {
            with(viewModel) {
                // Skips loading while isInitialized is true or hasSelection is false. Both flags
                // live in the view model, which decides when another page may be requested.
                if (isInitialized || !hasSelection) return@with
                // Without a network connection nothing is requested, and the callback does nothing
                // until OnBottomReached fires again.
                if (AppUtils.isNetworkAvailable(requireContext())) {
                    viewModelScope.launch {
                        LoadEventsLambda(viewModel)()
                    }
                }
            }
        }
    }

    @Composable
    fun EventItemView(data: EventSimpleData, onClick: () -> Unit) {
        // The whole card, including image, name and dates, forms one click target.
        Column(modifier = Modifier.clickableSingle { onClick() }) {
            AsyncImage(
                model = data.photoUrl,
                contentDescription = null,
                modifier = Modifier
                    .height(150.dp)
                    .padding(start = 40.dp, top = 14.dp, end = 40.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(5.dp)),
                placeholder = painterResource(id = R.drawable.ic_default_image),
                contentScale = ContentScale.FillBounds
            )

            Text(
                text = data.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 42.dp, top = 8.dp, end = 42.dp, bottom = 0.dp),
                color = colorResource(R.color.color_676B70),
                fontSize = 15.dp.dpToSp(),
                fontWeight = FontWeight.Medium
            )

            // formatDate is called with format option 2. The code then assumes the result starts
            // with a four-character year followed by one separator character.
            val startDate =
                DateFormatter().formatDate(data.startDateTime, data.timeZone, 2)
            // Takes characters 0 to 3 as the year. The substring at index 5 needs a result at
            // least five characters long, or it throws.
            val startYear = startDate.substring(0, 4)
            // Skips the separator at index 4 and keeps the rest as the date text. For a
            // 10-character result this yields the five characters at indices 5 to 9.
            val startDateStr = startDate.substring(5, startDate.length)

            val endDate =
                DateFormatter().formatDate(data.endDateTime, data.timeZone, 2)
            val endYear = endDate.substring(0, 4)
            val endDateStr = endDate.substring(5, endDate.length)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 42.dp, top = 8.dp, end = 42.dp, bottom = 0.dp)
            ) {

                YearAndDateView(startYear, startDateStr)

                // Draws a 10dp by 1dp dash between the start and end dates. The 20dp top padding
                // lowers it toward the date line rather than the year line.
                Spacer(
                    modifier = Modifier
                        .padding(top = 20.dp, end = 8.dp)
                        .background(colorResource(R.color.color_1F6B))
                        .width(10.dp)
                        .height(1.dp)
                )

                YearAndDateView(endYear, endDateStr)
            }
        }

    }

    @Composable
    fun YearAndDateView(year: String, date: String) {
        // Stacks the year above the date. The end padding separates this column from the dash or
        // the next column.
        Column(
            verticalArrangement = Arrangement.Top, modifier = Modifier.padding(end = 8.dp)
        ) {
            Text(
                text = year,
                color = colorResource(R.color.color_48484A),
                fontSize = 12.dp.dpToSp(),
                fontWeight = FontWeight.Medium,
                style = LocalTypography.current.body5
            )
            Text(
                text = date,
                color = colorResource(R.color.color_1F6B),
                fontSize = 14.dp.dpToSp(),
                fontWeight = FontWeight.Medium
            )
        }
    }
}
