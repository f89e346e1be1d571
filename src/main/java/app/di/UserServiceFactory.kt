/*
 * Builds a UserService around the AuthRepository, which it looks up in the Koin scope by class
 * with no qualifier or parameters.
 */
package app.di

import app.context.AuthRepository
import app.data.service.UserService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserServiceFactory : Function2<Scope, ParametersHolder, UserService> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UserService {

        return UserService(scope.get(AuthRepository::class, null, null))
    }

}
