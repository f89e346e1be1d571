/*
 * Asks AuthRepository to send a verify code and turns the reply into a Resource with codeResult.
 */
package app.data.service

import app.context.AuthRepository
import app.domain.base.AccountRepository
import com.syletro.android.accupasspartner.data.Resource
import com.syletro.android.accupasspartner.data.ResponseBase

/** Sends the reset-password code to the account by the given send type. */
class UserService(private val repository: AuthRepository) :
    AccountRepository<UserService.ResetMailRequest, Resource<ResponseBase>>() {

    data class ResetMailRequest(val account: String, val sendType: String)

    override suspend fun execute(params: ResetMailRequest): Resource<ResponseBase> {
        /**
         * Success only when the reply is flagged successful and its status code is 200; any other
         * reply's status code becomes the error.
         */
        return codeResult(repository.sendVerifyCode(params.account, params.sendType)) { it }
    }
}
