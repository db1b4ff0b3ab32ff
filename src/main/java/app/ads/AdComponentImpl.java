/*
 * Wires the object graph for one ad. The constructor builds a provider for every dependency, in
 * dependency order, and wraps most of them in DoubleCheck so that each consumer shares one
 * instance. For each event kind (click, lifecycle, impression, failure, unload, overlay,
 * visibility, source, media, reward, show, display, interaction, app event, video) it gathers
 * single bindings and whole listener sets into a SetFactory, and that SetFactory feeds the emitter
 * for the kind. Inputs come from app-wide providers on appModule, per-request providers on
 * adRequestModule, and values held by adLoaderFactory and viewModule. The overridden methods only
 * call get() on the finished providers, apart from buildAdManager, which also assembles a
 * RequestHandler and ping and view listener groups by hand from those same scoped instances.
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

/**
 * Implements the factory methods of AdComponentBase. All wiring happens once in the constructor,
 * and the public final fields keep the resulting providers so that the overridden methods can call
 * get() on them later.
 */
public final class AdComponentImpl extends AdComponentBase {
    /**
     * App-wide source of shared inputs reused across the graph, such as
     * backgroundExecutorProvider, scheduledExecutorProvider, eventReporterProvider,
     * reportingServiceProvider, sdkInfoProvider and settingsProvider.
     */
    public final AppComponent appModule;
    /**
     * Per-request source of both context providers, the listener providers and listener sets
     * merged into each event kind, and requestState, which buildAdManager reads directly.
     */
    public final AdRequestModule adRequestModule;
    /**
     * Created in the constructor with argument 2. Only the click, visibility and recorder source
     * binding factories use it.
     */
    public final EventModule eventModule;
    /**
     * Used in two ways. The constructor hands it to ResponseConfigFactory, TransactionInfoFactory
     * and ResponseMetadataFactory, while buildAdManager reads its fields and calls d() itself
     * instead of going through those providers.
     */
    public final com.google.android.gms.internal.ads.b1_2 adLoaderFactory;
    /**
     * Passed to many factories. buildAdManager also reads adConfig and viewHost from it directly
     * and calls viewListenersFor on it.
     */
    public final ViewModule viewModule;
    /**
     * Built with argument 0. Its only use is the ModulePairFactory behind internalClientProvider.
     */
    public final ClientModule clientModule;
    /**
     * Only used as the module argument of the ModuleQuadFactory behind webViewLoaderProvider.
     */
    public final modules.IdGenerator idGenerator;
    /**
     * Not wrapped in DoubleCheck, yet it is the most widely shared input. The shared state, JSON,
     * viewability, rendering, web view, mediation, server, external emitter, watchdog, unload,
     * view tracker, slot, app event and loader factories all take it.
     */
    public final Provider<ResponseConfig> responseConfigProvider;
    /**
     * Raw-typed. The one scoped instance it yields is shared by clickBindingProvider and
     * visibilityBindingProvider, because both factories take it together with eventModule.
     */
    public final Provider sharedStateProvider;
    public final Provider<Binding<ClickListener>> clickBindingProvider;
    public final Provider<ScriptRunner> scriptRunnerProvider;
    public final Provider<JSONObject> responseJsonProvider;
    public final Provider<ViewabilityTracker> viewabilityTrackerProvider;
    public final Provider<ViewabilityMonitor> viewabilityMonitorProvider;
    public final Provider<ViewabilityReporter> viewabilityReporterProvider;
    /**
     * Built from the script runner, viewability monitor, background executor, viewability reporter
     * and clock. The same scoped instance backs four listener-set providers (click, lifecycle,
     * source, app event) and is also given to AdControllerFactory.
     */
    public final Provider<i2_2> adManagerProvider;
    public final Provider<Set<Binding<ClickListener>>> clickListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.a2_2> adConfigProvider;
    public final Provider<MeasurementSession> measurementSessionProvider;
    public final Provider<Binding<ClickListener>> measurementClickBindingProvider;
    public final Provider<Set<Binding<ClickListener>>> allClickListenersProvider;
    public final Provider<ClickEmitter> clickEmitterProvider;
    /**
     * Wraps DefaultExecutorProvider.INSTANCE. Its one instance is paired with the background
     * executor in the impression, lifecycle, external, failure, overlay, source and show bindings,
     * and is passed to RequestHandler in buildAdManager.
     */
    public final Provider<com.google.android.gms.internal.ads.p2_2> executorProvider;
    public final Provider<Binding<ImpressionListener>> impressionBindingProvider;
    public final Provider<TransactionInfo> transactionInfoProvider;
    public final Provider<ResponseMetadata> responseMetadataProvider;
    public final Provider<RenderingConfig> renderingConfigProvider;
    public final Provider<View> adViewProvider;
    /**
     * Scoped web view component. It feeds five bindings on the UI executor (impression, lifecycle,
     * failure, visibility and show), so all five see the same instance.
     */
    public final Provider<com.google.android.gms.internal.ads.h2_2> webViewProvider;
    public final Provider<Binding<ImpressionListener>> webViewImpressionBindingProvider;
    public final Provider<MediationAdapterSource> mediationAdapterSourceProvider;
    public final Provider<ServerAdapterSource> serverAdapterSourceProvider;
    public final Provider<Binding<LifecycleListener>> mediationLifecycleBindingProvider;
    public final Provider<Binding<LifecycleListener>> executorLifecycleBindingProvider;
    public final Provider<Binding<com.google.android.gms.internal.ads.n2_2>> externalBindingProvider;
    public final Provider<Set<Binding<com.google.android.gms.internal.ads.n2_2>>> externalListenerSetProvider;
    public final Provider<ExternalEventEmitter> externalEventEmitterProvider;
    public final Provider<Binding<LifecycleListener>> externalLifecycleBindingProvider;
    public final Provider<Binding<LifecycleListener>> webViewLifecycleBindingProvider;
    public final Provider<Set<Binding<LifecycleListener>>> adManagerLifecycleListenersProvider;
    public final Provider<Set<Binding<LifecycleListener>>> allLifecycleListenersProvider;
    public final Provider<LifecycleEmitter> lifecycleEmitterProvider;
    /**
     * Scoped, and built from the lifecycle emitter. The same watchdog reaches the impression,
     * reward and show sets and the view listeners assembled in buildAdManager.
     */
    public final Provider<LifecycleWatchdog> lifecycleWatchdogProvider;
    public final Provider<Set<Binding<ImpressionListener>>> watchdogImpressionListenersProvider;
    public final Provider<WebViewHolder> webViewHolderProvider;
    public final Provider<View> containerViewProvider;
    public final Provider<com.google.android.gms.internal.ads.u2_2> pingProvider;
    public final Provider<Binding<ImpressionListener>> pingImpressionBindingProvider;
    public final Provider<Set<Binding<ImpressionListener>>> allImpressionListenersProvider;
    public final Provider<ImpressionEmitter> impressionEmitterProvider;
    public final Provider<Binding<FailureListener>> mediationFailureBindingProvider;
    public final Provider<Binding<FailureListener>> executorFailureBindingProvider;
    public final Provider<Binding<FailureListener>> webViewFailureBindingProvider;
    public final Provider<Set<Binding<FailureListener>>> allFailureListenersProvider;
    public final Provider<FailureEmitter> failureEmitterProvider;
    public final Provider<UnloadListener> unloadListenerProvider;
    public final Provider<Binding<UnloadListener>> unloadBindingProvider;
    public final Provider<Set<Binding<UnloadListener>>> allUnloadListenersProvider;
    public final Provider<UnloadEmitter> unloadEmitterProvider;
    public final Provider<Binding<OverlayListener>> overlayBindingProvider;
    public final Provider<Set<Binding<OverlayListener>>> allOverlayListenersProvider;
    public final Provider<OverlayEmitter> overlayEmitterProvider;
    public final Provider<Binding<VisibilityListener>> visibilityBindingProvider;
    public final Provider<Binding<VisibilityListener>> webViewVisibilityBindingProvider;
    public final Provider<ViewTracker> viewTrackerProvider;
    public final Provider<Binding<VisibilityListener>> trackerVisibilityBindingProvider;
    public final Provider<Binding<VisibilityListener>> slotVisibilityBindingProvider;
    public final Provider<Set<Binding<VisibilityListener>>> allVisibilityListenersProvider;
    public final Provider<VisibilityEmitter> visibilityEmitterProvider;
    public final Provider<ImpressionRecorder> impressionRecorderProvider;
    public final Provider<Binding<events.Source>> recorderSourceBindingProvider;
    public final Provider<Binding<events.Source>> executorSourceBindingProvider;
    public final Provider<Set<Binding<events.Source>>> adManagerSourceListenersProvider;
    public final Provider<Binding<events.Source>> trackerSourceBindingProvider;
    public final Provider<Set<Binding<events.Source>>> allSourceListenersProvider;
    public final Provider<SourceEmitter> sourceEmitterProvider;
    public final Provider<Set<Binding<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> mediaListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> mediaEmitterProvider;
    public final Provider<Binding<RewardListener>> mediationRewardBindingProvider;
    public final Provider<Set<Binding<RewardListener>>> watchdogRewardListenersProvider;
    public final Provider<Set<Binding<RewardListener>>> allRewardListenersProvider;
    public final Provider<RewardEmitter> rewardEmitterProvider;
    public final Provider<Binding<ShowListener>> executorShowBindingProvider;
    public final Provider<Binding<ShowListener>> webViewShowBindingProvider;
    public final Provider<Set<Binding<ShowListener>>> watchdogShowListenersProvider;
    public final Provider<Set<Binding<ShowListener>>> allShowListenersProvider;
    /**
     * Left unwrapped. Its only consumer is the scoped display monitor factory.
     */
    public final Provider<ShowEmitter> showEmitterProvider;
    public final Provider<Binding<DisplayListener>> mediationDisplayBindingProvider;
    public final Provider<Set<Binding<DisplayListener>>> allDisplayListenersProvider;
    public final Provider<DisplayMonitor> displayMonitorProvider;
    public final Provider<InteractionListener> interactionListenerProvider;
    public final Provider<Set<Binding<InteractionListener>>> interactionListenersProvider;
    public final Provider<Set<Binding<InteractionListener>>> allInteractionListenersProvider;
    public final Provider<InteractionEmitter> interactionEmitterProvider;
    public final Provider<EventCoordinator> eventCoordinatorProvider;
    public final Provider<Set<Binding<AppEventListener>>> adManagerAppEventListenersProvider;
    public final Provider<Set<Binding<AppEventListener>>> allAppEventListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.r2_2> appEventHandlerProvider;
    public final Provider<WebViewLoader> webViewLoaderProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> internalClientProvider;
    public final Provider<Binding<VideoListener>> videoBindingProvider;
    public final Provider<Set<Binding<VideoListener>>> allVideoListenersProvider;
    public final Provider<VideoEmitter> videoEmitterProvider;
    /**
     * Last provider built, because AdControllerFactory depends on emitters and services created
     * throughout the constructor.
     */
    public final Provider<AdController> adControllerProvider;

    // Scoped providers are wrapped in a DoubleCheck unless they already are one.
    public AdComponentImpl(AppComponent appModule, AdRequestModule adRequestModule, com.google.android.gms.internal.ads.b1_2 adLoaderFactory, ViewModule viewModule) {
        this.appModule = appModule;
        this.adRequestModule = adRequestModule;
        this.eventModule = new EventModule(2);
        // Stays local because its only use is the measurement click binding. Nothing else, and no
        // field, refers to it.
        ListenerModule listenerModule = new ListenerModule(2);
        this.adLoaderFactory = adLoaderFactory;
        this.viewModule = viewModule;
        this.clientModule = new ClientModule(0);
        idGenerator = new modules.IdGenerator(2);
        // Built first because nearly every later factory takes it. It has no DoubleCheck, so each
        // get() goes straight to ResponseConfigFactory.
        responseConfigProvider = new ResponseConfigFactory(adLoaderFactory);
        Provider<Context> applicationContext = adRequestModule.applicationContextProvider;
        Provider<storage.Storage> storageSource = appModule.storageProvider;
        // One factory class serves several bindings with different inputs and trailing integers.
        // TripleFactory appears with 18 here and later with 4, 6, 16, 5, 15, 8, 14, 13, 7 and 19;
        // the integers are passed through as they are.
        Provider sharedState = new factories.TripleFactory(applicationContext, responseConfigProvider, storageSource, 18);
        Object uninitialized = DoubleCheck.UNINITIALIZED;
        // The instanceof test keeps a provider that is already a DoubleCheck, so nothing is
        // wrapped twice. A freshly built factory fails the test and is wrapped.
        this.sharedStateProvider = !(sharedState instanceof DoubleCheck) ? new DoubleCheck<>(sharedState) : sharedState;
        ClickBindingFactory clickBindingFactory = new ClickBindingFactory(this.eventModule, this.sharedStateProvider);
        this.clickBindingProvider = (Object) clickBindingFactory instanceof DoubleCheck ? (Provider<Binding<ClickListener>>) (Provider) clickBindingFactory : new DoubleCheck<>(clickBindingFactory);
        Provider<com.google.android.gms.internal.ads.u0_2> adEngine = appModule.adEngineProvider;
        // The script runner comes from the app's ad engine. It is scoped, so the viewability
        // reporter and the ad manager below share one runner.
        SingleSourceFactory scriptRunnerFactory = new SingleSourceFactory(adEngine, 5);
        this.scriptRunnerProvider = (Object) scriptRunnerFactory instanceof DoubleCheck ? (Provider<ScriptRunner>) (Provider) scriptRunnerFactory : new DoubleCheck<>(scriptRunnerFactory);
        // Response JSON is derived from responseConfigProvider alone and scoped. The click,
        // lifecycle, source and app event sets built from the ad manager reuse it.
        SingleInputFactory responseJsonFactory = new SingleInputFactory(responseConfigProvider, 6);
        this.responseJsonProvider = (Object) responseJsonFactory instanceof DoubleCheck ? (Provider<JSONObject>) (Provider) responseJsonFactory : new DoubleCheck<>(responseJsonFactory);
        Provider<SdkInfo> sdkInfo = appModule.sdkInfoProvider;
        // Only the viewability tracker receives this singleton executor.
        TaskExecutor directExecutor = DirectExecutorHolder.INSTANCE;
        Provider<ScriptRunner> scriptRunner = this.scriptRunnerProvider;
        Provider<JSONObject> responseJson;
        Provider viewabilityTracker = new QuadFactory(responseConfigProvider, sdkInfo, responseJson = this.responseJsonProvider, directExecutor, 0);
        viewabilityTrackerProvider = !(viewabilityTracker instanceof DoubleCheck) ? new DoubleCheck<>(viewabilityTracker) : viewabilityTracker;
        // This is adRequestModule.contextProvider, not applicationContextProvider. The viewability
        // monitor, web view, mediation, server, web view holder, ping and view tracker use this
        // one; shared state, slot visibility, app events, loader and internal client use the
        // application context.
        Provider<Context> context = adRequestModule.contextProvider;
        PairFactory viewabilityMonitorFactory = new PairFactory(context, viewabilityTrackerProvider, 1);
        viewabilityMonitorProvider = (Object) viewabilityMonitorFactory instanceof DoubleCheck ? (Provider<ViewabilityMonitor>) (Provider) viewabilityMonitorFactory : new DoubleCheck<>(viewabilityMonitorFactory);
        TaskRunner worker = WorkerHolder.INSTANCE;
        // The reporter shares the scoped viewability tracker with the monitor above.
        // WorkerHolder.INSTANCE is used only here.
        Provider viewabilityReporter = new factories.TripleFactory(viewabilityTrackerProvider, scriptRunner, worker, 4);
        this.viewabilityReporterProvider = !(viewabilityReporter instanceof DoubleCheck) ? new DoubleCheck<>(viewabilityReporter) : viewabilityReporter;
        Provider<Executor> backgroundExecutor = appModule.backgroundExecutorProvider;
        Provider<time.Clock> clock = appModule.clockProvider;
        // Must come after the monitor and reporter fields are assigned, because their current
        // values are passed in. A field read before its assignment in the constructor would be
        // null.
        FiveArgFactory adManagerFactory = new FiveArgFactory(scriptRunner, viewabilityMonitorProvider, backgroundExecutor, this.viewabilityReporterProvider, clock, 1);
        adManagerProvider = (Object) adManagerFactory instanceof DoubleCheck ? (Provider<i2_2>) (Provider) adManagerFactory : new DoubleCheck<>(adManagerFactory);
        TaskExecutor uiExecutor = UiExecutorHolder.INSTANCE;
        Provider<JSONObject> adManagerJson;
        // The ad manager's click listener set. It pairs adManagerProvider with the UI executor and
        // the response JSON.
        Provider clickListeners = new factories.TripleFactory(adManagerProvider, uiExecutor, adManagerJson = responseJson, 6);
        this.clickListenerSetProvider = !(clickListeners instanceof DoubleCheck) ? new DoubleCheck<>(clickListeners) : clickListeners;
        // adConfigProvider and measurementSessionProvider stay unwrapped. The measurement session
        // depends only on the config read from viewModule.
        adConfigProvider = new AdConfigFactory(viewModule);
        this.measurementSessionProvider = new MeasurementSessionFactory(adConfigProvider);
        // A second ClickBindingFactory, this time keyed by listenerModule and the measurement
        // session, and left unwrapped.
        measurementClickBindingProvider = (Provider<Binding<ClickListener>>) (Provider) new ClickBindingFactory(listenerModule, this.measurementSessionProvider);
        int emptyCount = SetFactory.EMPTY_COUNT;
        // Every event kind is merged this way: single bindings go in one list, providers of whole
        // sets go in the other, and SetFactory combines them. Here the sizes match what is added:
        // 2 bindings (the scoped click binding and the measurement binding) and 3 sets (two from
        // adRequestModule and the ad manager's set).
        ArrayList clickBindings = new ArrayList<>(2);
        ArrayList clickBindingSets = new ArrayList<>(3);
        clickBindingSets.add(adRequestModule.clickListenerSetProvider);
        clickBindingSets.add(adRequestModule.additionalClickListenerSetProvider);
        clickBindings.add(this.clickBindingProvider);
        clickBindingSets.add(this.clickListenerSetProvider);
        clickBindings.add(measurementClickBindingProvider);
        allClickListenersProvider = new SetFactory<>(clickBindings, clickBindingSets);
        Provider clickEmitter = new SingleInputFactory(allClickListenersProvider, 9);
        // Scoped click emitter. The same instance feeds interactionListenerProvider and the
        // RequestHandler built in buildAdManager.
        this.clickEmitterProvider = !(clickEmitter instanceof DoubleCheck) ? new DoubleCheck<>(clickEmitter) : clickEmitter;
        Provider defaultExecutor = DefaultExecutorProvider.INSTANCE;
        // The field is assigned here because the impression binding on the next lines is the first
        // consumer of executorProvider.
        executorProvider = !(defaultExecutor instanceof DoubleCheck) ? new DoubleCheck<>(defaultExecutor) : defaultExecutor;
        Provider<Executor> impressionExecutor = appModule.backgroundExecutorProvider;
        DualFactory impressionBindingFactory = new DualFactory(executorProvider, impressionExecutor, 2);
        this.impressionBindingProvider = (Object) impressionBindingFactory instanceof DoubleCheck ? (Provider<Binding<ImpressionListener>>) (Provider) impressionBindingFactory : new DoubleCheck<>(impressionBindingFactory);
        // Both providers read from adLoaderFactory and are left unwrapped. Transaction info also
        // feeds the web view, mediation and server factories.
        this.transactionInfoProvider = new TransactionInfoFactory(adLoaderFactory);
        responseMetadataProvider = new ResponseMetadataFactory(adLoaderFactory);
        Provider<EventReporter> eventReporter = appModule.eventReporterProvider;
        Provider<ReportingService> reportingService = appModule.reportingServiceProvider;
        Provider<TransactionInfo> transactionInfo = this.transactionInfoProvider;
        Provider<Binding<ImpressionListener>> impressionBinding = this.impressionBindingProvider;
        // Rendering config combines the event reporter, reporting service, response config and
        // response metadata. It is scoped and consumed only by the web view factory.
        Provider renderingConfig = new QuadFactory(eventReporter, reportingService, responseConfigProvider, responseMetadataProvider, 28);
        renderingConfigProvider = !(renderingConfig instanceof DoubleCheck) ? new DoubleCheck<>(renderingConfig) : renderingConfig;
        adViewProvider = new AdViewFactory(viewModule);
        Provider<Context> webViewContext = adRequestModule.contextProvider;
        Provider<Executor> webViewExecutor = appModule.backgroundExecutorProvider;
        Provider<ScheduledExecutorService> scheduledExecutor = appModule.scheduledExecutorProvider;
        Provider<RequestTracker> requestTracker = adRequestModule.requestTrackerProvider;
        Provider<Telemetry> telemetry = appModule.telemetryProvider;
        Provider<CookieSettings> cookieSettings = adRequestModule.cookieSettingsProvider;
        Provider<DeviceSignals> deviceSignals = appModule.deviceSignalsProvider;
        Provider<i2_2> adManager = adManagerProvider;
        // The web view factory takes twelve inputs: context, UI executor, background and scheduled
        // executors, transaction info, response config, request tracker, rendering config, ad
        // view, telemetry, cookie settings and device signals. adViewProvider and
        // renderingConfigProvider must therefore be set first.
        Provider webView = new WebViewComponentFactory(webViewContext, uiExecutor, webViewExecutor, scheduledExecutor, transactionInfo, responseConfigProvider, requestTracker, renderingConfigProvider, adViewProvider, telemetry, cookieSettings, deviceSignals, 0);
        webViewProvider = !(webView instanceof DoubleCheck) ? new DoubleCheck<>(webView) : webView;
        TaskExecutor listenerExecutor;
        // listenerExecutor is assigned to uiExecutor inside this call. Every later use of
        // listenerExecutor is therefore UiExecutorHolder.INSTANCE.
        webViewImpressionBindingProvider = (Provider<Binding<ImpressionListener>>) (Provider) new DualFactory(webViewProvider, listenerExecutor = uiExecutor, 1);
        Provider<Context> mediationContext = adRequestModule.contextProvider;
        Provider<AdRequestInfo> requestInfo = appModule.requestInfoProvider;
        Provider<AdapterRegistry> adapterRegistry = appModule.adapterRegistryProvider;
        Provider<EventReporter> mediationReporter = appModule.eventReporterProvider;
        Provider<Binding<ImpressionListener>> webViewImpressionBinding = webViewImpressionBindingProvider;
        Provider mediationSource;
        // The mediation source uses the app-wide request info, adapter registry and event
        // reporter, together with transaction info and response config.
        mediationSource = new MediationSourceFactory(mediationContext, requestInfo, adapterRegistry, transactionInfo, responseConfigProvider, mediationReporter, 1);
        mediationAdapterSourceProvider = !(mediationSource instanceof DoubleCheck) ? new DoubleCheck<>(mediationSource) : mediationSource;
        Provider<Context> serverContext = adRequestModule.contextProvider;
        Provider<AdRequestInfo> serverRequestInfo = appModule.requestInfoProvider;
        Provider<EventReporter> serverReporter = appModule.eventReporterProvider;
        Provider<BackgroundTasks> backgroundTasks = appModule.backgroundTasksProvider;
        Provider<String> adUnitId = adRequestModule.adUnitIdProvider;
        Provider<com.google.android.gms.internal.ads.h2_2> containerWebView = webViewProvider;
        ServerSourceFactory serverSourceFactory;
        // serverSourceFactory and serverSource refer to the same object. Only serverSource is
        // wrapped and stored.
        Provider serverSource = serverSourceFactory = new ServerSourceFactory(serverContext, serverRequestInfo, transactionInfo, responseConfigProvider, serverReporter, backgroundTasks, adUnitId, 2);
        serverAdapterSourceProvider = !(serverSource instanceof DoubleCheck) ? new DoubleCheck<>(serverSource) : serverSource;
        // The mediation and server sources are paired with the UI executor four times: 16 here for
        // lifecycle, 15 for failure, 14 for reward and 13 for display. Both sources are scoped, so
        // all four bindings share the same two instances.
        Provider mediationLifecycle = new factories.TripleFactory(mediationAdapterSourceProvider, listenerExecutor, serverAdapterSourceProvider, 16);
        mediationLifecycleBindingProvider = !(mediationLifecycle instanceof DoubleCheck) ? new DoubleCheck<>(mediationLifecycle) : mediationLifecycle;
        Provider<Executor> lifecycleExecutor = appModule.backgroundExecutorProvider;
        Provider executorLifecycle = new PairFactory(executorProvider, lifecycleExecutor, 4);
        executorLifecycleBindingProvider = !(executorLifecycle instanceof DoubleCheck) ? new DoubleCheck<>(executorLifecycle) : executorLifecycle;
        Provider<Executor> externalExecutor = appModule.backgroundExecutorProvider;
        // BiFactory appears with 3 here, 2 for the executor show binding and 1 for the web view
        // show binding.
        Provider externalBinding = new BiFactory(executorProvider, externalExecutor, 3);
        externalBindingProvider = !(externalBinding instanceof DoubleCheck) ? new DoubleCheck<>(externalBinding) : externalBinding;
        // External listeners: one single binding, the scoped executor binding, plus one set from
        // adRequestModule.
        ArrayList externalBindings = new ArrayList<>(1);
        ArrayList externalBindingSets = new ArrayList<>(1);
        externalBindingSets.add(adRequestModule.externalListenerSetProvider);
        externalBindings.add(externalBindingProvider);
        externalListenerSetProvider = new SetFactory<>(externalBindings, externalBindingSets);
        Provider externalEmitter = new TwoArgFactory(externalListenerSetProvider, responseConfigProvider, 5);
        externalEventEmitterProvider = !(externalEmitter instanceof DoubleCheck) ? new DoubleCheck<>(externalEmitter) : externalEmitter;
        externalLifecycleBindingProvider = (Provider<Binding<LifecycleListener>>) (Provider) new TwoArgFactory(externalEventEmitterProvider, listenerExecutor, 1);
        Provider<com.google.android.gms.internal.ads.h2_2> webViewSource;
        // webViewSource is another alias of webViewProvider. The failure and visibility bindings
        // reuse it below.
        webViewLifecycleBindingProvider = (Provider<Binding<LifecycleListener>>) (Provider) new PairFactory(webViewSource = containerWebView, listenerExecutor, 3);
        Provider adManagerLifecycle = new factories.TripleFactory(adManager, listenerExecutor, adManagerJson, 5);
        adManagerLifecycleListenersProvider = !(adManagerLifecycle instanceof DoubleCheck) ? new DoubleCheck<>(adManagerLifecycle) : adManagerLifecycle;
        // Lifecycle merge: 6 single bindings (two from adRequestModule, then mediation, executor,
        // external and web view) and 3 sets (two from adRequestModule and the ad manager's).
        ArrayList lifecycleBindings = new ArrayList<>(6);
        ArrayList lifecycleBindingSets = new ArrayList<>(3);
        lifecycleBindings.add(this.adRequestModule.lifecycleListenerProvider);
        lifecycleBindings.add(this.adRequestModule.extraLifecycleListenerProvider);
        lifecycleBindingSets.add(this.adRequestModule.lifecycleListenerSetProvider);
        lifecycleBindingSets.add(this.adRequestModule.extraLifecycleListenerSetProvider);
        lifecycleBindings.add(mediationLifecycleBindingProvider);
        lifecycleBindings.add(executorLifecycleBindingProvider);
        lifecycleBindings.add(externalLifecycleBindingProvider);
        lifecycleBindings.add(webViewLifecycleBindingProvider);
        lifecycleBindingSets.add(adManagerLifecycleListenersProvider);
        allLifecycleListenersProvider = new SetFactory<>(lifecycleBindings, lifecycleBindingSets);
        SingleInputFactory lifecycleEmitterFactory = new SingleInputFactory(allLifecycleListenersProvider, 8);
        lifecycleEmitterProvider = (Object) lifecycleEmitterFactory instanceof DoubleCheck ? (Provider<LifecycleEmitter>) (Provider) lifecycleEmitterFactory : new DoubleCheck<>(lifecycleEmitterFactory);
        Provider<ScheduledExecutorService> watchdogScheduler = this.appModule.scheduledExecutorProvider;
        Provider lifecycleWatchdog = new QuadFactory(lifecycleEmitterProvider, responseConfigProvider, watchdogScheduler, listenerExecutor, 4);
        lifecycleWatchdogProvider = !(lifecycleWatchdog instanceof DoubleCheck) ? new DoubleCheck<>(lifecycleWatchdog) : lifecycleWatchdog;
        watchdogImpressionListenersProvider = (Provider<Set<Binding<ImpressionListener>>>) (Provider) new ModuleSetFactory(viewModule, lifecycleWatchdogProvider, 1);
        Provider<Context> webViewHolderContext = this.adRequestModule.contextProvider;
        Provider<SlotSpec> slotSpec = this.adRequestModule.slotSpecProvider;
        // The web view holder and container view are unwrapped and read from viewModule. Only the
        // ping factory consumes them.
        webViewHolderProvider = new WebViewHolderFactory(viewModule, webViewHolderContext, slotSpec);
        containerViewProvider = new ContainerViewFactory(viewModule);
        Provider<Context> pingContext = this.adRequestModule.contextProvider;
        Provider<com.google.android.gms.internal.ads.j1_2> adStore = this.appModule.adStoreProvider;
        // SyncRunnerHolder.INSTANCE is shared by the ping and the view tracker.
        TaskRunner syncRunner = SyncRunnerHolder.INSTANCE;
        Provider ping = new FiveArgFactory(webViewHolderProvider, pingContext, adStore, containerViewProvider, syncRunner, 4);
        // Scoped ping. The same instance goes into pingImpressionBinding here on the UI executor,
        // and into buildAdManager's view listeners on AdExecutors.SERIAL.
        pingProvider = !(ping instanceof DoubleCheck) ? new DoubleCheck<>(ping) : ping;
        pingImpressionBindingProvider = (Provider<Binding<ImpressionListener>>) (Provider) new ModulePairFactory(viewModule, pingProvider, listenerExecutor);
        // Impression merge: 5 single bindings (two from adRequestModule, the executor, web view
        // and ping bindings) and 3 sets (two from adRequestModule and the watchdog's set).
        ArrayList impressionBindings = new ArrayList<>(5);
        ArrayList impressionBindingSets = new ArrayList<>(3);
        impressionBindings.add(this.adRequestModule.impressionListenerProvider);
        impressionBindingSets.add(this.adRequestModule.impressionListenerSetProvider);
        impressionBindingSets.add(this.adRequestModule.extraImpressionListenerSetProvider);
        impressionBindings.add(this.adRequestModule.extraImpressionListenerProvider);
        impressionBindings.add(impressionBinding);
        impressionBindings.add(webViewImpressionBinding);
        impressionBindingSets.add(watchdogImpressionListenersProvider);
        impressionBindings.add(pingImpressionBindingProvider);
        allImpressionListenersProvider = new SetFactory<>(impressionBindings, impressionBindingSets);
        SingleSourceFactory impressionEmitterFactory = new SingleSourceFactory(allImpressionListenersProvider, 10);
        impressionEmitterProvider = (Object) impressionEmitterFactory instanceof DoubleCheck ? (Provider<ImpressionEmitter>) (Provider) impressionEmitterFactory : new DoubleCheck<>(impressionEmitterFactory);
        Provider mediationFailure = new factories.TripleFactory(mediationAdapterSourceProvider, listenerExecutor, serverAdapterSourceProvider, 15);
        mediationFailureBindingProvider = !(mediationFailure instanceof DoubleCheck) ? new DoubleCheck<>(mediationFailure) : mediationFailure;
        Provider<Executor> failureExecutor = this.appModule.backgroundExecutorProvider;
        // CombinedFactory appears with 2 here, 1 for the web view failure binding and 3 for the
        // executor source binding.
        Provider executorFailure = new CombinedFactory(executorProvider, failureExecutor, 2);
        executorFailureBindingProvider = !(executorFailure instanceof DoubleCheck) ? new DoubleCheck<>(executorFailure) : executorFailure;
        webViewFailureBindingProvider = (Provider<Binding<FailureListener>>) (Provider) new CombinedFactory(webViewSource, listenerExecutor, 1);
        // Failure merge: 5 single bindings (two from adRequestModule, then mediation, executor and
        // web view) and 2 sets from adRequestModule.
        ArrayList failureBindings = new ArrayList<>(5);
        ArrayList failureBindingSets = new ArrayList<>(2);
        failureBindings.add(this.adRequestModule.failureListenerProvider);
        failureBindings.add(this.adRequestModule.extraFailureListenerProvider);
        failureBindingSets.add(this.adRequestModule.failureListenerSetProvider);
        failureBindingSets.add(this.adRequestModule.extraFailureListenerSetProvider);
        failureBindings.add(mediationFailureBindingProvider);
        failureBindings.add(executorFailureBindingProvider);
        failureBindings.add(webViewFailureBindingProvider);
        allFailureListenersProvider = new SetFactory<>(failureBindings, failureBindingSets);
        Provider failureEmitter = new SingleSourceFactory(allFailureListenersProvider, 9);
        failureEmitterProvider = !(failureEmitter instanceof DoubleCheck) ? new DoubleCheck<>(failureEmitter) : failureEmitter;
        Provider<ReportingService> unloadReportingService = this.appModule.reportingServiceProvider;
        // The unload listener pairs response config with the reporting service. It is then bound
        // to the UI executor as the only single binding of the unload set.
        Provider unloadListener = new DualFactory(responseConfigProvider, unloadReportingService, 3);
        unloadListenerProvider = !(unloadListener instanceof DoubleCheck) ? new DoubleCheck<>(unloadListener) : unloadListener;
        unloadBindingProvider = (Provider<Binding<UnloadListener>>) (Provider) new TwoArgFactory(unloadListenerProvider, listenerExecutor, 2);
        ArrayList unloadBindings = new ArrayList<>(1);
        ArrayList unloadBindingSets = new ArrayList<>(1);
        unloadBindingSets.add(this.adRequestModule.unloadListenerSetProvider);
        unloadBindings.add(unloadBindingProvider);
        allUnloadListenersProvider = new SetFactory<>(unloadBindings, unloadBindingSets);
        Provider unloadEmitter = new SingleInputFactory(allUnloadListenersProvider, 14);
        // The unload emitter is not in createEventBundle or createEventGroup. unloadEmitter() is
        // the only accessor that exposes it.
        unloadEmitterProvider = !(unloadEmitter instanceof DoubleCheck) ? new DoubleCheck<>(unloadEmitter) : unloadEmitter;
        Provider<Executor> overlayExecutor = this.appModule.backgroundExecutorProvider;
        Provider overlayBinding = new PairFactory(executorProvider, overlayExecutor, 5);
        overlayBindingProvider = !(overlayBinding instanceof DoubleCheck) ? new DoubleCheck<>(overlayBinding) : overlayBinding;
        // Overlay merge: the one scoped executor binding plus adRequestModule's overlay set.
        ArrayList overlayBindings = new ArrayList<>(1);
        ArrayList overlayBindingSets = new ArrayList<>(1);
        overlayBindingSets.add(this.adRequestModule.overlayListenerSetProvider);
        overlayBindings.add(overlayBindingProvider);
        allOverlayListenersProvider = new SetFactory<>(overlayBindings, overlayBindingSets);
        Provider overlayEmitter = new SingleSourceFactory(allOverlayListenersProvider, 16);
        this.overlayEmitterProvider = !(overlayEmitter instanceof DoubleCheck) ? new DoubleCheck<>(overlayEmitter) : overlayEmitter;
        VisibilityBindingFactory visibilityBindingFactory = new VisibilityBindingFactory(this.eventModule, this.sharedStateProvider);
        this.visibilityBindingProvider = (Object) visibilityBindingFactory instanceof DoubleCheck ? (Provider<Binding<VisibilityListener>>) (Provider) visibilityBindingFactory : new DoubleCheck<>(visibilityBindingFactory);
        this.webViewVisibilityBindingProvider = (Provider<Binding<VisibilityListener>>) (Provider) new TwoArgFactory(webViewSource, listenerExecutor, 3);
        Provider<Context> trackerContext = this.adRequestModule.contextProvider;
        Provider<SdkInfo> trackerSdkInfo = this.appModule.sdkInfoProvider;
        // FiveArgFactory appears with 3 here, 1 for the ad manager and 4 for the ping. The view
        // tracker is scoped and feeds both a visibility binding and a source binding.
        FiveArgFactory viewTrackerFactory = new FiveArgFactory(trackerContext, adConfigProvider, responseConfigProvider, trackerSdkInfo, syncRunner, 3);
        viewTrackerProvider = (Object) viewTrackerFactory instanceof DoubleCheck ? (Provider<ViewTracker>) (Provider) viewTrackerFactory : new DoubleCheck<>(viewTrackerFactory);
        // VisibilityBindingFactory is reused with viewModule and the view tracker instead of
        // eventModule and shared state.
        this.trackerVisibilityBindingProvider = (Provider<Binding<VisibilityListener>>) (Provider) new VisibilityBindingFactory(viewModule, viewTrackerProvider);
        Provider<Context> slotContext = this.adRequestModule.applicationContextProvider;
        Provider<SdkInfo> slotSdkInfo = this.appModule.sdkInfoProvider;
        Provider<SlotSpec> visibilitySlotSpec = this.adRequestModule.slotSpecProvider;
        Provider<Binding<VisibilityListener>> webViewVisibilityBinding = this.webViewVisibilityBindingProvider;
        Provider<Binding<VisibilityListener>> trackerVisibilityBinding = this.trackerVisibilityBindingProvider;
        // The slot visibility binding is left unwrapped and uses the application context rather
        // than contextProvider.
        slotVisibilityBindingProvider = new ModuleQuadFactory(viewModule, slotContext, slotSdkInfo, responseConfigProvider, visibilitySlotSpec);
        // Visibility merge: 8 single bindings (four from adRequestModule, then the shared-state,
        // web view, tracker and slot bindings) and 3 sets from adRequestModule.
        ArrayList visibilityBindings = new ArrayList<>(8);
        ArrayList visibilityBindingSets = new ArrayList<>(3);
        visibilityBindings.add(this.adRequestModule.visibilityListenerProvider);
        visibilityBindings.add(this.adRequestModule.viewVisibilityListenerProvider);
        visibilityBindings.add(this.adRequestModule.containerVisibilityListenerProvider);
        visibilityBindingSets.add(this.adRequestModule.visibilityListenerSetProvider);
        visibilityBindingSets.add(this.adRequestModule.viewVisibilityListenerSetProvider);
        visibilityBindingSets.add(this.adRequestModule.containerVisibilityListenerSetProvider);
        visibilityBindings.add(this.adRequestModule.fallbackVisibilityListenerProvider);
        visibilityBindings.add(this.visibilityBindingProvider);
        visibilityBindings.add(webViewVisibilityBinding);
        visibilityBindings.add(trackerVisibilityBinding);
        visibilityBindings.add(slotVisibilityBindingProvider);
        this.allVisibilityListenersProvider = new SetFactory<>(visibilityBindings, visibilityBindingSets);
        Provider visibilityEmitter = new SingleInputFactory(this.allVisibilityListenersProvider, 10);
        this.visibilityEmitterProvider = !(visibilityEmitter instanceof DoubleCheck) ? new DoubleCheck<>(visibilityEmitter) : visibilityEmitter;
        Provider impressionRecorder = new SingleSourceFactory(impressionEmitterProvider, 8);
        this.impressionRecorderProvider = !(impressionRecorder instanceof DoubleCheck) ? new DoubleCheck<>(impressionRecorder) : impressionRecorder;
        recorderSourceBindingProvider = (Provider<Binding<events.Source>>) (Provider) new SourceBindingFactory(this.eventModule, this.impressionRecorderProvider);
        Provider<Executor> sourceExecutor = this.appModule.backgroundExecutorProvider;
        Provider executorSource = new CombinedFactory(executorProvider, sourceExecutor, 3);
        executorSourceBindingProvider = !(executorSource instanceof DoubleCheck) ? new DoubleCheck<>(executorSource) : executorSource;
        Provider adManagerSources = new factories.TripleFactory(adManagerProvider, listenerExecutor, this.responseJsonProvider, 8);
        adManagerSourceListenersProvider = !(adManagerSources instanceof DoubleCheck) ? new DoubleCheck<>(adManagerSources) : adManagerSources;
        trackerSourceBindingProvider = (Provider<Binding<events.Source>>) (Provider) new SourceBindingFactory(viewModule, viewTrackerProvider);
        // Source merge: 3 single bindings (recorder, executor, tracker) and 2 sets
        // (adRequestModule's and the ad manager's).
        ArrayList sourceBindings = new ArrayList<>(3);
        ArrayList sourceBindingSets = new ArrayList<>(2);
        sourceBindingSets.add(this.adRequestModule.sourceListenerSetProvider);
        sourceBindings.add(recorderSourceBindingProvider);
        sourceBindings.add(executorSourceBindingProvider);
        sourceBindingSets.add(adManagerSourceListenersProvider);
        sourceBindings.add(trackerSourceBindingProvider);
        allSourceListenersProvider = new SetFactory<>(sourceBindings, sourceBindingSets);
        SingleInputFactory sourceEmitterFactory = new SingleInputFactory(allSourceListenersProvider, 12);
        sourceEmitterProvider = (Object) sourceEmitterFactory instanceof DoubleCheck ? (Provider<SourceEmitter>) (Provider) sourceEmitterFactory : new DoubleCheck<>(sourceEmitterFactory);
        // The media set has no single bindings. Its only contents come from adRequestModule's
        // media listener set.
        List mediaBindings = Collections.emptyList();
        ArrayList mediaBindingSets = new ArrayList<>(1);
        mediaBindingSets.add(this.adRequestModule.mediaListenerSetProvider);
        mediaListenersProvider = new SetFactory<>(mediaBindings, mediaBindingSets);
        Provider mediaEmitter = new MediaEmitterFactory(mediaListenersProvider);
        mediaEmitterProvider = !(mediaEmitter instanceof DoubleCheck) ? new DoubleCheck<>(mediaEmitter) : mediaEmitter;
        Provider mediationReward = new factories.TripleFactory(mediationAdapterSourceProvider, listenerExecutor, serverAdapterSourceProvider, 14);
        mediationRewardBindingProvider = !(mediationReward instanceof DoubleCheck) ? new DoubleCheck<>(mediationReward) : mediationReward;
        watchdogRewardListenersProvider = new ModuleBindingFactory(viewModule, lifecycleWatchdogProvider, 0);
        // Reward merge: the mediation reward binding plus the watchdog's reward set.
        ArrayList rewardBindings = new ArrayList<>(1);
        ArrayList rewardBindingSets = new ArrayList<>(1);
        rewardBindings.add(mediationRewardBindingProvider);
        rewardBindingSets.add(watchdogRewardListenersProvider);
        allRewardListenersProvider = new SetFactory<>(rewardBindings, rewardBindingSets);
        Provider rewardEmitter = new SingleInputFactory(allRewardListenersProvider, 13);
        rewardEmitterProvider = !(rewardEmitter instanceof DoubleCheck) ? new DoubleCheck<>(rewardEmitter) : rewardEmitter;
        Provider<Executor> showExecutor = this.appModule.backgroundExecutorProvider;
        Provider executorShow = new BiFactory(executorProvider, showExecutor, 2);
        executorShowBindingProvider = !(executorShow instanceof DoubleCheck) ? new DoubleCheck<>(executorShow) : executorShow;
        webViewShowBindingProvider = (Provider<Binding<ShowListener>>) (Provider) new BiFactory(webViewProvider, listenerExecutor, 1);
        watchdogShowListenersProvider = new ModuleSetFactory(viewModule, lifecycleWatchdogProvider, 0);
        // Show merge: 2 single bindings (executor and web view) and 2 sets (adRequestModule's and
        // the watchdog's).
        ArrayList showBindings = new ArrayList<>(2);
        ArrayList showBindingSets = new ArrayList<>(2);
        showBindingSets.add(this.adRequestModule.showListenerSetProvider);
        showBindings.add(executorShowBindingProvider);
        showBindings.add(webViewShowBindingProvider);
        showBindingSets.add(watchdogShowListenersProvider);
        allShowListenersProvider = new SetFactory<>(showBindings, showBindingSets);
        showEmitterProvider = new ShowEmitterFactory(allShowListenersProvider);
        Provider mediationDisplay = new factories.TripleFactory(mediationAdapterSourceProvider, listenerExecutor, serverAdapterSourceProvider, 13);
        mediationDisplayBindingProvider = !(mediationDisplay instanceof DoubleCheck) ? new DoubleCheck<>(mediationDisplay) : mediationDisplay;
        // Display merge: the single mediation display binding, with an empty list of sets.
        ArrayList displayBindings = new ArrayList<>(1);
        List displayBindingSets = Collections.emptyList();
        displayBindings.add(mediationDisplayBindingProvider);
        allDisplayListenersProvider = new SetFactory<>(displayBindings, displayBindingSets);
        Provider<ScheduledExecutorService> displayScheduler = this.appModule.scheduledExecutorProvider;
        // The display monitor combines the show emitter and the display listener set with the UI
        // executor and the scheduled executor. Both createEventBundle and buildAdManager fetch it.
        Provider displayMonitor = new QuadFactory(showEmitterProvider, allDisplayListenersProvider, listenerExecutor, displayScheduler, 5);
        displayMonitorProvider = !(displayMonitor instanceof DoubleCheck) ? new DoubleCheck<>(displayMonitor) : displayMonitor;
        // Interaction chain: the scoped click emitter becomes an interaction listener (16), then a
        // one-element listener set (17). That set is the only input of the interaction SetFactory
        // and its emitter.
        Provider interactionListener = new SingleInputFactory(this.clickEmitterProvider, 16);
        interactionListenerProvider = !(interactionListener instanceof DoubleCheck) ? new DoubleCheck<>(interactionListener) : interactionListener;
        interactionListenersProvider = (Provider<Set<Binding<InteractionListener>>>) (Provider) new SingleSourceFactory(interactionListenerProvider, 17);
        // No single bindings here; the interaction set comes wholly from
        // interactionListenersProvider.
        List interactionBindings = Collections.emptyList();
        ArrayList interactionBindingSets = new ArrayList<>(1);
        interactionBindingSets.add(interactionListenersProvider);
        allInteractionListenersProvider = new SetFactory<>(interactionBindings, interactionBindingSets);
        Provider interactionEmitter = new SingleSourceFactory(allInteractionListenersProvider, 15);
        interactionEmitterProvider = !(interactionEmitter instanceof DoubleCheck) ? new DoubleCheck<>(interactionEmitter) : interactionEmitter;
        // The event coordinator pairs the scoped source and interaction emitters, so both must be
        // assigned before this line.
        Provider eventCoordinator = new DualFactory(sourceEmitterProvider, interactionEmitterProvider, 4);
        eventCoordinatorProvider = !(eventCoordinator instanceof DoubleCheck) ? new DoubleCheck<>(eventCoordinator) : eventCoordinator;
        Provider adManagerAppEvents = new factories.TripleFactory(adManagerProvider, listenerExecutor, this.responseJsonProvider, 7);
        adManagerAppEventListenersProvider = !(adManagerAppEvents instanceof DoubleCheck) ? new DoubleCheck<>(adManagerAppEvents) : adManagerAppEvents;
        // The app event set has no single bindings, only adRequestModule's set and the ad
        // manager's set.
        List appEventBindings = Collections.emptyList();
        ArrayList appEventBindingSets = new ArrayList<>(2);
        appEventBindingSets.add(this.adRequestModule.appEventListenerSetProvider);
        appEventBindingSets.add(adManagerAppEventListenersProvider);
        allAppEventListenersProvider = new SetFactory<>(appEventBindings, appEventBindingSets);
        Provider<Context> appEventContext = this.adRequestModule.applicationContextProvider;
        // The app event handler takes the application context, the merged app event set and
        // response config. AdControllerFactory receives it.
        factories.TripleFactory appEventHandlerFactory = new factories.TripleFactory(appEventContext, allAppEventListenersProvider, responseConfigProvider, 19);
        appEventHandlerProvider = (Object) appEventHandlerFactory instanceof DoubleCheck ? (Provider<com.google.android.gms.internal.ads.r2_2>) (Provider) appEventHandlerFactory : new DoubleCheck<>(appEventHandlerFactory);
        Provider<Context> loaderContext = this.adRequestModule.applicationContextProvider;
        Provider<SdkInfo> loaderSdkInfo = this.appModule.sdkInfoProvider;
        Provider<NetworkInfo> networkInfo = this.appModule.networkInfoProvider;
        ModuleQuadFactory webViewLoaderFactory = new ModuleQuadFactory(idGenerator, loaderContext, loaderSdkInfo, responseConfigProvider, networkInfo);
        webViewLoaderProvider = (Object) webViewLoaderFactory instanceof DoubleCheck ? (Provider<WebViewLoader>) (Provider) webViewLoaderFactory : new DoubleCheck<>(webViewLoaderFactory);
        Provider<Context> clientContext = this.adRequestModule.applicationContextProvider;
        ModulePairFactory internalClientFactory = new ModulePairFactory(this.clientModule, clientContext, webViewLoaderProvider);
        internalClientProvider = (Object) internalClientFactory instanceof DoubleCheck ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) internalClientFactory : new DoubleCheck<>(internalClientFactory);
        Provider<Executor> videoExecutor = this.appModule.backgroundExecutorProvider;
        videoBindingProvider = (Provider<Binding<VideoListener>>) (Provider) new ModuleBindingFactory(viewModule, videoExecutor, 1);
        ArrayList videoBindings = new ArrayList<>(1);
        ArrayList videoBindingSets = new ArrayList<>(1);
        videoBindingSets.add(this.adRequestModule.videoListenerSetProvider);
        videoBindings.add(videoBindingProvider);
        // Video merge: the module video binding on the background executor plus adRequestModule's
        // video set.
        allVideoListenersProvider = new SetFactory<>(videoBindings, videoBindingSets);
        SingleSourceFactory videoEmitterFactory = new SingleSourceFactory(allVideoListenersProvider, 12);
        videoEmitterProvider = (Object) videoEmitterFactory instanceof DoubleCheck ? (Provider<VideoEmitter>) (Provider) videoEmitterFactory : new DoubleCheck<>(videoEmitterFactory);
        Provider<MetadataStore> metadataStore = this.adRequestModule.metadataStoreProvider;
        Provider<SessionEmitter> sessionEmitter = this.adRequestModule.sessionEmitterProvider;
        Provider<Executor> controllerExecutor = this.appModule.backgroundExecutorProvider;
        Provider<Telemetry> controllerTelemetry = this.appModule.telemetryProvider;
        Provider<EventReporter> controllerReporter = this.appModule.eventReporterProvider;
        Provider<ReportingService> controllerReportingService = this.appModule.reportingServiceProvider;
        Provider<AdapterRegistry> controllerAdapterRegistry = this.appModule.adapterRegistryProvider;
        Provider<BackgroundTasks> controllerTasks = this.appModule.backgroundTasksProvider;
        // AdControllerFactory takes 17 providers, including the failure, impression, source, video
        // and overlay emitters and the app event handler, ad manager, internal client and loader.
        // It therefore has to be the final assignment.
        Provider adController = new AdControllerFactory(failureEmitterProvider, impressionEmitterProvider, metadataStore, sourceEmitterProvider, sessionEmitter, controllerExecutor, appEventHandlerProvider, adManagerProvider, internalClientProvider, webViewLoaderProvider, controllerTelemetry, videoEmitterProvider, controllerReporter, controllerReportingService, controllerAdapterRegistry, controllerTasks, this.overlayEmitterProvider, 1);
        adControllerProvider = !(adController instanceof DoubleCheck) ? new DoubleCheck<>(adController) : adController;
    }

    @Override
    public final EventBundle createEventBundle() {
        // Packs ten emitters: nine come from this component's scoped providers and the session
        // emitter comes from adRequestModule. Repeated calls hand back the same instances. The
        // click, unload, video and interaction emitters are not included.
        return new EventBundle(failureEmitterProvider.get(), overlayEmitterProvider.get(), lifecycleEmitterProvider.get(), impressionEmitterProvider.get(), visibilityEmitterProvider.get(), adRequestModule.sessionEmitterProvider.get(), sourceEmitterProvider.get(), mediaEmitterProvider.get(), rewardEmitterProvider.get(), displayMonitorProvider.get());
    }

    @Override
    public final EventGroup createEventGroup() {
        // Same ten arguments, in the same order, as createEventBundle. Only the resulting type
        // differs, so both objects wrap identical emitter instances.
        return new EventGroup(failureEmitterProvider.get(), overlayEmitterProvider.get(), lifecycleEmitterProvider.get(), impressionEmitterProvider.get(), visibilityEmitterProvider.get(), adRequestModule.sessionEmitterProvider.get(), sourceEmitterProvider.get(), mediaEmitterProvider.get(), rewardEmitterProvider.get(), displayMonitorProvider.get());
    }

    @Override
    public final com.google.android.gms.internal.ads.t2_2 buildAdManager() {
        // Transaction info is cast from adLoaderFactory.f directly rather than taken from
        // transactionInfoProvider. Each cast value passes through checkNotNull before it is used.
        TransactionInfo transactionInfo = (TransactionInfo) adLoaderFactory.f;
        checks.Preconditions.checkNotNull(transactionInfo);
        ResponseConfig responseConfig = (ResponseConfig) adLoaderFactory.g;
        checks.Preconditions.checkNotNull(responseConfig);
        ClickEmitter clickEmitter = clickEmitterProvider.get();
        VisibilityEmitter visibilityEmitter = visibilityEmitterProvider.get();
        // The request context is read from adRequestModule.requestState, not from a provider.
        RequestContext requestContext = this.adRequestModule.requestState.requestContext;
        // Reads adLoaderFactory.g again, the same field as responseConfig, this time for the
        // ResponseInfoReporter.
        ResponseConfig infoConfig = (ResponseConfig) adLoaderFactory.g;
        checks.Preconditions.checkNotNull(infoConfig);
        // The response string comes from adLoaderFactory.h_4. The reporter also takes the event
        // log and the metadata returned by d().
        String responseString = (String) adLoaderFactory.h_4;
        EventLog eventLog = this.adRequestModule.eventLogProvider.get();
        ResponseMetadata metadata = adLoaderFactory.d();
        ResponseInfoReporter infoReporter = new ResponseInfoReporter(infoConfig, responseString, eventLog, metadata);
        // Same scoped executor that the seven executor-backed bindings hold, so RequestHandler
        // shares that instance with them.
        com.google.android.gms.internal.ads.p2_2 executor = executorProvider.get();
        int builderMarker = com.google.android.gms.internal.ads.t6_2.g;
        // The builder is created with 2, then given the request's ping listeners and a Binding
        // that pairs the impression pinger with AdExecutors.DEFAULT.
        com.google.android.gms.internal.ads.s6_2 pingBuilder = new com.google.android.gms.internal.ads.s6_2<>(2);
        pingBuilder.h(this.adRequestModule.requestState.pingListeners);
        ImpressionPinger pinger = this.adRequestModule.impressionPingerProvider.get();
        AdExecutor defaultExecutor = AdExecutors.DEFAULT;
        checks.Preconditions.checkNotNull(defaultExecutor);
        pingBuilder.g(new Binding<>(pinger, defaultExecutor));
        // The builder's result is wrapped in PingListenerGroup, the last of the eight
        // RequestHandler inputs.
        com.google.android.gms.internal.ads.t6_2 pingListeners = pingBuilder.i();
        PingListenerGroup pingGroup = new PingListenerGroup(pingListeners);
        // RequestHandler combines the two response values, the scoped click and visibility
        // emitters, the request context, the info reporter, the shared executor and the ping
        // group.
        RequestHandler handler = new RequestHandler(transactionInfo, responseConfig, clickEmitter, visibilityEmitter, requestContext, infoReporter, executor, pingGroup);
        Context context = this.adRequestModule.applicationContextProvider.get();
        // adConfig is read from viewModule.adConfig directly rather than through adConfigProvider.
        com.google.android.gms.internal.ads.a2_2 adConfig = (com.google.android.gms.internal.ads.a2_2) viewModule.adConfig;
        com.google.android.gms.internal.ads.s6_2 viewBuilder = new com.google.android.gms.internal.ads.s6_2<>(2);
        // viewListenersFor receives the scoped watchdog, the same instance behind the impression,
        // reward and show sets. Its result is checked non-null before it is given to the builder.
        Set<Binding<ViewListener>> viewListeners = viewModule.viewListenersFor(lifecycleWatchdogProvider.get());
        checks.Preconditions.checkNotNull(viewListeners);
        viewBuilder.h(viewListeners);
        com.google.android.gms.internal.ads.u2_2 ping = pingProvider.get();
        AdExecutor serialExecutor = AdExecutors.SERIAL;
        // The scoped ping is bound to AdExecutors.SERIAL here, whereas pingImpressionBinding binds
        // the same ping to the UI executor.
        viewBuilder.g(new Binding<>(ping, serialExecutor));
        com.google.android.gms.internal.ads.t6_2 viewListenerSet = viewBuilder.i();
        ViewEventEmitter viewEventEmitter = new ViewEventEmitter(viewListenerSet);
        // viewHost is cast from viewModule and checked non-null, like the other directly read
        // values.
        ViewHost viewHost = (ViewHost) viewModule.viewHost;
        checks.Preconditions.checkNotNull(viewHost);
        ImpressionRecorder impressionRecorder = impressionRecorderProvider.get();
        Settings settings = this.appModule.settingsProvider.get();
        DisplayMonitor displayMonitor = displayMonitorProvider.get();
        // The final object takes the handler, application context, ad config, view event emitter,
        // view host, the scoped impression recorder, settings from appModule and the scoped
        // display monitor.
        return new com.google.android.gms.internal.ads.t2_2(handler, context, adConfig, viewEventEmitter, viewHost, impressionRecorder, settings, displayMonitor);
    }

    @Override
    public final ClickEmitter clickEmitter() {
        // Returns the scoped click emitter that RequestHandler and the interaction chain also use.
        return clickEmitterProvider.get();
    }

    @Override
    public final FailureEmitter failureEmitter() {
        // Returns the scoped failure emitter that is also held by AdController and both event
        // containers.
        return failureEmitterProvider.get();
    }

    @Override
    public final LifecycleEmitter lifecycleEmitter() {
        // Returns the scoped lifecycle emitter that also drives the lifecycle watchdog.
        return lifecycleEmitterProvider.get();
    }

    @Override
    public final UnloadEmitter unloadEmitter() {
        // The only method that exposes the unload emitter.
        return unloadEmitterProvider.get();
    }

    @Override
    public final SourceEmitter sourceEmitter() {
        // Returns the scoped source emitter shared with the event coordinator and AdController.
        return sourceEmitterProvider.get();
    }

    @Override
    public final EventCoordinator eventCoordinator() {
        // Returns the scoped coordinator built from the source and interaction emitters.
        return eventCoordinatorProvider.get();
    }

    @Override
    public final AdController adController() {
        // Returns the scoped controller, so every caller gets one instance that wraps the emitters
        // built in the constructor.
        return adControllerProvider.get();
    }
}
