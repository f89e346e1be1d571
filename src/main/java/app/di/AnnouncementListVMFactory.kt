/*
 * Builds an AnnouncementListVM from four Koin lookups by class with no qualifier: the Application,
 * an AnnouncementListUseCase, an OrgNotEndEventListUseCase and SessionInfo, passed in that
 * constructor order.
 */
package app.di

import android.app.Application
import app.data.SessionInfo
import app.domain.usecase.AnnouncementListUseCase
import app.domain.usecase.OrgNotEndEventListUseCase
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementListVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnnouncementListVMFactory : Function2<Scope, ParametersHolder, AnnouncementListVM> {

    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AnnouncementListVM {

        // SessionInfo resolves to the single instance that AppModule registers through
        // LocalDataSourceFactory.
        return AnnouncementListVM(scope.get(Application::class, null, null),
            scope.get(AnnouncementListUseCase::class, null, null), scope.get(
            OrgNotEndEventListUseCase::class, null, null
        ),scope.get(SessionInfo::class, null, null))

    }

}
