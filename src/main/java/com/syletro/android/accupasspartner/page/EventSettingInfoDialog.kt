/*
 * Shows a full-screen dialog that summarizes the last verification setup: the event name, the
 * ticket types (or a single "all" line) and the staff name, drawn with Compose inside a
 * view-binding layout. newInstance puts the mode string and the VerifyData into the arguments.
 * bindViews reads them back before it calls setContent, so every composable here depends on
 * bindViews having run first. The mode decides the success banner, the title, how back behaves and
 * which bottom button appears. The title's back action and the hardware back key both go through
 * onBackClick, and each dismissal posts a fragment result.
 */
package com.syletro.android.accupasspartner.page

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.compose.LocalTypography
import app.compose.NextBtn
import app.compose.QaView
import app.compose.TitleView
import app.compose.clickableSingle
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.DialogEventSettingInfoBinding
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketDialog
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import verify.VerifyData
import verify.OpenDashboardLambda
import verify.OpenHelpLambda

/**
 * The type parameter is plain ViewBinding, so createBinding builds the concrete
 * DialogEventSettingInfoBinding and bindViews casts it back.
 */
class EventSettingInfoDialog : BaseDialogFragment<ViewBinding>() {

    /**
     * Assigned only in bindViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var previousVerifyData: VerifyData
    /**
     * The code compares this with "STAFF_NOT_AUTHORIZED_MODE", "STAFF_AUTHORIZED_MODE" and
     * "ORG_MODE". The empty default matches none of them, which gives no banner, a back-enabled
     * lastVerifyInfoTitle title, no bottom button and 68dp of bottom padding.
     */
    private var mode: String = ""

    companion object {
        /**
         * The values go into arguments so they survive fragment recreation; the keys must match
         * the ones bindViews reads.
         */
        fun newInstance(mode: String, previousVerifyData: VerifyData): EventSettingInfoDialog {
            return EventSettingInfoDialog().apply {
                arguments = Bundle().apply {
                    putString("MODE", mode)
                    putParcelable("PREVIOUS_VERIFY_DATA", previousVerifyData)
                }
            }
        }
    }

    /**
     * The Box stacks the scrolling column, the title and the bottom button. The column's 56dp top
     * padding keeps its content clear of the title, which is drawn over it.
     */
    @Composable
    fun SettingInfoScreen() {
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.grey_F5F5F5))) {

            Column(
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 56.dp,
                        end = 0.dp,
                        // Leave room for the bottom button, which authorized staff mode does not show
                        bottom = if (mode == "STAFF_AUTHORIZED_MODE") 0.dp else 68.dp
                    )
                    .verticalScroll(rememberScrollState()),
                Arrangement.Top
            ) {
                // The animated success banner appears only for staff who are not yet authorized.
                if (mode == "STAFF_NOT_AUTHORIZED_MODE") {
                    AuthSuccessView()
                }
                Spacer(Modifier.height(10.dp))
                SubTitle(R.string.settingInfoTitle1)
                Content(
                    listOf(
                        previousVerifyData.event.name,
                    )
                )

                SubTitle(R.string.ticketTypeTitle)
                // When all ticket classes are selected this is one line with the "all" label;
                // otherwise there is one bullet per verify item. An empty item list gives a card
                // with no lines.
                val ticketTypeName = if (previousVerifyData.isSelectAllTicketClass) {
                    listOf(
                        "• ${getString(R.string.selectEventAndTicketTypeAll)}"
                    )
                } else {
                    previousVerifyData.verifyItemList.map {
                        "• ${it.name}"
                    }.toList()
                }

                // The dashboard button appears only in ORG_MODE.
                Content(ticketTypeName, mode == "ORG_MODE") {
                    // On each tap OpenDashboardLambda is built with this fragment and invoked at
                    // once.
                    OpenDashboardLambda(this@EventSettingInfoDialog)()
                }

                SubTitle(R.string.staffTitle)
                // An empty staff name falls back to the all-staff label.
                val staffName = previousVerifyData.staffName.ifEmpty { getString(R.string.all_staff) }
                Content(listOf(staffName))
                QaView(Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 20.dp)
                ) {
                    OpenHelpLambda(this@EventSettingInfoDialog)()
                }
            }

            // It is declared after the column so it draws on top. In STAFF_NOT_AUTHORIZED_MODE it
            // switches to the go-to-verification title and hides its back control.
            TitleView(
                modifier = Modifier.align(Alignment.TopCenter),
                textRes = if (mode == "STAFF_NOT_AUTHORIZED_MODE") R.string.go_to_verification_title else R.string.lastVerifyInfoTitle,
                showBack = mode != "STAFF_NOT_AUTHORIZED_MODE"
            ) {
                onBackClick()
            }

            // This can draw nothing; see ShowNextBtn.
            ShowNextBtn(Modifier.align(Alignment.BottomCenter))
        }
    }

    /**
     * If the activity is not a BaseVerifyActivity, the safe cast yields null and nothing happens,
     * so the dialog stays open.
     */
    private fun onBackClick() {
        // In this mode the title has no close button and back ends the whole verify activity
        // rather than dropping back beneath this dialog.
        if (mode == "STAFF_NOT_AUTHORIZED_MODE") {
            (activity as? BaseVerifyActivity<*>)?.finish()
        } else dismiss()
    }

    override fun bindViews(binding: ViewBinding) {
        // The !! throws if the dialog was created without newInstance's VerifyData argument.
        previousVerifyData = requireArguments().getParcelable("PREVIOUS_VERIFY_DATA")!!
        // A missing mode becomes "", which selects the default layout described on the field.
        mode = requireArguments().getString("MODE", "")

        val composeView = (binding as DialogEventSettingInfoBinding).composeView
        composeView.run {
            // Disposes the composition when the view tree's lifecycle is destroyed rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SettingInfoScreen()
            }
        }
        // Returns true for every key, so the dialog's own back handling never runs. Acting only on
        // ACTION_UP makes one back press (down then up) call onBackClick once.
        dialog!!.setOnKeyListener(object :DialogInterface.OnKeyListener{
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    onBackClick()
                }
                return true
            }
        })
    }

    /**
     * Does by hand what a generated bind would do. A layout without compose_view throws with the
     * id's resource name, and a root that is not a ConstraintLayout fails the cast.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val rootView = inflater.inflate(R.layout.dialog_event_setting_info, container, false)
        val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.compose_view)
        if (composeView == null) {
            val resourceName = rootView.resources.getResourceName(R.id.compose_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return DialogEventSettingInfoBinding(rootView as ConstraintLayout, composeView)
    }

    @Composable
    private fun AuthSuccessView() {
        Box(Modifier
            .height(270.dp)
            .fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(Modifier
                .offset(0.dp, 38.dp), Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                // value stays null until the raw animation resource has loaded, so the 76dp slot
                // starts out empty.
                val loadingAnim = rememberLottieComposition(
                    spec = LottieCompositionSpec.RawRes(
                        R.raw.verify_success
                    ),
                    imageAssetsFolder = null
                ).value
                LottieAnimation(
                    composition = loadingAnim,
                    modifier = Modifier.size(76.dp),
                    isPlaying = true,
                    alignment = Alignment.Center
                )
                Text(
                    text = stringResource(id = R.string.auth_success),
                    color = colorResource(id = R.color.green_4FCC6F),
                    style = LocalTypography.current.body1,
                    modifier = Modifier.padding(top = 24.dp)
                )
            }
        }
    }

    /**
     * The first padding is the outer margin. The clip and background then shape the grey card, and
     * the second padding insets the text inside it, so reordering these modifiers changes the
     * look.
     */
    @Composable
    private fun Content(
        textList: List<String>,
        needShowDashboard: Boolean = false,
        openDashboard: (() -> Unit)? = null
    ) {
        Column(
            modifier = Modifier
                .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(3.dp))
                .background(colorResource(id = R.color.grey_EFEFF3))
                .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
            Arrangement.Top
        ) {
            textList.forEachIndexed { index, s ->
                Text(
                    text = s,
                    color = colorResource(id = R.color.grey_363C48),
                    style = LocalTypography.current.body3
                )
                // Spacers go only between lines: three lines give two 10dp gaps.
                if (index < textList.size - 1) {
                    Spacer(Modifier.height(10.dp))
                }
            }

            // The button depends only on the flag; if the flag is true and no lambda is given, the
            // button shows but a tap does nothing.
            if (needShowDashboard) {
                DashboardBtnView {
                    openDashboard?.invoke()
                }
            }
        }
    }

    @Composable
    private fun DashboardBtnView(click: (() -> Unit)) {
        // clip comes before background so the white fill is rounded, and the border uses the same
        // 88dp shape so the outline matches it.
        Row(
            modifier = Modifier
                .padding(0.dp, 16.dp, 0.dp, 0.dp)
                .fillMaxWidth()
                .height(40.dp)
                .clip(RoundedCornerShape(88.dp))
                .background(Color.White)
                .border(1.dp, colorResource(id = R.color.orange_FF834F), RoundedCornerShape(88.dp))
                .clickableSingle {
                    click.invoke()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_ticket_orange),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = stringResource(id = R.string.attendances_dashboard),
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.orange_FF804B),
                style = LocalTypography.current.button2
            )
        }
    }

    @Composable
    private fun ShowNextBtn(modifier: Modifier) {
        // Only these two modes get a bottom button; the others rely on the column's bottom padding
        // logic instead.
        if (mode == "STAFF_NOT_AUTHORIZED_MODE" || mode == "ORG_MODE") {
            NextBtn(
                modifier = modifier,
                textRes = if (mode == "ORG_MODE") R.string.change_verification else R.string.start_verification,
                elevation = 10
            ) {
                // ORG_MODE opens a new SelectEventAndTicketDialog on the activity's fragment
                // manager with the previous-setting view turned off, and leaves this dialog open
                // beneath it. The other mode just dismisses, which fires onDismiss's result.
                if (mode == "ORG_MODE") {
                    activity?.let {
                        SelectEventAndTicketDialog().apply {
                            arguments = Bundle().apply {
                                putBoolean("IS_SHOW_PREVIOUS_SETTING", false)
                            }
                        }.show(it.supportFragmentManager, "SelectEventAndTicketDialog")
                    }
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Draws a 4x17dp orange bar, then the label 8dp to its right.
     */
    @Composable
    private fun SubTitle(@StringRes label: Int) {
        Row(
            modifier = Modifier.padding(start = 25.dp),
            Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(
                Modifier
                    .height(17.dp)
                    .width(4.dp)
                    .background(
                        colorResource(id = R.color.orange_FF6F29)
                    )
            )

            Text(
                text = stringResource(id = label),
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(id = R.color.grey_3F484C),
                style = LocalTypography.current.body3
            )
        }
    }

    /**
     * Gives the class's simple name, "EventSettingInfoDialog"; screenName returns the same string.
     */
    override fun screenId(): String {
        return EventSettingInfoDialog::class.java.simpleName
    }

    override fun screenName(): String {
        return EventSettingInfoDialog::class.java.simpleName
    }

    /**
     * Runs after the base dismissal on every dismiss and sends "EVENT_SETTING_DIALOG_ON_DISMISS"
     * under "DIALOG_BUNDLE_KEY" to any listener registered on "DIALOG_CLICK" in the parent
     * fragment manager.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setFragmentResult(
            "DIALOG_CLICK",
            bundleOf("DIALOG_BUNDLE_KEY" to "EVENT_SETTING_DIALOG_ON_DISMISS")
        )
    }
}
