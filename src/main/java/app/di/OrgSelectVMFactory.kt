/*
 * Builds an OrgSelectVM from the Koin scope by looking up the Application and an
 * OrganizerListUseCase by class, with no qualifier, and passing them in constructor order.
 */
package app.di

import android.app.Application
import app.domain.usecase.OrganizerListUseCase
import com.syletro.android.accupasspartner.page.orgselect.OrgSelectVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrgSelectVMFactory : Function2<Scope, ParametersHolder, OrgSelectVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OrgSelectVM {

        return OrgSelectVM(scope.get(Application::class, null, null),scope.get(OrganizerListUseCase::class, null, null) )

    }

}
