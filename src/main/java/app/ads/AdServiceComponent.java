/*
 * Builds a fixed graph of providers in its constructor, ending in a pending query result. Every
 * field is a provider made from the constructor's module objects, the AppComponent's providers,
 * shared singletons and fields assigned earlier. Three branches feed the final node: task
 * listeners merged into a task monitor, a load coordinator feeding a query builder, and thirty-two
 * signal producers gathered into an aggregator that the ad request task consumes. Each factory is
 * handed field values when it is constructed, so a field must be assigned before any later line
 * passes it on. getSession only reads the finished graph, so it can be called once the constructor
 * returns.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.internal.ads.d5_2;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.i4_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.ads.x_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import config.ComponentConfig;
import request.QueryBuilder;
import request.QueryBuilderFactory;
import request.QueryModule;
import request.QueryModuleFactory;
import request.QueryResult;
import request.QueryStringFactory;
import request.TripleDependencyFactory;
import shared.SharedState;

public final class AdServiceComponent {
    /**
     * Kept alongside this component's own providers; the constructor reads many of the
     * AppComponent's provider fields directly.
     */
    public final AppComponent appComponent;
    public final Provider<Context> contextProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<x_2> requestConfigProvider;
    public final Provider<String> defaultStringProvider;
    public final Provider<w_2> clientInfoProvider;
    public final Provider<StageHandler> signalsStageProvider;
    public final Provider<StageHandler> rendererStageProvider;
    /**
     * Maps each d5_2 key to its stage provider and is filled with exactly two entries, SIGNALS and
     * RENDERER, at construction.
     */
    public final Provider<Map<d5_2, StageHandler>> stageHandlersProvider;
    public final Provider<StageRouter> stageRouterProvider;
    public final Provider<Set<ListenerEntry<TaskListener>>> stageListenersProvider;
    public final Provider<RequestSettings> requestSettingsProvider;
    public final Provider<EventReporter> eventReporterProvider;
    /**
     * Raw-typed, like trackerSetProvider and listenerSetProvider. The element type is set only by
     * what the constructor adds: one default factory and no collections.
     */
    public final Provider reporterSetProvider;
    public final Provider<EventReporterHost> eventReporterHostProvider;
    public final Provider trackerSetProvider;
    public final Provider<TaskRegistry> taskRegistryProvider;
    public final Provider<TaskTracker> taskTrackerProvider;
    public final Provider<ListenerEntry<TaskListener>> trackerListenerProvider;
    public final Provider<e3_2> preferencesStateProvider;
    public final Provider<Set<ListenerEntry<TaskListener>>> moduleListenersProvider;
    public final Provider<SignalBuffer> signalBufferProvider;
    public final Provider<SignalCollector> signalCollectorProvider;
    public final Provider<ListenerEntry<TaskListener>> collectorListenerProvider;
    public final Provider<Set<ListenerEntry<TaskListener>>> taskListenersProvider;
    public final Provider listenerSetProvider;
    public final Provider<TaskMonitor> taskMonitorProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<m3_2> deviceStateProvider;
    public final Provider<LoadCoordinator> loadCoordinatorProvider;
    public final Provider<QueryBuilder> queryBuilderProvider;
    public final Provider<Context> appContextProvider;
    public final Provider<ApplicationInfo> applicationInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<PendingResult<String>> pendingValueProvider;
    public final Provider<SharedState> sharedStateProvider;
    public final Provider<RequestOptions> requestOptionsProvider;
    public final Provider<n1_2> consentConfigProvider;
    public final Provider<IdentifierInfo> identifierInfoProvider;
    public final Provider<String> clientIdProvider;
    public final Provider<x4_2> adInfoProvider;
    public final Provider<IdentifierSignalSource> identifierSignalsProvider;
    public final Provider<AsyncSignalSource> cachedSignalsProvider;
    public final Provider<SyncSignalSource> clockSignalsProvider;
    public final Provider<Set<String>> queryKeysProvider;
    public final Provider<ExecutorSignalSource> executorSignalsProvider;
    public final Provider<AsyncSignalSource> clientStateSignalsProvider;
    public final Provider<AppSignalSource> appSignalsProvider;
    public final Provider queryKeySignalsProvider;
    public final Provider<Bundle> optionsBundleProvider;
    public final Provider<SyncSignalSource> bundleSignalsProvider;
    public final Provider<DeviceSignalSource> deviceSignalsProvider;
    public final Provider<PackageSignalSource> packageSignalsProvider;
    public final Provider<ExtraParams> extraParamsProvider;
    public final Provider<OptionalSignalSource> optionalSignalsProvider;
    public final Provider<AsyncSignalSource> runtimeSignalsProvider;
    public final Provider<DeviceSignalSource> contextSignalsProvider;
    public final Provider<PendingResult<String>> platformValueProvider;
    public final Provider<StringSignalSource> platformSignalsProvider;
    public final Provider<ExecutorSignalSource> runtimeExecutorSignalsProvider;
    public final Provider<LocalSignalSource> localSignalsProvider;
    public final Provider<BasicSignalSource> basicSignalsProvider;
    public final Provider<ExecutorSignalSource> adConfigSignalsProvider;
    public final Provider<SimpleSignalSource> simpleSignalsProvider;
    public final Provider<SyncSignalSource> serviceInfoSignalsProvider;
    public final Provider<AppSignalSource> environmentSignalsProvider;
    public final Provider<String> queryStringProvider;
    public final Provider<t3_2> clientStateInfoProvider;
    public final Provider<CompositeSignalSource> compositeSignalsProvider;
    public final Provider<SyncSignalSource> contextExtraSignalsProvider;
    public final Provider<i4_2> optionalConfigProvider;
    public final Provider<ParamSignalSource> paramSignalsProvider;
    public final Provider<String> labelProvider;
    public final Provider<StringSignalSource> labelSignalsProvider;
    public final Provider<AsyncSignalSource> interactionSignalsProvider;
    public final Provider<ReporterSignalSource> reporterSignalsProvider;
    public final Provider<ScheduledSignalSource> scheduledSignalsProvider;
    public final Provider<OptionsSignalSource> optionsSignalsProvider;
    public final Provider<SimpleSignalSource> contextInfoSignalsProvider;
    /**
     * Holds the set of all thirty-two signal producers, in the constructor's insertion order.
     * Within this class, the aggregator is the only consumer.
     */
    public final Provider<Set<SignalProducer<? extends Signal<Bundle>>>> signalProducersProvider;
    public final Provider<SignalAggregator> signalAggregatorProvider;
    public final Provider<AdRequestTask> adRequestTaskProvider;
    public final Provider<PendingResult<QueryResult>> queryResultProvider;

    /**
     * Every provider is built here only as a factory object. No line in this constructor calls
     * get(), so values are produced only when getSession or a consumer asks for them.
     */
    public AdServiceComponent(AppComponent appComponent, QueryModule queryModule, ComponentConfig componentConfig,
            ListenerModule listenerModule, OptionsModule optionsModule, ContextModule contextModule,
            ExtraParams extraParams, i4_2 optionalConfig) {
        this.appComponent = appComponent;
        // contextProvider comes from contextModule and the app-wide context provider.
        // packageNameProvider on the next line reads it, so this assignment must come first.
        this.contextProvider = new ContextFactory(contextModule, appComponent.contextProvider);
        this.packageNameProvider = new PackageNameFactory(this.contextProvider);
        // Each provider below is wrapped in a CachingProvider unless it already is one.
        Provider requestConfig = new QueryModuleFactory(queryModule, 0);
        // requestConfig and queryKeys both come from QueryModuleFactory over the same queryModule.
        // They differ in the int argument (0 here, 1 for queryKeys) and in their field types (x_2
        // versus Set<String>).
        this.requestConfigProvider = requestConfig instanceof CachingProvider ? requestConfig : new CachingProvider<>(requestConfig);
        Provider defaultString = StringConstantFactory.INSTANCE;
        this.defaultStringProvider = defaultString instanceof CachingProvider ? defaultString : new CachingProvider<>(defaultString);
        // clientInfo combines five providers, two from the AppComponent and three assigned just
        // above; it later feeds the stage router.
        Provider clientInfo = new QuintProviderFactory(appComponent.contextProvider, this.packageNameProvider,
                appComponent.runtimeInfoProvider, this.requestConfigProvider, this.defaultStringProvider, 6);
        this.clientInfoProvider = clientInfo instanceof CachingProvider ? clientInfo : new CachingProvider<>(clientInfo);
        Provider signalsStage = SignalsStageFactory.INSTANCE;
        this.signalsStageProvider = signalsStage instanceof CachingProvider ? signalsStage : new CachingProvider<>(signalsStage);
        Provider rendererStage = RendererStageFactory.INSTANCE;
        this.rendererStageProvider = rendererStage instanceof CachingProvider ? rendererStage : new CachingProvider<>(rendererStage);
        // The map stores providers rather than StageHandler instances and is sized with
        // capacityFor(2) for the two keys put next. LinkedHashMap keeps SIGNALS before RENDERER in
        // iteration order.
        LinkedHashMap stageHandlers = new LinkedHashMap<>(CapacityUtil.capacityFor(2));
        stageHandlers.put(d5_2.SIGNALS, this.signalsStageProvider);
        stageHandlers.put(d5_2.RENDERER, this.rendererStageProvider);
        this.stageHandlersProvider = new ProviderMapFactory<>(stageHandlers);
        // The router takes clientInfo and the stage map, and is then paired with the background
        // executor to form the stage listener set.
        this.stageRouterProvider = new StageRouterFactory(this.clientInfoProvider, this.stageHandlersProvider);
        // This one background executor provider is passed to most factories below, sometimes cast
        // to a raw Provider to fit the parameter. It is used as is, without a CachingProvider
        // wrapper.
        ExecutorProvider background = ExecutorProviders.BACKGROUND;
        Provider stageListeners = new PairedProviderFactory(background, this.stageRouterProvider, 7);
        this.stageListenersProvider = stageListeners instanceof CachingProvider ? stageListeners : new CachingProvider<>(stageListeners);
        // Not wrapped, unlike most providers here. sharedStateProvider is later built from the
        // same contextModule and environment provider pair.
        this.requestSettingsProvider = new RequestSettingsFactory(contextModule, appComponent.environmentProvider);
        Provider eventReporter = new DualProviderFactory(appComponent.eventSinkProvider, this.requestSettingsProvider, 9);
        this.eventReporterProvider = eventReporter instanceof CachingProvider ? eventReporter : new CachingProvider<>(eventReporter);
        // The set factory takes two inputs: a list of single-element providers (here one default
        // reporter) and a list of set-valued providers (here empty).
        ArrayList reporters = new ArrayList<>(1);
        List reporterCollections = Collections.emptyList();
        reporters.add(DefaultReporterFactory.INSTANCE);
        this.reporterSetProvider = new ProviderSetFactory<>(reporters, reporterCollections);
        // The host joins the event reporter, the reporter set and the app clock, and is then
        // combined with the task tracker in the tracker listener.
        Provider eventReporterHost = new TripleProviderFactory(this.eventReporterProvider, this.reporterSetProvider,
                appComponent.clockProvider, 1);
        this.eventReporterHostProvider = eventReporterHost instanceof CachingProvider ? eventReporterHost : new CachingProvider<>(eventReporterHost);
        ArrayList trackers = new ArrayList<>(1);
        List trackerCollections = Collections.emptyList();
        trackers.add(DefaultTrackerFactory.INSTANCE);
        this.trackerSetProvider = new ProviderSetFactory<>(trackers, trackerCollections);
        // taskRegistry depends only on defaultStringProvider. Trackers and registry together make
        // the task tracker, which the tracker listener combines with the reporter host and the
        // background executor.
        Provider taskRegistry = new UnaryProviderFactory(this.defaultStringProvider, 26);
        this.taskRegistryProvider = taskRegistry instanceof CachingProvider ? taskRegistry : new CachingProvider<>(taskRegistry);
        Provider taskTracker = new BiProviderFactory(this.trackerSetProvider, this.taskRegistryProvider, 11);
        this.taskTrackerProvider = taskTracker instanceof CachingProvider ? taskTracker : new CachingProvider<>(taskTracker);
        Provider trackerListener = new TripleProviderFactory(this.eventReporterHostProvider, background, this.taskTrackerProvider, 0);
        this.trackerListenerProvider = trackerListener instanceof CachingProvider ? trackerListener : new CachingProvider<>(trackerListener);
        // Preferences state is built entirely from AppComponent providers and is consumed by the
        // listener module factory on the next line.
        Provider preferencesState = new DualProviderFactory(appComponent.preferencesProvider, appComponent.settingsProvider, 10);
        this.preferencesStateProvider = preferencesState instanceof CachingProvider ? preferencesState : new CachingProvider<>(preferencesState);
        // Unlike its neighbours, this listener set is cast to a raw Provider and left unwrapped.
        this.moduleListenersProvider = (Provider) new ModuleProviderFactory(listenerModule, this.preferencesStateProvider, background, 8);
        // Buffer, collector and collector listener form a chain in which each takes the previous
        // provider; the last one also takes the background executor.
        Provider signalBuffer = SignalBufferFactory.INSTANCE;
        this.signalBufferProvider = signalBuffer instanceof CachingProvider ? signalBuffer : new CachingProvider<>(signalBuffer);
        this.signalCollectorProvider = new SignalCollectorFactory(this.signalBufferProvider);
        Provider collectorListener = new LinkedProviderFactory(this.signalCollectorProvider, background, 13);
        this.collectorListenerProvider = collectorListener instanceof CachingProvider ? collectorListener : new CachingProvider<>(collectorListener);
        // Single listener entries and whole listener sets go into separate lists. The adds
        // interleave, but within each list the order is tracker then collector, and stage then
        // module.
        ArrayList listenerProviders = new ArrayList<>(2);
        ArrayList listenerSetProviders = new ArrayList<>(2);
        listenerSetProviders.add(this.stageListenersProvider);
        listenerProviders.add(this.trackerListenerProvider);
        listenerSetProviders.add(this.moduleListenersProvider);
        listenerProviders.add(this.collectorListenerProvider);
        this.taskListenersProvider = new ProviderSetFactory<>(listenerProviders, listenerSetProviders);
        this.listenerSetProvider = new ListenerSetFactory(this.taskListenersProvider);
        // The task monitor combines the background executor, the app's scheduled executor and the
        // merged listener set. It is reused later by the pending value, the ad request task and
        // the final query result.
        Provider taskMonitor = new TripleProviderFactory(background, appComponent.scheduledExecutorProvider, this.listenerSetProvider, 17);
        this.taskMonitorProvider = taskMonitor instanceof CachingProvider ? taskMonitor : new CachingProvider<>(taskMonitor);
        this.deviceInfoProvider = new DeviceInfoFactory(appComponent.contextProvider);
        // Device state gathers seven inputs, two of them shared singletons for time and counters,
        // and is joined with device info in the load coordinator.
        this.deviceStateProvider = (Provider) new SeptupleProviderFactory(appComponent.contextProvider, appComponent.executorProvider,
                TimeSourceFactories.INSTANCE, appComponent.fallbackSettingsProvider, appComponent.connectivityProvider,
                appComponent.pendingRequestsProvider, CounterFactories.INSTANCE, 1);
        this.loadCoordinatorProvider = new LoadCoordinatorFactory(appComponent.scheduledExecutorProvider, (Provider) background,
                this.deviceInfoProvider, this.deviceStateProvider);
        // The query builder needs only the background executor and the load coordinator; it is one
        // of the three inputs to the final result.
        this.queryBuilderProvider = new QueryBuilderFactory((Provider) background, this.loadCoordinatorProvider);
        // appContextProvider must be assigned before applicationInfo, packageInfo and
        // pendingValue, which all read it.
        Provider appContext = new AppContextFactory(optionsModule, this.contextProvider);
        this.appContextProvider = appContext instanceof CachingProvider ? appContext : new CachingProvider<>(appContext);
        this.applicationInfoProvider = new ApplicationInfoFactory(this.appContextProvider);
        Provider packageInfo = new LinkedProviderFactory(this.appContextProvider, this.applicationInfoProvider, 12);
        this.packageInfoProvider = packageInfo instanceof CachingProvider ? packageInfo : new CachingProvider<>(packageInfo);
        Provider pendingValue = new DualProviderFactory(this.taskMonitorProvider, this.appContextProvider, 12);
        this.pendingValueProvider = pendingValue instanceof CachingProvider ? pendingValue : new CachingProvider<>(pendingValue);
        this.sharedStateProvider = new SharedStateFactory(contextModule, appComponent.environmentProvider);
        this.requestOptionsProvider = new RequestOptionsFactory(optionsModule);
        // consentConfig depends on requestSettings and requestOptions, both assigned above.
        // identifierInfo builds on consentConfig, and clientId builds on identifierInfo, so these
        // lines must keep their order.
        Provider consentConfig = new TripleDependencyFactory(appComponent.clockProvider, this.requestSettingsProvider,
                this.requestOptionsProvider, 12);
        this.consentConfigProvider = consentConfig instanceof CachingProvider ? consentConfig : new CachingProvider<>(consentConfig);
        Provider identifierInfo = new TwinProviderFactory(appComponent.clockProvider, this.consentConfigProvider, 2);
        this.identifierInfoProvider = identifierInfo instanceof CachingProvider ? identifierInfo : new CachingProvider<>(identifierInfo);
        this.clientIdProvider = new ClientIdFactory(optionsModule, this.identifierInfoProvider);
        Provider adInfo = new TwinProviderFactory(this.contextProvider, this.requestSettingsProvider, 14);
        this.adInfoProvider = adInfo instanceof CachingProvider ? adInfo : new CachingProvider<>(adInfo);
        // From here on, most signal sources are cast to a raw Provider and left unwrapped. A raw
        // cast skips generic checks, so a type mismatch would only appear when a value is used.
        this.identifierSignalsProvider = (Provider) new QuintProviderFactory(this.clientIdProvider, appComponent.clientStringProvider,
                this.identifierInfoProvider, this.adInfoProvider, this.requestOptionsProvider, 11);
        this.cachedSignalsProvider = (Provider) new QuadProviderFactory(appComponent.signalCacheProvider, this.requestOptionsProvider,
                this.contextProvider, appComponent.environmentProvider, 21);
        this.clockSignalsProvider = (Provider) new PairedProviderFactory(appComponent.clockProvider, this.requestOptionsProvider, 12);
        Provider queryKeys = new QueryModuleFactory(queryModule, 1);
        this.queryKeysProvider = queryKeys instanceof CachingProvider ? queryKeys : new CachingProvider<>(queryKeys);
        this.executorSignalsProvider = (Provider) new TripleProviderFactory(background, this.contextProvider, this.queryKeysProvider, 10);
        this.clientStateSignalsProvider = (Provider) new QuadProviderFactory(background, appComponent.clientStateProvider,
                appComponent.requestHistoryProvider, appComponent.signalSettingsProvider, 22);
        this.appSignalsProvider = (Provider) new DualProviderFactory(this.appContextProvider, background, 16);
        this.queryKeySignalsProvider = new SingleProviderFactory(this.queryKeysProvider, 22);
        this.optionsBundleProvider = new BundleFactory(optionsModule);
        this.bundleSignalsProvider = (Provider) new PairedProviderFactory(background, this.optionsBundleProvider, 15);
        this.deviceSignalsProvider = (Provider) new TwinProviderFactory(this.contextProvider, background, 13);
        this.packageSignalsProvider = (Provider) new BiProviderFactory(this.applicationInfoProvider, this.packageInfoProvider, 14);
        // The constructor arguments extraParams and optionalConfig enter the graph through
        // InstanceProvider.of, so factories receive them like any other provider.
        this.extraParamsProvider = InstanceProvider.of(extraParams);
        this.optionalSignalsProvider = (Provider) new OptionalSignalFactory(this.extraParamsProvider, 1);
        this.runtimeSignalsProvider = (Provider) new QuadProviderFactory(background, this.requestOptionsProvider,
                appComponent.runtimeInfoProvider, this.requestSettingsProvider, 23);
        this.contextSignalsProvider = (Provider) new TwinProviderFactory(background, this.contextProvider, 12);
        // platformValue is wrapped and then fed to its own signal source on the next line.
        Provider platformValue = new TripleProviderFactory(appComponent.platformInfoProvider, this.contextProvider, background, 2);
        this.platformValueProvider = platformValue instanceof CachingProvider ? platformValue : new CachingProvider<>(platformValue);
        this.platformSignalsProvider = (Provider) new TwinProviderFactory(this.platformValueProvider, background, 11);
        this.runtimeExecutorSignalsProvider = (Provider) new TripleProviderFactory(background, this.contextProvider,
                appComponent.runtimeInfoProvider, 12);
        this.localSignalsProvider = (Provider) new BiProviderFactory(background, this.contextProvider, 16);
        this.basicSignalsProvider = (Provider) new SingleProviderFactory(background, 25);
        this.adConfigSignalsProvider = (Provider) new TripleProviderFactory(appComponent.adConfigProvider, background, this.contextProvider, 11);
        this.simpleSignalsProvider = (Provider) new SingleProviderFactory(background, 24);
        this.serviceInfoSignalsProvider = (Provider) new PairedProviderFactory(background, appComponent.serviceInfoProvider, 14);
        this.environmentSignalsProvider = (Provider) new DualProviderFactory(background, appComponent.environmentProvider, 14);
        // queryString is shared by the composite, interaction and scheduled signal sources.
        Provider queryString = new QueryStringFactory(queryModule);
        this.queryStringProvider = queryString instanceof CachingProvider ? queryString : new CachingProvider<>(queryString);
        Provider clientStateInfo = new UnaryProviderFactory(appComponent.clientStateProvider, 27);
        this.clientStateInfoProvider = clientStateInfo instanceof CachingProvider ? clientStateInfo : new CachingProvider<>(clientStateInfo);
        // The composite source takes eight inputs and uses clientState twice: directly, and
        // through clientStateInfo.
        this.compositeSignalsProvider = (Provider) new OctupleProviderFactory(background, appComponent.scheduledExecutorProvider,
                this.queryStringProvider, appComponent.taskSchedulerProvider, this.appContextProvider, this.requestOptionsProvider,
                this.clientStateInfoProvider, appComponent.clientStateProvider, 1);
        this.contextExtraSignalsProvider = (Provider) new PairedProviderFactory(background, this.contextProvider, 16);
        this.optionalConfigProvider = InstanceProvider.of(optionalConfig);
        this.paramSignalsProvider = (Provider) new UnaryProviderFactory(this.optionalConfigProvider, 29);
        Provider label = LabelFactory.INSTANCE;
        this.labelProvider = label instanceof CachingProvider ? label : new CachingProvider<>(label);
        this.labelSignalsProvider = (Provider) new BiProviderFactory(this.defaultStringProvider, this.labelProvider, 15);
        this.interactionSignalsProvider = (Provider) new QuadProviderFactory(background, appComponent.interactionStateProvider,
                this.requestOptionsProvider, this.queryStringProvider, 24);
        this.reporterSignalsProvider = (Provider) new BiProviderFactory(background, appComponent.actionSinkProvider, 13);
        this.scheduledSignalsProvider = (Provider) new SextupleProviderFactory(background, appComponent.scheduledExecutorProvider,
                this.queryStringProvider, this.appContextProvider, this.requestOptionsProvider, appComponent.settingsProvider, 4);
        this.optionsSignalsProvider = (Provider) new LinkedProviderFactory(background, this.requestOptionsProvider, 14);
        this.contextInfoSignalsProvider = (Provider) new SingleProviderFactory(this.contextProvider, 23);
        // Sized 32, one slot for each add below. Thirty entries are this component's own sources,
        // and two are taken straight from the AppComponent.
        List signalProducers = new ArrayList<>(32);
        List signalProducerCollections = Collections.emptyList();
        signalProducers.add(this.identifierSignalsProvider);
        signalProducers.add(this.cachedSignalsProvider);
        signalProducers.add(this.clockSignalsProvider);
        signalProducers.add(this.executorSignalsProvider);
        signalProducers.add(this.clientStateSignalsProvider);
        signalProducers.add(this.appSignalsProvider);
        signalProducers.add(this.queryKeySignalsProvider);
        signalProducers.add(this.bundleSignalsProvider);
        signalProducers.add(this.deviceSignalsProvider);
        signalProducers.add(this.packageSignalsProvider);
        signalProducers.add(this.optionalSignalsProvider);
        signalProducers.add(this.runtimeSignalsProvider);
        signalProducers.add(this.contextSignalsProvider);
        signalProducers.add(this.platformSignalsProvider);
        signalProducers.add(this.runtimeExecutorSignalsProvider);
        // signalCacheProvider also feeds cachedSignalsProvider, so the cache contributes both
        // directly and through that source.
        signalProducers.add(appComponent.signalCacheProvider);
        signalProducers.add(this.localSignalsProvider);
        signalProducers.add(appComponent.extraSignalProvider);
        signalProducers.add(this.basicSignalsProvider);
        signalProducers.add(this.adConfigSignalsProvider);
        signalProducers.add(this.simpleSignalsProvider);
        signalProducers.add(this.serviceInfoSignalsProvider);
        signalProducers.add(this.environmentSignalsProvider);
        signalProducers.add(this.compositeSignalsProvider);
        signalProducers.add(this.contextExtraSignalsProvider);
        signalProducers.add(this.paramSignalsProvider);
        signalProducers.add(this.labelSignalsProvider);
        signalProducers.add(this.interactionSignalsProvider);
        signalProducers.add(this.reporterSignalsProvider);
        signalProducers.add(this.scheduledSignalsProvider);
        signalProducers.add(this.optionsSignalsProvider);
        signalProducers.add(this.contextInfoSignalsProvider);
        // The collections list is empty, so the set is made only from the thirty-two individual
        // producers above.
        this.signalProducersProvider = new ProviderSetFactory<>(signalProducers, signalProducerCollections);
        // The aggregator runs over the background executor and the producer set; the ad request
        // task is its only consumer here.
        this.signalAggregatorProvider = new SignalAggregatorFactory<>((Provider) background, this.signalProducersProvider);
        // The ad request task joins the task monitor, app and package metadata, a locale factory,
        // the pending value, shared state, the default string and the aggregated signals.
        this.adRequestTaskProvider = new AdRequestTaskFactory(this.taskMonitorProvider, appComponent.runtimeInfoProvider,
                this.applicationInfoProvider, this.packageNameProvider, LocaleFactories.INSTANCE, this.packageInfoProvider,
                this.pendingValueProvider, this.sharedStateProvider, this.defaultStringProvider, this.signalAggregatorProvider);
        // This is the final node: task monitor, query builder and ad request task combine into the
        // pending QueryResult that getSession returns.
        Provider queryResult = new TripleDependencyFactory(this.taskMonitorProvider, this.queryBuilderProvider, this.adRequestTaskProvider, 0);
        this.queryResultProvider = queryResult instanceof CachingProvider ? queryResult : new CachingProvider<>(queryResult);
    }

    /**
     * Each call returns queryResultProvider.get(). Whether repeated calls share one result depends
     * on the CachingProvider wrapper applied above.
     */
    public final PendingResult<QueryResult> getSession() {
        return this.queryResultProvider.get();
    }
}
