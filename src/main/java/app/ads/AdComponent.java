/*
 * Assembles the object graph for one ad: the constructor takes the app-wide component, the per-ad
 * scope component, a b1_2 configuration and an ad source module, and creates providers in
 * dependency order, each factory receiving the providers it needs. For each kind of listener,
 * single contributions and scope-supplied sets are gathered into a SetProvider, which feeds an
 * emitter factory. Those emitters then feed higher-level objects such as AdLoader, AdPlacement and
 * SlotController. The getters call get() on stored providers, while createRequestComponent also
 * builds emitters afresh on each call from values read off adConfig and adRequestSource.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

import client.AdEventListener;
import device.DeviceInfo;
import factory.TripleFactory;
import rendering.RenderingModule;
import time.Clock;
import util.Checks;

/**
 * Every field is public final and is assigned exactly once in the constructor, so the provider
 * graph is fixed once construction returns; later methods only call get() on it. Several field
 * names do not match the type they carry: adSettingsProvider holds a PerformanceReporter provider,
 * adFlagProvider an InteractionEmitter provider and adsControllerProvider an ExposureEmitter
 * provider. When tracing a dependency, follow the generic type rather than the name.
 */
public final class AdComponent extends BaseComponent {
    public final AppComponent appModule;
    public final AdScopeComponent contextModule;
    public final ListenerModule listenerModule;
    /**
     * createRequestComponent reads this object directly through f, g, h_4 and d(). It is also
     * handed to AdResponseFactory, AdRequestInfoFactory and AdResponseMetadataFactory, so those
     * three providers and the request component all draw on the same instance.
     */
    public final com.google.android.gms.internal.ads.b1_2 adConfig;
    /**
     * Passed as the module argument to many factories (ConfigurationFactory, AdViewFactory,
     * ModuleSetFactory, RendererHolderFactory, ModuleBoundFactory, ObserverPairFactory and
     * others). createRequestComponent also reads it as an AdModuleBase for adConfiguration and
     * nativeAssets.
     */
    public final AdSourceModule adRequestSource;
    /**
     * Created with argument 0 and used in one place only: as the module of the factory behind
     * internalAdProvider.
     */
    public final FrameModule frameModule;
    /**
     * Used in one place only: as the module of the ModuleQuadFactory behind clickHandlerProvider.
     */
    public final RenderingModule renderingModule;
    /**
     * A bare AdResponseFactory over adConfig, stored without a CachingProvider. It is an input to
     * many factories here, from the request id and config JSON through mediation, rendering state,
     * signal collection and tracking to the app event emitter. Changing what it yields therefore
     * affects most of the graph.
     */
    public final Provider<AdResponse> requestHelper;
    /**
     * Held as a raw Provider, so the compiler does not check its element type. Through
     * listenerModule it feeds two fields: requestBufferProvider on the click side and
     * adPlacementSource on the interaction side.
     */
    public final Provider requestIdProvider;
    public final Provider<ListenerPair<ClickListener>> requestBufferProvider;
    public final Provider<PerformanceReporter> adSettingsProvider;
    public final Provider<JSONObject> adConfigJson;
    public final Provider<AdRequestData> adRequestBuilder;
    public final Provider<AdDataHolder> adRequestInfo;
    public final Provider<AdDataLogger> adRequestOptions;
    /**
     * Combined with backgroundExecutor and adConfigJson in TripleFactory four times, yielding the
     * video-side click, lifecycle, ad event and app event sets. It is also passed directly to
     * AdLoaderFactory.
     */
    public final Provider<i2_2> adVideoAdSink;
    public final Provider<Set<ListenerPair<ClickListener>>> videoClickListeners;
    public final Provider<com.google.android.gms.internal.ads.a2_2> requestOwner;
    public final Provider<ConfigurationListener> adViewHolder;
    public final Provider<ListenerPair<ClickListener>> configurationClickListener;
    public final Provider<Set<ListenerPair<ClickListener>>> clickListenerSet;
    public final Provider<ClickEmitter> clickEmitter;
    /**
     * Every state-side listener is built over this one provider: impression, lifecycle, callback,
     * exposure, visibility, ad event and open. createRequestComponent also places its value in the
     * AdEventBundle.
     */
    public final Provider<com.google.android.gms.internal.ads.p2_2> adRequestState;
    public final Provider<ListenerPair<ImpressionListener>> stateImpressionListener;
    public final Provider<AdRequestInfo> requestInfoProvider;
    public final Provider<AdResponseMetadata> responseMetadataProvider;
    public final Provider<MediationResponse> mediationResponseProvider;
    public final Provider<View> adViewProvider;
    /**
     * The rendering-side impression, lifecycle, exposure, interaction and open listeners are all
     * built from this provider, each paired with backgroundExecutor.
     */
    public final Provider<com.google.android.gms.internal.ads.h2_2> renderingStateProvider;
    public final Provider<ListenerPair<ImpressionListener>> renderingImpressionListener;
    /**
     * signalCollector and trackingHelper are passed together with backgroundExecutor to
     * TripleFactory four times. This yields the signal-side lifecycle, exposure, media and timeout
     * contributions.
     */
    public final Provider<SignalCollector> signalCollector;
    public final Provider<TrackingHelper> trackingHelper;
    public final Provider<ListenerPair<LifecycleListener>> signalLifecycleListener;
    public final Provider<ListenerPair<LifecycleListener>> stateLifecycleListener;
    public final Provider<ListenerPair<com.google.android.gms.internal.ads.n2_2>> adSignalSourceMap;
    public final Provider<Set<ListenerPair<com.google.android.gms.internal.ads.n2_2>>> callbackListenerSet;
    public final Provider<CallbackEmitter> adSignalProvider;
    public final Provider<ListenerPair<LifecycleListener>> callbackLifecycleListener;
    public final Provider<ListenerPair<LifecycleListener>> renderingLifecycleListener;
    public final Provider<Set<ListenerPair<LifecycleListener>>> videoLifecycleListeners;
    public final Provider<Set<ListenerPair<LifecycleListener>>> lifecycleListenerSet;
    public final Provider<LifecycleEmitter> videoSettingsProvider;
    /**
     * Built over the lifecycle emitter. It is then fed back in as a set contribution to the
     * impression, media and open chains, and createRequestComponent adds its value to the view
     * state listeners.
     */
    public final Provider<LifecycleMonitor> lifecycleMonitorProvider;
    public final Provider<Set<ListenerPair<ImpressionListener>>> monitorImpressionListeners;
    public final Provider<RendererHolder> rendererHolderProvider;
    public final Provider<View> containerViewProvider;
    public final Provider<com.google.android.gms.internal.ads.u2_2> viewStateProvider;
    public final Provider<ListenerPair<ImpressionListener>> viewImpressionListener;
    public final Provider<Set<ListenerPair<ImpressionListener>>> impressionListenerSet;
    public final Provider<ImpressionEmitter> adTrackingProvider;
    public final Provider<ListenerPair<ExposureListener>> signalExposureListener;
    public final Provider<ListenerPair<ExposureListener>> stateExposureListener;
    public final Provider<ListenerPair<ExposureListener>> renderingExposureListener;
    public final Provider<Set<ListenerPair<ExposureListener>>> exposureListenerSet;
    public final Provider<ExposureEmitter> adsControllerProvider;
    public final Provider<LoadListener> loadListenerProvider;
    public final Provider<ListenerPair<LoadListener>> loadListenerPair;
    public final Provider<Set<ListenerPair<LoadListener>>> loadListenerSet;
    public final Provider<LoadEmitter> loadEmitter;
    public final Provider<ListenerPair<VisibilityListener>> stateVisibilityListener;
    public final Provider<Set<ListenerPair<VisibilityListener>>> visibilityListenerSet;
    public final Provider<VisibilityEmitter> visibilityEmitterProvider;
    public final Provider<ListenerPair<InteractionListener>> adPlacementSource;
    public final Provider<ListenerPair<InteractionListener>> renderingInteractionListener;
    public final Provider<NativeViewHelper> nativeViewHelperProvider;
    public final Provider<ListenerPair<InteractionListener>> nativeInteractionListener;
    public final Provider<ListenerPair<InteractionListener>> moduleInteractionListener;
    public final Provider<Set<ListenerPair<InteractionListener>>> interactionListenerSet;
    public final Provider<InteractionEmitter> adFlagProvider;
    public final Provider<ImpressionCounter> impressionCounterProvider;
    public final Provider<ListenerPair<AdEventListener>> counterAdEventListener;
    public final Provider<ListenerPair<AdEventListener>> stateAdEventListener;
    public final Provider<Set<ListenerPair<AdEventListener>>> videoAdEventListeners;
    public final Provider<ListenerPair<AdEventListener>> nativeAdEventListener;
    public final Provider<Set<ListenerPair<AdEventListener>>> adEventListenerSet;
    public final Provider<AdEventEmitter> adEventEmitterProvider;
    public final Provider<Set<ListenerPair<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> adEventCallbackSet;
    public final Provider<com.google.android.gms.internal.ads.s2_2> adAnalyticsProvider;
    public final Provider<ListenerPair<MediaListener>> adBidSourceMap;
    public final Provider<Set<ListenerPair<MediaListener>>> monitorMediaListeners;
    public final Provider<Set<ListenerPair<MediaListener>>> mediaListenerSet;
    public final Provider<MediaEmitter> adBidProvider;
    public final Provider<ListenerPair<OpenListener>> stateOpenListener;
    public final Provider<ListenerPair<OpenListener>> renderingOpenListener;
    public final Provider<Set<ListenerPair<OpenListener>>> monitorOpenListeners;
    public final Provider<Set<ListenerPair<OpenListener>>> openListenerSet;
    public final Provider<OpenEmitter> openEmitterProvider;
    public final Provider<ListenerPair<TimeoutListener>> signalTimeoutListener;
    public final Provider<Set<ListenerPair<TimeoutListener>>> timeoutListenerSet;
    public final Provider<TimeoutTracker> timeoutTrackerProvider;
    public final Provider<RenderListener> renderListenerProvider;
    public final Provider<Set<ListenerPair<RenderListener>>> renderListeners;
    public final Provider<Set<ListenerPair<RenderListener>>> renderListenerSet;
    public final Provider<RenderEmitter> renderEmitterProvider;
    public final Provider<SlotController> adSlotProvider;
    public final Provider<com.google.android.gms.internal.ads.a3_2> impressionConfigProvider;
    public final Provider<ListenerPair<ViewabilityListener>> viewabilityListenerPair;
    public final Provider<Set<ListenerPair<ViewabilityListener>>> viewabilityListenerSet;
    public final Provider<ViewabilityEmitter> adTargetingSource;
    public final Provider<Set<ListenerPair<AppEventListener>>> videoAppEventListeners;
    public final Provider<Set<ListenerPair<AppEventListener>>> appEventListenerSet;
    public final Provider<com.google.android.gms.internal.ads.r2_2> appEventEmitterProvider;
    public final Provider<ClickHandler> clickHandlerProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> internalAdProvider;
    public final Provider<ListenerPair<VolumeListener>> executorVolumeListener;
    public final Provider<Set<ListenerPair<VolumeListener>>> volumeListenerSet;
    public final Provider<VolumeEmitter> adsInitializerProvider;
    public final Provider<AdLoader> adLoaderProvider;
    public final Provider<AdPlacement> adPlacementProvider;

    // Providers are wrapped in a CachingProvider unless they already are one.
    // Each SetProvider takes single contributions first, then collection contributions.
    public AdComponent(AppComponent appModule, AdScopeComponent contextModule,
            com.google.android.gms.internal.ads.b1_2 adConfig, AdSourceModule adRequestSource) {
        // Order matters throughout this constructor. A factory receives the provider objects it
        // depends on at the moment it is created, so each provider must be assigned before the
        // first line that passes it on. Before moving a block upward, check that every field or
        // local it reads is already assigned at the new position.
        this.appModule = appModule;
        this.contextModule = contextModule;
        // Shared by three factories: the request buffer click listener, the placement interaction
        // listener and the impression-counter ad event listener.
        this.listenerModule = new ListenerModule(2);
        // Kept as a local, unlike the other modules, because its only use is the configuration
        // click listener built over adViewHolder.
        ConfigurationModule configurationModule = new ConfigurationModule(2);
        this.adConfig = adConfig;
        this.adRequestSource = adRequestSource;
        frameModule = new FrameModule(0);
        this.renderingModule = new RenderingModule(2);
        requestHelper = new AdResponseFactory(adConfig);
        Provider<Context> applicationContext = contextModule.applicationContextProvider;
        Provider<DeviceInfo> deviceInfo = appModule.deviceInfoProvider;
        // Combines the application context, the ad response provider and device info. The result
        // is wrapped, then read by both the click-side buffer factory and the interaction-side
        // placement factory.
        Provider requestIdFactory = new TripleFactory(applicationContext, requestHelper, deviceInfo, 18);
        this.requestIdProvider = !(requestIdFactory instanceof CachingProvider) ? new CachingProvider<>(requestIdFactory) : requestIdFactory;
        ModuleListenerFactory requestBufferFactory = new ModuleListenerFactory(this.listenerModule, this.requestIdProvider);
        // The (Object) widening is needed because instanceof between a class type and
        // CachingProvider is a compile error when the compiler can prove the two are unrelated.
        // The raw (Provider) step then lets the factory be cast to the field's generic type
        // without the compiler checking the element type.
        this.requestBufferProvider = (Object) requestBufferFactory instanceof CachingProvider ? (Provider<ListenerPair<ClickListener>>) (Provider) requestBufferFactory : new CachingProvider<>(requestBufferFactory);
        Provider<com.google.android.gms.internal.ads.u0_2> performanceConfig = appModule.performanceConfigProvider;
        // The performance reporter is built from appModule's performance config. Through the alias
        // reporter, it feeds both the request-data logger and the video sink.
        EmitterFactory reporterFactory = new EmitterFactory(performanceConfig, 5);
        this.adSettingsProvider = (Object) reporterFactory instanceof CachingProvider ? (Provider<PerformanceReporter>) (Provider) reporterFactory : new CachingProvider<>(reporterFactory);
        // The config JSON is derived only from the ad response provider. Under the alias
        // configJson it reaches the request data and all four video-side listener sets.
        AggregateFactory configJsonFactory = new AggregateFactory(requestHelper, 6);
        this.adConfigJson = (Object) configJsonFactory instanceof CachingProvider ? (Provider<JSONObject>) (Provider) configJsonFactory : new CachingProvider<>(configJsonFactory);
        Provider<AnalyticsBridge> analyticsBridge = appModule.analyticsBridgeProvider;
        Provider<String> adUnit = contextModule.adUnitProvider;
        Provider<PerformanceReporter> reporter = this.adSettingsProvider;
        Provider<JSONObject> configJson = this.adConfigJson;
        // Request data depends on the ad response, the analytics bridge, the config JSON and the
        // ad unit. It then feeds adRequestInfo (together with the context) and adRequestOptions
        // (together with the reporter and the UI executor). Both of those join the reporter,
        // appModule's executor and the clock in the video sink.
        Provider requestDataFactory = new QuadFactory(requestHelper, analyticsBridge, configJson, adUnit, 0);
        adRequestBuilder = !(requestDataFactory instanceof CachingProvider) ? new CachingProvider<>(requestDataFactory) : requestDataFactory;
        Provider<Context> context = contextModule.contextProvider;
        Provider dataHolderFactory = new BinaryFactory(context, adRequestBuilder, 1);
        adRequestInfo = !(dataHolderFactory instanceof CachingProvider) ? new CachingProvider<>(dataHolderFactory) : dataHolderFactory;
        // Both executor factories are read from static FACTORY fields. uiExecutor is used only by
        // the request-data logger, while backgroundExecutor is the executor argument for most
        // rendering-, signal- and video-side listeners below.
        UiExecutorFactory uiExecutor = UiExecutorHolder.FACTORY;
        Provider dataLoggerFactory = new TripleFactory(adRequestBuilder, reporter, uiExecutor, 4);
        this.adRequestOptions = !(dataLoggerFactory instanceof CachingProvider) ? new CachingProvider<>(dataLoggerFactory) : dataLoggerFactory;
        Provider<Executor> executor = appModule.executorProvider;
        Provider<Clock> clock = appModule.clockProvider;
        QuintFactory videoSinkFactory = new QuintFactory(reporter, adRequestInfo, executor, this.adRequestOptions, clock, 1);
        adVideoAdSink = (Object) videoSinkFactory instanceof CachingProvider ? (Provider<i2_2>) (Provider) videoSinkFactory : new CachingProvider<>(videoSinkFactory);
        BackgroundExecutorFactory backgroundExecutor = BackgroundExecutorHolder.FACTORY;
        // A TripleFactory stored as a Set provider; the raw types let it stand in for
        // Provider<Set<ListenerPair<ClickListener>>>. Any change to this factory's output type
        // must be matched here by hand.
        Provider videoClickFactory = new TripleFactory(adVideoAdSink, backgroundExecutor, configJson, 6);
        this.videoClickListeners = !(videoClickFactory instanceof CachingProvider) ? new CachingProvider<>(videoClickFactory) : videoClickFactory;
        // requestOwner and adViewHolder are bare factories with no CachingProvider. adViewHolder
        // wraps requestOwner, and the configuration click listener wraps adViewHolder together
        // with the local configurationModule. requestOwner is used again later by the native view
        // helper.
        requestOwner = new ConfigurationFactory(adRequestSource);
        this.adViewHolder = new ConfigurationListenerFactory(requestOwner);
        configurationClickListener = (Provider<ListenerPair<ClickListener>>) (Provider) new ModuleListenerFactory(configurationModule, this.adViewHolder);
        // Click contributions are two singles, requestBufferProvider then
        // configurationClickListener, and three sets: the scope's clickListenerSet, its
        // extraClickListenerSet, then videoClickListeners. The adds alternate between the two
        // lists, but only the order within each list reaches SetProvider, and the capacities 2 and
        // 3 match those counts.
        ArrayList clickListeners = new ArrayList<>(2);
        ArrayList clickListenerSets = new ArrayList<>(3);
        clickListenerSets.add(contextModule.clickListenerSet);
        clickListenerSets.add(contextModule.extraClickListenerSet);
        clickListeners.add(this.requestBufferProvider);
        clickListenerSets.add(this.videoClickListeners);
        clickListeners.add(configurationClickListener);
        clickListenerSet = new SetProvider<>(clickListeners, clickListenerSets);
        // clickEmitter is reused in three places: getAdRequestConfig and createRequestComponent
        // read it, and renderListenerProvider is built over it. That makes the click emitter the
        // root of the render chain as well.
        Provider clickEmitterFactory = new AggregateFactory(clickListenerSet, 9);
        clickEmitter = !(clickEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(clickEmitterFactory) : clickEmitterFactory;
        Provider sharedStateFactory = SharedStateHolder.FACTORY;
        // Built from the static SharedStateHolder.FACTORY.
        this.adRequestState = !(sharedStateFactory instanceof CachingProvider) ? new CachingProvider<>(sharedStateFactory) : sharedStateFactory;
        Provider<Executor> stateExecutor = appModule.executorProvider;
        ListenerBindingFactory stateImpressionFactory = new ListenerBindingFactory(this.adRequestState, stateExecutor, 2);
        this.stateImpressionListener = (Object) stateImpressionFactory instanceof CachingProvider ? (Provider<ListenerPair<ImpressionListener>>) (Provider) stateImpressionFactory : new CachingProvider<>(stateImpressionFactory);
        // requestInfoProvider and responseMetadataProvider are bare factories over adConfig.
        // Request info feeds rendering state, signal collection and tracking; response metadata
        // feeds only the mediation response.
        this.requestInfoProvider = new AdRequestInfoFactory(adConfig);
        responseMetadataProvider = new AdResponseMetadataFactory(adConfig);
        Provider<RequestRecorder> requestRecorder = appModule.requestRecorderProvider;
        Provider<EventLogger> eventLogger = appModule.eventLoggerProvider;
        // These locals are aliases of fields assigned just above. stateImpression is added to the
        // impression singles later, and videoSink is used only by the video lifecycle factory.
        Provider<AdRequestInfo> requestInfo = this.requestInfoProvider;
        Provider<ListenerPair<ImpressionListener>> stateImpression = this.stateImpressionListener;
        Provider<i2_2> videoSink = adVideoAdSink;
        // The mediation response combines appModule's request recorder and event logger with the
        // ad response and its metadata. Its only consumer is the rendering state factory.
        Provider mediationResponseFactory = new QuadFactory(requestRecorder, eventLogger, requestHelper, responseMetadataProvider, 28);
        mediationResponseProvider = !(mediationResponseFactory instanceof CachingProvider) ? new CachingProvider<>(mediationResponseFactory) : mediationResponseFactory;
        // A bare factory over the ad source module; only the rendering state factory reads it.
        adViewProvider = new AdViewFactory(adRequestSource);
        Provider<Context> renderingContext = contextModule.contextProvider;
        Provider<Executor> renderingExecutor = appModule.executorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = appModule.scheduledExecutorProvider;
        Provider<RequestConfig> requestConfig = contextModule.requestConfigProvider;
        Provider<TimeSource> timeSource = appModule.timeSourceProvider;
        Provider<VersionInfo> versionInfo = contextModule.versionInfoProvider;
        Provider<SdkSettings> sdkSettings = appModule.sdkSettingsProvider;
        Provider<com.google.android.gms.internal.ads.p2_2> sharedState = this.adRequestState;
        // Rendering state takes twelve providers plus a trailing 0. It draws on three executors at
        // once: the static background executor, appModule's executor and appModule's scheduled
        // executor. It also takes request info, the ad response, the request config, the mediation
        // response, the ad view, the time source, version info and SDK settings.
        Provider renderingStateFactory = new RenderingStateFactory(renderingContext, backgroundExecutor, renderingExecutor, scheduledExecutor, requestInfo, requestHelper, requestConfig, mediationResponseProvider, adViewProvider, timeSource, versionInfo, sdkSettings, 0);
        renderingStateProvider = !(renderingStateFactory instanceof CachingProvider) ? new CachingProvider<>(renderingStateFactory) : renderingStateFactory;
        // Cast from a bare factory, not wrapped. Its alias renderingImpression is later added as
        // an impression single.
        renderingImpressionListener = (Provider<ListenerPair<ImpressionListener>>) (Provider) new ListenerBindingFactory(renderingStateProvider, backgroundExecutor, 1);
        Provider<Context> signalContext = contextModule.contextProvider;
        Provider<AdapterRegistry> adapterRegistry = appModule.adapterRegistryProvider;
        Provider<MediationState> mediationState = appModule.mediationStateProvider;
        Provider<RequestRecorder> signalRecorder = appModule.requestRecorderProvider;
        // Signal collector and tracking helper both take a context, the adapter registry, request
        // info, the ad response and the request recorder. Signal collection additionally takes
        // mediation state; tracking additionally takes client info and the slot id.
        Provider signalCollectorFactory = new SignalCollectorFactory(signalContext, adapterRegistry, mediationState, requestInfo, requestHelper, signalRecorder, 1);
        signalCollector = !(signalCollectorFactory instanceof CachingProvider) ? new CachingProvider<>(signalCollectorFactory) : signalCollectorFactory;
        Provider<Context> trackingContext = contextModule.contextProvider;
        Provider<AdapterRegistry> trackingAdapterRegistry = appModule.adapterRegistryProvider;
        Provider<RequestRecorder> trackingRecorder = appModule.requestRecorderProvider;
        Provider<ClientInfo> clientInfo = appModule.clientInfoProvider;
        Provider<String> slotId = contextModule.slotIdProvider;
        Provider<ListenerPair<ImpressionListener>> renderingImpression = renderingImpressionListener;
        TrackingHelperFactory trackingHelperFactory;
        trackingHelperFactory = new TrackingHelperFactory(trackingContext, trackingAdapterRegistry, requestInfo, requestHelper, trackingRecorder, clientInfo, slotId, 2);
        trackingHelper = (Object) trackingHelperFactory instanceof CachingProvider ? (Provider<TrackingHelper>) (Provider) trackingHelperFactory : new CachingProvider<>(trackingHelperFactory);
        // The first of four TripleFactory uses over signalCollector, backgroundExecutor and
        // trackingHelper; this one yields a lifecycle listener pair.
        Provider signalLifecycleFactory = new TripleFactory(signalCollector, backgroundExecutor, trackingHelper, 16);
        signalLifecycleListener = !(signalLifecycleFactory instanceof CachingProvider) ? new CachingProvider<>(signalLifecycleFactory) : signalLifecycleFactory;
        Provider<Executor> lifecycleExecutor = appModule.executorProvider;
        Provider<com.google.android.gms.internal.ads.p2_2> state;
        // state is assigned inside the argument list and equals sharedState, which is
        // adRequestState. The callback signal source and the state exposure listener reuse it
        // below, so all three are built over the shared state.
        Provider stateLifecycleFactory = new BinaryFactory(state = sharedState, lifecycleExecutor, 4);
        stateLifecycleListener = !(stateLifecycleFactory instanceof CachingProvider) ? new CachingProvider<>(stateLifecycleFactory) : stateLifecycleFactory;
        Provider<Executor> callbackExecutor = appModule.executorProvider;
        Provider callbackSignalFactory = new DualSourceFactory(state, callbackExecutor, 3);
        adSignalSourceMap = !(callbackSignalFactory instanceof CachingProvider) ? new CachingProvider<>(callbackSignalFactory) : callbackSignalFactory;
        // Callback contributions are one single, adSignalSourceMap, and one set from the scope.
        // The resulting adSignalProvider is then paired with backgroundExecutor to form
        // callbackLifecycleListener, so callbacks also join the lifecycle chain.
        ArrayList callbackListeners = new ArrayList<>(1);
        ArrayList callbackListenerSets = new ArrayList<>(1);
        callbackListenerSets.add(contextModule.callbackListenerSet);
        callbackListeners.add(adSignalSourceMap);
        callbackListenerSet = new SetProvider<>(callbackListeners, callbackListenerSets);
        Provider callbackEmitterFactory = new ExecutorListenerFactory(callbackListenerSet, requestHelper, 5);
        adSignalProvider = !(callbackEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(callbackEmitterFactory) : callbackEmitterFactory;
        callbackLifecycleListener = (Provider<ListenerPair<LifecycleListener>>) (Provider) new ExecutorListenerFactory(adSignalProvider, backgroundExecutor, 1);
        // Cast from a bare BinaryFactory over rendering state and backgroundExecutor, with no
        // wrapper.
        renderingLifecycleListener = (Provider<ListenerPair<LifecycleListener>>) (Provider) new BinaryFactory(renderingStateProvider, backgroundExecutor, 3);
        Provider videoLifecycleFactory = new TripleFactory(videoSink, backgroundExecutor, configJson, 5);
        videoLifecycleListeners = !(videoLifecycleFactory instanceof CachingProvider) ? new CachingProvider<>(videoLifecycleFactory) : videoLifecycleFactory;
        // Lifecycle contributions are six singles and three sets, matching the capacities. The
        // singles are the scope's two listeners, then the signal, state, callback and rendering
        // pairs. The sets are the scope's two sets, then videoLifecycleListeners.
        ArrayList lifecycleListeners = new ArrayList<>(6);
        ArrayList lifecycleListenerSets = new ArrayList<>(3);
        lifecycleListeners.add(this.contextModule.lifecycleListener);
        lifecycleListeners.add(this.contextModule.extraLifecycleListener);
        lifecycleListenerSets.add(this.contextModule.lifecycleListenerSet);
        lifecycleListenerSets.add(this.contextModule.extraLifecycleListenerSet);
        lifecycleListeners.add(signalLifecycleListener);
        lifecycleListeners.add(stateLifecycleListener);
        lifecycleListeners.add(callbackLifecycleListener);
        lifecycleListeners.add(renderingLifecycleListener);
        lifecycleListenerSets.add(videoLifecycleListeners);
        lifecycleListenerSet = new SetProvider<>(lifecycleListeners, lifecycleListenerSets);
        AggregateFactory lifecycleEmitterFactory = new AggregateFactory(lifecycleListenerSet, 8);
        // The lifecycle emitter is stored in videoSettingsProvider. It feeds
        // lifecycleMonitorProvider, AdPlacement and SignalHolder, and getVideoSettings returns it.
        videoSettingsProvider = (Object) lifecycleEmitterFactory instanceof CachingProvider ? (Provider<LifecycleEmitter>) (Provider) lifecycleEmitterFactory : new CachingProvider<>(lifecycleEmitterFactory);
        Provider<ScheduledExecutorService> monitorScheduler = this.appModule.scheduledExecutorProvider;
        // The lifecycle monitor takes the lifecycle emitter, the ad response, appModule's
        // scheduled executor and backgroundExecutor.
        Provider lifecycleMonitorFactory = new QuadFactory(videoSettingsProvider, requestHelper, monitorScheduler, backgroundExecutor, 4);
        lifecycleMonitorProvider = !(lifecycleMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleMonitorFactory) : lifecycleMonitorFactory;
        // Not wrapped. Sibling module factories over the same monitor produce
        // monitorMediaListeners and monitorOpenListeners below.
        monitorImpressionListeners = (Provider<Set<ListenerPair<ImpressionListener>>>) (Provider) new ModuleSetFactory(adRequestSource, lifecycleMonitorProvider, 1);
        Provider<Context> rendererContext = this.contextModule.contextProvider;
        Provider<AdFormatInfo> adFormatInfo = this.contextModule.adFormatInfoProvider;
        // rendererHolderProvider and containerViewProvider are bare module factories over
        // adRequestSource. Both feed only viewStateProvider, whose value createRequestComponent
        // also adds to the view state listeners.
        rendererHolderProvider = new RendererHolderFactory(adRequestSource, rendererContext, adFormatInfo);
        containerViewProvider = new ContainerViewFactory(adRequestSource);
        Provider<Context> viewStateContext = this.contextModule.contextProvider;
        Provider<com.google.android.gms.internal.ads.j1_2> internalConfig = this.appModule.internalConfigProvider;
        Provider<com.google.android.gms.internal.ads.x_2> adParameters = this.contextModule.adParametersProvider;
        Provider viewStateFactory = new QuintFactory(rendererHolderProvider, viewStateContext, internalConfig, containerViewProvider, adParameters, 4);
        viewStateProvider = !(viewStateFactory instanceof CachingProvider) ? new CachingProvider<>(viewStateFactory) : viewStateFactory;
        // Turns the view state into the impression single that is added last.
        viewImpressionListener = (Provider<ListenerPair<ImpressionListener>>) (Provider) new ModuleTripleFactory(adRequestSource, viewStateProvider, backgroundExecutor);
        // Impression contributions are five singles and three sets. The singles are the scope
        // listener, the scope extra listener, stateImpression, renderingImpression and
        // viewImpressionListener. The sets are the scope set, the scope extra set and
        // monitorImpressionListeners.
        ArrayList impressionListeners = new ArrayList<>(5);
        ArrayList impressionListenerSets = new ArrayList<>(3);
        impressionListeners.add(this.contextModule.impressionListener);
        impressionListenerSets.add(this.contextModule.impressionListenerSet);
        impressionListenerSets.add(this.contextModule.extraImpressionListenerSet);
        impressionListeners.add(this.contextModule.extraImpressionListener);
        impressionListeners.add(stateImpression);
        impressionListeners.add(renderingImpression);
        impressionListenerSets.add(monitorImpressionListeners);
        impressionListeners.add(viewImpressionListener);
        impressionListenerSet = new SetProvider<>(impressionListeners, impressionListenerSets);
        EmitterFactory impressionEmitterFactory = new EmitterFactory(impressionListenerSet, 10);
        // adTrackingProvider holds the impression emitter. It feeds impressionCounterProvider,
        // impressionConfigProvider, AdLoader, AdPlacement and SignalHolder, and getAdEvents
        // returns it.
        adTrackingProvider = (Object) impressionEmitterFactory instanceof CachingProvider ? (Provider<ImpressionEmitter>) (Provider) impressionEmitterFactory : new CachingProvider<>(impressionEmitterFactory);
        Provider signalExposureFactory = new TripleFactory(signalCollector, backgroundExecutor, trackingHelper, 15);
        signalExposureListener = !(signalExposureFactory instanceof CachingProvider) ? new CachingProvider<>(signalExposureFactory) : signalExposureFactory;
        Provider<Executor> exposureExecutor = this.appModule.executorProvider;
        // Built over the state alias, that is adRequestState, with appModule's executor.
        Provider stateExposureFactory = new PairFactory(state, exposureExecutor, 2);
        stateExposureListener = !(stateExposureFactory instanceof CachingProvider) ? new CachingProvider<>(stateExposureFactory) : stateExposureFactory;
        renderingExposureListener = (Provider<ListenerPair<ExposureListener>>) (Provider) new PairFactory(renderingStateProvider, backgroundExecutor, 1);
        // Exposure contributions are five singles and two sets. The singles are the scope's two
        // listeners, then the signal, state and rendering pairs; the sets are the scope's two
        // sets. adsControllerProvider, which holds the resulting emitter, is the first argument to
        // AdLoaderFactory, AdPlacementFactory and SignalHolder.
        ArrayList exposureListeners = new ArrayList<>(5);
        ArrayList exposureListenerSets = new ArrayList<>(2);
        exposureListeners.add(this.contextModule.exposureListener);
        exposureListeners.add(this.contextModule.extraExposureListener);
        exposureListenerSets.add(this.contextModule.exposureListenerSet);
        exposureListenerSets.add(this.contextModule.extraExposureListenerSet);
        exposureListeners.add(signalExposureListener);
        exposureListeners.add(stateExposureListener);
        exposureListeners.add(renderingExposureListener);
        exposureListenerSet = new SetProvider<>(exposureListeners, exposureListenerSets);
        Provider exposureEmitterFactory = new EmitterFactory(exposureListenerSet, 9);
        this.adsControllerProvider = !(exposureEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(exposureEmitterFactory) : exposureEmitterFactory;
        Provider<EventLogger> loadEventLogger = this.appModule.eventLoggerProvider;
        // The load listener is built from the ad response and appModule's event logger. It is then
        // paired with backgroundExecutor as the only single load contribution, next to the scope's
        // load set.
        Provider loadListenerFactory = new ListenerBindingFactory(requestHelper, loadEventLogger, 3);
        loadListenerProvider = !(loadListenerFactory instanceof CachingProvider) ? new CachingProvider<>(loadListenerFactory) : loadListenerFactory;
        loadListenerPair = (Provider<ListenerPair<LoadListener>>) (Provider) new ExecutorListenerFactory(loadListenerProvider, backgroundExecutor, 2);
        ArrayList loadListeners = new ArrayList<>(1);
        ArrayList loadListenerSets = new ArrayList<>(1);
        loadListenerSets.add(this.contextModule.loadListenerSet);
        loadListeners.add(loadListenerPair);
        loadListenerSet = new SetProvider<>(loadListeners, loadListenerSets);
        Provider loadEmitterFactory = new AggregateFactory(loadListenerSet, 14);
        loadEmitter = !(loadEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(loadEmitterFactory) : loadEmitterFactory;
        Provider<Executor> visibilityExecutor = this.appModule.executorProvider;
        // Visibility has one single, built over the shared state with appModule's executor, and
        // one scope set. visibilityEmitterProvider goes to AdLoader, AdPlacement and SignalHolder.
        Provider stateVisibilityFactory = new BinaryFactory(this.adRequestState, visibilityExecutor, 5);
        stateVisibilityListener = !(stateVisibilityFactory instanceof CachingProvider) ? new CachingProvider<>(stateVisibilityFactory) : stateVisibilityFactory;
        ArrayList visibilityListeners = new ArrayList<>(1);
        ArrayList visibilityListenerSets = new ArrayList<>(1);
        visibilityListenerSets.add(this.contextModule.visibilityListenerSet);
        visibilityListeners.add(stateVisibilityListener);
        visibilityListenerSet = new SetProvider<>(visibilityListeners, visibilityListenerSets);
        Provider visibilityEmitterFactory = new EmitterFactory(visibilityListenerSet, 16);
        this.visibilityEmitterProvider = !(visibilityEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityEmitterFactory) : visibilityEmitterFactory;
        // Uses the same listenerModule and requestIdProvider as requestBufferProvider, but through
        // ModuleBoundFactory, which yields an InteractionListener pair.
        ModuleBoundFactory placementFactory = new ModuleBoundFactory(this.listenerModule, this.requestIdProvider);
        this.adPlacementSource = (Object) placementFactory instanceof CachingProvider ? (Provider<ListenerPair<InteractionListener>>) (Provider) placementFactory : new CachingProvider<>(placementFactory);
        renderingInteractionListener = (Provider<ListenerPair<InteractionListener>>) (Provider) new ExecutorListenerFactory(renderingStateProvider, backgroundExecutor, 3);
        Provider<Context> helperContext = this.contextModule.contextProvider;
        Provider<AnalyticsBridge> helperAnalyticsBridge = this.appModule.analyticsBridgeProvider;
        Provider<com.google.android.gms.internal.ads.x_2> helperAdParameters = this.contextModule.adParametersProvider;
        // The native view helper takes a context, requestOwner, the ad response, the analytics
        // bridge and ad parameters. It feeds nativeInteractionListener directly and, through the
        // nativeViewHelper alias, nativeAdEventListener.
        Provider nativeViewHelperFactory = new QuintFactory(helperContext, requestOwner, requestHelper, helperAnalyticsBridge, helperAdParameters, 3);
        this.nativeViewHelperProvider = !(nativeViewHelperFactory instanceof CachingProvider) ? new CachingProvider<>(nativeViewHelperFactory) : nativeViewHelperFactory;
        this.nativeInteractionListener = (Provider<ListenerPair<InteractionListener>>) (Provider) new ModuleBoundFactory(adRequestSource, this.nativeViewHelperProvider);
        Provider<Context> moduleContext = this.contextModule.applicationContextProvider;
        Provider<AnalyticsBridge> moduleAnalyticsBridge = this.appModule.analyticsBridgeProvider;
        Provider<AdFormatInfo> moduleAdFormatInfo = this.contextModule.adFormatInfoProvider;
        Provider<ListenerPair<InteractionListener>> nativeInteraction = this.nativeInteractionListener;
        Provider<NativeViewHelper> nativeViewHelper = this.nativeViewHelperProvider;
        // A bare ModuleQuadFactory over adRequestSource. The same factory class over
        // renderingModule builds clickHandlerProvider later.
        moduleInteractionListener = new ModuleQuadFactory(adRequestSource, moduleContext, moduleAnalyticsBridge, requestHelper, moduleAdFormatInfo);
        // Interaction contributions are eight singles and three scope sets, matching the
        // capacities. The singles are the scope's four listeners, then adPlacementSource,
        // renderingInteractionListener, nativeInteraction and moduleInteractionListener. The
        // resulting emitter is stored in adFlagProvider.
        ArrayList interactionListeners = new ArrayList<>(8);
        ArrayList interactionListenerSets = new ArrayList<>(3);
        interactionListeners.add(this.contextModule.interactionListener);
        interactionListeners.add(this.contextModule.secondInteractionListener);
        interactionListeners.add(this.contextModule.thirdInteractionListener);
        interactionListenerSets.add(this.contextModule.interactionListenerSet);
        interactionListenerSets.add(this.contextModule.secondInteractionListenerSet);
        interactionListenerSets.add(this.contextModule.thirdInteractionListenerSet);
        interactionListeners.add(this.contextModule.fourthInteractionListener);
        interactionListeners.add(this.adPlacementSource);
        interactionListeners.add(renderingInteractionListener);
        interactionListeners.add(nativeInteraction);
        interactionListeners.add(moduleInteractionListener);
        this.interactionListenerSet = new SetProvider<>(interactionListeners, interactionListenerSets);
        Provider interactionEmitterFactory = new AggregateFactory(this.interactionListenerSet, 10);
        this.adFlagProvider = !(interactionEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(interactionEmitterFactory) : interactionEmitterFactory;
        // The impression counter is built over the impression emitter, and counterAdEventListener
        // over the counter, so impressions feed the ad event chain. createRequestComponent also
        // passes the counter to AdRequestController.
        Provider impressionCounterFactory = new EmitterFactory(adTrackingProvider, 8);
        this.impressionCounterProvider = !(impressionCounterFactory instanceof CachingProvider) ? new CachingProvider<>(impressionCounterFactory) : impressionCounterFactory;
        counterAdEventListener = (Provider<ListenerPair<AdEventListener>>) (Provider) new ModuleEventFactory(this.listenerModule, this.impressionCounterProvider);
        Provider<Executor> adEventExecutor = this.appModule.executorProvider;
        Provider stateAdEventFactory = new PairFactory(this.adRequestState, adEventExecutor, 3);
        stateAdEventListener = !(stateAdEventFactory instanceof CachingProvider) ? new CachingProvider<>(stateAdEventFactory) : stateAdEventFactory;
        Provider videoAdEventFactory = new TripleFactory(adVideoAdSink, backgroundExecutor, this.adConfigJson, 8);
        videoAdEventListeners = !(videoAdEventFactory instanceof CachingProvider) ? new CachingProvider<>(videoAdEventFactory) : videoAdEventFactory;
        nativeAdEventListener = (Provider<ListenerPair<AdEventListener>>) (Provider) new ModuleEventFactory(adRequestSource, nativeViewHelper);
        // Ad event contributions are three singles and two sets. The singles are the counter,
        // state and native listeners; the sets are the scope set and videoAdEventListeners.
        // adEventEmitterProvider feeds adSlotProvider, AdLoader, AdPlacement and SignalHolder, and
        // getAdTracking returns it.
        ArrayList adEventListeners = new ArrayList<>(3);
        ArrayList adEventListenerSets = new ArrayList<>(2);
        adEventListenerSets.add(this.contextModule.adEventListenerSet);
        adEventListeners.add(counterAdEventListener);
        adEventListeners.add(stateAdEventListener);
        adEventListenerSets.add(videoAdEventListeners);
        adEventListeners.add(nativeAdEventListener);
        adEventListenerSet = new SetProvider<>(adEventListeners, adEventListenerSets);
        Provider adEventEmitterFactory = new AggregateFactory(adEventListenerSet, 12);
        adEventEmitterProvider = !(adEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(adEventEmitterFactory) : adEventEmitterFactory;
        // There are no single contributions here, so an empty list is passed and the scope's
        // callback set is the only source. The result feeds adAnalyticsProvider.
        List adEventCallbacks = Collections.emptyList();
        ArrayList adEventCallbackSets = new ArrayList<>(1);
        adEventCallbackSets.add(this.contextModule.adEventCallbackSet);
        adEventCallbackSet = new SetProvider<>(adEventCallbacks, adEventCallbackSets);
        Provider analyticsFactory = new SetEmitterFactory(adEventCallbackSet);
        adAnalyticsProvider = !(analyticsFactory instanceof CachingProvider) ? new CachingProvider<>(analyticsFactory) : analyticsFactory;
        // Media has one single, the signal/tracking pair, and one set from the lifecycle monitor.
        // The emitter is stored in adBidProvider, which AdPlacement and SignalHolder receive.
        Provider signalMediaFactory = new TripleFactory(signalCollector, backgroundExecutor, trackingHelper, 14);
        adBidSourceMap = !(signalMediaFactory instanceof CachingProvider) ? new CachingProvider<>(signalMediaFactory) : signalMediaFactory;
        monitorMediaListeners = new ModuleProviderFactory(adRequestSource, lifecycleMonitorProvider, 0);
        ArrayList mediaListeners = new ArrayList<>(1);
        ArrayList mediaListenerSets = new ArrayList<>(1);
        mediaListeners.add(adBidSourceMap);
        mediaListenerSets.add(monitorMediaListeners);
        mediaListenerSet = new SetProvider<>(mediaListeners, mediaListenerSets);
        Provider mediaEmitterFactory = new AggregateFactory(mediaListenerSet, 13);
        adBidProvider = !(mediaEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(mediaEmitterFactory) : mediaEmitterFactory;
        Provider<Executor> openExecutor = this.appModule.executorProvider;
        // Open contributions are two singles, state then rendering, and two sets, the scope set
        // then monitorOpenListeners. openEmitterProvider is a bare OpenEmitterFactory whose only
        // reader is the timeout tracker factory.
        Provider stateOpenFactory = new DualSourceFactory(this.adRequestState, openExecutor, 2);
        stateOpenListener = !(stateOpenFactory instanceof CachingProvider) ? new CachingProvider<>(stateOpenFactory) : stateOpenFactory;
        renderingOpenListener = (Provider<ListenerPair<OpenListener>>) (Provider) new DualSourceFactory(renderingStateProvider, backgroundExecutor, 1);
        monitorOpenListeners = new ModuleSetFactory(adRequestSource, lifecycleMonitorProvider, 0);
        ArrayList openListeners = new ArrayList<>(2);
        ArrayList openListenerSets = new ArrayList<>(2);
        openListenerSets.add(this.contextModule.openListenerSet);
        openListeners.add(stateOpenListener);
        openListeners.add(renderingOpenListener);
        openListenerSets.add(monitorOpenListeners);
        openListenerSet = new SetProvider<>(openListeners, openListenerSets);
        openEmitterProvider = new OpenEmitterFactory(openListenerSet);
        // Timeout has one contribution, the signal/tracking pair, and an empty list of sets. The
        // tracker combines the open emitter, that set, backgroundExecutor and appModule's
        // scheduled executor.
        Provider signalTimeoutFactory = new TripleFactory(signalCollector, backgroundExecutor, trackingHelper, 13);
        signalTimeoutListener = !(signalTimeoutFactory instanceof CachingProvider) ? new CachingProvider<>(signalTimeoutFactory) : signalTimeoutFactory;
        ArrayList timeoutListeners = new ArrayList<>(1);
        List timeoutListenerSets = Collections.emptyList();
        timeoutListeners.add(signalTimeoutListener);
        timeoutListenerSet = new SetProvider<>(timeoutListeners, timeoutListenerSets);
        Provider<ScheduledExecutorService> timeoutScheduler = this.appModule.scheduledExecutorProvider;
        QuadFactory timeoutTrackerFactory = new QuadFactory(openEmitterProvider, timeoutListenerSet, backgroundExecutor, timeoutScheduler, 5);
        timeoutTrackerProvider = (Object) timeoutTrackerFactory instanceof CachingProvider ? (Provider<TimeoutTracker>) (Provider) timeoutTrackerFactory : new CachingProvider<>(timeoutTrackerFactory);
        // The render chain starts from clickEmitter. renderListenerProvider is built over it, and
        // EmitterFactory turns that into the renderListeners set provider. That provider is the
        // only contribution to renderListenerSet, which has no singles, and renderEmitterProvider
        // is built over the result.
        Provider renderListenerFactory = new AggregateFactory(clickEmitter, 16);
        renderListenerProvider = !(renderListenerFactory instanceof CachingProvider) ? new CachingProvider<>(renderListenerFactory) : renderListenerFactory;
        renderListeners = (Provider<Set<ListenerPair<RenderListener>>>) (Provider) new EmitterFactory(renderListenerProvider, 17);
        List singleRenderListeners = Collections.emptyList();
        ArrayList renderListenerSets = new ArrayList<>(1);
        renderListenerSets.add(renderListeners);
        renderListenerSet = new SetProvider<>(singleRenderListeners, renderListenerSets);
        Provider renderEmitterFactory = new EmitterFactory(renderListenerSet, 15);
        renderEmitterProvider = !(renderEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(renderEmitterFactory) : renderEmitterFactory;
        // adSlotProvider joins the ad event emitter and the render emitter, so getAdSlot depends
        // on both chains.
        Provider slotControllerFactory = new ListenerBindingFactory(adEventEmitterProvider, renderEmitterProvider, 4);
        adSlotProvider = !(slotControllerFactory instanceof CachingProvider) ? new CachingProvider<>(slotControllerFactory) : slotControllerFactory;
        // Viewability starts from the impression emitter plus the ad response. An
        // ObserverPairFactory over adRequestSource turns that into the only viewability
        // contribution, with no sets, and the emitter is stored in adTargetingSource.
        Provider impressionConfigFactory = new DualSourceFactory(adTrackingProvider, requestHelper, 6);
        impressionConfigProvider = !(impressionConfigFactory instanceof CachingProvider) ? new CachingProvider<>(impressionConfigFactory) : impressionConfigFactory;
        viewabilityListenerPair = (Provider<ListenerPair<ViewabilityListener>>) (Provider) new ObserverPairFactory(adRequestSource, impressionConfigProvider);
        ArrayList viewabilityListeners = new ArrayList<>(1);
        List viewabilityListenerSets = Collections.emptyList();
        viewabilityListeners.add(viewabilityListenerPair);
        viewabilityListenerSet = new SetProvider<>(viewabilityListeners, viewabilityListenerSets);
        AggregateFactory viewabilityEmitterFactory = new AggregateFactory(viewabilityListenerSet, 15);
        adTargetingSource = (Object) viewabilityEmitterFactory instanceof CachingProvider ? (Provider<ViewabilityEmitter>) (Provider) viewabilityEmitterFactory : new CachingProvider<>(viewabilityEmitterFactory);
        // App events have no singles and two sets, the scope's set and the video sink's. The
        // emitter also takes the application context and the ad response, and its only consumer is
        // AdLoader.
        Provider videoAppEventFactory = new TripleFactory(adVideoAdSink, backgroundExecutor, this.adConfigJson, 7);
        videoAppEventListeners = !(videoAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(videoAppEventFactory) : videoAppEventFactory;
        List appEventListeners = Collections.emptyList();
        ArrayList appEventListenerSets = new ArrayList<>(2);
        appEventListenerSets.add(this.contextModule.appEventListenerSet);
        appEventListenerSets.add(videoAppEventListeners);
        appEventListenerSet = new SetProvider<>(appEventListeners, appEventListenerSets);
        Provider<Context> appEventContext = this.contextModule.applicationContextProvider;
        TripleFactory appEventEmitterFactory = new TripleFactory(appEventContext, appEventListenerSet, requestHelper, 19);
        appEventEmitterProvider = (Object) appEventEmitterFactory instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.r2_2>) (Provider) appEventEmitterFactory : new CachingProvider<>(appEventEmitterFactory);
        Provider<Context> clickContext = this.contextModule.applicationContextProvider;
        Provider<AnalyticsBridge> clickAnalyticsBridge = this.appModule.analyticsBridgeProvider;
        Provider<TouchHandler> touchHandler = this.appModule.touchHandlerProvider;
        // clickHandlerProvider has two consumers: internalAdProvider, which also takes frameModule
        // and the application context, and AdLoaderFactory, which receives it directly.
        ModuleQuadFactory clickHandlerFactory = new ModuleQuadFactory(this.renderingModule, clickContext, clickAnalyticsBridge, requestHelper, touchHandler);
        clickHandlerProvider = (Object) clickHandlerFactory instanceof CachingProvider ? (Provider<ClickHandler>) (Provider) clickHandlerFactory : new CachingProvider<>(clickHandlerFactory);
        Provider<Context> frameContext = this.contextModule.applicationContextProvider;
        ModuleTripleFactory internalAdFactory = new ModuleTripleFactory(frameModule, frameContext, clickHandlerProvider);
        internalAdProvider = (Object) internalAdFactory instanceof CachingProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) internalAdFactory : new CachingProvider<>(internalAdFactory);
        Provider<Executor> volumeExecutor = this.appModule.executorProvider;
        // Volume has one contribution built from adRequestSource and appModule's executor, plus
        // the scope's set. The resulting emitter lands in adsInitializerProvider, which goes to
        // AdLoader.
        this.executorVolumeListener = (Provider<ListenerPair<VolumeListener>>) (Provider) new ModuleProviderFactory(adRequestSource, volumeExecutor, 1);
        ArrayList volumeListeners = new ArrayList<>(1);
        ArrayList volumeListenerSets = new ArrayList<>(1);
        volumeListenerSets.add(this.contextModule.volumeListenerSet);
        volumeListeners.add(this.executorVolumeListener);
        volumeListenerSet = new SetProvider<>(volumeListeners, volumeListenerSets);
        EmitterFactory volumeEmitterFactory = new EmitterFactory(volumeListenerSet, 12);
        this.adsInitializerProvider = (Object) volumeEmitterFactory instanceof CachingProvider ? (Provider<VolumeEmitter>) (Provider) volumeEmitterFactory : new CachingProvider<>(volumeEmitterFactory);
        Provider<PolicyValidator> policyValidator = this.contextModule.policyValidatorProvider;
        Provider<AdStateTracker> adStateTracker = this.contextModule.adStateTrackerProvider;
        Provider<Executor> loaderExecutor = this.appModule.executorProvider;
        Provider<TimeSource> loaderTimeSource = this.appModule.timeSourceProvider;
        Provider<RequestRecorder> loaderRecorder = this.appModule.requestRecorderProvider;
        Provider<EventLogger> loaderEventLogger = this.appModule.eventLoggerProvider;
        Provider<MediationState> loaderMediationState = this.appModule.mediationStateProvider;
        Provider<ClientInfo> loaderClientInfo = this.appModule.clientInfoProvider;
        // AdLoaderFactory takes seventeen providers plus a trailing 1. It needs the exposure,
        // impression, ad event, app event, volume and visibility emitters, the video sink, the
        // internal ad and the click handler, so it must stay after all of them.
        Provider adLoaderFactory = new AdLoaderFactory(this.adsControllerProvider, adTrackingProvider, policyValidator, adEventEmitterProvider, adStateTracker, loaderExecutor, appEventEmitterProvider, adVideoAdSink, internalAdProvider, clickHandlerProvider, loaderTimeSource, this.adsInitializerProvider, loaderRecorder, loaderEventLogger, loaderMediationState, loaderClientInfo, this.visibilityEmitterProvider,
                1);
        adLoaderProvider = !(adLoaderFactory instanceof CachingProvider) ? new CachingProvider<>(adLoaderFactory) : adLoaderFactory;
        Provider<AdStateTracker> placementStateTracker = this.contextModule.adStateTrackerProvider;
        // AdPlacementFactory takes eleven providers, in the same order in which createSignalHolder
        // passes their values to SignalHolder; keep the two lists in step when editing either.
        Provider adPlacementFactory = new AdPlacementFactory(this.adsControllerProvider, this.visibilityEmitterProvider, videoSettingsProvider, adTrackingProvider, this.adFlagProvider, timeoutTrackerProvider, placementStateTracker, adAnalyticsProvider, adEventEmitterProvider, adTargetingSource, adBidProvider);
        this.adPlacementProvider = !(adPlacementFactory instanceof CachingProvider) ? new CachingProvider<>(adPlacementFactory) : adPlacementFactory;
    }

    /**
     * Builds a new AdRequestController on each call. The click and interaction emitters, shared
     * state, lifecycle monitor, view state, timeout tracker, policy validator, impression counter
     * and flag validator come from the provider graph. ResponseContext, AdEventBundle,
     * AdLoadedEmitter and ViewStateEmitter are constructed here, per call.
     */
    @Override
    public final AdRequestController createRequestComponent() {
        AdRequestInfo requestInfo = (AdRequestInfo) adConfig.f;
        Checks.checkNotNull(requestInfo);
        // adConfig.g is read and checked three times in this method; the copies go to the event
        // bundle, the response context and the controller respectively.
        AdResponse response = (AdResponse) adConfig.g;
        Checks.checkNotNull(response);
        ClickEmitter clicks = clickEmitter.get();
        InteractionEmitter interactions = adFlagProvider.get();
        MediationConfig mediationConfig = this.contextModule.requestModule.mediationConfig;
        AdResponse contextResponse = (AdResponse) adConfig.g;
        Checks.checkNotNull(contextResponse);
        String responseId = (String) adConfig.h_4;
        ParserContext parserContext = this.contextModule.parserContextProvider.get();
        AdResponseMetadata metadata = adConfig.d();
        // The response context combines the scope response, the h_4 value, the scope's parser
        // context and the metadata returned by d().
        ResponseContext responseContext = new ResponseContext(contextResponse, responseId, parserContext, metadata);
        com.google.android.gms.internal.ads.p2_2 sharedState = adRequestState.get();
        // Two-step assembly: the request module's adLoadedListeners go through h, and one pair
        // binding the scope's AdLoadedListener to AdExecutors.MAIN goes through g. The set that
        // i() returns then backs AdLoadedEmitter.
        com.google.android.gms.internal.ads.s6_2 loadedListeners = new com.google.android.gms.internal.ads.s6_2<>(2);
        loadedListeners.h(this.contextModule.requestModule.adLoadedListeners);
        AdLoadedListener adLoadedListener = this.contextModule.adLoadedListenerProvider.get();
        ListenerExecutor mainExecutor = AdExecutors.MAIN;
        Checks.checkNotNull(mainExecutor);
        loadedListeners.g(new ListenerPair<>(adLoadedListener, mainExecutor));
        com.google.android.gms.internal.ads.t6_2 loadedListenerSet = loadedListeners.i();
        AdLoadedEmitter adLoadedEmitter = new AdLoadedEmitter(loadedListenerSet);
        AdEventBundle eventBundle = new AdEventBundle(requestInfo, response, clicks, interactions, mediationConfig, responseContext, sharedState, adLoadedEmitter);
        Context context = this.contextModule.applicationContextProvider.get();
        // configuration and nativeAssets are read directly from the ad source module; of the two,
        // only nativeAssets is passed to Checks.checkNotNull.
        AdModuleBase module = this.adRequestSource;
        com.google.android.gms.internal.ads.a2_2 configuration = (com.google.android.gms.internal.ads.a2_2) module.adConfiguration;
        NativeAssets nativeAssets = (NativeAssets) module.nativeAssets;
        Checks.checkNotNull(nativeAssets);
        // Follows the same pattern as the loaded listeners. A singleton set pairing the lifecycle
        // monitor with AdExecutors.BACKGROUND goes through h, the view state paired with the same
        // executor goes through g, and the set that i() returns backs ViewStateEmitter.
        com.google.android.gms.internal.ads.s6_2 viewStateListeners = new com.google.android.gms.internal.ads.s6_2<>(2);
        LifecycleMonitor lifecycleMonitor = lifecycleMonitorProvider.get();
        ListenerExecutor backgroundExecutor = AdExecutors.BACKGROUND;
        Set monitorListeners = Collections.singleton(new ListenerPair<>(lifecycleMonitor, backgroundExecutor));
        Checks.checkNotNull(monitorListeners);
        viewStateListeners.h(monitorListeners);
        com.google.android.gms.internal.ads.u2_2 viewState = viewStateProvider.get();
        viewStateListeners.g(new ListenerPair<>(viewState, backgroundExecutor));
        com.google.android.gms.internal.ads.t6_2 viewStateListenerSet = viewStateListeners.i();
        ViewStateEmitter viewStateEmitter = new ViewStateEmitter(viewStateListenerSet);
        TimeoutTracker timeoutTracker = timeoutTrackerProvider.get();
        PolicyValidator policyValidator = this.contextModule.policyValidatorProvider.get();
        ImpressionCounter impressionCounter = impressionCounterProvider.get();
        AdResponse controllerResponse = (AdResponse) adConfig.g;
        Checks.checkNotNull(controllerResponse);
        FlagValidator flagValidator = this.appModule.flagValidatorProvider.get();
        return new AdRequestController(eventBundle, context, configuration, nativeAssets, viewStateEmitter, timeoutTracker, policyValidator, impressionCounter, controllerResponse, flagValidator);
    }

    /**
     * Passes the current value of each of the eleven providers that AdPlacementFactory also
     * receives, in the same order, so SignalHolder and AdPlacement are built from the same graph
     * nodes.
     */
    @Override
    public final SignalHolder createSignalHolder() {
        return new SignalHolder(adsControllerProvider.get(), visibilityEmitterProvider.get(), videoSettingsProvider.get(), adTrackingProvider.get(), adFlagProvider.get(), timeoutTrackerProvider.get(), contextModule.adStateTrackerProvider.get(), adAnalyticsProvider.get(), adEventEmitterProvider.get(), adTargetingSource.get(), adBidProvider.get());
    }

    /**
     * These getter names do not follow their return types. getAdRequestConfig returns the click
     * emitter, getAdEvents the impression emitter, getAdPolicy the exposure emitter,
     * getVideoSettings the lifecycle emitter and getAdTracking the ad event emitter. Choose by
     * return type, not by name.
     */
    @Override
    public final ClickEmitter getAdRequestConfig() {
        return clickEmitter.get();
    }

    @Override
    public final ImpressionEmitter getAdEvents() {
        return adTrackingProvider.get();
    }

    @Override
    public final ExposureEmitter getAdPolicy() {
        return adsControllerProvider.get();
    }

    @Override
    public final LifecycleEmitter getVideoSettings() {
        return videoSettingsProvider.get();
    }

    @Override
    public final AdEventEmitter getAdTracking() {
        return adEventEmitterProvider.get();
    }

    /**
     * SlotController is built from the ad event emitter and the render emitter, so calling get()
     * here reaches both chains.
     */
    @Override
    public final SlotController getAdSlot() {
        return adSlotProvider.get();
    }

    /**
     * Returns the viewability emitter, the end of the chain that starts at impressions and passes
     * through impressionConfigProvider.
     */
    @Override
    public final ViewabilityEmitter getAdTargeting() {
        return adTargetingSource.get();
    }

    /**
     * AdLoader draws on the exposure, impression, ad event, app event, volume and visibility
     * emitters, the video sink, the internal ad and the click handler, and appModule's executor,
     * time source, recorder, logger, mediation state and client info.
     */
    @Override
    public final AdLoader getAdLoader() {
        return adLoaderProvider.get();
    }

    /**
     * AdPlacement is built from the same eleven providers whose values createSignalHolder passes
     * to SignalHolder.
     */
    @Override
    public final AdPlacement getAdPlacement() {
        return adPlacementProvider.get();
    }
}
