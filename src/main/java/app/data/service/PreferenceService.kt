/*
 * Runs the password reset through AuthRepository and turns the reply into a Resource with
 * codeResult.
 */
package app.data.service

import app.context.AuthRepository
import app.domain.base.AccountRepository
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.ResponseBase

/** Sets the new password under the id that the code check returned. */
class PreferenceService(private val repository: AuthRepository) :
    AccountRepository<PreferenceService.ResetPwdRequest, Resource<ResponseBase>>() {

    data class ResetPwdRequest(val authIdNumber: String, val newPassword: String)

    override suspend fun execute(params: ResetPwdRequest): Resource<ResponseBase> {
        /**
         * The identity lambda keeps the whole ResponseBase as success data; a null reply gives
         * Resource.errorCodeDefault instead.
         */
        return codeResult(repository.resetPassword(params.authIdNumber, params.newPassword)) { it }
    }
}
