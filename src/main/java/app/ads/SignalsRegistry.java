/*
 * Wires, entirely in the constructor, a graph of lazily resolved providers for ad signal
 * collection and its many listener sets, drawing on an app-level component, settings, a request
 * context, a module object and an internal ads object. Most nodes are built from earlier nodes by
 * small factory classes and then wrapped in a MemoizingProvider. Others are assembled by
 * SetProvider from individual bindings plus whole-set providers taken from the settings or built
 * here. Shared inputs such as device info, the executor source, the request cache and one
 * RequestLock reach many consumers, so a single object can feed several branches. The signals lock
 * provider starts as an empty delegate and only gets its factory near the end, which closes a
 * cycle with the reader, writer, cleaner, flusher and pool providers.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every node of the graph is exposed as a public final field, so code outside the constructor can
 * resolve any provider directly; the field references can never be reassigned after construction,
 * though a provider object such as the delegating lock can still receive state.
 */
public final class SignalsRegistry extends BaseComponent2 {
    public final AppComponent appComponent;
    public final AppSettings settings;
    /**
     * One RequestLock is created in the constructor rather than passed in, and exactly three
     * factories receive it: signalSetProvider, lockedManagerListener and requestSignalsLoader. All
     * three therefore share this same object.
     */
    public final RequestLock getAdSignals;
    public final RequestContext requestContext;
    /**
     * The module object is passed to the JSON, holder, linked JSON, cache load listener, store and
     * result store factories, and it is also kept here so it stays reachable after construction.
     */
    public final module.AdModule clock;
    public final Provider<AdConfig> configProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    public final Provider<JSONObject> jsonSignalsProvider;
    public final Provider<Signals> signalsProvider;
    public final Provider<SignalsHolder> signalsHolderProvider;
    public final Provider<JSONObject> signalsJsonProvider;
    public final Provider<SignalsTimer> signalsTimer;
    public final Provider<ContextTimer> contextTimerProvider;
    public final Provider<ConfiguredTimer> configuredTimerProvider;
    public final Provider<i2_2> adRequestLoader;
    public final Provider<Set<Binding<AdSignalListener>>> signalSetsProvider;
    /**
     * Declared with a raw Provider type, so the element type is never checked at compile time; its
     * two consumers are SignalSetFactory and the LinkedFactory that builds lockedManagerListener.
     */
    public final Provider appContextSignalsProvider;
    public final Provider<Binding<AdSignalListener>> signalSetProvider;
    public final Provider<Set<Binding<AdSignalListener>>> allSignalSetsProvider;
    public final Provider<AdSignals> adSignalsProvider;
    public final Provider<com.google.android.gms.internal.ads.p2_2> executorSource;
    public final Provider<Binding<ClientSignalListener>> clientSignalsProvider;
    public final Provider<RequestInfo> requestInfoProvider;
    public final Provider<ScheduledSignals> scheduledSignalsProvider;
    public final Provider<ViewSignals> viewSignalsProvider;
    public final Provider<View> adViewProvider;
    public final Provider<com.google.android.gms.internal.ads.h2_2> adViewRendererProvider;
    public final Provider<Binding<ClientSignalListener>> adViewClientSignalsProvider;
    public final Provider<Set<Binding<ClientSignalListener>>> clientSignalSetsProvider;
    public final Provider<ClientSignalDispatcher> clientSignalDispatcherProvider;
    public final Provider<ContextSignals> contextSignalsProvider;
    public final Provider<SettingsSignals> settingsSignalsProvider;
    public final Provider<Binding<AdEventListener>> contextEventListener;
    public final Provider<Binding<AdEventListener>> executorEventListener;
    public final Provider<Binding<AdEventListener>> adViewEventListener;
    public final Provider<Set<Binding<AdEventListener>>> eventListenerSetProvider;
    public final Provider<AdEventDispatcher> eventDispatcherProvider;
    public final Provider<Set<Binding<LoadListener>>> requestLoadListenersProvider;
    public final Provider<Binding<LoadListener>> contextLoadListener;
    public final Provider<Binding<LoadListener>> executorLoadListener;
    public final Provider<Binding<com.google.android.gms.internal.ads.n2_2>> executorAdsEventListener;
    public final Provider<com.google.android.gms.internal.ads.w3_2> defaultSourcesProvider;
    public final Provider<Binding<com.google.android.gms.internal.ads.n2_2>> defaultSourcesListener;
    public final Provider<Set<Binding<com.google.android.gms.internal.ads.n2_2>>> adsEventListenerSetProvider;
    public final Provider<SourceHolder> requestSignalsSourceHolderRef2;
    public final Provider<Binding<LoadListener>> sourceHolderLoadListener;
    public final Provider<Binding<LoadListener>> adViewLoadListener;
    public final Provider<RequestCache> requestCacheProvider;
    public final Provider<RequestCacheHolder> requestCacheHolderRef;
    public final Provider<Binding<LoadListener>> cacheLoadListener;
    public final Provider<Set<Binding<LoadListener>>> loadListenerSetProvider;
    public final Provider<LoadDispatcher> requestCacheSourceProvider;
    public final Provider<GateListener> gateListenerProvider;
    public final Provider<Binding<GateListener>> requestSignalsGate;
    public final Provider<Set<Binding<GateListener>>> gateListenerSetProvider;
    public final Provider<GateDispatcher> requestSignalsHolder;
    public final Provider<Binding<FactoryListener>> executorFactoryListener;
    public final Provider<Set<Binding<FactoryListener>>> requestSignalsSetHolderRef;
    public final Provider<FactoryDispatcher> requestSignalsFactoryRef;
    public final Provider<Binding<ManagerListener>> lockedManagerListener;
    public final Provider<Binding<ManagerListener>> adViewManagerListener;
    public final Provider<Set<Binding<ManagerListener>>> requestSignalsSetSourceRef;
    public final Provider<ManagerDispatcher> requestSignalsManagerProvider;
    public final Provider<CacheHolder> requestSignalsCacheHolderRef;
    public final Provider<Binding<loader.LoadCallback>> requestSignalsLoader;
    public final Provider<Binding<loader.LoadCallback>> requestSignalsLoaderGate;
    public final Provider<Set<Binding<loader.LoadCallback>>> loadCallbackSetProvider;
    public final Provider<LoaderDispatcher> requestSignalsLoaderProvider;
    public final Provider<Set<Binding<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> adsListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.s2_2> requestSignalsListProvider;
    public final Provider<Binding<ListListener>> requestSignalsListGate;
    public final Provider<Set<Binding<ListListener>>> requestSignalsListSet;
    public final Provider<ListDispatcher> requestSignalsListHolder;
    public final Provider<Binding<SourceListener>> requestSignalsSourceGate;
    public final Provider<Binding<SourceListener>> requestSignalsSourceProvider2;
    public final Provider<Set<Binding<SourceListener>>> requestSignalsSourceSet;
    public final Provider<SourceDispatcher> requestSignalsSourceHolder2;
    public final Provider<Binding<SourceGateListener>> requestSignalsSourceGate2;
    public final Provider<Set<Binding<SourceGateListener>>> requestSignalsSourceSet2;
    public final Provider<SourceGateDispatcher> requestSignalsSourceProvider;
    public final Provider<String> userAgentProvider;
    public final Provider<SignalsBuilder> signalsBuilder;
    public final Provider<Set<Binding<FactoryEventListener>>> factoryEventListenerSetProvider;
    public final Provider<SignalsFactory> signalsFactory;
    public final Provider<SignalsManager> signalsManager;
    public final Provider<SignalsStore> signalsStore;
    public final Provider<SignalsStoreHolder> signalsStoreProvider;
    public final Provider<Set<Binding<ViewListener>>> requestViewListenersProvider;
    public final Provider<Set<Binding<ViewListener>>> viewListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.r2_2> signalsViewProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> signalsResultProvider;
    public final Provider<ResultStore> signalsResultStore;
    public final Provider<SignalsTimer> signalsTimerRef;
    public final Provider<SignalsTimerHolder> signalsTimerProvider;
    public final Provider<SignalsSender> signalsSender;
    public final Provider<SignalsReceiver> signalsReceiver;
    public final Provider<SignalsCollector> signalsCollector;
    public final Provider<SignalsCollectorHolder> signalsCollectorProvider;
    public final Provider<SignalsReporter> signalsReporter5;
    /**
     * Holds the DelegatingProvider created inside the constructor, and its real factory is
     * attached only near the end of the constructor.
     */
    public final Provider<SignalsLock> signalsLock;
    public final Provider<SignalsReader> signalsReaderProvider;
    public final Provider<SignalsWriter> signalsWriterProvider;
    public final Provider<SignalsCleaner> signalsClearProvider;
    public final Provider<SignalsFlusher> signalsFlushProvider;
    public final Provider<SignalsPool> signalsPoolProvider;
    public final Provider<SignalsUpdater> signalsUpdater;
    public final Provider<SignalsSource> signalsSource;
    public final Provider<com.google.android.gms.internal.ads.r2_2> signalsLoaderGate;
    public final Provider<SignalsRefresher> signalsRefresher;
    public final Provider<SignalsGate> signalsGateProvider2;

    /**
     * Statement order is forced: later factories read the final fields by simple name, and Java
     * rejects reading a blank final field before it is definitely assigned, so moving a line above
     * its dependencies fails to compile. internalAds is never stored; it only reaches the device
     * info, request info, scheduled signals and user agent factories.
     */
    public SignalsRegistry(AppComponent appComponent, AppSettings appSettings, com.google.android.gms.internal.ads.b1_2 internalAds, RequestContext requestContext, module.AdModule clock) {
        this.appComponent = appComponent;
        this.settings = appSettings;
        this.getAdSignals = new RequestLock(2);
        this.requestContext = requestContext;
        this.clock = clock;

        // Every provider that is not already memoizing gets wrapped so that it builds its value once.
        Provider source = new UnaryFactory(appComponent.adsCoreProvider, 5);
        Object uninitialized = MemoizingProvider.UNINITIALIZED;
        // A source is wrapped only when it is not already a MemoizingProvider, which prevents
        // stacking two caching layers on one node; the same test repeats for every wrapped
        // provider below.
        this.configProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // Device info, module JSON and several later nodes are stored without the memoizing
        // wrapper, so whether repeated get calls rebuild their value is left to their own factory
        // classes.
        this.deviceInfoProvider = new DeviceInfoFactory(internalAds);
        this.jsonSignalsProvider = new ModuleJsonFactory(clock);
        // Device info and module JSON both feed signalsProvider, which feeds the holder and then
        // signalsJsonProvider. That JSON provider is reused by the timer and by the three
        // TripleFactory nodes built on adRequestLoader.
        source = new PairFactory(deviceInfoProvider, jsonSignalsProvider, 6);
        this.signalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.signalsHolderProvider = new SignalsHolderFactory(clock, signalsProvider);
        source = new LinkedFactory(clock, signalsHolderProvider);
        this.signalsJsonProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The timer draws on device info, app storage, the holder JSON and the TimerSettingsHolder
        // singleton; both contextTimerProvider and configuredTimerProvider are built from this one
        // wrapped timer, so they share it.
        source = new QuadFactory(deviceInfoProvider, appComponent.storageProvider, signalsJsonProvider, TimerSettingsHolder.INSTANCE, 0);
        this.signalsTimer = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new PairFactory(settings.contextProvider, signalsTimer, 1);
        this.contextTimerProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(signalsTimer, configProvider, TimerConfigHolder.INSTANCE, 4);
        this.configuredTimerProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // adRequestLoader joins the config, both timers, the shared executor and the time source.
        // It backs three TripleFactory nodes that differ only in their trailing integer (6, 5 and
        // 7), and each of them gets its own wrapper and therefore its own cached value.
        source = new AdRequestLoaderFactory(configProvider, contextTimerProvider, appComponent.executorProvider, configuredTimerProvider, appComponent.timeSourceProvider, 1);
        this.adRequestLoader = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(adRequestLoader, BackgroundExecutors.INSTANCE, signalsJsonProvider, 6);
        this.signalSetsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(settings.appContextProvider, deviceInfoProvider, appComponent.configSourceProvider, 18);
        this.appContextSignalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // signalSetProvider ties the shared RequestLock to the app-context signals, and it becomes
        // the single individual entry of the combined signal set below.
        source = new SignalSetFactory(getAdSignals, appContextSignalsProvider);
        this.signalSetProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;

        // Sets are built from single providers (first list) and providers of whole sets (second list).
        int setSize = SetProvider.DEFAULT_SIZE;
        // The lists are raw and mutable. Their initial capacities only presize the arrays and
        // match the number of adds that follow, so adding another provider still works and merely
        // triggers a resize. Here one entry and three set providers go into allSignalSetsProvider.
        List entries = new ArrayList<>(1);
        List collections = new ArrayList<>(3);
        collections.add(settings.primarySignalSets);
        collections.add(settings.secondarySignalSets);
        collections.add(signalSetsProvider);
        entries.add(signalSetProvider);
        // Before each later set the local lists are pointed at new objects rather than cleared, so
        // nothing in this constructor depends on whether SetProvider copies the lists it is given.
        this.allSignalSetsProvider = new SetProvider<>(entries, collections);
        // The merged signal set is aggregated into the AdSignals node, whose only consumer in this
        // class is SignalsManagerFactory.
        source = new AggregateFactory(allSignalSetsProvider, 9);
        this.adSignalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The ExecutorSources singleton is wrapped like any other source, and the wrapped instance
        // is then shared by eight consumers: the client, event, load, ads event, factory, load
        // callback and source bindings, plus signalsManager.
        source = ExecutorSources.INSTANCE;
        this.executorSource = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new BinaryFactory(executorSource, appComponent.executorProvider, 2);
        this.clientSignalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.requestInfoProvider = new RequestInfoFactory(internalAds);
        this.scheduledSignalsProvider = new ScheduledSignalsFactory(internalAds);
        source = new QuadFactory(appComponent.eventTrackerProvider, appComponent.eventLoggerProvider, deviceInfoProvider, scheduledSignalsProvider, 28);
        this.viewSignalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The double cast through a raw Provider bypasses generic checking, so if the factory
        // returned something other than a View, the failure would appear only where the value is
        // used.
        this.adViewProvider = (Provider<View>) (Provider) new providers.ViewFactory(requestContext);
        // The renderer gathers context, executors, request and device info, logger, view signals,
        // the ad view, session state and preferences. Five unwrapped bindings are built from it
        // together with BackgroundExecutors: the client signal, event, load, manager and source
        // listeners.
        source = new AdViewRendererFactory(settings.contextProvider, BackgroundExecutors.INSTANCE, appComponent.executorProvider, appComponent.scheduledExecutorProvider, requestInfoProvider, deviceInfoProvider, settings.requestLoggerProvider, viewSignalsProvider, adViewProvider, appComponent.sessionStateProvider, settings.adOptionsProvider, appComponent.adPreferencesProvider, 0);
        this.adViewRendererProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.adViewClientSignalsProvider = (Provider<Binding<ClientSignalListener>>) (Provider) new BinaryFactory(adViewRendererProvider, BackgroundExecutors.INSTANCE, 1);
        // The client listener set holds three individual bindings, one from settings plus the
        // executor-based and the ad-view ones, and two settings set providers. Its dispatcher
        // feeds requestSignalsCacheHolderRef, signalsSource and signalsGateProvider2.
        entries = new ArrayList<>(3);
        collections = new ArrayList<>(2);
        entries.add(settings.clientSignalListener);
        collections.add(settings.primaryClientListeners);
        collections.add(settings.secondaryClientListeners);
        entries.add(clientSignalsProvider);
        entries.add(adViewClientSignalsProvider);
        this.clientSignalSetsProvider = new SetProvider<>(entries, collections);
        source = new UnaryFactory(clientSignalSetsProvider, 10);
        this.clientSignalDispatcherProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The context and settings signal nodes share context, display config, request info,
        // device info and the event tracker; the first adds the visibility monitor, the second
        // adds the scheduler and request id. The pair is combined again in four TripleFactory
        // nodes with trailing integers 15, 16, 14 and 13.
        source = new SextetFactory(settings.contextProvider, appComponent.displayConfigProvider, appComponent.visibilityMonitorProvider, requestInfoProvider, deviceInfoProvider, appComponent.eventTrackerProvider, 1);
        this.contextSignalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new SeptetFactory(settings.contextProvider, appComponent.displayConfigProvider, requestInfoProvider, deviceInfoProvider, appComponent.eventTrackerProvider, appComponent.schedulerProvider, settings.requestIdProvider, 2);
        this.settingsSignalsProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(contextSignalsProvider, BackgroundExecutors.INSTANCE, settingsSignalsProvider, 15);
        this.contextEventListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new DualFactory(executorSource, appComponent.executorProvider, 2);
        this.executorEventListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.adViewEventListener = (Provider<Binding<AdEventListener>>) (Provider) new DualFactory(adViewRendererProvider, BackgroundExecutors.INSTANCE, 1);
        // The event listener set holds five individual bindings and two settings set providers.
        // The dispatcher built from it feeds the result factory, signalsSource and
        // signalsGateProvider2.
        entries = new ArrayList<>(5);
        collections = new ArrayList<>(2);
        entries.add(settings.primaryEventListener);
        entries.add(settings.secondaryEventListener);
        collections.add(settings.primaryEventListeners);
        collections.add(settings.secondaryEventListeners);
        entries.add(contextEventListener);
        entries.add(executorEventListener);
        entries.add(adViewEventListener);
        this.eventListenerSetProvider = new SetProvider<>(entries, collections);
        source = new UnaryFactory(eventListenerSetProvider, 9);
        this.eventDispatcherProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(adRequestLoader, BackgroundExecutors.INSTANCE, signalsJsonProvider, 5);
        this.requestLoadListenersProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(contextSignalsProvider, BackgroundExecutors.INSTANCE, settingsSignalsProvider, 16);
        this.contextLoadListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new PairFactory(executorSource, appComponent.executorProvider, 4);
        this.executorLoadListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new TwinFactory(executorSource, appComponent.executorProvider, 3);
        this.executorAdsEventListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The DefaultSources singleton is used twice: here for a listener binding, and later
        // directly by SignalsLockFactory.
        source = DefaultSources.INSTANCE;
        this.defaultSourcesProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.defaultSourcesListener = (Provider<Binding<com.google.android.gms.internal.ads.n2_2>>) (Provider) new DualFactory(defaultSourcesProvider, BackgroundExecutors.INSTANCE, 4);
        entries = new ArrayList<>(2);
        collections = new ArrayList<>(1);
        collections.add(settings.adsEventListeners);
        entries.add(executorAdsEventListener);
        entries.add(defaultSourcesListener);
        this.adsEventListenerSetProvider = new SetProvider<>(entries, collections);
        // The ads event listener set is coupled with device info into a holder, and that holder's
        // binding is then added to the load listener set below.
        source = new CoupledFactory(adsEventListenerSetProvider, deviceInfoProvider, 5);
        this.requestSignalsSourceHolderRef2 = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.sourceHolderLoadListener = (Provider<Binding<LoadListener>>) (Provider) new CoupledFactory(requestSignalsSourceHolderRef2, BackgroundExecutors.INSTANCE, 1);
        this.adViewLoadListener = (Provider<Binding<LoadListener>>) (Provider) new PairFactory(adViewRendererProvider, BackgroundExecutors.INSTANCE, 3);
        // The request cache node is unwrapped and built only from the request context. It reaches
        // the cache holder, result factory, collector, reporter, the lock factory, and the reader,
        // writer, cleaner, flusher and pool nodes.
        this.requestCacheProvider = new RequestCacheFactory(requestContext);
        source = new DualFactory(requestCacheProvider, signalsHolderProvider, 6);
        this.requestCacheHolderRef = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.cacheLoadListener = (Provider<Binding<LoadListener>>) (Provider) new LoadListenerFactory(clock, requestCacheHolderRef);
        // The load listener set holds seven individual bindings and three set providers, one of
        // which is requestLoadListenersProvider from adRequestLoader. Its aggregate, stored as
        // requestCacheSourceProvider, is one of the result factory's inputs.
        entries = new ArrayList<>(7);
        collections = new ArrayList<>(3);
        entries.add(settings.primaryLoadListener);
        entries.add(settings.secondaryLoadListener);
        collections.add(settings.primaryLoadListeners);
        collections.add(settings.secondaryLoadListeners);
        collections.add(requestLoadListenersProvider);
        entries.add(contextLoadListener);
        entries.add(executorLoadListener);
        entries.add(sourceHolderLoadListener);
        entries.add(adViewLoadListener);
        entries.add(cacheLoadListener);
        this.loadListenerSetProvider = new SetProvider<>(entries, collections);
        source = new AggregateFactory(loadListenerSetProvider, 8);
        this.requestCacheSourceProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The gate listener is built from device info and the event logger, then bound to
        // BackgroundExecutors and merged with the settings' gate listener set before being
        // aggregated.
        source = new BinaryFactory(deviceInfoProvider, appComponent.eventLoggerProvider, 3);
        this.gateListenerProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.requestSignalsGate = (Provider<Binding<GateListener>>) (Provider) new CoupledFactory(gateListenerProvider, BackgroundExecutors.INSTANCE, 2);
        entries = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(settings.gateListeners);
        entries.add(requestSignalsGate);
        this.gateListenerSetProvider = new SetProvider<>(entries, collections);
        source = new AggregateFactory(gateListenerSetProvider, 14);
        this.requestSignalsHolder = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The factory listener set pairs this executor binding with the settings' set, and its
        // dispatcher, requestSignalsFactoryRef, feeds the result factory and signalsGateProvider2.
        source = new PairFactory(executorSource, appComponent.executorProvider, 5);
        this.executorFactoryListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        entries = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(settings.factoryListeners);
        entries.add(executorFactoryListener);
        this.requestSignalsSetHolderRef = new SetProvider<>(entries, collections);
        source = new UnaryFactory(requestSignalsSetHolderRef, 16);
        this.requestSignalsFactoryRef = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // lockedManagerListener is the second consumer of the shared RequestLock, paired once more
        // with the app-context signals, just as in signalSetProvider.
        source = new LinkedFactory(getAdSignals, appContextSignalsProvider);
        this.lockedManagerListener = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.adViewManagerListener = (Provider<Binding<ManagerListener>>) (Provider) new CoupledFactory(adViewRendererProvider, BackgroundExecutors.INSTANCE, 3);
        // The manager set combines four individual bindings and three set providers from settings
        // with the locked and ad-view bindings; its aggregate is the manager dispatcher handed to
        // SignalsManagerFactory.
        entries = new ArrayList<>(6);
        collections = new ArrayList<>(3);
        entries.add(settings.firstManagerListener);
        entries.add(settings.secondManagerListener);
        entries.add(settings.thirdManagerListener);
        collections.add(settings.firstManagerListeners);
        collections.add(settings.secondManagerListeners);
        collections.add(settings.thirdManagerListeners);
        entries.add(settings.fourthManagerListener);
        entries.add(lockedManagerListener);
        entries.add(adViewManagerListener);
        this.requestSignalsSetSourceRef = new SetProvider<>(entries, collections);
        source = new AggregateFactory(requestSignalsSetSourceRef, 10);
        this.requestSignalsManagerProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The wrapped client signal dispatcher, together with the shared RequestLock, forms the
        // requestSignalsLoader binding, which is the third and last consumer of that lock.
        source = new UnaryFactory(clientSignalDispatcherProvider, 8);
        this.requestSignalsCacheHolderRef = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.requestSignalsLoader = (Provider<Binding<loader.LoadCallback>>) (Provider) new LoaderListenerFactory(getAdSignals, requestSignalsCacheHolderRef);
        source = new DualFactory(executorSource, appComponent.executorProvider, 3);
        this.requestSignalsLoaderGate = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        entries = new ArrayList<>(2);
        collections = new ArrayList<>(1);
        collections.add(settings.loadCallbacks);
        entries.add(requestSignalsLoader);
        entries.add(requestSignalsLoaderGate);
        this.loadCallbackSetProvider = new SetProvider<>(entries, collections);
        source = new AggregateFactory(loadCallbackSetProvider, 12);
        this.requestSignalsLoaderProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // Collections.emptyList() is immutable, so calling add on entries at this point would
        // throw UnsupportedOperationException; adds resume only after entries points at a new
        // ArrayList. This set consists only of the settings' ads listener set provider.
        entries = Collections.emptyList();
        collections = new ArrayList<>(1);
        collections.add(settings.adsListeners);
        this.adsListenerSetProvider = new SetProvider<>(entries, collections);
        source = new RequestSignalsListFactory(adsListenerSetProvider);
        this.requestSignalsListProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(contextSignalsProvider, BackgroundExecutors.INSTANCE, settingsSignalsProvider, 14);
        this.requestSignalsListGate = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        entries = new ArrayList<>(1);
        // Here it is the collection list that is empty and immutable, so this set holds only the
        // single TripleFactory binding.
        collections = Collections.emptyList();
        entries.add(requestSignalsListGate);
        this.requestSignalsListSet = new SetProvider<>(entries, collections);
        source = new AggregateFactory(requestSignalsListSet, 13);
        this.requestSignalsListHolder = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new TwinFactory(executorSource, appComponent.executorProvider, 2);
        this.requestSignalsSourceGate = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.requestSignalsSourceProvider2 = (Provider<Binding<SourceListener>>) (Provider) new TwinFactory(adViewRendererProvider, BackgroundExecutors.INSTANCE, 1);
        entries = new ArrayList<>(2);
        collections = new ArrayList<>(1);
        collections.add(settings.sourceListeners);
        entries.add(requestSignalsSourceGate);
        entries.add(requestSignalsSourceProvider2);
        this.requestSignalsSourceSet = new SetProvider<>(entries, collections);
        // The source dispatcher is stored unwrapped and then passed, together with the second
        // source set, BackgroundExecutors and the scheduled executor, into
        // requestSignalsSourceProvider.
        this.requestSignalsSourceHolder2 = new SourceDispatcherFactory(requestSignalsSourceSet);
        source = new providers.TripleFactory(contextSignalsProvider, BackgroundExecutors.INSTANCE, settingsSignalsProvider, 13);
        this.requestSignalsSourceGate2 = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        entries = new ArrayList<>(1);
        collections = Collections.emptyList();
        entries.add(requestSignalsSourceGate2);
        this.requestSignalsSourceSet2 = new SetProvider<>(entries, collections);
        source = new QuadFactory(requestSignalsSourceHolder2, requestSignalsSourceSet2, BackgroundExecutors.INSTANCE, appComponent.scheduledExecutorProvider, 5);
        this.requestSignalsSourceProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.userAgentProvider = new UserAgentFactory(internalAds);
        // The builder, factory and manager nodes are unwrapped. The manager joins request info,
        // device info, AdSignals, the manager dispatcher, the listener registry, the builder, the
        // executor source and the factory, and its only consumer here is SignalsLockFactory.
        this.signalsBuilder = new SignalsBuilderFactory(deviceInfoProvider, userAgentProvider, settings.userSettingsProvider, scheduledSignalsProvider);
        entries = new ArrayList<>(1);
        collections = new ArrayList<>(1);
        collections.add(settings.factoryEventListeners);
        entries.add(settings.factoryEventListener);
        this.factoryEventListenerSetProvider = new SetProvider<>(entries, collections);
        this.signalsFactory = new SignalsFactoryBuilder(factoryEventListenerSetProvider);
        this.signalsManager = new SignalsManagerFactory(requestInfoProvider, deviceInfoProvider, adSignalsProvider, requestSignalsManagerProvider, settings.listenerRegistryProvider, signalsBuilder, executorSource, signalsFactory);
        // The store node is unwrapped and passed directly into the store pair, the result factory,
        // signalsSender and signalsReceiver, so all four hold the same provider object.
        this.signalsStore = new SignalsStoreFactory(clock);
        source = new DualFactory(signalsStore, appComponent.timeSourceProvider, 5);
        this.signalsStoreProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(adRequestLoader, BackgroundExecutors.INSTANCE, signalsJsonProvider, 7);
        this.requestViewListenersProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        entries = Collections.emptyList();
        collections = new ArrayList<>(2);
        collections.add(settings.viewListeners);
        collections.add(requestViewListenersProvider);
        this.viewListenerSetProvider = new SetProvider<>(entries, collections);
        source = new providers.TripleFactory(settings.appContextProvider, viewListenerSetProvider, deviceInfoProvider, 19);
        this.signalsViewProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The result factory takes seventeen provider inputs plus a trailing 0, including the load
        // dispatcher, event dispatcher, factory dispatcher, adRequestLoader, the store pair and
        // the view node. Its wrapped result is reached through signalsResultStore.
        source = new SignalsResultFactory(settings.appContextProvider, settings.reportConfigProvider, jsonSignalsProvider, signalsStore, requestCacheProvider, appComponent.sessionStateProvider, requestCacheSourceProvider, eventDispatcherProvider, requestSignalsFactoryRef, deviceInfoProvider, appComponent.storageProvider, settings.adSettingsProvider, adRequestLoader, signalsStoreProvider, appComponent.timeSourceProvider, signalsViewProvider, appComponent.eventLoggerProvider, 0);
        this.signalsResultProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        this.signalsResultStore = new ResultStoreFactory(clock, signalsResultProvider);
        // This timer node is built only from storage and TimerSettingsHolder, apart from
        // signalsTimer above. The wrapped node built from it feeds signalsSender and
        // signalsRefresher.
        source = new TwinFactory(appComponent.storageProvider, TimerSettingsHolder.INSTANCE, 4);
        this.signalsTimerRef = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new QuadFactory(signalsTimerRef, appComponent.executorProvider, settings.appContextProvider, appComponent.timeSourceProvider, 7);
        this.signalsTimerProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The sender and receiver both read paramStateProvider and the shared store. Both go
        // unwrapped into signalsReporter5, which the pool and the lock factory then share.
        this.signalsSender = (Provider<SignalsSender>) (Provider) new QuadFactory(settings.paramStateProvider, signalsStore, signalsTimerProvider, signalsResultStore, 8);
        this.signalsReceiver = (Provider<SignalsReceiver>) (Provider) new CoupledFactory(settings.paramStateProvider, signalsStore, 6);
        this.signalsCollector = new SignalsCollectorFactory(requestCacheProvider);
        source = new AggregateFactory(signalsCollector, 17);
        this.signalsCollectorProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The reporter is stored unwrapped, and BackgroundExecutors.INSTANCE reaches it through a
        // raw Provider cast, so no generic check applies to that argument.
        this.signalsReporter5 = new SignalsReporterFactory(settings.appStateProvider, settings.adSettingsProvider, signalsHolderProvider, requestCacheProvider, signalsSender, signalsReceiver, appComponent.executorProvider, (Provider) BackgroundExecutors.INSTANCE, signalsCollectorProvider);

        // The lock starts as a delegate because the providers below need it before its own factory exists.
        this.signalsLock = new DelegatingProvider<>();
        // The reader, writer and cleaner take identical inputs and differ only in their trailing
        // integer (23, 22 and 24), so each is a distinct wrapped node with its own cached value;
        // the flusher and pool also receive the still-empty lock.
        source = new providers.TripleFactory(userAgentProvider, signalsLock, requestCacheProvider, 23);
        this.signalsReaderProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(userAgentProvider, signalsLock, requestCacheProvider, 22);
        this.signalsWriterProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(userAgentProvider, signalsLock, requestCacheProvider, 24);
        this.signalsClearProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new TwinFactory(signalsLock, requestCacheProvider, 5);
        this.signalsFlushProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new QuadFactory(settings.contextProvider, requestCacheProvider, signalsReporter5, signalsLock, 9);
        this.signalsPoolProvider = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // The updater factory is kept in a local so that the same instance is both stored in
        // signalsUpdater and handed to SignalsLockFactory, without passing through a memoizing
        // wrapper.
        SignalsUpdaterFactory updaterFactory = new SignalsUpdaterFactory(requestContext, settings.contextProvider, settings.adSettingsProvider);
        this.signalsUpdater = updaterFactory;
        // SignalsLockFactory depends on the reader, writer, cleaner, flusher and pool nodes, and
        // each of those holds signalsLock. The graph therefore has a cycle that only the delegate
        // breaks.
        source = new SignalsLockFactory(signalsManager, appComponent.executorProvider, requestCacheProvider, signalsResultStore, signalsReporter5, signalsHolderProvider, settings.reportConfigProvider, signalsReaderProvider, signalsWriterProvider, signalsClearProvider, signalsFlushProvider, signalsPoolProvider, updaterFactory, appComponent.sessionStateProvider, appComponent.storageProvider, settings.contextProvider, signalsCollectorProvider, defaultSourcesProvider, appComponent.appVersionProvider);
        // setDelegate closes the cycle. Until this line runs, signalsLock has no backing factory,
        // so no provider that can reach it should be resolved earlier in construction; the
        // delegate it receives is wrapped like the other nodes.
        DelegatingProvider.setDelegate(signalsLock, !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source);
        // signalsSource and signalsGateProvider2 share five inputs (the event and client
        // dispatchers, signals config, load callback dispatcher and config overrides) and a
        // trailing 0. The septet version adds device info and scheduled signals, while the sextet
        // version adds the factory dispatcher.
        source = new SeptetFactory(eventDispatcherProvider, clientSignalDispatcherProvider, settings.signalsConfigProvider, requestSignalsLoaderProvider, settings.configOverridesProvider, deviceInfoProvider, scheduledSignalsProvider, 0);
        this.signalsSource = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        // signalsLoaderGate pairs the app context with device info, and its only consumer is
        // signalsRefresher, which also takes the shared executor and signalsTimerProvider.
        source = new BinaryFactory(settings.appContextProvider, deviceInfoProvider, 5);
        this.signalsLoaderGate = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new providers.TripleFactory(appComponent.executorProvider, signalsTimerProvider, signalsLoaderGate, 21);
        this.signalsRefresher = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
        source = new SextetFactory(eventDispatcherProvider, clientSignalDispatcherProvider, settings.signalsConfigProvider, requestSignalsLoaderProvider, settings.configOverridesProvider, requestSignalsFactoryRef, 0);
        this.signalsGateProvider2 = !(source instanceof MemoizingProvider) ? new MemoizingProvider<>(source) : source;
    }

    @Override
    public final AdSignals adSignals() {
        throw null;
    }

    @Override
    public final AdLoader adLoader() {
        throw null;
    }

    @Override
    public final AdRenderer adRenderer() {
        throw null;
    }

    @Override
    public final SignalsLock signalsLock() {
        // Resolves through the delegate set in the constructor, so the first call builds the lock
        // from SignalsLockFactory's inputs, and through the memoizing wrapper later calls are
        // served by that same node.
        return this.signalsLock.get();
    }
}
