/*
 * Koin definition function that builds FbLoginUseCase from dependencies already registered in the
 * scope; every scope.get passes no qualifier and no parameters.
 */
package app.di

import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.domain.usecase.FbLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FbLoginUseCaseFactory : Function2<Scope, ParametersHolder, FbLoginUseCase> {

    /**
     * parameterHolder is never read, so values supplied at injection time are ignored.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FbLoginUseCase {
        // Builds FbLoginUseCase from AuthRepository, SessionInfo and SpInfoProvider, passed in
        // that constructor order.
        return FbLoginUseCase(scope.get(AuthRepository::class, null, null),scope.get(SessionInfo::class, null, null),scope.get(SpInfoProvider::class, null, null) )
    }

}
