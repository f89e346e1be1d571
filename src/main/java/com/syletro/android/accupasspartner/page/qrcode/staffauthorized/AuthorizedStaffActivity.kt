/*
 * Shows a staff authorization screen. The activity records a timestamp, reads the verify data from
 * its intent and hosts a Compose tree inside the binding's ComposeView. Screen stacks a title bar
 * and a white card holding scan prompts and a QR image at the top, with two action rows pinned to
 * the bottom. The QR bitmap is made by the view model only after the prompt text has been
 * measured, because that text's pixel width sets the bitmap width. Confirm and cancel arrive as
 * callbacks, so Screen decides nothing about what they do.
 */
package com.syletro.android.accupasspartner.page.qrcode.staffauthorized

import android.graphics.Bitmap
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import app.network.api.ApiClient
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseActivity
import com.syletro.android.accupasspartner.databinding.ActivityAuthorizedVerificationBinding
import app.data.SessionInfo
import kotlinx.coroutines.flow.filter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.compose.LocalTypography
import app.compose.ComposableHost
import app.compose.TitleView
import app.compose.clickableSingle
import verify.VerifyData

class AuthorizedStaffActivity : BaseActivity<ViewBinding>() {

    /**
     * Koin provides this view model lazily on first access. Screen calls it to turn the URL and a
     * width into a bitmap.
     */
    private val viewModel: AuthorizedStaffVM by viewModel()
    val localStorage: SessionInfo by inject()
    val repository: ApiClient by inject()
    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var previousVerifyData: VerifyData

    override fun inflateBinding(): ViewBinding =
        ActivityAuthorizedVerificationBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scanner always passes its verify setting here.
        previousVerifyData = intent.getParcelableExtra<VerifyData>("PREVIOUS_VERIFY_DATA")!!
        // Because onCreate runs again when the activity is recreated, for example on rotation,
        // this timestamp is overwritten each time.
        config.store.putLong("ENABLE_STAFF_AUTHORIZATION_TIMESTAMP", System.currentTimeMillis())
        // The cast holds only while binding is the object built by inflateBinding above.
        val binding = binding as ActivityAuthorizedVerificationBinding
        val composeView = binding.composeView
        // The composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view is detached.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            ComposableHost.Content {
                // The QR payload and the screen's actions come from StaffAuthContent.
                StaffAuthContent(this@AuthorizedStaffActivity)()
            }
        }
    }

    override fun screenId(): String = "AuthorizedStaffActivity"

    override fun screenName(): String = "AuthorizedStaffActivity"

    @Composable
    fun Screen(
        qrCodeUrl: String,
        onConfirmClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        // Use Box with fillMaxSize to contain the entire screen
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top
            ) {
                // Back is routed through onBackPressedDispatcher, so any registered back callbacks
                // run just as they do for the system back gesture.
                TitleView(
                    modifier = Modifier,
                    textRes = R.string.Sub_Title_Assigner_Authorization,
                    showBack = true,
                    onBack = { onBackPressedDispatcher.onBackPressed() }
                )
                // QR Code Section
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(32.dp))
                        .background(colorResource(R.color.white))
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.General_Prompt_Please_Use_Another_Mobile_Device_To_Scan),
                        color = colorResource(R.color.black),
                        style = LocalTypography.current.h3,
                    )
                    // Width in pixels of the prompt text below. It stays 0 until the first layout
                    // pass.
                    val size = remember { mutableStateOf(0) }
                    // fillMaxWidth makes the measured width equal the card's inner width. On a
                    // 360dp screen, the 16dp outer padding on each side and the 32dp inner padding
                    // on each side leave 264dp. At density 3 that is 792 px, which becomes the QR
                    // width.
                    Text(
                        text = stringResource(R.string.General_Prompt_Scan_QR),
                        modifier = Modifier
                            .fillMaxWidth()
                            .onSizeChanged { size.value = it.width },
                        color = colorResource(R.color.black_text),
                        style = LocalTypography.current.body1,
                        textAlign = TextAlign.Center
                    )
                    // Null until the first bitmap arrives. Until then no image is composed, and
                    // the card ends at the prompt.
                    var qrCodeImage = remember { mutableStateOf<Bitmap?>(null) }
                    qrCodeImage.value?.asImageBitmap()?.let {
                        Image(
                            bitmap = it,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 24.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .border(
                                    width = 1.dp,
                                    color = colorResource(R.color.gray),
                                    shape = RoundedCornerShape(16.dp)
                                )
                        )
                    }
                    // Build the QR code once the text width is known
                    LaunchedEffect(size) {
                        // The key is the remembered state object, which never changes, so the
                        // effect starts once. snapshotFlow re-emits whenever the width changes.
                        // The filter drops the initial 0, so no QR is requested before layout, and
                        // each later width regenerates the bitmap.
                        snapshotFlow { size.value }
                            .filter { it > 0 }
                            .collect { width ->
                                qrCodeImage.value = viewModel.createQrCode(qrCodeUrl, width)
                            }
                    }
                }
            }
            // Bottom Buttons
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top
            ) {
                // Confirm comes first, so it sits above Cancel at the bottom edge.
                BottomRow(
                    textRes = R.string.action_confirm,
                    onClick = onConfirmClick
                )
                BottomRow(
                    textRes = R.string.General_Btn_Cancel,
                    onClick = onCancelClick
                )
            }
        }
    }

    @Composable
    private fun BottomRow(
        @StringRes textRes: Int,
        onClick: () -> Unit
    ) {
        // clickableSingle comes before padding in the chain, so the whole 56dp full-width row,
        // padding included, takes the tap. SpaceBetween pushes the label to the left and the arrow
        // to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickableSingle { onClick() }
                .padding(start = 24.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = stringResource(textRes),
                color = colorResource(R.color.text_dark),
                style = LocalTypography.current.body3
            )
            // The arrow is decorative and has no content description, so accessibility services
            // read only the label text.
            Image(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }
}
