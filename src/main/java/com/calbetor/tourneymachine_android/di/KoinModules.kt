/*
 * Declares the app's two Koin modules. koinModule registers the shared singletons: the API client,
 * resource and remote-config access, billing, marketing, ads, and the interactor and repository
 * pairs. viewModelModule registers ViewModel factories that pull those singletons in through
 * get(). Koin resolves each get() by type when the instance is first requested, so a single is
 * built lazily once and shared by every consumer. The API client needs a Context from the
 * container, and its user agent comes from buildUserAgentString using package info and device
 * build fields.
 */
package com.calbetor.tourneymachine_android.di

import android.content.Context
import android.os.Build
import com.calbetor.tourneymachine_android.R
import com.calbetor.tourneymachine_android.ads.AdsInteractor
import com.calbetor.tourneymachine_android.ads.AdsInteractorImpl
import com.calbetor.tourneymachine_android.data.FBRemoteConfigManager
import com.calbetor.tourneymachine_android.data.RemoteConfigManager
import com.calbetor.tourneymachine_android.data.model.Tournament
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2
import com.calbetor.tourneymachine_android.data.repository.CacheRepositoryV2Impl
import com.calbetor.tourneymachine_android.data.repository.SeasonRepository
import com.calbetor.tourneymachine_android.data.repository.SeasonRepositoryImpl
import com.calbetor.tourneymachine_android.data.repository.TournamentRepository
import com.calbetor.tourneymachine_android.data.repository.TournamentRepositoryImpl
import com.calbetor.tourneymachine_android.data.service.SETourneyApi
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractor
import com.calbetor.tourneymachine_android.domain.interactor.SeasonInteractorImpl
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2
import com.calbetor.tourneymachine_android.domain.interactor.TournamentInteractorV2Impl
import com.calbetor.tourneymachine_android.home.HomeViewModel
import com.calbetor.tourneymachine_android.home.apprating.AppRatingViewModel
import com.calbetor.tourneymachine_android.home.findteam.FindTeamViewModel
import com.calbetor.tourneymachine_android.launch.SplashViewModel
import com.calbetor.tourneymachine_android.main.MainViewModel
import com.calbetor.tourneymachine_android.morepage.generalnotifications.GeneralNotificationsViewModel
import com.calbetor.tourneymachine_android.pickingtournaments.EventPickerViewModel
import com.calbetor.tourneymachine_android.pickingtournaments.FindEventViewModel
import com.calbetor.tourneymachine_android.pickingtournaments.SearchResultsViewModel
import com.calbetor.tourneymachine_android.pitchcountreport.PitchCountViewModel
import com.calbetor.tourneymachine_android.subscriptions.BillingClientWrapper
import com.calbetor.tourneymachine_android.team.TeamInteractor
import com.calbetor.tourneymachine_android.team.TeamInteractorImpl
import com.calbetor.tourneymachine_android.team.TeamRepository
import com.calbetor.tourneymachine_android.team.TeamRepositoryImpl
import com.calbetor.tourneymachine_android.team.following.FollowTeamViewModel
import com.calbetor.tourneymachine_android.team.potentialgames.PotentialBracketGamesViewModel
import com.calbetor.tourneymachine_android.ui.base.GlobalScreenTracker
import com.calbetor.tourneymachine_android.util.AppInfo
import com.calbetor.tourneymachine_android.util.IResourceProvider
import com.calbetor.tourneymachine_android.util.MarketingCloudManager
import com.calbetor.tourneymachine_android.util.ResourceProvider
import com.calbetor.tourneymachine_android.util.getAppInformation
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val koinModule = module{
    // get<Context>() needs a Context registered when Koin starts. run makes it the receiver, so
    // getString and getAppInformation(this) both read from that Context, and the host comes from a
    // string resource.
    single { get<Context>().run {
        val appInfo = getAppInformation(this)
        val host = getString(R.string.api_host_domain)
        val user = buildUserAgentString(appInfo)
        SETourneyApi(host, user)
    } }
    // Bound only to IResourceProvider, so consumers must ask for the interface; requesting
    // ResourceProvider by its concrete type would not resolve.
    single <IResourceProvider>{ ResourceProvider(context = get() )}
    single<RemoteConfigManager> { FBRemoteConfigManager() }
    single { BillingClientWrapper(context = get()) }
    single { MarketingCloudManager(get()) }
    single<AdsInteractor> { AdsInteractorImpl() }
    // A definition can depend on one declared later in this module, because get() runs only when
    // the instance is first requested, not when the module is declared.
    single<SeasonInteractor> { SeasonInteractorImpl(get()) }
    single<SeasonRepository>{ SeasonRepositoryImpl() }
    single<TeamInteractor> { TeamInteractorImpl(get(), get())}
    single<TeamRepository> {  TeamRepositoryImpl() }
    single<TournamentRepository>{ TournamentRepositoryImpl() }
    // Each get() is matched by type to one constructor parameter, so adding a parameter to
    // TournamentInteractorV2Impl requires another get() here.
    single<TournamentInteractorV2> {TournamentInteractorV2Impl(get(), get(), get()) }
    single<CacheRepositoryV2> {CacheRepositoryV2Impl() }
    single { GlobalScreenTracker() }
}
// Version suffixes after the first '-' are dropped from the user agent
private fun buildUserAgentString(appInfo : AppInfo):String{
    // Given versionName "2.3.1-beta" and versionCode 45, this yields "set-android/2.3.1(45);"
    // followed by the package name, "Android_" plus the OS release, and the device model. A
    // versionName without a hyphen passes through unchanged.
    return "set-android/${appInfo.versionName.replace("-.*".toRegex(),"")}(${appInfo.versionCode});${appInfo.packageName};Android_${Build.VERSION.RELEASE};${Build.MODEL}"

}
/**
 * viewModel definitions give each ViewModelStoreOwner its own instance through the androidx
 * ViewModel machinery instead of one shared object.
 */
val viewModelModule = module {
    viewModel{ SplashViewModel(get()) }
    viewModel { MainViewModel() }
    viewModel { EventPickerViewModel() }
    viewModel { FindEventViewModel() }
    viewModel { SearchResultsViewModel() }
    // These dependencies resolve from koinModule, so both modules must be loaded together.
    viewModel { HomeViewModel(get(), get(), get()) }
    viewModel { FindTeamViewModel() }
    viewModel { AppRatingViewModel(get()) }
    // The Tournament is not in the graph; callers must pass it with parametersOf when injecting,
    // or resolution fails.
    viewModel { (pitch:Tournament) -> PitchCountViewModel(pitch) }
    viewModel { GeneralNotificationsViewModel() }
    viewModel { FollowTeamViewModel()}
    viewModel { PotentialBracketGamesViewModel(get())}

}
