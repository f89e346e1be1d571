/*
 * Shows one announcement in a dialog: a fixed 56dp top bar with a back icon and a title, a header
 * with the announcement's title and date, and the announcement's HTML body in a WebView. bindViews
 * reads the "NEWS_ID" argument, starts the load through the view model and sets the Compose
 * content. Screen observes the view model's detail and loadingState LiveData and recomposes when
 * either changes. The header's measured height is kept in remembered state and used as extra top
 * padding on the web view, so the body starts below the header. The back key and the back icon
 * both call dismiss.
 */
package com.syletro.android.accupasspartner.page.announcement.info

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.announcement.ui.loadAnnouncement
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.base.BaseDialogFragment
import com.syletro.android.accupasspartner.databinding.DialogAnnouncementDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.compose.clickableSingle
import app.compose.dpToSp
import app.compose.linearLoadingView
import app.startup.DateFormatter

class AnnouncementDetailDialog: BaseDialogFragment<DialogAnnouncementDetailBinding>() {

    override fun screenId() = "AnnouncementDetailDialog"

    override fun screenName() = "AnnouncementDetailDialog"

    /**
     * Koin-injected and shared: bindViews starts the load with it, and Screen observes its
     * LiveData.
     */
    val viewModel: AnnouncementDetailVM by viewModel()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?) = DialogAnnouncementDetailBinding.inflate(inflater, group, false)

    override fun bindViews(binding: DialogAnnouncementDetailBinding) {
        // The dialog must already exist when bindViews runs, or the !! throws.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            // Back key closes the dialog
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Only ACTION_UP dismisses, so one press closes the dialog once. Returning true
                // consumes the event, while other keys return false and keep their default
                // handling.
                dismiss()
                true
            } else false
        }
        // If the argument is missing, no load is started. Launching in viewModelScope ties the
        // load to the view model, which cancels it when cleared. this@run is the id string.
        requireArguments().getString("NEWS_ID")?.run {
            viewModel.viewModelScope.launch { loadAnnouncement(viewModel, this@run) }
        }
        binding.composeView.apply {
        // Disposes the composition when the dialog view's lifecycle is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { Screen(this@AnnouncementDetailDialog) }
        }
    }

    companion object {
        @Composable
        fun Screen(dialog: AnnouncementDetailDialog) {
            // Null until detail emits, so only the top bar and loading bar are drawn at first.
            val announcement by dialog.viewModel.detail.observeAsState()
            // Defaults to false before the first emission.
            val loading by dialog.viewModel.loadingState.observeAsState(false)
            // Header height in pixels. It starts at 0, so the first frame gives the web view no
            // header offset. onSizeChanged then updates it and triggers a recomposition with the
            // real padding.
            val height = remember { mutableStateOf(0) }
            announcement.run {
                Box(modifier = Modifier) {
                    announcement?.run {
                        // content is inserted into the body as is. The page fetches the stylesheet
                        // and scripts from public CDNs, checked by integrity hashes, so styling
                        // and scripts need network access. The inline style caps image, iframe and
                        // table widths to the viewport.
                        val html = """<html>
  <head>
    <meta charset="utf-8">
    <meta name="viewport" content="width=device-width, initial-scale=1, shrink-to-fit=yes">
    <link rel="stylesheet" href="https://stackpath.bootstrapcdn.com/bootstrap/4.3.1/css/bootstrap.min.css" integrity="sha384-ggOyR0iXCbMQv3Xipma34MD+dH/1fQ784/j6cY/iJTQUOhcWr7x9JvoRxT2MZw1T" crossorigin="anonymous">
<style>.img-fluid { max-width: 100%; height: 50%; }img { max-width:100%; height: auto !important; } iframe { max-width: 100%;} table { max-width: 100%; width: auto !important; }</style>
  </head>
  <body>
$content    <script src="https://code.jquery.com/jquery-3.3.1.slim.min.js" integrity="sha384-q8i/X+965DzO0rT7abK41JStQIAqVgRVzpbzo5smXKp4YfRvH+8abtTE1Pi6jizo" crossorigin="anonymous"></script>
    <script src="https://cdnjs.cloudflare.com/ajax/libs/popper.js/1.14.7/umd/popper.min.js" integrity="sha384-UO2eT0CpHqdSJQ6hJty5KVphtPhzWj9WO1clHTMGa3JDZwrnQq4sF86dIHNDz0W1" crossorigin="anonymous"></script>
    <script src="https://stackpath.bootstrapcdn.com/bootstrap/4.3.1/js/bootstrap.min.js" integrity="sha384-JjSmVgyd0p3pXB1rRibZUAYoIIy6OrQ6VrjIEaFf/nJGzIxFDsf4x0xIM+B07jRM" crossorigin="anonymous"></script>
  </body>
</html>"""
                        dialog.apply {
                            // The HTML is Base64-encoded because AnnWebView loads it with the
                            // "base64" encoding, so characters such as # and % are not read as URL
                            // syntax. The header height is converted from pixels to dp. AnnWebView
                            // adds 56dp on top, so a 120px header at density 2 places the body at
                            // 56 + 60 = 116dp.
                            AnnWebView(html = Base64.encodeToString(html.toByteArray(), Base64.DEFAULT), modifier =
                            Modifier.padding(top = LocalDensity.current.run { height.value.toDp() })
                        )}

                        // The header's measured height pushes the web view down below it
                        Column(modifier = Modifier
                            .padding(top = 56.dp)
                            .align(Alignment.TopCenter)
                            .onSizeChanged { height.value = it.height }) {
                            // The header itself starts at 56dp, just below the top bar.
                            Text(
                                text = title,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, end = 24.dp),
                                color = colorResource(id = R.color.blue_color),
                                fontWeight = FontWeight.Bold, fontSize = 20.dp.dpToSp()
                            )
                            // The date is built from the announcement's createDateTime and
                            // timeZone and is right-aligned under the title.
                            Text(
                                text = DateFormatter().formatDate(createDateTime, timeZone, 1),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, end = 24.dp),
                                color = colorResource(id = R.color.gray_666666),
                                fontWeight = FontWeight.Bold,
                                fontSize = 13.dp.dpToSp(),
                                textAlign = TextAlign.End
                            )
                        }
                    }
                    // Drawn after the content in the Box, so it sits on top of it.
                    dialog.TitleView(modifier = Modifier.align(Alignment.TopCenter))
                    // Placed directly under the 56dp top bar.
                    linearLoadingView(show = loading, modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 56.dp))
                }

            }
        }

    }

    @Composable fun AnnWebView(html: String, modifier: Modifier) {
        // The page is loaded only in factory, which runs when the WebView is first created.
        AndroidView(
        factory = {
            context -> WebView(context).apply {
            webViewClient = DetailWebViewClient(dialog = this@AnnouncementDetailDialog)
            settings.javaScriptEnabled = true
            // Embedded media cannot autoplay and needs a tap to start.
            settings.setMediaPlaybackRequiresUserGesture(true)
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            loadData(html, "text/html; charset=utf-8",
                "base64")
        }

        },
        modifier = modifier
            .padding(top = 56.dp)
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp)
    )
    }

    @Composable fun TitleView(modifier: Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(height = 56.dp)) {
            // The clip comes before the click modifier, so the touch feedback is bounded to a
            // circle.
            Image(painter = painterResource(id = R.drawable.ic_back_blue), contentDescription = null, modifier = Modifier
                .padding(start = 10.dp)
                .align(Alignment.CenterStart)
                .clip(CircleShape).clickableSingle {
                dismiss()
            })
            // Centered in the 56dp bar, independent of the back icon's width.
            Text(text = stringResource(id = R.string.label_notice_details),
                modifier = Modifier
                    .align(Alignment.Center),
                color = colorResource(id = R.color.black_333333),
                fontSize = 20.dp.dpToSp(),
                fontWeight = FontWeight.Bold
                )
        }
    }
}
