package app.data.service

import app.context.AuthRepository
import app.domain.base.AccountRepository
import app.tracking.Logger
import com.syletro.android.accupasspartner.data.BaseResponseI
import com.syletro.android.accupasspartner.data.Resource

/** Checks a reset-password code; success carries the id the new password is set under. */
class ObjectService(private val repository: AuthRepository) :
    AccountRepository<ObjectService.VerifyCodeRequest, Resource<String>>() {

    data class VerifyCodeRequest(val account: String, val code: String)

    override suspend fun execute(params: VerifyCodeRequest): Resource<String> {
        return codeResult(repository.verifyCode(params.account, params.code)) { it.authIdNumber }
    }
}

/** Success with the data taken from a 200 response; otherwise the response's status code (0 when none came). */
internal fun <T : BaseResponseI, R> codeResult(response: T?, data: (T) -> R): Resource<R> {
    if (response == null) return Resource.errorCodeDefault()
    if (response.isSuccess && response.statusCode == 200) return Resource.success(data(response))
    Logger.d(response.statusCode)
    return Resource.errorCode(response.statusCode)
}
