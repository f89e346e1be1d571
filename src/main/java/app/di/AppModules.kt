/*
 * Declares the app's Koin dependency graph as three modules: core infrastructure (API client and
 * interceptor, preference info provider, trackers, repositories), screen view models, and use
 * cases plus data services. Every constructor argument is filled by get(), which Koin resolves by
 * the expected parameter type when the instance is created. Each required type must therefore be
 * defined in some loaded module, or creation fails at runtime. Definitions marked single are built
 * once and shared by all dependents. Factory definitions build a new instance on every request.
 */
package app.di

import app.context.AnnouncementRepository
import app.context.AuthRepository
import app.context.FeedbackRepository
import app.context.OrgNotEndEventRepository
import app.context.OrganizerRepository
import app.context.PartnerRepository
import app.data.SpInfoProvider
import app.domain.usecase.AnnouncementDetailUseCase
import app.domain.usecase.AnnouncementListUseCase
import app.domain.usecase.CheckVersionUpgradeUseCase
import app.domain.usecase.EventVerifyItemListUseCase
import app.domain.usecase.FbLoginUseCase
import app.domain.usecase.FetchResponseUseCase
import app.domain.usecase.FirstOpenAppUseCase
import app.domain.usecase.LoginUseCase
import app.domain.usecase.OpenAppUseCase
import app.domain.usecase.OrderTicketDetailUseCase
import app.domain.usecase.OrgNotEndEventListUseCase
import app.domain.usecase.OrganizerListUseCase
import app.domain.usecase.PostFeedbackUseCase
import app.domain.usecase.RegUserOrderTicketDetailsUseCase
import app.domain.usecase.RemoveVerifyTicketCacheUseCase
import app.domain.usecase.SearchRegUserUseCase
import app.domain.usecase.TicketStatusCheckUseCase
import app.domain.usecase.VerifyTicketUseCase
import app.network.api.ApiClient
import app.network.api.ApiInterceptor
import app.data.service.ObjectService
import app.data.service.PreferenceService
import app.data.service.UserService
import app.tracking.CrashLogger
import app.tracking.ScreenTracker
import com.syletro.accountmanage.resetpassword.ResetPwdVM
import com.syletro.android.accupasspartner.main.MainVM
import com.syletro.android.accupasspartner.page.BaseVerifyVM
import com.syletro.android.accupasspartner.page.announcement.info.AnnouncementDetailVM
import com.syletro.android.accupasspartner.page.announcement.list.AnnouncementListVM
import com.syletro.android.accupasspartner.page.dashboard.DashboardVM
import com.syletro.android.accupasspartner.page.feedback.FeedbackVM
import com.syletro.android.accupasspartner.page.login.EmailLoginVM
import com.syletro.android.accupasspartner.page.login.resetpassword.VerifyCodeVM
import com.syletro.android.accupasspartner.page.my.MyProfileVM
import com.syletro.android.accupasspartner.page.orgselect.OrgSelectVM
import com.syletro.android.accupasspartner.page.qrcode.QrCodeVM
import com.syletro.android.accupasspartner.page.qrcode.staffauthorized.AuthorizedStaffVM
import com.syletro.android.accupasspartner.page.qrcodeticketdetail.QrcodeTicketDetailVM
import com.syletro.android.accupasspartner.page.searchticket.SearchTicketVM
import com.syletro.android.accupasspartner.page.searchticket.ticketdetail.SearchTicketDetailVM
import com.syletro.android.accupasspartner.page.selectevent.SelectEventVM
import com.syletro.android.accupasspartner.page.selecteventandticket.SelectEventAndTicketVM
import com.syletro.android.accupasspartner.page.selectticket.SelectTicketVM
import com.syletro.android.accupasspartner.page.splash.SplashVM
import org.koin.dsl.module

/**
 * Exposes the modules as properties so startup code can hand them to Koin; their order here does
 * not matter because lookups happen only when an instance is requested.
 */
object AppModules {
    val coreModule = module {
        // A factory, so each request for the interceptor gets a fresh object built with its own
        // resolved dependency.
        factory { ApiInterceptor(get()) }
        factory { ApiClient() }
        // Single, so every consumer shares one provider instance for the life of the Koin context.
        single { SpInfoProvider(get()) }
        single { ScreenTracker(get()) }
        // Being single, its five dependencies are resolved once, on first request, and kept; any
        // factory-scoped object it receives is captured at that moment rather than recreated.
        single { AuthRepository(get(), get(), get(), get(), get()) }
        single { CrashLogger() }
        // Repositories are factories, so each use case or view model that asks for one receives
        // its own instance.
        factory { OrganizerRepository(get(), get()) }
        factory { AnnouncementRepository(get(), get()) }
        factory { OrgNotEndEventRepository(get(), get()) }
        factory { PartnerRepository(get(), get()) }
        factory { FeedbackRepository(get(), get()) }
    }


    val viewModelModule = module {
        // The seven get() calls are matched to the constructor's parameters by type, so two
        // parameters of the same type would receive instances of the same definition.
        factory { SplashVM(get(), get(), get(), get(), get(), get(), get()) }
        // Passes a named definition value instead of an inline block; it must have Koin's
        // definition shape, taking the scope and parameters and returning the view model.
        factory(definition = EmailLoginVMFactory)
        factory(definition = OrgSelectVMFactory)
        factory(definition = AnnouncementListVMFactory)
        factory(definition = AnnouncementDetailVMFactory)
        factory(definition = SelectEventVMFactory)
        factory(definition = SelectTicketVMFactory)
        factory(definition = SelectEventAndTicketVMFactory)
        factory { SearchTicketVM(get(), get()) }
        factory { SearchTicketDetailVM(get(), get(), get()) }
        // Registered directly, so it can be requested on its own as well as from other
        // definitions.
        factory { BaseVerifyVM(get(), get()) }
        factory { QrcodeTicketDetailVM(get(), get()) }
        factory { FeedbackVM(get(), get()) }
        factory { MainVM(get(), get()) }
        factory { QrCodeVM(get(), get()) }
        factory { ResetPwdVM(get(), get()) }
        factory { VerifyCodeVM(get(), get(), get()) }
        factory { MyProfileVM(get(), get(), get()) }
        factory { DashboardVM(get(), get()) }
        factory { AuthorizedStaffVM(get(), get()) }
    }


    val repositoryModule = module {
        // This module holds use cases and data services rather than repository classes; the
        // repositories they depend on come from coreModule.
        factory(definition = OpenAppUseCaseFactory)
        factory(definition = FirstOpenAppUseCaseFactory)
        factory(definition = LoginUseCaseFactory)
        factory { OrganizerListUseCase(get()) }
        factory { AnnouncementListUseCase(get()) }
        factory { AnnouncementDetailUseCase(get()) }
        factory { OrgNotEndEventListUseCase(get()) }
        factory { EventVerifyItemListUseCase(get()) }
        factory { RemoveVerifyTicketCacheUseCase(get()) }
        factory { SearchRegUserUseCase(get()) }
        factory { RegUserOrderTicketDetailsUseCase(get()) }
        factory { VerifyTicketUseCase(get()) }
        factory { OrderTicketDetailUseCase(get()) }
        factory { CheckVersionUpgradeUseCase(get()) }
        factory { PostFeedbackUseCase(get()) }
        factory { TicketStatusCheckUseCase(get()) }
        factory(definition = FbLoginUseCaseFactory)
        // The three services are built from named definition values, so their construction details
        // live outside this block.
        factory(definition = ObjectServiceFactory)
        factory(definition = UserServiceFactory)
        factory(definition = PreferenceServiceFactory)
        // Last entry; since resolution is lazy, its position has no effect on when it is created.
        factory(definition = FetchResponseUseCaseFactory)
    }
}
