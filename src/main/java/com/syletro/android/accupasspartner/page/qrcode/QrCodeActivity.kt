/*
 * Runs the ticket-scanning screen. It picks a presenter from the MODE extra, sends each code the
 * camera pipeline decodes to that presenter, and shows the verify result in a panel. Launcher
 * starts the screen with MODE, and sometimes PREVIOUS_VERIFY_DATA, in the intent. onCreate and
 * onNewIntent both call initMode, which builds the presenter and the Compose menu, and onResume
 * creates and starts the camera once the CAMERA permission is held. onPause stops the preview and
 * detaches the flash listeners, and updateCameraPermissionUi attaches them again on the next
 * resume.
 */
package com.syletro.android.accupasspartner.page.qrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.page.BaseVerifyActivity
import com.syletro.android.accupasspartner.page.EventSettingInfoDialog
import com.syletro.android.accupasspartner.page.qrcode.staffauthorized.AuthorizedStaffActivity
import com.syletro.android.accupasspartner.page.qrcodeticketdetail.QrCodeTicketDetailActivity
import com.syletro.android.accupasspartner.page.searchticket.SearchTicketActivity
import com.syletro.android.accupasspartner.data.VerifyTicketResponse
import com.syletro.android.accupasspartner.databinding.ActQrcodeScanningBinding
import com.syletro.android.accupasspartner.widget.dialog.AuthInvalidDialog
import com.syletro.android.accupasspartner.widget.dialog.OneActionDialog
import com.syletro.android.accupasspartner.widget.dialog.PreviousSettingDialog
import com.syletro.android.accupasspartner.widget.dialog.TwoActionDialog
import org.koin.android.ext.android.inject
import app.common.setGone
import app.common.setOnClick
import app.network.api.ApiClient
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.qrcode.presenter.BasicQrCodePresenter
import app.qrcode.presenter.QrCodeContract
import app.qrcode.presenter.StaffAuthPresenter
import app.qrcode.presenter.StaffQrCodePresenter
import app.ticket.verify.TicketResultMapper
import app.ticket.verify.TicketVO
import camera.CameraSource
import barcode.BarcodeProcessor
import qrcode.ui.AuthorizeStaffAction
import qrcode.ui.DismissInfoDialog
import qrcode.ui.DismissRequestDialog
import actions.FlashToggleListener
import qrcode.ui.OpenSettingsAction
import qrcode.ui.QrCodeThemeContent
import qrcode.ui.SetPositionAction
import qrcode.ui.ToggleFlashlightAction
import qrcode.ui.ToggleMenuAction
import actions.VibrationToggleListener
import actions.VoiceToggleListener
import app.compose.AnimMenuButton
import app.compose.clickableSingle
import verify.VerifyData
import verifyview.VerifyItemViewFactory
import java.io.IOException
import java.util.Calendar

/**
 * This activity include both staff and org user.
 */
class QrCodeActivity : BaseVerifyActivity<ViewBinding>() {
    public companion object {
        @JvmField public val launcher: Launcher = Launcher()
        private const val MODE_STAFF_AUTHORIZED: String = "STAFF_AUTHORIZED_MODE"
        private const val MODE_STAFF_NOT_AUTHORIZED = "STAFF_NOT_AUTHORIZED_MODE"
        private const val MODE_ORG: String = "ORG_MODE"
        /**
         * Records the start time in epoch milliseconds before verifying, so the elapsed verify
         * time can be measured from this point.
         */
        fun verifyCode(activity: QrCodeActivity, code: String) {
            Log.e("QQQ", "verify " + code)
            activity.verifyStartTime = Calendar.getInstance().timeInMillis
            activity.verifyTicket(code, activity.previousVerifyData.isSelectAllTicketClass, false, false)
        }
        @Composable
        internal fun ShowMenu(
            activity: QrCodeActivity,
            menuIconList: IntArray,
            menuItemList: List<String>,
            onBackPressed: () -> Boolean,
        ) {
            val screenWidth = LocalConfiguration.current.screenWidthDp
            // Spreads the buttons over a half circle without touching either end: with 3 icons the
            // interval is 45, so the buttons get 45, 90 and 135.
            val menuDegreeInterval = 180.0 / (menuIconList.size + 1)
            // remember keeps both states across recompositions; the menu starts as None and the
            // selection starts at -1, meaning nothing is chosen.
            val menuState = remember { mutableStateOf(MenuDraw.None) }
            val selectedMenuIndex = remember { mutableStateOf(-1) }

            // onBackPressed is called again on every recomposition, and a true result collapses
            // the menu to None.
            if (onBackPressed()) {
                menuState.value = MenuDraw.None
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                for (item in menuIconList.indices) {
                    AnimMenuButton(
                        readMenuState(menuState),
                        (item + 1) * menuDegreeInterval,
                        menuItemList[item],
                        menuIconList[item],
                        screenWidth,
                        item,
                        remember(selectedMenuIndex, item) { SetPositionAction(item, selectedMenuIndex) },
                    )
                }

                // Declared after the buttons, so Box draws the toggle icon on top of them.
                activity.MenuOpen(
                    readMenuState(menuState),
                    ToggleMenuAction(activity, menuState),
                )
            }

            val currentMenu = readSelectedIndex(selectedMenuIndex)
            // -1, and any index outside the list, stops here after the menu has been drawn, so no
            // action runs until a button stores a valid index.
            if (!(currentMenu >= 0 && currentMenu < menuItemList.size)) return
            val selectedItem = menuItemList[currentMenu]
            // Items are matched by their localized string resource text. A label that matches none
            // of the four branches opens nothing, but the code below still flips the menu state
            // and clears the selection.
            if (selectedItem == activity.getString(R.string.search_ticket)) {
                Log.e("QQQ", "gotoSearchPage")
                val mode = activity.currentMode
                val verifyData = activity.previousVerifyData
                val intent = Intent(activity, SearchTicketActivity::class.java)
                intent.putExtra("PREVIOUS_VERIFY_DATA", verifyData)
                intent.putExtra("MODE", mode)
                activity.startActivity(intent)
            } else if (selectedItem == activity.getString(R.string.event_setting)) {
                Log.e("QQQ", "showSettingDialog")
                // Set before each dialog is shown; onNewIntent clears it again after dismissing
                // every open dialog.
                activity.isErrorShown = true
                EventSettingInfoDialog.newInstance(
                    activity.currentMode,
                    activity.previousVerifyData,
                ).show(activity.supportFragmentManager, "EventSettingInfoDialog")
            } else if (selectedItem == activity.getString(R.string.previous_event_setting)) {
                Log.e("QQQ", "showPreviousSettingDialog ${activity.currentMode}")
                activity.isErrorShown = true
                val dialog = PreviousSettingDialog.createDialog(activity)
                // The dialog closes itself on either button. The first button hands off to
                // AuthorizeStaffAction, and the second only dismisses the dialog.
                dialog.dismissOnAction = true
                dialog.onFirstActionListener = AuthorizeStaffAction(activity)
                dialog.onSecondActionListener = DismissInfoDialog
                dialog.show(activity.supportFragmentManager, "PreviousSettingDialog")
            } else if (selectedItem == activity.getString(R.string.authorized_staff)) {
                val intent = Intent(activity, AuthorizedStaffActivity::class.java)
                intent.putExtra("PREVIOUS_VERIFY_DATA", activity.previousVerifyData)
                activity.startActivity(intent)
            }

            // After a selection is handled, Open and Close swap, so choosing an item also flips
            // the fan. None stays None.
            when (menuState.value) {
                MenuDraw.Open -> {
                    menuState.value = MenuDraw.Close
                }
                MenuDraw.Close -> {
                    menuState.value = MenuDraw.Open
                }
                else -> Unit
            }
            // Clear the selection so the chosen action runs only once.
            selectedMenuIndex.value = -1
            // Reached only when a valid selection was handled, so the progress bar is hidden after
            // each menu action.
            activity.setProgressVisible(false)
        }
        private fun readMenuState(menuState: MutableState<MenuDraw>): MenuDraw {
            return menuState.value
        }
        private fun readSelectedIndex(selectedIndex: MutableState<Int>): Int {
            return selectedIndex.value
        }
    }
    /**
     * Assigned in initMode before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var manager: QrCodeContract
    /**
     * Koin resolves these injected dependencies lazily, on first access.
     */
    val settings: SpInfoProvider by inject()
    val sessionStore: SessionInfo by inject()
    val apiClient: ApiClient by inject()
    val qrCodeViewModel: QrCodeVM by inject()
    var mode: String? = null
    var lastMode: String? = null
    var isFlashOn = false
    val currentMode: String
        get() = mode!!
    public var cameraSource: CameraSource? = null
    var isVerifying: Boolean = false
    var pendingCode: String = ""
    val ticketGrouper = TicketResultMapper()
    private val scanningBinding: ActQrcodeScanningBinding
        get() = binding as ActQrcodeScanningBinding
    var pendingAction: String = ""
    /**
     * Registered in a property initializer, so the registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            if (granted) {
                updateCameraPermissionUi(granted)
            } else {
                // After a denial, a false rationale flag from the platform means the system will
                // not show the request again. The only way left is the settings screen, so the
                // dialog offers that.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA,
                    )
                ) {
                    val title = getString(R.string.need_permission)
                    val description = getString(R.string.please_turn_on_camera_permission)
                    val firstAction = getString(R.string.go_to_settings)
                    val secondAction = getString(R.string.Cancel)
                    val bundle = Bundle()
                    bundle.putString("title", title)
                    bundle.putString("description", description)
                    bundle.putString("first_action", firstAction)
                    bundle.putString("second_action", secondAction)
                    // action_orientation is passed as 1 to TwoActionDialog, which reads it from
                    // the bundle.
                    bundle.putInt("action_orientation", 1)
                    val dialog = TwoActionDialog()
                    dialog.arguments = bundle
                    dialog.dismissOnAction = true
                    dialog.onFirstActionListener = OpenSettingsAction(this)
                    dialog.onSecondActionListener = DismissRequestDialog
                    dialog.show(supportFragmentManager, "TwoActionDialog")
                    // The hint goes back to the scan prompt, and the flash controls keep whatever
                    // state they had before.
                    scanningBinding.tvScanHint.text = getString(R.string.scan_qr_code_hint)
                } else {
                    updateCameraPermissionUi(granted)
                }
            }
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
        )
        initMode(intent)
        // Passing true launches the permission request when CAMERA is missing. The grant callback
        // then updates the UI, and the camera itself starts in onResume.
        checkCameraPermission(true)
        isProcessing = true
    }
    override fun onDestroy() {
        super.onDestroy()
        // The camera source lives across pause and resume, and only destruction releases it.
        cameraSource?.release()
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent. initMode then reads MODE
        // from it and builds a fresh presenter, replacing the previous one.
        setIntent(intent)
        Log.e("QQQ", "onNewIntent")
        // Every open DialogFragment is dismissed, so no dialog from the previous mode stays on top
        // of the new one.
        supportFragmentManager.fragments.forEach {
            if (it is DialogFragment) {
                it.dismiss()
            }
        }
        isErrorShown = false
        setProgressVisible(false)
        initMode(intent)
    }
    override fun getScreenName(): String = "QrCodeActivity"
    override fun getScreenClass(): String = "QrCodeActivity"
    override fun onPause() {
        super.onPause()
        // Stops the preview while paused. The listeners are cleared so the switches stay detached
        // until updateCameraPermissionUi sets them again.
        scanningBinding.qrPreview.stop()
        scanningBinding.switchFlash.setOnCheckedChangeListener(null)
        scanningBinding.ivFlash.setOnClickListener(null)
    }
    override fun onResume() {
        super.onResume()
        Log.e("QQQ", "onResume")

        // checkCameraPermission returns false when CAMERA is already granted, so the camera is
        // only built and started in that case. Passing false means no new permission request is
        // made here.
        if (!checkCameraPermission(false)) {
            updateCameraPermissionUi(true)
            createCameraSource()
            startCameraSource()
        }
    }
    override fun createBinding(): ViewBinding {
        return ActQrcodeScanningBinding.inflate(layoutInflater)
    }
    override fun initViews() {
        isErrorShown = true
        // Shown through the fragment manager with a singleton listener that only dismisses it;
        // isErrorShown is raised first.
        AuthInvalidDialog.createDialog(this)
            .apply {
                actionListener = DismissDialogAction
            }
            .show(supportFragmentManager, "AuthInvalidDialog")
    }
    fun initMode(intent: Intent) {
        // Only the three MODE_ constants are accepted. A missing extra throws NullPointerException
        // in currentMode, and any other string throws the generic Exception.
        mode = intent.getStringExtra("MODE")
        when (currentMode) {
            MODE_ORG -> {
                manager = BasicQrCodePresenter(this)
            }
            MODE_STAFF_NOT_AUTHORIZED -> {
                manager = StaffAuthPresenter(this)
            }
            MODE_STAFF_AUTHORIZED -> {
                manager = StaffQrCodePresenter(this)
            }
            else -> throw Exception("mode: $currentMode not found")
        }
        // These presenter calls run in the same order on every initMode, so a presenter from
        // onNewIntent gets the same setup as the first one.
        manager.restoreFromIntent(intent)
        manager.registerDismissListener()
        manager.observeViewModel()
        manager.showScanningUi()
        // Each switch is set from its stored flag before its listener is attached, so restoring
        // the value does not fire the toggle listener.
        scanningBinding.switchVoice.isChecked = settings.store.getBoolean(
            "IS_VOICE_SET",
        )
        scanningBinding.switchVoice.setOnCheckedChangeListener(VoiceToggleListener(this))
        scanningBinding.switchVibration.isChecked = settings.store.getBoolean(
            "IS_VIBRATION_SET",
        )
        scanningBinding.switchVibration.setOnCheckedChangeListener(VibrationToggleListener(this))
        scanningBinding.composeMenu.apply {
            // The composition is disposed only when the view tree's lifecycle is destroyed, so it
            // survives detach and reattach. setContent replaces the content on each initMode.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                QrCodeThemeContent(this@QrCodeActivity)()
            }
        }
    }
    fun createCameraSource() {
        Log.e("QQQ", "createCameraSource")
        // The source is built once and reused across resumes. Only a failed start in
        // startCameraSource clears it so that a new one is created.
        if (cameraSource == null) {
            cameraSource = CameraSource(
                this,
                settings.isFlashSet,
                scanningBinding.qrOverlay,
            )
        }
        try {
            val source = cameraSource
            if (source != null) {
                val processor = BarcodeProcessor(
                    this,
                ) {
                    Log.e("QQQ", "createCameraSource mode " + currentMode)
                    // Each decoded code goes to the current presenter, read when the code arrives,
                    // so a presenter swapped in by onNewIntent receives codes without a new
                    // processor.
                    manager.handleTicketCode(it)
                }
                // Swap the frame processor under the camera source's lock.
                synchronized(source.processorLock) {
                    source.overlay.clear()
                    // The old processor is stopped before it is replaced, so each resume leaves
                    // exactly one processor attached to the source.
                    source.frameProcessor?.stop()
                    source.frameProcessor = processor
                }
            }
        } catch (t: Exception) {
            // A failure is only logged, so the source can be left without the new processor.
            Log.e("QQQ", "createCameraSource $t")
        }
    }
    override fun onVerifyMessage(item: String) {
        val mode: String = currentMode
        val eventId: String = previousVerifyData.event.ID
        val verifyItemList = previousVerifyData.verifyItemList
        val isSelectAllTicketType = previousVerifyData.isSelectAllTicketClass
        val intent = Intent(this@QrCodeActivity, QrCodeTicketDetailActivity::class.java).apply {
            putExtra("MODE", mode)
            putExtra("TICKET_ID", item)
            putExtra("SELECTED_EVENT_ID", eventId)
            // The verify items are sent as a parcelable list, together with the event ID and the
            // all-classes flag, so the detail screen can repeat the same verify scope.
            putParcelableArrayListExtra("VERIFY_ITEM_LIST", verifyItemList)
            putExtra("IS_SELECT_ALL_TICKET_CLASS", isSelectAllTicketType)
        }
        startActivity(intent)
    }
    override fun onVerifyResponse(
        isSuccess: Boolean,
        response: VerifyTicketResponse?,
    ){
        with(scanningBinding) {
            if (isSuccess) {
                tvScanHint.setGone()
                layoutResultPanel.visibility = View.VISIBLE
                ivResultIcon.setImageResource(R.drawable.ic_reason_3)
                tvResultTitle.text = getString(R.string.check_in_success)
                tvResultInfo.text =
                    String.format(
                        getString(R.string.audience_info),
                        response!!.userName,
                    )
                // Groups the ticket and product lists into a TicketVO. Only its successList
                // becomes rows, each with the success background.
                val vo: TicketVO = ticketGrouper.mapToTicketVO(response.inVerifyTicketList, response.inVerifyProductList,)
                // Old rows are removed first, so rows from an earlier scan never build up.
                layoutVerifyItems.removeAllViews()
                for (item in vo.successList) {
                    VerifyItemViewFactory().addItemView(
                        this@QrCodeActivity,
                        item.name,
                        item.remark,
                        layoutVerifyItems,
                        R.color.success_background,
                    )
                }
                // Tapping the panel opens the detail screen for this response's orderTicketID.
                layoutResult.setOnClick { onVerifyMessage(response.orderTicketID) }
            } else {
                tvScanHint.visibility = View.VISIBLE
                // INVISIBLE keeps the panel's layout space, so the hint can show again without the
                // screen shifting.
                layoutResultPanel.visibility = View.INVISIBLE
            }
        }
    }
    fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and above need VibrationEffect. Both branches vibrate once for 500 ms, and older
        // versions use the deprecated duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(500)
        }
    }
    /**
     * Returns true when CAMERA is not granted, and false when it is. When request is true and the
     * permission is missing, the system prompt is launched as well.
     */
    fun checkCameraPermission(request: Boolean): Boolean {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (request) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
            return true
        }
        return false
    }
    fun updateCameraPermissionUi(granted: Boolean) {
        if (!granted) {
            scanningBinding.switchFlash.isEnabled = false
        } else {
            scanningBinding.switchFlash.isEnabled = true
            // The checked state is set from the stored flag before the listener is attached, so
            // restoring it does not toggle the flashlight.
            scanningBinding.switchFlash.isChecked = settings.isFlashSet
            scanningBinding.switchFlash.setOnCheckedChangeListener(FlashToggleListener(this))
        }
        if (!granted) {
            scanningBinding.ivFlash.isEnabled = false
        } else {
            scanningBinding.ivFlash.isEnabled = true
            scanningBinding.ivFlash.setOnClick(ToggleFlashlightAction(this))
        }
        // The mask and the hint text follow the same granted flag as the flash controls.
        scanningBinding.qrMask.setHasCameraPermission(granted)
        scanningBinding.tvScanHint.text =
            if (granted) getString(R.string.point_at_qr_code) else getString(R.string.scan_qr_code_hint)
    }
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            scanningBinding.progress.visibility = View.VISIBLE
        } else {
            // setGone is used instead of INVISIBLE, so the hidden bar takes no layout space.
            scanningBinding.progress.setGone()
        }
    }

    var verifyStartTime: Long = 0
    fun startCameraSource() {
        Log.e("QQQ", "startCameraSource")
        cameraSource?.let {
            try {
                scanningBinding.qrPreview.apply {
                    // The overlay and source are set on the preview before start, which needs both
                    // of them.
                    graphicOverlay = scanningBinding.qrOverlay
                    cameraSource = it
                    startRequested = true
                    start()
                }
            } catch (e: IOException) {
                Log.e("QQQ", "startCameraSource $e")
                // When the camera fails to open, the source is released and cleared, so the next
                // onResume builds a new one through createCameraSource.
                it.release()
                cameraSource = null
            }
        }
    }

    /**
     * The icon swaps between open and close and animates its rotation to 90 degrees while the menu
     * is open. clickableSingle passes each tap to onClick.
     */
    @Composable
    fun MenuOpen(menuDraw: MenuDraw, onClick: () -> Unit) {
        Image(
            painter = painterResource(
                if (MenuDraw.isOpen(menuDraw)) R.drawable.ic_menu_close else R.drawable.ic_menu_open,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .graphicsLayer(
                    rotationZ = animateFloatAsState(if (MenuDraw.isOpen(menuDraw)) 90f else 0f).value,
                )
                .clip(CircleShape)
                .clickableSingle { onClick() },
        )
    }

    /**
     * A singleton implementing the listener's function type, so it can be used as a dialog
     * listener without capturing the activity.
     */
    internal object DismissDialogAction : (OneActionDialog) -> Unit {
        override fun invoke(dialog: OneActionDialog) {
            dialog.dismiss()
        }
    }

    class Launcher internal constructor() {
        fun startWithVerifyData(
            context: Context,
            previousVerifyData: VerifyData,
            mode: String,
        ) {
            // The receiving activity needs both extras: initMode reads MODE, and
            // PREVIOUS_VERIFY_DATA travels with the intent for restoreFromIntent and for later
            // screens.
            val intent = Intent(context, QrCodeActivity::class.java)
                .apply {
                    putExtra("PREVIOUS_VERIFY_DATA", previousVerifyData)
                    putExtra("MODE", mode)
                }
            context.startActivity(intent)
        }
        fun startStaffNotAuthorized(context: Context) {
            val intent = Intent(context, QrCodeActivity::class.java)
            // Only MODE is set, so this start has no PREVIOUS_VERIFY_DATA extra;
            // StaffAuthPresenter is chosen in initMode.
            intent.putExtra("MODE", MODE_STAFF_NOT_AUTHORIZED)
            context.startActivity(intent)
        }
    }

}
