/*
 * Shows a full-screen hint dialog that walks the user through ticket verification and then opens
 * the QR code screen. bindViews reads a boolean preference and the VerifyData argument, then hands
 * Compose content to Screen. Screen owns a two-page PagerState and a flag that turns true once
 * page 1 has been current. TopView stacks a fixed title bar over MiddleView, which shows either a
 * swipeable two-step pager or one static step, depending on the preference. BottomView draws page
 * indicators and a button that moves from page 0 to page 1, or else opens the scanner and closes
 * the dialogs.
 */
package com.syletro.android.accupasspartner.page.selecteventandticket

import android.app.Dialog
import android.os.Bundle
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.BottomSheetVerifyTicketHintBinding
import com.syletro.android.accupasspartner.page.qrcode.QrCodeActivity
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.compose.LocalTypography
import app.compose.clickableSingle
import app.data.SpInfoProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import verify.VerifyData

/**
 * The arguments bundle must hold a VerifyData under PREVIEW_DATA, because bindViews unwraps it
 * with !! and throws a NullPointerException if it is absent.
 */
class VerifyTicketHintDialogFragment() : BaseDialogFragment<BottomSheetVerifyTicketHintBinding>() {

    /**
     * Set in bindViews and read by openQrCodeAndDismiss; reading it before bindViews has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var previewData: VerifyData

    private val preferenceManager: SpInfoProvider by inject()

    override fun bindViews(binding: BottomSheetVerifyTicketHintBinding) {
        // Read once and passed down as a plain Boolean, so a change to the preference while the
        // dialog is open does not switch the layout.
        val isNewEFlowMode = preferenceManager.store.getBoolean("IS_TICKET_NEW_E_FLOW")
        previewData = requireArguments().getParcelable<VerifyData>("PREVIEW_DATA")!!

        // Ties disposal of the composition to the destruction of the view tree's lifecycle rather
        // than to window detachment, so it lasts as long as the fragment's view.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            Screen(isNewEFlowMode)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = BottomSheetVerifyTicketHintBinding.inflate(inflater, container, false)

    /**
     * MiddleView is placed first and the 56dp bar second in the same Box, so the bar draws on top
     * and hides the top 56dp of the pager content.
     */
    @Composable
    fun TopView(isNewEFlowMode: Boolean, pagerState: PagerState,secondPageReached:Boolean) {
        Box {
            MiddleView(modifier = Modifier.align(Alignment.TopCenter),isNewEFlowMode,pagerState,secondPageReached)
            Box(modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(R.color.B1))
                .align(Alignment.TopCenter)) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(id = R.string.verify_ticket_hint_sheet_dialog_title2),
                    color = colorResource(id = R.color.W2),
                    style = LocalTypography.current.h3
                )
                Image(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 20.dp)
                        .size(16.dp)
                        .clickableSingle {
                            // Closing here does not start the scanner and leaves the
                            // SelectEventAndTicketDialog untouched; only openQrCodeAndDismiss
                            // closes both.
                            this@VerifyTicketHintDialogFragment.dismiss()
                        },
                    painter = painterResource(R.drawable.ic_next),
                    colorFilter = ColorFilter.tint(colorResource(R.color.T1)),
                    contentDescription = "next"
                )
            }
        }
    }

    @Composable
    fun MiddleView(modifier: Modifier, isNewEFlowMode: Boolean, pagerState: PagerState,secondPageReached:Boolean) {
        if(isNewEFlowMode){
            HorizontalPager(
                state = pagerState,
                beyondViewportPageCount = 1,
                verticalAlignment = Alignment.Top,
                userScrollEnabled = true
            ) { index ->
                Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                    LottieImage(index,secondPageReached)
                    // Page 1 stays blank until secondPageReached turns true, which happens only once
                    // currentPage reaches 1. Because the pager composes one page ahead, page 1 is
                    // composed early but shows nothing while page 0 is current.
                    if(index == 0 || (secondPageReached&&index == 1))
                    HintText(
                        modifier = Modifier.align(Alignment.CenterHorizontally),index
                    )
                }
            }
        }else{
            // 没有开启新版E，显示老的文案界面
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
                // Relies on the default secondPageReached of true, though index 0 is shown
                // regardless of it.
                LottieImage(0)
                HintText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),0
                )
            }
        }

    }

    /**
     * Button and indicators sit in a Column pinned to the bottom of a full-size Box; the caller's
     * modifier is appended after fillMaxSize.
     */
    @Composable
    fun BottomView(modifier: Modifier, isNewEFlowMode: Boolean, pagerState: PagerState) {
        val coroutineScope = rememberCoroutineScope()
        Box(modifier = Modifier
            .fillMaxSize()
            .then(modifier)) {
            Column(modifier = Modifier.align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top) {
                if (isNewEFlowMode) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        val selectedColor = colorResource(id = R.color.O1)
                        val unselectedColor = colorResource(id = R.color.T6)
                        // pageCount comes from Screen and is 2, so two 32x8dp bars are drawn;
                        // reading currentPage here recomposes the row on each page change, so the
                        // O1 colour follows the current page.
                        for (i in 0 until pagerState.pageCount) {
                            val color = if (pagerState.currentPage == i) {
                                selectedColor
                            } else {
                                unselectedColor
                            }
                            val tabWidth = 32.dp
                            Box(
                                modifier = Modifier
                                    .padding(8.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(color)
                                    .size(width = tabWidth, height = 8.dp)
                                    .clickableSingle {
                                        // scrollToPage is a suspend function that jumps without
                                        // animation, so it runs in a scope tied to this
                                        // composition.
                                        coroutineScope.launch {
                                            pagerState.scrollToPage(i)
                                        }
                                    }
                            )
                        }
                    }
                }
                val brush = Brush.verticalGradient(
                    colors = listOf(Color(android.graphics.Color.parseColor("#3E97D3")),
                        Color(android.graphics.Color.parseColor("#1074CC"))))
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .height(67.dp),elevation = 12.dp){
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 14.dp, bottom = 14.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .clip(RoundedCornerShape(25.dp))
                        .background(brush)
                        .clickableSingle {
                            // Example: in the new flow on page 0, a tap scrolls to page 1. There
                            // currentPage is 1, so the next tap opens the scanner. In the old flow
                            // the first tap opens the scanner, even though currentPage is 0.
                            if (isNewEFlowMode && pagerState.currentPage == 0) {
                                coroutineScope.launch {
                                    pagerState.scrollToPage(1)
                                }
                            } else {
                                openQrCodeAndDismiss()
                            }
                        }
                ) {
                    Text(
                        text = if (isNewEFlowMode && pagerState.currentPage == 0) {
                            stringResource(id = R.string.developer_button_next)
                        } else {
                            stringResource(id = R.string.got_it)
                        },
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        style = LocalTypography.current.button1
                    )
                }}
            }
        }
    }

    /**
     * Index 0 selects the step-one strings and any other index selects step two. The caller's
     * modifier is appended after the padding, which lets parent Columns center both texts.
     */
    @Composable
    fun HintText(modifier: Modifier = Modifier, index: Int){
        val titleText = stringResource(if(index ==0) R.string.verify_page_step1_title else R.string.verify_page_step2_title)
        Text(
            text = titleText,
            color = Color.Black,
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 0.dp).then(modifier),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.h5
        )
        val contentText = stringResource(if(index ==0) R.string.verify_page_step1_content else R.string.verify_page_step2_content)
        Text(
            text = contentText,
            color = colorResource(id = R.color.T6),
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 0.dp).then(modifier),
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body3
        )
    }

    /**
     * Index 0 plays scan_ticket and any other index plays verify_ticket. The composition is
     * requested before the visibility check, so page 1's animation loads while hidden. The default
     * of true lets callers outside the pager skip the gate.
     */
    @Composable
    fun LottieImage(index: Int,secondPageReached:Boolean = true){
        Box(modifier = Modifier.fillMaxWidth()) {
            val image = if(index == 0) R.raw.scan_ticket else R.raw.verify_ticket
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(image))
            // Same gate as the hint text in MiddleView, so page 1's image and text appear
            // together.
            if(index==0 || (secondPageReached&& index ==1)){
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier.fillMaxWidth().graphicsLayer(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }

    @Composable
    fun Screen(isNewEFlowMode: Boolean) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The page count is fixed at 2. The state is also created in the old flow, where
            // BottomView only reads currentPage, which stays 0.
            val pagerState = rememberPagerState(initialPage = 0, pageCount = {2})
            // Held with remember, not rememberSaveable, so the flag survives recomposition but
            // starts false again after the composition is recreated.
            val secondPageReached = remember { mutableStateOf(false) }
            // Once the second page has been reached, its hint stays visible
            LaunchedEffect(pagerState) {
                // snapshotFlow re-emits whenever currentPage changes. Only the value 1 sets the
                // flag, and nothing resets it, so swiping back to page 0 keeps page 1 filled in.
                // The effect restarts only if the pagerState object itself changes.
                snapshotFlow { pagerState.currentPage }
                    .distinctUntilChanged()
                    .collect { if (it == 1) secondPageReached.value = true }
            }
            // Reading .value here makes Screen recompose when the flag flips, which passes the new
            // value down to the pager pages.
            TopView(isNewEFlowMode,pagerState,secondPageReached.value)
            BottomView(modifier = Modifier.align(Alignment.BottomCenter), isNewEFlowMode, pagerState)
        }
    }

    fun openQrCodeAndDismiss() {
        // Starts the QR code screen with the VerifyData from the arguments and the literal mode
        // string "ORG_MODE".
        QrCodeActivity.launcher.startWithVerifyData(requireActivity(), previewData,"ORG_MODE")
        // 如果之前弹过一次，则把弹窗也关闭
        (activity?.supportFragmentManager?.findFragmentByTag("SelectEventAndTicketDialog") as DialogFragment?)?.dismiss()
        // Runs after the activity is launched, so the hint closes whether or not the tagged dialog
        // existed.
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, so the safe call skips setting the animation in that case. When
        // it is present, its windowAnimations is set to the full-screen slide style before the
        // dialog is returned.
        dialog.window?.run {
            attributes?.run {
                windowAnimations = R.style.Theme_AccuPassPartnerSdk_FullScreenSlide
            }
        }
        return dialog
    }

    /**
     * The returned string is fixed text that differs from the class name, so renaming the class
     * does not change it.
     */
    override fun screenId() = "VerifyTicketHintSheetDialogFragment"

    override fun screenName() = "VerifyTicketHintSheetDialogFragment"

}
