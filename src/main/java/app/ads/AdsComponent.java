/*
 * Builds the provider graph of one ad component in a single constructor. It takes the shared
 * providers of the core and context components, plus inputs from a request module, a request
 * context and a loader module, and passes them through factory objects. The results are listener
 * sets, event emitters, a loader, an overlay and a state holder. Many factories are wrapped in a
 * CachingProvider, and SetProvider instances merge single listener bindings with listener
 * collections for each event type. The overridden methods only call get() on providers the
 * constructor has already assigned. A DelegatingProvider closes the one dependency loop, around
 * the state holder.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import factory.LoaderFactory;
import factory.ModuleFactory;
import factory.TripleFactory;
import inapp.InAppListener;
import prefs.AdPreferences;
import util.AppClock;

/** Wires the providers of one ad component; most of them are wrapped in a {@link CachingProvider}. */
public final class AdsComponent extends BaseAdsComponent {
    /**
     * Supplies the executors, clock, task scheduler, network client, SDK info, cache store, event
     * logger, ping sender and version info that the constructor threads into the factories.
     */
    public final ServiceLocator coreComponent;
    /**
     * Supplies the Android contexts, app id, device state, preferences and the externally
     * contributed listener providers and collections merged into each SetProvider; both event
     * builders also read its ad stats provider.
     */
    public final AppSettings contextComponent;
    /**
     * One lock object handed to the request, app-open and consent-listener factories, so all three
     * receive the same instance.
     */
    public final RequestLock lazyHolder;
    /**
     * Built from requestModule and passed to many factories: signal, layout, response, device,
     * session handler, native emitter, video, id handler, session state, loader and render
     * scheduler.
     */
    public final ValueProvider<RequestSession> sessionProvider;
    public final ValueProvider signalProvider;
    public final ValueProvider<ExecutorBinding<ScanListener>> requestProvider;
    public final ValueProvider<Set<ExecutorBinding<ScanListener>>> listenerSetProvider;
    public final ValueProvider<ScanEventEmitter> scanProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.p2_2> executorProvider;
    public final ValueProvider<ExecutorBinding<SignalListener>> configProvider;
    public final ValueProvider<Registration> regProvider;
    public final ValueProvider<AdData> dataProvider;
    public final ValueProvider<AdLayout> layoutProvider;
    public final ValueProvider<View> viewProvider;
    /**
     * Bound with directExecutor into five different listener sets (signal, adapter, ad-event,
     * app-open and interaction), so one provider contributes to all of them.
     */
    public final ValueProvider<com.google.android.gms.internal.ads.h2_2> responseProvider;
    public final ValueProvider<ExecutorBinding<SignalListener>> signalListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<SignalListener>>> signalListenerSetProvider;
    public final ValueProvider<SignalEventEmitter> eventProvider;
    public final ValueProvider<DeviceInfo> deviceProvider;
    public final ValueProvider<SessionHandler> sessionHandlerProvider;
    public final ValueProvider<ExecutorBinding<AdapterListener>> adapterProvider;
    public final ValueProvider<ExecutorBinding<AdapterListener>> rewardedProvider;
    public final ValueProvider<ExecutorBinding<AdapterListener>> interstitialProvider;
    public final ValueProvider<Set<ExecutorBinding<AdapterListener>>> adapterSetProvider;
    public final ValueProvider<AdapterEventEmitter> bannerProvider;
    public final ValueProvider<ExecutorBinding<AdEventListener>> eventLoggerProvider;
    public final ValueProvider<ExecutorBinding<AdEventListener>> appEventProvider;
    public final ValueProvider<ExecutorBinding<com.google.android.gms.internal.ads.n2_2>> nativeProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.w3_2> nativeAdProvider;
    public final ValueProvider<ExecutorBinding<com.google.android.gms.internal.ads.n2_2>> nativeListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<com.google.android.gms.internal.ads.n2_2>>> nativeListenerSetProvider;
    public final ValueProvider<NativeEventEmitter> adViewProvider;
    public final ValueProvider<ExecutorBinding<AdEventListener>> adLoaderProvider;
    public final ValueProvider<ExecutorBinding<AdEventListener>> adListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<AdEventListener>>> adListenerSetProvider;
    public final ValueProvider<AdEventEmitter> mediaProvider;
    public final ValueProvider<VideoListener> videoProvider;
    public final ValueProvider<ExecutorBinding<VideoListener>> videoListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<VideoListener>>> videoListenerSetProvider;
    public final ValueProvider<VideoEventEmitter> videoControllerProvider;
    public final ValueProvider<ExecutorBinding<RewardListener>> rewardProvider;
    public final ValueProvider<Set<ExecutorBinding<RewardListener>>> rewardSetProvider;
    public final ValueProvider<RewardEventEmitter> rewardHandlerProvider;
    public final ValueProvider<ExecutorBinding<AppOpenListener>> appOpenProvider;
    public final ValueProvider<ExecutorBinding<AppOpenListener>> appOpenListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<AppOpenListener>>> appOpenSetProvider;
    public final ValueProvider<AppOpenEventEmitter> appOpenHandlerProvider;
    public final ValueProvider<ConsentInfo> consentProvider;
    public final ValueProvider<ExecutorBinding<InAppListener>> consentListenerProvider;
    public final ValueProvider<ExecutorBinding<InAppListener>> inAppListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<InAppListener>>> inAppListenerSetProvider;
    public final ValueProvider<InAppEventEmitter> inAppHandlerProvider;
    public final ValueProvider<AdmobState> admobProvider;
    public final ValueProvider<AdmobListener> admobListenerProvider;
    public final ValueProvider<ExecutorBinding<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>> videoCallbacksProvider;
    public final ValueProvider<Set<ExecutorBinding<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> videoCallbacksSetProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.s2_2> telemetryProvider;
    public final ValueProvider<ExecutorBinding<WebViewListener>> webViewProvider;
    public final ValueProvider<Set<ExecutorBinding<WebViewListener>>> webViewSetProvider;
    public final ValueProvider<WebViewEventEmitter> webViewHandlerProvider;
    public final ValueProvider<ExecutorBinding<InteractionListener>> interactionProvider;
    public final ValueProvider<ExecutorBinding<InteractionListener>> interactionListenerProvider;
    public final ValueProvider<Set<ExecutorBinding<InteractionListener>>> interactionListenerSetProvider;
    public final ValueProvider<InteractionEventEmitter> interactionHandlerProvider;
    public final ValueProvider<ExecutorBinding<ClickListener>> clickProvider;
    public final ValueProvider<Set<ExecutorBinding<ClickListener>>> clickSetProvider;
    public final ValueProvider<ClickEventEmitter> clickHandlerProvider;
    public final ValueProvider<String> idProvider;
    public final ValueProvider<IdHandler> idHandlerProvider;
    public final ValueProvider<Set<ExecutorBinding<TransportListener>>> transportSetProvider;
    public final ValueProvider<TransportEventEmitter> transportProvider;
    public final ValueProvider<SessionState> sessionStateProvider;
    public final ValueProvider<LoadCallback> loadCallbackProvider;
    public final ValueProvider<LoadState> loadStateProvider;
    public final ValueProvider<LoadConfig> loadConfigProvider;
    public final ValueProvider<com.google.android.gms.internal.ads.z2_2> loaderProvider;
    public final ValueProvider<AdRenderer> rendererProvider;
    public final ValueProvider<RenderScheduler> renderSchedulerProvider;
    public final ValueProvider<ClickLogger> clickLoggerProvider;
    public final ValueProvider<GestureHandler> gestureProvider;
    public final ValueProvider<AdDisplay> displayProvider;
    public final ValueProvider<DisplayHandler> displayHandlerProvider;
    public final ValueProvider<AdOverlay> overlayProvider;
    /**
     * Declared as the state holder result, but filled by a DelegatingProvider whose delegate is
     * only set as the constructor's last step. The tracker, monitor, observer, recorder and
     * presenter factories need this provider before the state holder factory, which needs them,
     * can exist.
     */
    public final ValueProvider<StateHolder> stateHolderProvider;
    public final ValueProvider<AdTracker> trackerProvider;
    public final ValueProvider<AdMonitor> monitorProvider;
    public final ValueProvider<AdObserver> observerProvider;
    public final ValueProvider<AdRecorder> recorderProvider;
    public final ValueProvider<AdPresenter> presenterProvider;
    public final ValueProvider<ViewBuilder> viewBuilderProvider;

    /**
     * Assigns fields in dependency order, because each factory receives provider objects, so a
     * provider must exist before any later factory that takes it. requestModule feeds session,
     * registration, data and id. requestContext feeds view, AdMob state and view builder.
     * dependencies feeds load callback, state and config, the renderer, click logger, gesture
     * handler and video callbacks.
     */
    public AdsComponent(ServiceLocator coreComponent, AppSettings contextComponent, com.google.android.gms.internal.ads.b1_2 requestModule, RequestContext requestContext, AdLoaderModule dependencies) {
        this.coreComponent = coreComponent;
        this.contextComponent = contextComponent;
        // Created once here; the same object later reaches RequestFactory, AppOpenFactory through
        // the lock alias, and the consent ModuleBindingFactory.
        this.lazyHolder = new RequestLock(2);
        this.sessionProvider = new SessionFactory(requestModule);
        ValueProvider<Context> appContext = contextComponent.appContextProvider;
        ValueProvider<AppClock> clock = coreComponent.clockProvider;
        TripleFactory signalFactory = new TripleFactory(appContext, this.sessionProvider, clock, 18);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // The upcast to Object keeps the instanceof test legal whatever the factory's static class
        // is. The factory is wrapped in a CachingProvider unless it already is one, so the
        // wrapping is never doubled. The same test recurs for many providers below.
        this.signalProvider = (Object) signalFactory instanceof CachingProvider ? signalFactory : new CachingProvider<>(signalFactory);
        ValueProvider requestFactory = new RequestFactory(this.lazyHolder, this.signalProvider);
        // Same rule written with a negation: wrap only when the factory is not already a
        // CachingProvider. It takes the shared lock and the signal provider built just above.
        requestProvider = !(requestFactory instanceof CachingProvider) ? new CachingProvider<>(requestFactory) : requestFactory;
        int setSize = SetProvider.DEFAULT_SIZE;
        // SetProvider takes two lists: providers of single bindings and providers of whole
        // collections. Here there is one single binding (requestProvider) and two context
        // collections, matching the capacities 1 and 2.
        ArrayList scanListeners = new ArrayList<>(1);
        ArrayList scanListenerCollections = new ArrayList<>(2);
        scanListenerCollections.add(contextComponent.scanListenersProvider);
        scanListenerCollections.add(contextComponent.extraScanListenersProvider);
        scanListeners.add(requestProvider);
        listenerSetProvider = new SetProvider<>(scanListeners, scanListenerCollections);
        // The scan emitter reads the merged set through listenerSetProvider; both getScanEmitter
        // and the session state factory use the wrapped scanProvider.
        ValueProvider scanFactory = new EmitterFactory(listenerSetProvider, 9);
        scanProvider = !(scanFactory instanceof CachingProvider) ? new CachingProvider<>(scanFactory) : scanFactory;
        DefaultExecutorProvider defaultExecutor = ExecutorDefaults.INSTANCE;
        // The default executor source is wrapped once. Paired with the core executor, it then
        // backs the config, rewarded, app-event, native, reward, in-app and interaction bindings,
        // and it is also passed to the session state factory.
        this.executorProvider = (Object) defaultExecutor instanceof CachingProvider ? defaultExecutor : new CachingProvider<>(defaultExecutor);
        ValueProvider<Executor> executor = coreComponent.executorProvider;
        ListenerFactory configFactory = new ListenerFactory(this.executorProvider, executor, 2);
        // The raw double cast only changes the generic type; the object stored is the
        // ListenerFactory or its wrapper.
        this.configProvider = (Object) configFactory instanceof CachingProvider ? (ValueProvider<ExecutorBinding<SignalListener>>) (ValueProvider) configFactory : new CachingProvider<>(configFactory);
        // Registration and ad data come straight from requestModule and are not wrapped in a
        // CachingProvider.
        this.regProvider = new RegistrationFactory(requestModule);
        dataProvider = new AdDataFactory(requestModule);
        ValueProvider<TaskScheduler> taskScheduler = coreComponent.taskSchedulerProvider;
        ValueProvider<NetworkClient> networkClient = coreComponent.networkClientProvider;
        ValueProvider<Registration> registration = this.regProvider;
        ValueProvider<ExecutorBinding<SignalListener>> config = this.configProvider;
        RequestLock lock = this.lazyHolder;
        ValueProvider<com.google.android.gms.internal.ads.p2_2> executorSource = this.executorProvider;
        // Layout is built from the task scheduler, network client, session and ad data, then
        // wrapped; the response factory is its only consumer.
        ValueProvider layoutFactory = new QuadFactory(taskScheduler, networkClient, this.sessionProvider, dataProvider, 28);
        layoutProvider = !(layoutFactory instanceof CachingProvider) ? new CachingProvider<>(layoutFactory) : layoutFactory;
        // The view comes from requestContext and stays unwrapped; the response factory is its only
        // consumer here.
        viewProvider = (ValueProvider<View>) (ValueProvider) new ModuleFactory(requestContext);
        ValueProvider<Context> context = contextComponent.contextProvider;
        DirectExecutorProvider directExecutor = ExecutorSources.INSTANCE;
        ValueProvider<Executor> responseExecutor = coreComponent.executorProvider;
        ValueProvider<ScheduledExecutorService> scheduledExecutor = coreComponent.scheduledExecutorProvider;
        ValueProvider<AdScheduler> adScheduler = contextComponent.adSchedulerProvider;
        ValueProvider<EventLogger> eventLogger = coreComponent.eventLoggerProvider;
        ValueProvider<WebOptions> webOptions = contextComponent.webOptionsProvider;
        ValueProvider<AdConfig> adConfig = coreComponent.adConfigProvider;
        ValueProvider signal = this.signalProvider;
        ValueProvider<RequestSession> session = this.sessionProvider;
        // Takes twelve provider inputs: context, directExecutor, the core executor, scheduled
        // executor, registration, session, ad scheduler, layout, view, event logger, web options
        // and ad config. The result is wrapped as responseProvider.
        ValueProvider responseFactory = new ResponseFactory(context, directExecutor, responseExecutor, scheduledExecutor, registration, this.sessionProvider, adScheduler, layoutProvider, viewProvider, eventLogger, webOptions, adConfig, 0);
        this.responseProvider = !(responseFactory instanceof CachingProvider) ? new CachingProvider<>(responseFactory) : responseFactory;
        this.signalListenerProvider = (ValueProvider<ExecutorBinding<SignalListener>>) (ValueProvider) new ListenerFactory(this.responseProvider, directExecutor, 1);
        // Signal set: three single bindings (a context provider, the config binding and the
        // response binding) plus two context collections.
        ArrayList signalListeners = new ArrayList<>(3);
        ArrayList signalListenerCollections = new ArrayList<>(2);
        signalListeners.add(contextComponent.signalListenerProvider);
        signalListenerCollections.add(contextComponent.signalListenersProvider);
        signalListenerCollections.add(contextComponent.extraSignalListenersProvider);
        signalListeners.add(config);
        signalListeners.add(this.signalListenerProvider);
        this.signalListenerSetProvider = new SetProvider<>(signalListeners, signalListenerCollections);
        // eventProvider is also the input of consentFactory, so the signal emitter feeds the
        // in-app listener set as well.
        ValueProvider eventFactory = new HandlerFactory(this.signalListenerSetProvider, 10);
        eventProvider = !(eventFactory instanceof CachingProvider) ? new CachingProvider<>(eventFactory) : eventFactory;
        ValueProvider<Context> deviceContext = contextComponent.contextProvider;
        ValueProvider<SdkInfo> sdkInfo = coreComponent.sdkInfoProvider;
        ValueProvider<CacheStore> cacheStore = coreComponent.cacheStoreProvider;
        ValueProvider<TaskScheduler> deviceScheduler = coreComponent.taskSchedulerProvider;
        // Device info draws on context, SDK info, cache store, registration, session and the task
        // scheduler. Once wrapped, it is shared by four TripleFactory bindings.
        ValueProvider deviceFactory = new DeviceInfoFactory(deviceContext, sdkInfo, cacheStore, registration, session, deviceScheduler, 1);
        this.deviceProvider = !(deviceFactory instanceof CachingProvider) ? new CachingProvider<>(deviceFactory) : deviceFactory;
        ValueProvider<Context> handlerContext = contextComponent.contextProvider;
        ValueProvider<SdkInfo> handlerSdkInfo = coreComponent.sdkInfoProvider;
        ValueProvider<TaskScheduler> handlerScheduler = coreComponent.taskSchedulerProvider;
        ValueProvider<TimerSource> timer = coreComponent.timerProvider;
        ValueProvider<String> appId = contextComponent.appIdProvider;
        // The session handler adds the timer and app id to the inputs that device info uses; it is
        // shared by the same four TripleFactory bindings.
        SessionHandlerFactory sessionHandlerFactory = new SessionHandlerFactory(handlerContext, handlerSdkInfo, registration, session, handlerScheduler, timer, appId, 2);
        sessionHandlerProvider = (Object) sessionHandlerFactory instanceof CachingProvider ? (ValueProvider<SessionHandler>) (ValueProvider) sessionHandlerFactory : new CachingProvider<>(sessionHandlerFactory);
        // The same three inputs (device info, directExecutor, session handler) go into
        // TripleFactory here and three more times below, with trailing integers 16, 14 and 13.
        // Only that integer tells the four providers apart.
        ValueProvider adapterFactory = new TripleFactory(this.deviceProvider, directExecutor, sessionHandlerProvider, 15);
        adapterProvider = !(adapterFactory instanceof CachingProvider) ? new CachingProvider<>(adapterFactory) : adapterFactory;
        ValueProvider<Executor> rewardedExecutor = coreComponent.executorProvider;
        ValueProvider rewardedFactory = new BindingFactory(executorSource, rewardedExecutor, 2);
        rewardedProvider = !(rewardedFactory instanceof CachingProvider) ? new CachingProvider<>(rewardedFactory) : rewardedFactory;
        interstitialProvider = (ValueProvider<ExecutorBinding<AdapterListener>>) (ValueProvider) new BindingFactory(this.responseProvider, directExecutor, 1);
        // Adapter set: two context singles plus the adapter, rewarded and interstitial bindings
        // make five, with two context collections; bannerProvider emits to it.
        ArrayList adapterListeners = new ArrayList<>(5);
        ArrayList adapterListenerCollections = new ArrayList<>(2);
        adapterListeners.add(contextComponent.adapterListenerProvider);
        adapterListeners.add(contextComponent.extraAdapterListenerProvider);
        adapterListenerCollections.add(contextComponent.adapterListenersProvider);
        adapterListenerCollections.add(contextComponent.extraAdapterListenersProvider);
        adapterListeners.add(adapterProvider);
        adapterListeners.add(rewardedProvider);
        adapterListeners.add(interstitialProvider);
        adapterSetProvider = new SetProvider<>(adapterListeners, adapterListenerCollections);
        ValueProvider bannerFactory = new HandlerFactory(adapterSetProvider, 9);
        bannerProvider = !(bannerFactory instanceof CachingProvider) ? new CachingProvider<>(bannerFactory) : bannerFactory;
        ValueProvider eventLoggerFactory = new TripleFactory(this.deviceProvider, directExecutor, sessionHandlerProvider, 16);
        eventLoggerProvider = !(eventLoggerFactory instanceof CachingProvider) ? new CachingProvider<>(eventLoggerFactory) : eventLoggerFactory;
        ValueProvider<Executor> appEventExecutor = coreComponent.executorProvider;
        ValueProvider appEventFactory = new ListenerBindingFactory(executorSource, appEventExecutor, 4);
        appEventProvider = !(appEventFactory instanceof CachingProvider) ? new CachingProvider<>(appEventFactory) : appEventFactory;
        ValueProvider<Executor> nativeExecutor = coreComponent.executorProvider;
        ValueProvider nativeFactory = new ExecutorBindingFactory(executorSource, nativeExecutor, 3);
        nativeProvider = !(nativeFactory instanceof CachingProvider) ? new CachingProvider<>(nativeFactory) : nativeFactory;
        // The native-ad default singleton is wrapped, then used both for the native listener
        // binding and by the state holder factory.
        ValueProvider nativeAdDefaults = NativeAdDefaults.INSTANCE;
        nativeAdProvider = !(nativeAdDefaults instanceof CachingProvider) ? new CachingProvider<>(nativeAdDefaults) : nativeAdDefaults;
        nativeListenerProvider = (ValueProvider<ExecutorBinding<com.google.android.gms.internal.ads.n2_2>>) (ValueProvider) new BindingFactory(nativeAdProvider, directExecutor, 4);
        ArrayList nativeListeners = new ArrayList<>(2);
        ArrayList nativeListenerCollections = new ArrayList<>(1);
        nativeListenerCollections.add(contextComponent.nativeListenersProvider);
        nativeListeners.add(nativeProvider);
        nativeListeners.add(nativeListenerProvider);
        nativeListenerSetProvider = new SetProvider<>(nativeListeners, nativeListenerCollections);
        // The native emitter pairs the native listener set with the session. Its wrapped result is
        // bound as an ad-event listener on the next line, so native events reach the ad-event set.
        ValueProvider adViewFactory = new PairFactory(nativeListenerSetProvider, session, 5);
        adViewProvider = !(adViewFactory instanceof CachingProvider) ? new CachingProvider<>(adViewFactory) : adViewFactory;
        adLoaderProvider = (ValueProvider<ExecutorBinding<AdEventListener>>) (ValueProvider) new PairFactory(adViewProvider, directExecutor, 1);
        adListenerProvider = (ValueProvider<ExecutorBinding<AdEventListener>>) (ValueProvider) new ListenerBindingFactory(this.responseProvider, directExecutor, 3);
        // Ad-event set: two context singles and four local bindings (event logger, app event,
        // native emitter, response) make six, with two collections. mediaProvider emits to this
        // set and the loader consumes that emitter.
        ArrayList adEventListeners = new ArrayList<>(6);
        ValueProvider<DeviceInfo> deviceInfo = this.deviceProvider;
        ArrayList adEventListenerCollections = new ArrayList<>(2);
        adEventListeners.add(contextComponent.adEventListenerProvider);
        adEventListeners.add(contextComponent.extraAdEventListenerProvider);
        adEventListenerCollections.add(contextComponent.adEventListenersProvider);
        adEventListenerCollections.add(contextComponent.extraAdEventListenersProvider);
        adEventListeners.add(eventLoggerProvider);
        adEventListeners.add(appEventProvider);
        adEventListeners.add(adLoaderProvider);
        adEventListeners.add(adListenerProvider);
        adListenerSetProvider = new SetProvider<>(adEventListeners, adEventListenerCollections);
        ValueProvider mediaFactory = new EmitterFactory(adListenerSetProvider, 8);
        mediaProvider = !(mediaFactory instanceof CachingProvider) ? new CachingProvider<>(mediaFactory) : mediaFactory;
        ValueProvider<NetworkClient> videoNetworkClient = coreComponent.networkClientProvider;
        // The video listener comes from session and network client, is wrapped, and is then bound
        // with directExecutor as the only single member of the video set.
        ValueProvider videoFactory = new ListenerFactory(session, videoNetworkClient, 3);
        videoProvider = !(videoFactory instanceof CachingProvider) ? new CachingProvider<>(videoFactory) : videoFactory;
        videoListenerProvider = (ValueProvider<ExecutorBinding<VideoListener>>) (ValueProvider) new PairFactory(videoProvider, directExecutor, 2);
        ArrayList videoListeners = new ArrayList<>(1);
        ArrayList videoListenerCollections = new ArrayList<>(1);
        videoListenerCollections.add(contextComponent.videoListenersProvider);
        videoListeners.add(videoListenerProvider);
        videoListenerSetProvider = new SetProvider<>(videoListeners, videoListenerCollections);
        ValueProvider videoControllerFactory = new EmitterFactory(videoListenerSetProvider, 14);
        videoControllerProvider = !(videoControllerFactory instanceof CachingProvider) ? new CachingProvider<>(videoControllerFactory) : videoControllerFactory;
        ValueProvider<Executor> rewardExecutor = coreComponent.executorProvider;
        ValueProvider rewardFactory = new ListenerBindingFactory(executorSource, rewardExecutor, 5);
        rewardProvider = !(rewardFactory instanceof CachingProvider) ? new CachingProvider<>(rewardFactory) : rewardFactory;
        ArrayList rewardListeners = new ArrayList<>(1);
        ArrayList rewardListenerCollections = new ArrayList<>(1);
        rewardListenerCollections.add(contextComponent.rewardListenersProvider);
        rewardListeners.add(rewardProvider);
        rewardSetProvider = new SetProvider<>(rewardListeners, rewardListenerCollections);
        ValueProvider rewardHandlerFactory = new HandlerFactory(rewardSetProvider, 16);
        rewardHandlerProvider = !(rewardHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(rewardHandlerFactory) : rewardHandlerFactory;
        // Uses the lock and signal aliases captured earlier, so app-open shares the RequestLock
        // and signal provider with the request binding.
        ValueProvider appOpenFactory = new AppOpenFactory(lock, signal);
        appOpenProvider = !(appOpenFactory instanceof CachingProvider) ? new CachingProvider<>(appOpenFactory) : appOpenFactory;
        appOpenListenerProvider = (ValueProvider<ExecutorBinding<AppOpenListener>>) (ValueProvider) new PairFactory(this.responseProvider, directExecutor, 3);
        // App-open set: four context singles plus the app-open and response bindings make six,
        // with three context collections, matching capacities 6 and 3.
        ArrayList appOpenListeners = new ArrayList<>(6);
        ArrayList appOpenListenerCollections = new ArrayList<>(3);
        appOpenListeners.add(contextComponent.appOpenListenerProvider);
        appOpenListeners.add(contextComponent.appOpenLoggerProvider);
        appOpenListeners.add(contextComponent.appOpenTrackerProvider);
        appOpenListenerCollections.add(contextComponent.appOpenListenersProvider);
        appOpenListenerCollections.add(contextComponent.appOpenLoggersProvider);
        appOpenListenerCollections.add(contextComponent.appOpenTrackersProvider);
        appOpenListeners.add(contextComponent.appOpenReporterProvider);
        appOpenListeners.add(appOpenProvider);
        appOpenListeners.add(appOpenListenerProvider);
        appOpenSetProvider = new SetProvider<>(appOpenListeners, appOpenListenerCollections);
        ValueProvider appOpenHandlerFactory = new EmitterFactory(appOpenSetProvider, 10);
        appOpenHandlerProvider = !(appOpenHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(appOpenHandlerFactory) : appOpenHandlerFactory;
        // Consent derives from the signal emitter, and its listener binding shares the
        // RequestLock, linking signal events into the in-app set.
        ValueProvider consentFactory = new HandlerFactory(eventProvider, 8);
        consentProvider = !(consentFactory instanceof CachingProvider) ? new CachingProvider<>(consentFactory) : consentFactory;
        consentListenerProvider = (ValueProvider<ExecutorBinding<InAppListener>>) (ValueProvider) new ModuleBindingFactory(this.lazyHolder, consentProvider);
        ValueProvider<Executor> inAppExecutor = this.coreComponent.executorProvider;
        ValueProvider inAppFactory = new BindingFactory(executorSource, inAppExecutor, 3);
        inAppListenerProvider = !(inAppFactory instanceof CachingProvider) ? new CachingProvider<>(inAppFactory) : inAppFactory;
        ArrayList inAppListeners = new ArrayList<>(2);
        ArrayList inAppListenerCollections = new ArrayList<>(1);
        inAppListenerCollections.add(this.contextComponent.inAppListenersProvider);
        inAppListeners.add(consentListenerProvider);
        inAppListeners.add(inAppListenerProvider);
        inAppListenerSetProvider = new SetProvider<>(inAppListeners, inAppListenerCollections);
        ValueProvider inAppHandlerFactory = new EmitterFactory(inAppListenerSetProvider, 12);
        inAppHandlerProvider = !(inAppHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(inAppHandlerFactory) : inAppHandlerFactory;
        // AdMob state comes from requestContext unwrapped. It feeds the listener, display,
        // overlay, tracker, monitor, observer, recorder, presenter and state holder factories.
        admobProvider = new AdmobStateFactory(requestContext);
        admobListenerProvider = new AdmobListenerFactory(admobProvider);
        ValueProvider<Executor> videoCallbacksExecutor = this.coreComponent.executorProvider;
        // Lifecycle callbacks are built from the loader module, the AdMob listener and the core
        // executor, then merged with the context's collection to form the telemetry input.
        videoCallbacksProvider = new VideoCallbacksFactory(dependencies, admobListenerProvider, videoCallbacksExecutor);
        ArrayList videoCallbacks = new ArrayList<>(1);
        ArrayList videoCallbackCollections = new ArrayList<>(1);
        videoCallbackCollections.add(this.contextComponent.videoCallbacksProvider);
        videoCallbacks.add(videoCallbacksProvider);
        this.videoCallbacksSetProvider = new SetProvider<>(videoCallbacks, videoCallbackCollections);
        ValueProvider telemetryFactory = new TelemetryFactory(this.videoCallbacksSetProvider);
        telemetryProvider = !(telemetryFactory instanceof CachingProvider) ? new CachingProvider<>(telemetryFactory) : telemetryFactory;
        ValueProvider webViewFactory = new TripleFactory(deviceInfo, directExecutor, sessionHandlerProvider, 14);
        webViewProvider = !(webViewFactory instanceof CachingProvider) ? new CachingProvider<>(webViewFactory) : webViewFactory;
        ArrayList webViewListeners = new ArrayList<>(1);
        // The web-view set takes no collection contributions, hence the empty list; its only
        // member is the web-view binding.
        List webViewListenerCollections = Collections.emptyList();
        webViewListeners.add(webViewProvider);
        webViewSetProvider = new SetProvider<>(webViewListeners, webViewListenerCollections);
        ValueProvider webViewHandlerFactory = new EmitterFactory(webViewSetProvider, 13);
        webViewHandlerProvider = !(webViewHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(webViewHandlerFactory) : webViewHandlerFactory;
        ValueProvider<Executor> interactionExecutor = this.coreComponent.executorProvider;
        ValueProvider interactionFactory = new ExecutorBindingFactory(this.executorProvider, interactionExecutor, 2);
        interactionProvider = !(interactionFactory instanceof CachingProvider) ? new CachingProvider<>(interactionFactory) : interactionFactory;
        this.interactionListenerProvider = (ValueProvider<ExecutorBinding<InteractionListener>>) (ValueProvider) new ExecutorBindingFactory(this.responseProvider, directExecutor, 1);
        ArrayList interactionListeners = new ArrayList<>(2);
        ArrayList interactionListenerCollections = new ArrayList<>(1);
        interactionListenerCollections.add(this.contextComponent.interactionListenersProvider);
        interactionListeners.add(interactionProvider);
        interactionListeners.add(this.interactionListenerProvider);
        this.interactionListenerSetProvider = new SetProvider<>(interactionListeners, interactionListenerCollections);
        // The interaction emitter stays unwrapped and is consumed by the click handler factory
        // below.
        interactionHandlerProvider = new InteractionEmitterFactory(this.interactionListenerSetProvider);
        ValueProvider clickFactory = new TripleFactory(this.deviceProvider, directExecutor, sessionHandlerProvider, 13);
        clickProvider = !(clickFactory instanceof CachingProvider) ? new CachingProvider<>(clickFactory) : clickFactory;
        ArrayList clickListeners = new ArrayList<>(1);
        List clickListenerCollections = Collections.emptyList();
        clickListeners.add(clickProvider);
        clickSetProvider = new SetProvider<>(clickListeners, clickListenerCollections);
        ValueProvider<ScheduledExecutorService> clickScheduler = this.coreComponent.scheduledExecutorProvider;
        // Click handling combines the interaction emitter, the click set, directExecutor and the
        // scheduled executor.
        ValueProvider clickHandlerFactory = new QuadFactory(interactionHandlerProvider, clickSetProvider, directExecutor, clickScheduler, 5);
        clickHandlerProvider = !(clickHandlerFactory instanceof CachingProvider) ? new CachingProvider<>(clickHandlerFactory) : clickHandlerFactory;
        this.idProvider = new IdFactory(requestModule);
        ValueProvider<TaskRunner> taskRunner = this.contextComponent.taskRunnerProvider;
        // The id handler takes session, id, the context task runner and ad data; the session state
        // factory consumes it.
        idHandlerProvider = new IdHandlerFactory(this.sessionProvider, this.idProvider, taskRunner, dataProvider);
        ArrayList transportListeners = new ArrayList<>(1);
        ArrayList transportListenerCollections = new ArrayList<>(1);
        transportListenerCollections.add(this.contextComponent.transportListenersProvider);
        transportListeners.add(this.contextComponent.transportListenerProvider);
        transportSetProvider = new SetProvider<>(transportListeners, transportListenerCollections);
        transportProvider = new TransportEmitterFactory(transportSetProvider);
        ValueProvider<SessionRegistry> sessionRegistry = this.contextComponent.sessionRegistryProvider;
        // Session state joins registration, session, the scan and app-open emitters, the session
        // registry, the id handler, the executor source and the transport emitter. Only the state
        // holder factory reads it, through the sessionState alias.
        this.sessionStateProvider = new SessionStateFactory(this.regProvider, this.sessionProvider, scanProvider, appOpenHandlerProvider, sessionRegistry, idHandlerProvider, this.executorProvider, transportProvider);
        // Load callback, state and config are each taken from the loader module and left
        // unwrapped.
        loadCallbackProvider = new LoadCallbackFactory(dependencies);
        loadStateProvider = new LoadStateFactory(dependencies);
        this.loadConfigProvider = new LoadConfigFactory(dependencies);
        ValueProvider<Context> loaderContext = this.contextComponent.appContextProvider;
        ValueProvider<PingSender> pingSender = this.coreComponent.pingSenderProvider;
        ValueProvider<SessionState> sessionState = this.sessionStateProvider;
        ValueProvider<DeviceState> deviceState = this.contextComponent.deviceStateProvider;
        // The loader consumes three emitters built above (media, banner and reward handler), along
        // with the load inputs, app context, session, ping sender and device state. It is wrapped,
        // then bound with the loader module into rendererProvider.
        ValueProvider loaderFactory = new LoaderFactory(loadCallbackProvider, loadStateProvider, this.loadConfigProvider, mediaProvider, bannerProvider, rewardHandlerProvider, loaderContext, this.sessionProvider, pingSender, deviceState, 1);
        loaderProvider = !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory;
        rendererProvider = (ValueProvider<AdRenderer>) (ValueProvider) new ModuleBindingFactory(dependencies, loaderProvider);
        // Render scheduler depends on the session alone; the overlay and state holder factories
        // share it.
        HandlerFactory renderSchedulerFactory = new HandlerFactory(this.sessionProvider, 20);
        renderSchedulerProvider = (Object) renderSchedulerFactory instanceof CachingProvider ? (ValueProvider<RenderScheduler>) (ValueProvider) renderSchedulerFactory : new CachingProvider<>(renderSchedulerFactory);
        clickLoggerProvider = (ValueProvider<ClickLogger>) (ValueProvider) new ModuleFactory(dependencies);
        gestureProvider = (ValueProvider<GestureHandler>) (ValueProvider) new GestureFactory(dependencies);
        displayProvider = new DisplayFactory(admobProvider);
        // Wraps an emitter over the display provider; the overlay and state holder factories share
        // the result.
        EmitterFactory displayHandlerFactory = new EmitterFactory(displayProvider, 17);
        displayHandlerProvider = (Object) displayHandlerFactory instanceof CachingProvider ? (ValueProvider<DisplayHandler>) (ValueProvider) displayHandlerFactory : new CachingProvider<>(displayHandlerFactory);
        ValueProvider<AdPreferences> preferences = this.contextComponent.preferencesProvider;
        ValueProvider<DeviceState> overlayDeviceState = this.contextComponent.deviceStateProvider;
        ValueProvider<Executor> overlayExecutor = this.coreComponent.executorProvider;
        // The overlay stays unwrapped and reaches both the presenter factory and the state holder
        // factory.
        overlayProvider = new OverlayFactory(preferences, overlayDeviceState, renderSchedulerProvider, admobProvider, clickLoggerProvider, gestureProvider, overlayExecutor, (ValueProvider) directExecutor, displayHandlerProvider);
        // Empty at this point. The factories below take it as an input before any delegate exists,
        // and setDelegate at the end fills it.
        stateHolderProvider = new DelegatingProvider<>();
        // Tracker, monitor and observer share the same three inputs and differ only in the
        // trailing integer: 23, 22 and 24.
        TripleFactory trackerFactory = new TripleFactory(this.idProvider, stateHolderProvider, admobProvider, 23);
        trackerProvider = (Object) trackerFactory instanceof CachingProvider ? (ValueProvider<AdTracker>) (ValueProvider) trackerFactory : new CachingProvider<>(trackerFactory);
        TripleFactory monitorFactory = new TripleFactory(this.idProvider, stateHolderProvider, admobProvider, 22);
        monitorProvider = (Object) monitorFactory instanceof CachingProvider ? (ValueProvider<AdMonitor>) (ValueProvider) monitorFactory : new CachingProvider<>(monitorFactory);
        TripleFactory observerFactory = new TripleFactory(this.idProvider, stateHolderProvider, admobProvider, 24);
        observerProvider = (Object) observerFactory instanceof CachingProvider ? (ValueProvider<AdObserver>) (ValueProvider) observerFactory : new CachingProvider<>(observerFactory);
        ExecutorBindingFactory recorderFactory = new ExecutorBindingFactory(stateHolderProvider, admobProvider, 5);
        recorderProvider = (Object) recorderFactory instanceof CachingProvider ? (ValueProvider<AdRecorder>) (ValueProvider) recorderFactory : new CachingProvider<>(recorderFactory);
        ValueProvider<Context> presenterContext = this.contextComponent.contextProvider;
        ValueProvider<AdOverlay> overlay = overlayProvider;
        QuadFactory presenterFactory = new QuadFactory(presenterContext, admobProvider, overlayProvider, stateHolderProvider, 9);
        presenterProvider = (Object) presenterFactory instanceof CachingProvider ? (ValueProvider<AdPresenter>) (ValueProvider) presenterFactory : new CachingProvider<>(presenterFactory);
        ValueProvider<Context> viewContext = this.contextComponent.contextProvider;
        ValueProvider<DeviceState> viewDeviceState = this.contextComponent.deviceStateProvider;
        // The view builder factory is stored as is and is also passed directly to the state holder
        // factory.
        ViewBuilderFactory viewBuilderFactory = new ViewBuilderFactory(requestContext, viewContext, viewDeviceState);
        viewBuilderProvider = viewBuilderFactory;
        ValueProvider<Executor> stateExecutor = this.coreComponent.executorProvider;
        ValueProvider<OverlaySettings> overlaySettings = this.contextComponent.overlaySettingsProvider;
        ValueProvider<EventLogger> stateEventLogger = this.coreComponent.eventLoggerProvider;
        ValueProvider<PingSender> statePingSender = this.coreComponent.pingSenderProvider;
        ValueProvider<Context> stateContext = this.contextComponent.contextProvider;
        ValueProvider<VersionInfo> versionInfo = this.coreComponent.versionInfoProvider;
        // Takes nineteen inputs, including the tracker, monitor, observer, recorder and presenter
        // providers, which already hold stateHolderProvider.
        ValueProvider stateHolderFactory = new StateHolderFactory(sessionState, stateExecutor, admobProvider, rendererProvider, overlay, renderSchedulerProvider, overlaySettings, trackerProvider, monitorProvider, observerProvider, recorderProvider, presenterProvider, viewBuilderFactory, stateEventLogger, statePingSender, stateContext, displayHandlerProvider, nativeAdProvider, versionInfo);
        // Closes the loop: the delegate, wrapped unless already a CachingProvider, is installed
        // into the provider those five factories hold. This cannot move earlier, because the state
        // holder factory needs them first.
        DelegatingProvider.setDelegate(stateHolderProvider, !(stateHolderFactory instanceof CachingProvider) ? new CachingProvider<>(stateHolderFactory) : stateHolderFactory);
    }

    @Override
    public final ScanEventEmitter getScanEmitter() {
        // Resolves through the CachingProvider around the scan emitter factory.
        return scanProvider.get();
    }

    @Override
    public final AdEventBundle buildEventBundle() {
        // Gets ten values in the order the AdEventBundle constructor expects by position: nine
        // emitters from this component and the ad stats from the context component.
        return new AdEventBundle(bannerProvider.get(), rewardHandlerProvider.get(), mediaProvider.get(), eventProvider.get(), appOpenHandlerProvider.get(), contextComponent.adStatsProvider.get(), inAppHandlerProvider.get(), telemetryProvider.get(), webViewHandlerProvider.get(), clickHandlerProvider.get());
    }

    @Override
    public final AdEventSet buildEventSet() {
        // Same ten arguments in the same order as buildEventBundle, passed to AdEventSet instead.
        return new AdEventSet(bannerProvider.get(), rewardHandlerProvider.get(), mediaProvider.get(), eventProvider.get(), appOpenHandlerProvider.get(), contextComponent.adStatsProvider.get(), inAppHandlerProvider.get(), telemetryProvider.get(), webViewHandlerProvider.get(), clickHandlerProvider.get());
    }

    @Override
    public final StateHolder getStateHolder() {
        // Resolves through the DelegatingProvider, so it relies on the delegate installed at the
        // end of the constructor.
        return stateHolderProvider.get();
    }
}
