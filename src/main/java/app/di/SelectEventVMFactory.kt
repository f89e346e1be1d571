/*
 * Builds a SelectEventVM from three Koin lookups by class: the Application, an
 * OrgNotEndEventListUseCase, and the SessionInfo that AppModule registers as a single. These are
 * passed in constructor order.
 */
package app.di

import android.app.Application
import app.data.SessionInfo
import app.domain.usecase.OrgNotEndEventListUseCase
import com.syletro.android.accupasspartner.page.selectevent.SelectEventVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SelectEventVMFactory : Function2<Scope, ParametersHolder, SelectEventVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SelectEventVM {

        return SelectEventVM(scope.get(Application::class, null, null),
            scope.get(OrgNotEndEventListUseCase::class, null, null),
            scope.get(SessionInfo::class, null, null))
    }

}
