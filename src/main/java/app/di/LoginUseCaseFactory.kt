/*
 * Koin definition function producing LoginUseCase from three dependencies resolved in the scope;
 * scope.get throws if any of them has no definition.
 */
package app.di

import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.domain.usecase.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginUseCaseFactory : Function2<Scope, ParametersHolder, LoginUseCase> {

    /**
     * Runtime parameters in parameterHolder are not used.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): LoginUseCase {

       // Builds LoginUseCase from AuthRepository, SessionInfo and SpInfoProvider, in that
       // constructor order.
       return LoginUseCase(scope.get(AuthRepository::class, null, null), scope.get(SessionInfo::class, null, null),scope.get(SpInfoProvider::class, null, null))
    }

}
