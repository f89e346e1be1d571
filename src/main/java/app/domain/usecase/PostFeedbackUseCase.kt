/*
 * Posts a feedback request through the feedback repository and reports the outcome as a Resource.
 */
package app.domain.usecase

import app.context.FeedbackRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.RequestPostFeedback
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.ResponseBase

class PostFeedbackUseCase(
    private val repository: FeedbackRepository
) : AccountRepository<RequestPostFeedback, Resource<ResponseBase>>() {
    override suspend fun execute(requestPostFeedback: RequestPostFeedback): Resource<ResponseBase> {
        val response = repository.postFeedback(requestPostFeedback)
        if (response != null) {
            if (response.isSuccess && response.statusCode == 200) {
                return Resource.success(response)
            } else {
                Logger.d(response.statusCode)
                // Any non-null failing response yields the "upload_error" message, whatever its
                // code; for example, both 102 and 500 give Resource.error("upload_error").
                return Resource.error("upload_error")
            }
        }
        // Only a null response reaches this plain error.
        return Resource.error()
    }
}
