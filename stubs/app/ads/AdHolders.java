// Compile-only stand-ins for ad-SDK internal modules, holders and base types named by the ad component copies in this package.
package app.ads;

abstract class AdComponentBase { abstract EventBundle createEventBundle(); abstract EventGroup createEventGroup(); abstract com.google.android.gms.internal.ads.t2_2 buildAdManager(); abstract ClickEmitter clickEmitter(); abstract FailureEmitter failureEmitter(); abstract LifecycleEmitter lifecycleEmitter(); abstract UnloadEmitter unloadEmitter(); abstract SourceEmitter sourceEmitter(); abstract EventCoordinator eventCoordinator(); abstract AdController adController(); }
class AdExecutors extends AnyFactory implements ListenerExecutor, AdExecutor { static AdExecutors MAIN, BACKGROUND, DEFAULT, SERIAL; }
class AdLoadException extends Exception {}
class AdModuleBase { AnyFactory adConfiguration, nativeAssets; }
class AdRequestException extends Exception {}
class AdRequestModule { AnyFactory<android.content.Context> applicationContextProvider; AnyFactory contextProvider, clickListenerSetProvider, additionalClickListenerSetProvider, requestTrackerProvider, cookieSettingsProvider, adUnitIdProvider, externalListenerSetProvider, lifecycleListenerProvider, extraLifecycleListenerProvider, lifecycleListenerSetProvider, extraLifecycleListenerSetProvider, slotSpecProvider, impressionListenerProvider, impressionListenerSetProvider, extraImpressionListenerSetProvider, extraImpressionListenerProvider, failureListenerProvider, extraFailureListenerProvider, failureListenerSetProvider, extraFailureListenerSetProvider, unloadListenerSetProvider, overlayListenerSetProvider, visibilityListenerProvider, viewVisibilityListenerProvider, containerVisibilityListenerProvider, visibilityListenerSetProvider, viewVisibilityListenerSetProvider, containerVisibilityListenerSetProvider, fallbackVisibilityListenerProvider, sourceListenerSetProvider, mediaListenerSetProvider, showListenerSetProvider, appEventListenerSetProvider, videoListenerSetProvider, metadataStoreProvider, sessionEmitterProvider; SubModule requestState; AnyFactory<EventLog> eventLogProvider; AnyFactory<ImpressionPinger> impressionPingerProvider; }
class AdResponseException extends Exception {}
class AdScopeComponent { AnyFactory<android.content.Context> applicationContextProvider; AnyFactory adUnitProvider, contextProvider, clickListenerSet, extraClickListenerSet, requestConfigProvider, versionInfoProvider, slotIdProvider, callbackListenerSet, lifecycleListener, extraLifecycleListener, lifecycleListenerSet, extraLifecycleListenerSet, adFormatInfoProvider, adParametersProvider, impressionListener, impressionListenerSet, extraImpressionListenerSet, extraImpressionListener, exposureListener, extraExposureListener, exposureListenerSet, extraExposureListenerSet, loadListenerSet, visibilityListenerSet, interactionListener, secondInteractionListener, thirdInteractionListener, interactionListenerSet, secondInteractionListenerSet, thirdInteractionListenerSet, fourthInteractionListener, adEventListenerSet, adEventCallbackSet, openListenerSet, appEventListenerSet, volumeListenerSet, adStateTrackerProvider; AnyFactory<PolicyValidator> policyValidatorProvider; SubModule requestModule; AnyFactory<ParserContext> parserContextProvider; AnyFactory<AdLoadedListener> adLoadedListenerProvider; }
abstract class AdServiceBase { abstract eb0 createAdPipeline(); abstract te0 getSignalsProvider(); abstract sn0 getDisplayBundle(); abstract ej0 getAdInfo(); }
class AdsModule { AnyFactory appContext, context, baseSignalSets, extraSignalSets, viewConfig, backgroundInfo, baseDispatchListener, baseDispatchSets, extraDispatchSets, appVersion, baseRewardListener, extraRewardListener, baseRewardSets, extraRewardSets, nativeSets, baseAdEventListener, extraAdEventListener, baseAdEventSets, extraAdEventSets, suggestionSets, assetSets, appInstallSets, primaryScriptListener, secondaryScriptListener, tertiaryScriptListener, primaryScriptSets, secondaryScriptSets, tertiaryScriptSets, extraScriptListener, eventSets, adOptionsSets, clickSets, trackerSets, analyticsSets, formatConfig, headerConfig; }
class AdSourceModule extends AdModuleBase {}
class AdsRegistry { static AdsRegistry instance; FlagValues flags; }
class AppComponent { AnyFactory deviceInfoProvider, performanceConfigProvider, analyticsBridgeProvider, executorProvider, clockProvider, requestRecorderProvider, eventLoggerProvider, scheduledExecutorProvider, timeSourceProvider, sdkSettingsProvider, adapterRegistryProvider, mediationStateProvider, clientInfoProvider, internalConfigProvider, touchHandlerProvider, storageProvider, adEngineProvider, sdkInfoProvider, backgroundExecutorProvider, eventReporterProvider, reportingServiceProvider, telemetryProvider, deviceSignalsProvider, requestInfoProvider, backgroundTasksProvider, adStoreProvider, networkInfoProvider, contextProvider, runtimeInfoProvider, environmentProvider, eventSinkProvider, preferencesProvider, fallbackSettingsProvider, connectivityProvider, pendingRequestsProvider, clientStringProvider, signalCacheProvider, clientStateProvider, requestHistoryProvider, signalSettingsProvider, platformInfoProvider, adConfigProvider, serviceInfoProvider, taskSchedulerProvider, interactionStateProvider, actionSinkProvider, extraSignalProvider, p0, q0, j, s, R, S, o, P, k0, j0, G, r0, rendererConfigProvider, adClockProvider, schedulerProvider, startupProvider, idProvider, locationProvider, timezoneProvider, diskProvider, appInfoProvider, adsCoreProvider, configSourceProvider, eventTrackerProvider, sessionStateProvider, adPreferencesProvider, displayConfigProvider, visibilityMonitorProvider, appVersionProvider; AnyFactory<FlagValidator> flagValidatorProvider; AnyFactory<settings.AdSettings> settingsProvider; AnyFactory<java.util.concurrent.Executor> q; AnyFactory<vo0> T; AnyFactory<z41> p; SubModule b; }
class AppSettings { AnyFactory appContextProvider, scanListenersProvider, extraScanListenersProvider, contextProvider, adSchedulerProvider, webOptionsProvider, signalListenerProvider, signalListenersProvider, extraSignalListenersProvider, appIdProvider, adapterListenerProvider, extraAdapterListenerProvider, adapterListenersProvider, extraAdapterListenersProvider, nativeListenersProvider, adEventListenerProvider, extraAdEventListenerProvider, adEventListenersProvider, extraAdEventListenersProvider, videoListenersProvider, rewardListenersProvider, appOpenListenerProvider, appOpenLoggerProvider, appOpenTrackerProvider, appOpenListenersProvider, appOpenLoggersProvider, appOpenTrackersProvider, appOpenReporterProvider, inAppListenersProvider, videoCallbacksProvider, interactionListenersProvider, taskRunnerProvider, transportListenersProvider, transportListenerProvider, sessionRegistryProvider, deviceStateProvider, preferencesProvider, overlaySettingsProvider, adStatsProvider, primarySignalSets, secondarySignalSets, requestLoggerProvider, adOptionsProvider, clientSignalListener, primaryClientListeners, secondaryClientListeners, requestIdProvider, primaryEventListener, secondaryEventListener, primaryEventListeners, secondaryEventListeners, adsEventListeners, primaryLoadListener, secondaryLoadListener, primaryLoadListeners, secondaryLoadListeners, gateListeners, factoryListeners, firstManagerListener, secondManagerListener, thirdManagerListener, firstManagerListeners, secondManagerListeners, thirdManagerListeners, fourthManagerListener, loadCallbacks, adsListeners, sourceListeners, userSettingsProvider, factoryEventListeners, factoryEventListener, listenerRegistryProvider, viewListeners, reportConfigProvider, adSettingsProvider, paramStateProvider, appStateProvider, signalsConfigProvider, configOverridesProvider; }
class BackgroundExecutorHolder extends AnyFactory implements BackgroundExecutorFactory { static BackgroundExecutorHolder FACTORY; }
class BackgroundExecutors { static BackgroundExecutors INSTANCE; }
class BaseAdsComponent { ScanEventEmitter getScanEmitter() { return null; } AdEventBundle buildEventBundle() { return null; } AdEventSet buildEventSet() { return null; } StateHolder getStateHolder() { return null; } AdService getSignals() { return null; } }
abstract class BaseComponent { abstract AdRequestController createRequestComponent(); abstract SignalHolder createSignalHolder(); abstract ClickEmitter getAdRequestConfig(); abstract ImpressionEmitter getAdEvents(); abstract ExposureEmitter getAdPolicy(); abstract LifecycleEmitter getVideoSettings(); abstract AdEventEmitter getAdTracking(); abstract SlotController getAdSlot(); abstract ViewabilityEmitter getAdTargeting(); abstract AdLoader getAdLoader(); abstract AdPlacement getAdPlacement(); }
abstract class BaseComponent2 { abstract AdSignals adSignals(); abstract AdLoader adLoader(); abstract AdRenderer adRenderer(); abstract SignalsLock signalsLock(); }
class bb0 { static bb0 a; }
class c90 extends AppComponent {}
class CapacityUtil { static int capacityFor(int n) { return n; } }
class cc0 { static cc0 a; }
class CodecInfo { String name; }
/**
 * Both methods give null, while a Parcelable.Creator is expected to build an object from the
 * parcel and an array of length n.
 */
class CommentFrameCreator implements android.os.Parcelable.Creator { public Object createFromParcel(android.os.Parcel p) { return null; } public Object[] newArray(int n) { return null; } }
interface ComponentProvider<T> {}
class CompositeAeadKey { Object getCipherKey() { return null; } Object getMacKey() { return null; } }
class ConfigFlag<T> extends Flag<T> {}
class ConfigFlags { static ConfigFlag<Boolean> policyViolationsEnabled; }
class CounterFactories { static CounterFactories INSTANCE; }
class cp0 { static java.util.Set b(Object s, Object e) { return null; } }
class db0 { static db0 a; }
class DefaultExecutorProvider extends AnyFactory { static DefaultExecutorProvider INSTANCE; }
class DefaultReporterFactory { static DefaultReporterFactory INSTANCE; }
class DefaultSourceHolder extends AnyFactory implements DefaultSource { static DefaultSourceHolder INSTANCE; }
class DefaultSources extends AnyFactory { static DefaultSources INSTANCE; }
class DefaultTrackerFactory { static DefaultTrackerFactory INSTANCE; }
class DirectExecutorHolder extends AnyFactory implements TaskExecutor { static DirectExecutorHolder INSTANCE; }
class e41 { static e41 a; }
class EqualityUtil { static boolean areEqual(Object a, Object b) { return false; } }
class ExecutorDefaults extends DefaultExecutorProvider { static ExecutorDefaults INSTANCE; }
class ExecutorProviders extends AnyFactory implements ExecutorProvider { static ExecutorProviders BACKGROUND; }
class ExecutorSources extends AnyFactory implements DirectExecutorProvider, ExecutorSource { static ExecutorSources INSTANCE; }
class f41 extends AnyFactory implements jj0 { static f41 a; }
class FlagStore { FlagValues values; static FlagStore INSTANCE; }
class h11 { AnyFactory h, i, f; Object g; static Object v(Object... a) { return null; } hf0 t(Object s) { return null; } }
/**
 * Message and cause are not passed to super, so getMessage and getCause give null, unlike an
 * IOException built with them.
 */
class HttpRequestException extends java.io.IOException { HttpRequestException(String m, java.io.IOException c, RequestSpec s, int t) {} }
class InstanceProvider { static AnyFactory of(Object o) { return null; } }
class k30 extends AnyFactory implements pb1 { static k30 a, f, e; }
class l80 { AnyFactory<android.content.Context> Q; AnyFactory e, V1, W1, y1, A1, j, e2, a2, b2, c2, d2, w, X1, Y1, Z1, f2, g2, h2, i2, j2, k2, l2, m2, n2, o2, p2, q2, r2, w2, x2, y2, C2, D2, B2, v2; SubModule b; AnyFactory<gt0> v1; AnyFactory<up0> x; }
class LabelFactory extends AnyFactory { static LabelFactory INSTANCE; }
abstract class lb0 { abstract mv0 f(); abstract iv0 g(); abstract kb0 h(); abstract xe0 a(); abstract te0 d(); }
class LoadException extends Exception {}
class LocaleFactories { static LocaleFactories INSTANCE; }
abstract class MetadataFrame implements android.os.Parcelable { final String id; MetadataFrame(String id) { this.id = id; } public int describeContents() { return 0; } }
class NativeAdDefaults extends AnyFactory { static NativeAdDefaults INSTANCE; }
interface ParamsHandler { void handle(java.util.Map<String, String> m); }
class PlatformInfo { static int SDK_INT; }
abstract class PrimitiveFactoryBase { PrimitiveFactoryBase(Class c) {} abstract Object newPrimitive(Object k) throws java.security.GeneralSecurityException; }
interface Provider<T> { T get(); }
interface ProviderFactory { Object get(); }
class r80 { AnyFactory<android.content.Context> R; AnyFactory f, q2, r2, C1, H1, s2, t2, u2, k, v2, w2, x2, y2, D2, z2, A2, B2, C2, E2, F2, K2, P2, Q2, R2, x, G2, H2, I2, T2, U2, V2, J2, X2, Y2, W2, Z2, S2, d3, I1, e3, c3, O2; AnyFactory<gt0> z1; SubModule a, c, b; AnyFactory<up0> y; AnyFactory<com.google.android.gms.internal.ads.e3_2> u; }
class RemoteCallException extends Exception {}
class RendererStageFactory extends AnyFactory { static RendererStageFactory INSTANCE; }
class rg0 extends AnyFactory { static rg0 a; }
class SchedulerSourceHolder extends AnyFactory { static SchedulerSourceHolder INSTANCE; }
class ScoredEntry { int score; }
class ServiceLocator { AnyFactory clockProvider, executorProvider, taskSchedulerProvider, networkClientProvider, scheduledExecutorProvider, eventLoggerProvider, adConfigProvider, sdkInfoProvider, cacheStoreProvider, timerProvider, pingSenderProvider, versionInfoProvider; }
class SharedSources extends AnyFactory implements SharedSource { static SharedSources INSTANCE; }
class SharedStateHolder extends AnyFactory { static SharedStateHolder FACTORY; }
interface Signal<T> {}
class SignalBufferFactory extends AnyFactory { static SignalBufferFactory INSTANCE; }
class SignalsStageFactory extends AnyFactory { static SignalsStageFactory INSTANCE; }
interface Source<T> { T get(); }
class StringConstantFactory extends AnyFactory { static StringConstantFactory INSTANCE; }
class SubModule { i11 o; e30 a; s21 b; MediationConfig mediationConfig; RequestContext requestContext; Object g, f, adLoadedListeners, pingListeners; }
class SyncRunnerHolder extends AnyFactory implements TaskRunner { static SyncRunnerHolder INSTANCE; }
class TimerConfigHolder { static TimerConfigHolder INSTANCE; }
class TimerSettingsHolder { static TimerSettingsHolder INSTANCE; }
class TimeSourceFactories { static TimeSourceFactories INSTANCE; }
class TrackFormat { String mimeType; }
abstract class TransformingIterator implements java.util.Iterator { Object delegate; TransformingIterator(Object d) {} public boolean hasNext() { return false; } public Object next() { return null; } public void remove() {} abstract Object nameOf(Object o); }
class UiExecutorHolder extends AnyFactory implements UiExecutorFactory, TaskExecutor { static UiExecutorHolder FACTORY, INSTANCE; }
interface ValueProvider<T> { T get(); }
class ViewModule { AnyFactory adConfig, viewHost; <T> T viewListenersFor(Object w) { return null; } }
interface vo1<T> { T a(); }
class WorkerHolder extends AnyFactory implements TaskRunner { static WorkerHolder INSTANCE; }
