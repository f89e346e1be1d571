/*
 * Draws optional progress indicators in circular and linear forms. Each one emits nothing when its
 * flag is false, and the lower-case functions only delegate to the capitalised ones.
 */
package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.syletro.android.accupasspartner.R

/**
 * The indicator is 20dp with 14dp padding on each side, so it takes 48dp of height, centred across
 * the full width.
 */
@Composable
fun CircularLoadingView(enabled: Boolean) {
    if (enabled) {
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier
                .padding(14.dp)
                .size(20.dp),
                                      strokeWidth = 2.dp,
                                      color = colorResource(id = R.color.colorPrimary))
        }
    }
}

@Composable
fun LinearLoadingView(enabled:Boolean,
                      modifier:Modifier=Modifier) {
    if (enabled) {
        // fillMaxWidth is added after the caller's modifier, so any earlier size constraint in
        // that modifier still limits the width.
        LinearProgressIndicator(modifier = modifier.fillMaxWidth(),
                                color = colorResource(id = R.color.colorAccent))
    }
}

@Composable
fun linearLoadingView(show: Boolean, modifier: Modifier = Modifier) = LinearLoadingView(show, modifier)

/**
 * Lets a Boolean flag draw the circular indicator directly, as in isLoading.circularLoadingView().
 */
@Composable
fun Boolean.circularLoadingView() = CircularLoadingView(this)
