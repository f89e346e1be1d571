/*
 * Sends user feedback as a multipart request. Each text field of RequestPostFeedback becomes a
 * plain-text body, stored under its name in a map, and the map is passed to ApiService together
 * with a list of file parts. The response body is logged and returned, and any exception yields
 * null.
 */
package app.context

import android.app.Application

import com.syletro.android.accupasspartner.data.RequestPostFeedback
import com.syletro.android.accupasspartner.data.ResponseBase

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import app.network.api.ApiService
import app.tracking.Logger

class FeedbackRepository(application: Application, private val api:ApiService):BaseRepository() {

    public suspend fun postFeedback(
        feedback: RequestPostFeedback
    ):ResponseBase?
    {
        // Each feedback field is sent as a plain-text multipart part
        val map = HashMap<String, RequestBody>()
        var mediaType = "text/plain".toMediaTypeOrNull()

        val emailBody = feedback.email.toRequestBody(mediaType)
        // Type goes through toString() because toRequestBody is used here as a String extension.
        val typeBody = feedback.type.toString().toRequestBody(mediaType)
        map["Email"] = emailBody
        map["Type"] = typeBody
        map["Description"] = feedback.description.toRequestBody(mediaType)
        mediaType = "text/plain".toMediaTypeOrNull()
        map["Network"] = feedback.network.toRequestBody(mediaType)
        map["SoftwareVersion"] = feedback.softwareVersion.toRequestBody(mediaType)
        map["Carrier"] = feedback.carrier.toRequestBody(mediaType)
        map["ModelNumber"] = feedback.modelNumber.toRequestBody(mediaType)

        // No attachments are added, so the list of file parts is always empty.
        val fileList = ArrayList<MultipartBody.Part>(0)

        try {
            val result = api.postFeedback(map, fileList)
            Logger.log(result.body())
            return result.body()
        } catch (ex: Exception) {
            // Unlike the other repositories, this one logs only the exception's string form,
            // through logError.
            Logger.logError(ex.toString())
            return null
        }
    }
}
