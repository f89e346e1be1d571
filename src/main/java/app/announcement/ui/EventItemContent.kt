/*
 * Lays out one event row, with a fixed-size photo on the left and a column to its right. The
 * column holds the event name, a start-to-end time line and a place-type icon with a label. The
 * times are formatted through the activity's view model, and the icon and label come from
 * getPlaceTypeLabel, so the row depends on the activity as well as the event.
 */
package app.announcement.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.common.AppUtils.getPlaceTypeLabel
import app.compose.LabelFontWeight
import app.compose.LocalTypography
import com.syletro.android.accupasspartner.R
import com.syletro.android.accupasspartner.data.EventSimpleData
import com.syletro.android.accupasspartner.page.announcement.AllEventActivity

@Composable
fun EventItemContent(event: EventSimpleData,
                     activity: AllEventActivity
) {

    Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // The photo loads asynchronously and shows the default image until it arrives. FillBounds
        // stretches it to fill the 166 by 83 dp box regardless of its aspect ratio, and padding
        // comes first in the chain, so the space taken is larger than the image.
        coil.compose.AsyncImage(
            event.photoUrl,
            null,
            Modifier
                .padding(start = 4.dp, end = 16.dp, top = 16.dp, bottom = 16.dp)
                .size(width = 166.dp, height = 83.dp)
                .shadow(elevation = 2.dp)
                .clip(shape = RoundedCornerShape(5.dp)),
            placeholder = painterResource(id = R.drawable.ic_default_image),
            contentScale = ContentScale.FillBounds)

        Column(modifier = Modifier.padding(end = 4.dp, top = 16.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top) {
            Text(text = event.name, color = colorResource(id = R.color.black), style = LocalTypography.current.h5)

            // Start and end go through the same buildQuery call with the same arguments, differing
            // only in which date-time is passed. The two results are joined with " - ".
            Text(
                text = "${activity.viewModel.buildQuery(eventId = event.startDateTime, timezone = 3, timeZone = event.timeZone)} - ${activity.viewModel.buildQuery(eventId = event.endDateTime, timezone = 3, timeZone = event.timeZone)}",
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.blue),
                style = LocalTypography.current.button2
            )

            Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {

                // The context is read here, inside the composition, because getPlaceTypeLabel
                // needs it to resolve the icon and label.
                val context = LocalContext.current
                // first: icon resource, second: label text
                val data = getPlaceTypeLabel(context, event)
                // data.first is used directly as a drawable resource ID, and the content
                // description is the fixed string "live".
                Image(painterResource(id = data.first), "live")

                Text(
                    text = data.second,
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorResource(id = R.color.black_light),
                    fontWeight = LabelFontWeight,
                    style = LocalTypography.current.body5
                )
            }
        }
    }
}
