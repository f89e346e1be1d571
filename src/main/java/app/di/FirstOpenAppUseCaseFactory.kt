/*
 * Builds a FirstOpenAppUseCase from three scope lookups: the AuthRepository, the SpInfoProvider,
 * and the SessionInfo that AppModule keeps as a single. They are passed in that constructor order.
 */
package app.di

import app.context.AuthRepository
import app.data.SessionInfo
import app.data.SpInfoProvider
import app.domain.usecase.FirstOpenAppUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirstOpenAppUseCaseFactory : Function2<Scope, ParametersHolder, FirstOpenAppUseCase> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): FirstOpenAppUseCase {

       return FirstOpenAppUseCase(scope.get(AuthRepository::class, null, null),scope.get(
           SpInfoProvider::class, null, null),scope.get(
           SessionInfo::class, null, null))
    }

}
