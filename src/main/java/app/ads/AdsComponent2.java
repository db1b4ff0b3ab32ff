/*
 * Builds, in one constructor, a graph of Source bindings for one ad component and stores each
 * binding in a public final field. The inputs are the app-wide AppComponent, the AdsModule, the
 * b1_2 request info and the LoaderModule, plus three modules the constructor creates itself. Most
 * bindings are a factory that receives the Sources it needs and is then wrapped in a CachedSource.
 * For each listener kind, the listener bindings are gathered into a SetSource, which merges single
 * entries with whole sets from AdsModule, and that set feeds a handler binding. getSignals reads
 * the AdService binding at the end of the ad event chain, and RootFactory at the top of the graph
 * takes 17 of these sources.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import core.HolderModule;
import events.EventCallback;
import factory.InstanceFactory;
import factory.TripleFactory;
import settings.AdSettings;
import time.TimeSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Overrides only getSignals from BaseAdsComponent. Every field is public and final, so each
 * binding is assigned once, in the constructor, and any holder of the component can read any node
 * of the graph directly.
 */
public final class AdsComponent2 extends BaseAdsComponent {
    /**
     * App-wide source of settings, executor, clocks, location, timezone, disk, renderer config,
     * startup and id providers. executorProvider is read again for each consumer rather than kept
     * in one local, so each of those factories gets the same source object.
     */
    public final AppComponent adsConfig;

    /**
     * Supplies two separate context sources (appContext and context), app version, view,
     * background and format or header config, plus the base and extra listener bindings merged
     * into every SetSource below.
     */
    public final AdsModule adsModule;

    /**
     * Created by the constructor, never passed in, so each component has its own EventBusModule;
     * signalsProvider, scriptProvider and eventProvider all receive this same object.
     */
    public final EventBusModule eventBus;

    /**
     * Used as a plain object rather than through a Source: requestProvider, viewProvider and
     * networkProvider are each built straight from it.
     */
    public final com.google.android.gms.internal.ads.b1_2 adRequestInfo;

    /**
     * Becomes viewHolderProvider through InstanceFactory, and is paired with webViewProvider in
     * both scriptSetProvider and trackerSetProvider.
     */
    public final LoaderModule loader;

    /**
     * Per-component ClockModule; within this class only AppFactory receives it, for appProvider.
     */
    public final ClockModule clock;

    /**
     * Per-component HolderModule; within this class only AdDataFactory receives it, for
     * dataProvider.
     */
    public final HolderModule holder;

    /**
     * Stored without a CachedSource wrapper, and the most widely shared input: raw signals, JSON,
     * config, window, parser, placement, storage, media, suggestion, web view, uri and data
     * factories all take it.
     */
    public final Source<AdRequest> requestProvider;

    /**
     * Raw-typed; both SignalsFactory and ScriptFactory take it together with eventBus, so
     * signalsProvider and scriptProvider are built from identical inputs.
     */
    public final Source rawSignalsProvider;

    public final Source<ListenerEntry<SignalListener>> signalsProvider;

    /**
     * Derived from adsConfig.requestInfoProvider; cacheProvider and responseProvider read it,
     * configProvider does not.
     */
    public final Source<TimeoutConfig> timeoutProvider;

    /**
     * Derived from requestProvider alone. The same source object reaches configProvider,
     * signalSetProvider, adSignalProvider and trackerListProvider.
     */
    public final Source<JSONObject> jsonProvider;

    /**
     * Built from request, SDK settings, JSON and the DefaultSourceHolder singleton; loadProvider
     * and cacheProvider both depend on it.
     */
    public final Source<AdConfig> configProvider;

    public final Source<LoadConfig> loadProvider;

    public final Source<AdCache> cacheProvider;

    /**
     * Five inputs: timeout, load, the app executor, cache and the app clock. The signal set,
     * adSignal, trackerList and RootFactory bindings all read it, so a change here reaches all
     * four.
     */
    public final Source<i2_2> responseProvider;

    /**
     * Set-valued, so it goes into the collections list of extraSignalSetProvider rather than the
     * single entries.
     */
    public final Source<Set<ListenerEntry<SignalListener>>> signalSetProvider;

    /**
     * Merges 1 single entry (signalsProvider) with 3 set bindings: base and extra module sets plus
     * signalSetProvider.
     */
    public final Source<Set<ListenerEntry<SignalListener>>> extraSignalSetProvider;

    public final Source<SignalPublisher> publisherProvider;

    /**
     * Wraps the SchedulerSourceHolder singleton. Every pairing of this source with
     * adsConfig.executorProvider below (dispatcher, reward callback, interstitial, native, asset,
     * app install, event and click bindings) uses this same object.
     */
    public final Source<com.google.android.gms.internal.ads.p2_2> schedulerProvider;

    public final Source<ListenerEntry<DispatchListener>> dispatcherProvider;

    /**
     * Left without a CachedSource wrapper, as is networkProvider; both read adRequestInfo
     * directly.
     */
    public final Source<AdViewInfo> viewProvider;

    public final Source<AdNetworkInfo> networkProvider;

    public final Source<WindowInfo> windowProvider;

    /**
     * Raw InstanceFactory over loader, cast through the raw Source type to the View-typed field.
     */
    public final Source<View> viewHolderProvider;

    /**
     * The widest single factory: 12 sources, among them both the shared ExecutorSource and
     * adsConfig.executorProvider. Five listener bindings pair it with the shared executor.
     */
    public final Source<com.google.android.gms.internal.ads.h2_2> parserProvider;

    public final Source<ListenerEntry<DispatchListener>> listenerProvider;

    /**
     * Three single entries (module base, dispatcherProvider, listenerProvider) plus the base and
     * extra module sets; formatProvider is built from it.
     */
    public final Source<Set<ListenerEntry<DispatchListener>>> listenerSetProvider;

    public final Source<FormatHandler> formatProvider;

    public final Source<Placement> placementProvider;

    public final Source<AdStorage> storageProvider;

    public final Source<ListenerEntry<RewardListener>> rewardProvider;

    public final Source<ListenerEntry<RewardListener>> rewardCallbackProvider;

    public final Source<ListenerEntry<RewardListener>> rewardTimerProvider;

    /**
     * Five single entries (two module listeners, reward, callback, timer) and two module sets;
     * lifecycleProvider consumes it.
     */
    public final Source<Set<ListenerEntry<RewardListener>>> rewardSetProvider;

    public final Source<LifecycleHandler> lifecycleProvider;

    public final Source<ListenerEntry<AdEventListener>> bannerProvider;

    public final Source<ListenerEntry<AdEventListener>> interstitialProvider;

    public final Source<ListenerEntry<com.google.android.gms.internal.ads.n2_2>> nativeProvider;

    public final Source<Set<ListenerEntry<com.google.android.gms.internal.ads.n2_2>>> nativeSetProvider;

    public final Source<MediaHandler> mediaProvider;

    public final Source<ListenerEntry<AdEventListener>> videoProvider;

    public final Source<ListenerEntry<AdEventListener>> videoCallbackProvider;

    /**
     * Set-valued, so it is listed with the module collections in adSetProvider rather than as a
     * single entry.
     */
    public final Source<Set<ListenerEntry<AdEventListener>>> adSignalProvider;

    /**
     * Six single entries and three set bindings; serviceProvider, and through it getSignals,
     * depends on everything merged here.
     */
    public final Source<Set<ListenerEntry<AdEventListener>>> adSetProvider;

    public final Source<AdService> serviceProvider;

    public final Source<Suggestion> suggestionProvider;

    public final Source<ListenerEntry<Suggestion>> suggestionListener;

    public final Source<Set<ListenerEntry<Suggestion>>> suggestionSetProvider;

    public final Source<AssetHandler> assetProvider;

    public final Source<ListenerEntry<AssetListener>> assetListener;

    public final Source<Set<ListenerEntry<AssetListener>>> assetSetProvider;

    public final Source<BitmapHandler> bitmapProvider;

    public final Source<ListenerEntry<AppInstallListener>> appInstallProvider;

    public final Source<ListenerEntry<AppInstallListener>> appInstallListener;

    public final Source<Set<ListenerEntry<AppInstallListener>>> appInstallSetProvider;

    public final Source<GmsHandler> gmsProvider;

    /**
     * Depends on both serviceProvider and gmsProvider, so it can only be built after the ad event
     * and app install chains; script and tracker set bindings then read it.
     */
    public final Source<WebViewHolder> webViewProvider;

    public final Source<Set<ListenerEntry<ScriptListener>>> scriptSetProvider;

    public final Source<ListenerEntry<ScriptListener>> scriptProvider;

    public final Source<ListenerEntry<ScriptListener>> scriptListener;

    /**
     * Six single entries and four set bindings; renderProvider is built from it.
     */
    public final Source<Set<ListenerEntry<ScriptListener>>> scriptSetCollection;

    public final Source<RenderHandler> renderProvider;

    public final Source<AdSession> sessionProvider;

    public final Source<ListenerEntry<EventCallback>> eventProvider;

    public final Source<ListenerEntry<EventCallback>> eventListener;

    public final Source<Set<ListenerEntry<EventCallback>>> eventSetProvider;

    public final Source<AdCookieHandler> cookieProvider;

    public final Source<Set<ListenerEntry<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> adOptionsSetProvider;

    public final Source<com.google.android.gms.internal.ads.s2_2> adListenerProvider;

    public final Source<ListenerEntry<HeaderListener>> headerProvider;

    public final Source<Set<ListenerEntry<HeaderListener>>> headerSetProvider;

    public final Source<HeaderState> headerStateProvider;

    public final Source<ListenerEntry<ClickListener>> clickProvider;

    public final Source<ListenerEntry<ClickListener>> clickListener;

    public final Source<Set<ListenerEntry<ClickListener>>> clickSetProvider;

    public final Source<ClickHandler> clickHandlerProvider;

    public final Source<ListenerEntry<ImpressionListener>> impressionProvider;

    public final Source<Set<ListenerEntry<ImpressionListener>>> impressionSetProvider;

    public final Source<ImpressionHandler> impressionHandlerProvider;

    public final Source<Set<ListenerEntry<TrackerListener>>> trackerSetProvider;

    /**
     * Built from the same three inputs as signalSetProvider and adSignalProvider (response, shared
     * executor, JSON), differing only in the trailing int.
     */
    public final Source<Set<ListenerEntry<TrackerListener>>> trackerListProvider;

    public final Source<Set<ListenerEntry<TrackerListener>>> trackerCollectionProvider;

    public final Source<com.google.android.gms.internal.ads.r2_2> uriProvider;

    public final Source<AdData> dataProvider;

    public final Source<com.google.android.gms.ads.internal.a_2> appProvider;

    public final Source<Set<ListenerEntry<AnalyticsListener>>> analyticsSetProvider;

    public final Source<AnalyticsHandler> analyticsProvider;

    /**
     * Built last, because RootFactory's 17 inputs span the lifecycle, format, cookie, uri,
     * response, app, data, analytics and bitmap bindings.
     */
    public final Source<RootHandler> rootProvider;

    /**
     * Takes the four per-component inputs. Statements must stay in dependency order, because each
     * factory is handed already-built Source objects and cannot take a field that is assigned
     * later.
     */
    public AdsComponent2(AppComponent adsConfig, AdsModule adsModule, com.google.android.gms.internal.ads.b1_2 adRequestInfo, LoaderModule loader) {
        this.adsConfig = adsConfig;
        this.adsModule = adsModule;
        // A fresh module per component, so event traffic is not shared between two AdsComponent2
        // instances through this field.
        this.eventBus = new EventBusModule(2);
        this.adRequestInfo = adRequestInfo;
        this.loader = loader;
        clock = new ClockModule(0);
        this.holder = new HolderModule(2);
        requestProvider = new RequestFactory(adRequestInfo);
        // appContext feeds raw signals, uri, data and app bindings, while adsModule.context feeds
        // load, parser, placement and storage; the two are separate sources.
        Source<Context> appContextProvider = adsModule.appContext;
        Source<AdSettings> settingsProvider = adsConfig.settingsProvider;
        Source rawSignals = new TripleFactory(appContextProvider, requestProvider, settingsProvider, 18);
        Object unset = CachedSource.UNSET;
        // Each binding is wrapped in a CachedSource unless it already is one.
        this.rawSignalsProvider = !(rawSignals instanceof CachedSource) ? new CachedSource<>(rawSignals) : rawSignals;
        SignalsFactory signalsFactory = new SignalsFactory(this.eventBus, this.rawSignalsProvider);
        // The cast to Object keeps instanceof legal even when the factory's declared type cannot
        // be a CachedSource, and the raw double cast gets past the generic mismatch unchecked.
        this.signalsProvider = (Object) signalsFactory instanceof CachedSource ? (Source<ListenerEntry<SignalListener>>) (Source) signalsFactory : new CachedSource<>(signalsFactory);
        Source<com.google.android.gms.internal.ads.u0_2> requestInfoProvider = adsConfig.requestInfoProvider;
        SingleArgFactory timeoutFactory = new SingleArgFactory(requestInfoProvider, 5);
        this.timeoutProvider = (Object) timeoutFactory instanceof CachedSource ? (Source<TimeoutConfig>) (Source) timeoutFactory : new CachedSource<>(timeoutFactory);
        SingleInputFactory jsonFactory = new SingleInputFactory(requestProvider, 6);
        this.jsonProvider = (Object) jsonFactory instanceof CachedSource ? (Source<JSONObject>) (Source) jsonFactory : new CachedSource<>(jsonFactory);
        Source<SdkSettings> sdkSettingsProvider = adsConfig.sdkSettingsProvider;
        DefaultSource defaultSource = DefaultSourceHolder.INSTANCE;
        Source<JSONObject> json = this.jsonProvider;
        Source<TimeoutConfig> timeout = this.timeoutProvider;
        QuadFactory configFactoryRef;
        QuadFactory configFactory = configFactoryRef = new QuadFactory(requestProvider, sdkSettingsProvider, this.jsonProvider, defaultSource, 0);
        configProvider = (Object) configFactory instanceof CachedSource ? configFactory : new CachedSource<>(configFactory);
        Source<Context> contextProvider = adsModule.context;
        Source loadFactory = new PairFactory(contextProvider, configProvider, 1);
        loadProvider = !(loadFactory instanceof CachedSource) ? new CachedSource<>(loadFactory) : loadFactory;
        SharedSource sharedSource = SharedSources.INSTANCE;
        // Combines config, timeout and the SharedSources singleton; the singleton is handed over
        // directly, not wrapped.
        Source cacheFactory = new TripleFactory(configProvider, timeout, sharedSource, 4);
        this.cacheProvider = !(cacheFactory instanceof CachedSource) ? new CachedSource<>(cacheFactory) : cacheFactory;
        Source<Executor> executorProvider = adsConfig.executorProvider;
        Source<TimeSource> timeSourceProvider = adsConfig.clockProvider;
        QuintFactory responseFactory = new QuintFactory(timeout, loadProvider, executorProvider, this.cacheProvider, timeSourceProvider, 1);
        responseProvider = (Object) responseFactory instanceof CachedSource ? (Source<i2_2>) (Source) responseFactory : new CachedSource<>(responseFactory);
        // Shared ExecutorSource singleton, later aliased as listenerExecutor. Which executor a
        // factory gets, this one or adsConfig.executorProvider, is fixed only by which variable is
        // passed here.
        ExecutorSource executorSource = ExecutorSources.INSTANCE;
        Source<JSONObject> jsonForSignals;
        // jsonForSignals is the same object as jsonProvider, so adSignalProvider later reuses the
        // signal set's JSON source.
        Source signalSetFactory = new TripleFactory(responseProvider, executorSource, jsonForSignals = json, 6);
        this.signalSetProvider = !(signalSetFactory instanceof CachedSource) ? new CachedSource<>(signalSetFactory) : signalSetFactory;
        int setSizeHint = SetSource.SIZE_HINT;
        // SetSource takes the single bindings first, then the bindings of whole sets.
        List individualSignals = new ArrayList<>(1);
        List signalCollections = new ArrayList<>(3);
        signalCollections.add(adsModule.baseSignalSets);
        signalCollections.add(adsModule.extraSignalSets);
        individualSignals.add(this.signalsProvider);
        signalCollections.add(this.signalSetProvider);
        // List capacities equal the number of adds, here 1 single and 3 sets; the same holds for
        // every ArrayList pair below.
        extraSignalSetProvider = new SetSource<>(individualSignals, signalCollections);
        Source publisherFactory = new SingleInputFactory(extraSignalSetProvider, 9);
        this.publisherProvider = !(publisherFactory instanceof CachedSource) ? new CachedSource<>(publisherFactory) : publisherFactory;
        Source schedulerSource = SchedulerSourceHolder.INSTANCE;
        // Unless the singleton is already a CachedSource, each component wraps it in its own new
        // CachedSource.
        this.schedulerProvider = !(schedulerSource instanceof CachedSource) ? new CachedSource<>(schedulerSource) : schedulerSource;
        Source<Executor> dispatchExecutor = adsConfig.executorProvider;
        BinaryFactory dispatcherFactory = new BinaryFactory(this.schedulerProvider, dispatchExecutor, 2);
        this.dispatcherProvider = (Object) dispatcherFactory instanceof CachedSource ? (Source<ListenerEntry<DispatchListener>>) (Source) dispatcherFactory : new CachedSource<>(dispatcherFactory);
        this.viewProvider = new ViewInfoFactory(adRequestInfo);
        networkProvider = new NetworkInfoFactory(adRequestInfo);
        Source<RendererConfig> rendererConfigProvider = adsConfig.rendererConfigProvider;
        Source<AdClock> adClockProvider = adsConfig.adClockProvider;
        Source<AdViewInfo> view = this.viewProvider;
        Source<ListenerEntry<DispatchListener>> dispatcher = this.dispatcherProvider;
        Source windowFactory = new QuadFactory(rendererConfigProvider, adClockProvider, requestProvider, networkProvider, 28);
        windowProvider = !(windowFactory instanceof CachedSource) ? new CachedSource<>(windowFactory) : windowFactory;
        viewHolderProvider = (Source<View>) (Source) new InstanceFactory(loader);
        Source<Context> parserContext = adsModule.context;
        Source<Executor> parserExecutor = adsConfig.executorProvider;
        Source<ScheduledExecutorService> scheduledExecutorProvider = adsConfig.schedulerProvider;
        Source<ViewConfig> viewConfigProvider = adsModule.viewConfig;
        Source<StartupInfo> startupProvider = adsConfig.startupProvider;
        Source<BackgroundInfo> backgroundProvider = adsModule.backgroundInfo;
        Source<IdInfo> idProvider = adsConfig.idProvider;
        Source<i2_2> response = responseProvider;
        Source<com.google.android.gms.internal.ads.p2_2> schedulerRef = this.schedulerProvider;
        Source parserFactory = new MultiFactory(parserContext, executorSource, parserExecutor, scheduledExecutorProvider, view, requestProvider, viewConfigProvider, windowProvider, viewHolderProvider, startupProvider, backgroundProvider, idProvider, 0);
        parserProvider = !(parserFactory instanceof CachedSource) ? new CachedSource<>(parserFactory) : parserFactory;
        ExecutorSource listenerExecutor;
        // listenerExecutor is assigned inline and is the same object as executorSource; this
        // binding is stored unwrapped.
        listenerProvider = (Source<ListenerEntry<DispatchListener>>) (Source) new BinaryFactory(parserProvider, listenerExecutor = executorSource, 1);
        List individualDispatch = new ArrayList<>(3);
        List dispatchCollections = new ArrayList<>(2);
        individualDispatch.add(adsModule.baseDispatchListener);
        dispatchCollections.add(adsModule.baseDispatchSets);
        dispatchCollections.add(adsModule.extraDispatchSets);
        individualDispatch.add(dispatcher);
        individualDispatch.add(listenerProvider);
        // The module's single listener comes first, then dispatcherProvider and listenerProvider;
        // all three are single entries, the two module sets are collections.
        listenerSetProvider = new SetSource<>(individualDispatch, dispatchCollections);
        Source formatFactory = new SingleArgFactory(listenerSetProvider, 10);
        formatProvider = !(formatFactory instanceof CachedSource) ? new CachedSource<>(formatFactory) : formatFactory;
        Source<Context> placementContext = adsModule.context;
        Source<LocationInfo> locationProvider = adsConfig.locationProvider;
        Source<TimezoneInfo> timezoneProvider = adsConfig.timezoneProvider;
        Source<RendererConfig> placementRendererConfig = adsConfig.rendererConfigProvider;
        Source<FormatHandler> format = formatProvider;
        Source placementFactory;
        // Placement and storage share context, location, view, request and renderer config;
        // storage also takes disk info and app version.
        placementFactory = new SextupleFactory(placementContext, locationProvider, timezoneProvider, view, requestProvider, placementRendererConfig, 1);
        placementProvider = !(placementFactory instanceof CachedSource) ? new CachedSource<>(placementFactory) : placementFactory;
        Source<Context> storageContext = adsModule.context;
        Source<LocationInfo> storageLocation = adsConfig.locationProvider;
        Source<RendererConfig> storageRendererConfig = adsConfig.rendererConfigProvider;
        Source<DiskInfo> diskProvider = adsConfig.diskProvider;
        Source<String> appVersionProvider = adsModule.appVersion;
        Source storageFactory = new SeptupleFactory(storageContext, storageLocation, view, requestProvider, storageRendererConfig, diskProvider, appVersionProvider, 2);
        storageProvider = !(storageFactory instanceof CachedSource) ? new CachedSource<>(storageFactory) : storageFactory;
        // Placement, shared executor and storage also build the banner, header and impression
        // bindings; only the trailing int differs among the four TripleFactory calls.
        Source rewardFactory = new TripleFactory(placementProvider, listenerExecutor, storageProvider, 15);
        rewardProvider = !(rewardFactory instanceof CachedSource) ? new CachedSource<>(rewardFactory) : rewardFactory;
        Source<Executor> rewardExecutor = adsConfig.executorProvider;
        Source<com.google.android.gms.internal.ads.p2_2> scheduler;
        // scheduler is assigned inline as the same object as schedulerProvider; interstitial,
        // native, asset and app install bindings later use this alias.
        Source rewardCallbackFactory = new DualFactory(scheduler = schedulerRef, rewardExecutor, 2);
        rewardCallbackProvider = !(rewardCallbackFactory instanceof CachedSource) ? new CachedSource<>(rewardCallbackFactory) : rewardCallbackFactory;
        // Stored unwrapped, like the other parser-plus-executor listener bindings.
        rewardTimerProvider = (Source<ListenerEntry<RewardListener>>) (Source) new DualFactory(parserProvider, listenerExecutor, 1);
        List individualRewards = new ArrayList<>(5);
        List rewardCollections = new ArrayList<>(2);
        individualRewards.add(this.adsModule.baseRewardListener);
        individualRewards.add(this.adsModule.extraRewardListener);
        rewardCollections.add(this.adsModule.baseRewardSets);
        rewardCollections.add(this.adsModule.extraRewardSets);
        individualRewards.add(rewardProvider);
        individualRewards.add(rewardCallbackProvider);
        individualRewards.add(rewardTimerProvider);
        rewardSetProvider = new SetSource<>(individualRewards, rewardCollections);
        Source lifecycleFactory = new SingleArgFactory(rewardSetProvider, 9);
        lifecycleProvider = !(lifecycleFactory instanceof CachedSource) ? new CachedSource<>(lifecycleFactory) : lifecycleFactory;
        Source bannerFactory = new TripleFactory(placementProvider, listenerExecutor, storageProvider, 16);
        bannerProvider = !(bannerFactory instanceof CachedSource) ? new CachedSource<>(bannerFactory) : bannerFactory;
        Source<Executor> interstitialExecutor = this.adsConfig.executorProvider;
        Source interstitialFactory = new PairFactory(scheduler, interstitialExecutor, 4);
        interstitialProvider = !(interstitialFactory instanceof CachedSource) ? new CachedSource<>(interstitialFactory) : interstitialFactory;
        Source<Executor> nativeExecutor = this.adsConfig.executorProvider;
        Source nativeFactory = new TwoArgFactory(scheduler, nativeExecutor, 3);
        nativeProvider = !(nativeFactory instanceof CachedSource) ? new CachedSource<>(nativeFactory) : nativeFactory;
        List individualNative = new ArrayList<>(1);
        List nativeCollections = new ArrayList<>(1);
        nativeCollections.add(this.adsModule.nativeSets);
        individualNative.add(nativeProvider);
        nativeSetProvider = new SetSource<>(individualNative, nativeCollections);
        // Combines the merged native set with requestProvider; mediaProvider then feeds both
        // videoProvider and appInstallListener, so native listeners reach two later sets.
        Source mediaFactory = new PairInputFactory(nativeSetProvider, requestProvider, 5);
        mediaProvider = !(mediaFactory instanceof CachedSource) ? new CachedSource<>(mediaFactory) : mediaFactory;
        videoProvider = (Source<ListenerEntry<AdEventListener>>) (Source) new PairInputFactory(mediaProvider, listenerExecutor, 1);
        videoCallbackProvider = (Source<ListenerEntry<AdEventListener>>) (Source) new PairFactory(parserProvider, listenerExecutor, 3);
        // Same input trio as signalSetFactory, so ad event and signal sets derive from one
        // response and JSON source.
        Source adSignalFactory = new TripleFactory(response, listenerExecutor, jsonForSignals, 5);
        adSignalProvider = !(adSignalFactory instanceof CachedSource) ? new CachedSource<>(adSignalFactory) : adSignalFactory;
        List individualAdEvents = new ArrayList<>(6);
        List adEventCollections = new ArrayList<>(3);
        individualAdEvents.add(this.adsModule.baseAdEventListener);
        individualAdEvents.add(this.adsModule.extraAdEventListener);
        adEventCollections.add(this.adsModule.baseAdEventSets);
        adEventCollections.add(this.adsModule.extraAdEventSets);
        individualAdEvents.add(bannerProvider);
        individualAdEvents.add(interstitialProvider);
        individualAdEvents.add(videoProvider);
        individualAdEvents.add(videoCallbackProvider);
        adEventCollections.add(adSignalProvider);
        adSetProvider = new SetSource<>(individualAdEvents, adEventCollections);
        Source serviceFactory = new SingleInputFactory(adSetProvider, 8);
        // The binding getSignals reads; built from the merged ad event set.
        serviceProvider = !(serviceFactory instanceof CachedSource) ? new CachedSource<>(serviceFactory) : serviceFactory;
        Source<AdClock> suggestionClock = this.adsConfig.adClockProvider;
        Source suggestionFactory = new BinaryFactory(requestProvider, suggestionClock, 3);
        suggestionProvider = !(suggestionFactory instanceof CachedSource) ? new CachedSource<>(suggestionFactory) : suggestionFactory;
        suggestionListener = (Source<ListenerEntry<Suggestion>>) (Source) new PairInputFactory(suggestionProvider, listenerExecutor, 2);
        List individualSuggestions = new ArrayList<>(1);
        List suggestionCollections = new ArrayList<>(1);
        suggestionCollections.add(this.adsModule.suggestionSets);
        individualSuggestions.add(suggestionListener);
        // One single entry plus the module's suggestion sets; assetProvider consumes the merged
        // set.
        suggestionSetProvider = new SetSource<>(individualSuggestions, suggestionCollections);
        Source assetFactory = new SingleInputFactory(suggestionSetProvider, 14);
        assetProvider = !(assetFactory instanceof CachedSource) ? new CachedSource<>(assetFactory) : assetFactory;
        Source<Executor> assetExecutor = this.adsConfig.executorProvider;
        Source assetListenerFactory = new PairFactory(scheduler, assetExecutor, 5);
        assetListener = !(assetListenerFactory instanceof CachedSource) ? new CachedSource<>(assetListenerFactory) : assetListenerFactory;
        List individualAssets = new ArrayList<>(1);
        List assetCollections = new ArrayList<>(1);
        assetCollections.add(this.adsModule.assetSets);
        individualAssets.add(assetListener);
        assetSetProvider = new SetSource<>(individualAssets, assetCollections);
        Source bitmapFactory = new SingleArgFactory(assetSetProvider, 16);
        bitmapProvider = !(bitmapFactory instanceof CachedSource) ? new CachedSource<>(bitmapFactory) : bitmapFactory;
        Source<Executor> appInstallExecutor = this.adsConfig.executorProvider;
        Source appInstallFactory = new PairInputFactory(scheduler, appInstallExecutor, 4);
        appInstallProvider = !(appInstallFactory instanceof CachedSource) ? new CachedSource<>(appInstallFactory) : appInstallFactory;
        // Stored unwrapped, from mediaProvider and the shared executor.
        appInstallListener = new DualFactory(mediaProvider, listenerExecutor, 0);
        List individualAppInstalls = new ArrayList<>(2);
        List appInstallCollections = new ArrayList<>(1);
        appInstallCollections.add(this.adsModule.appInstallSets);
        individualAppInstalls.add(appInstallProvider);
        individualAppInstalls.add(appInstallListener);
        appInstallSetProvider = new SetSource<>(individualAppInstalls, appInstallCollections);
        Source gmsFactory = new SingleArgFactory(appInstallSetProvider, 11);
        gmsProvider = !(gmsFactory instanceof CachedSource) ? new CachedSource<>(gmsFactory) : gmsFactory;
        // Must come after serviceProvider and gmsProvider, both of which it takes.
        Source webViewFactory = new TripleFactory(requestProvider, serviceProvider, gmsProvider, 11);
        webViewProvider = !(webViewFactory instanceof CachedSource) ? new CachedSource<>(webViewFactory) : webViewFactory;
        // A set-valued binding over loader and webViewProvider, so it joins the script
        // collections, not the single entries.
        scriptSetProvider = new ModuleBinding(loader, webViewProvider);
        // Same inputs as signalsFactory, a different factory class.
        Source scriptFactory = new ScriptFactory(this.eventBus, this.rawSignalsProvider);
        scriptProvider = !(scriptFactory instanceof CachedSource) ? new CachedSource<>(scriptFactory) : scriptFactory;
        scriptListener = (Source<ListenerEntry<ScriptListener>>) (Source) new PairInputFactory(parserProvider, listenerExecutor, 3);
        List individualScripts = new ArrayList<>(6);
        List scriptCollections = new ArrayList<>(4);
        individualScripts.add(this.adsModule.primaryScriptListener);
        individualScripts.add(this.adsModule.secondaryScriptListener);
        individualScripts.add(this.adsModule.tertiaryScriptListener);
        scriptCollections.add(this.adsModule.primaryScriptSets);
        scriptCollections.add(this.adsModule.secondaryScriptSets);
        scriptCollections.add(this.adsModule.tertiaryScriptSets);
        individualScripts.add(this.adsModule.extraScriptListener);
        scriptCollections.add(scriptSetProvider);
        individualScripts.add(scriptProvider);
        individualScripts.add(scriptListener);
        // Three primary, secondary and tertiary single and set pairs, the extra listener, this
        // class's script set, scriptProvider and scriptListener: 6 singles and 4 sets.
        this.scriptSetCollection = new SetSource<>(individualScripts, scriptCollections);
        Source renderFactory = new SingleInputFactory(this.scriptSetCollection, 10);
        this.renderProvider = !(renderFactory instanceof CachedSource) ? new CachedSource<>(renderFactory) : renderFactory;
        // Uses the alias format, the same object as formatProvider, so sessions depend on the
        // dispatch listener set.
        Source sessionFactory = new SingleArgFactory(format, 8);
        sessionProvider = !(sessionFactory instanceof CachedSource) ? new CachedSource<>(sessionFactory) : sessionFactory;
        // Pairs this component's eventBus with sessionProvider, stored unwrapped as a single event
        // entry.
        eventProvider = (Source<ListenerEntry<EventCallback>>) (Source) new ModuleBinding(this.eventBus, sessionProvider);
        Source<Executor> eventExecutor = this.adsConfig.executorProvider;
        Source eventListenerFactory = new DualFactory(this.schedulerProvider, eventExecutor, 3);
        eventListener = !(eventListenerFactory instanceof CachedSource) ? new CachedSource<>(eventListenerFactory) : eventListenerFactory;
        List individualEvents = new ArrayList<>(2);
        List eventCollections = new ArrayList<>(1);
        eventCollections.add(this.adsModule.eventSets);
        individualEvents.add(eventProvider);
        individualEvents.add(eventListener);
        eventSetProvider = new SetSource<>(individualEvents, eventCollections);
        Source cookieFactory = new SingleInputFactory(eventSetProvider, 12);
        this.cookieProvider = !(cookieFactory instanceof CachedSource) ? new CachedSource<>(cookieFactory) : cookieFactory;
        // Collections.emptyList is immutable, so adding a single ad options entry means replacing
        // it with an ArrayList; the same applies to the empty lists at header, impression, tracker
        // and analytics sets.
        List individualAdOptions = Collections.emptyList();
        List adOptionsCollections = new ArrayList<>(1);
        adOptionsCollections.add(this.adsModule.adOptionsSets);
        this.adOptionsSetProvider = new SetSource<>(individualAdOptions, adOptionsCollections);
        Source adListenerFactory = new AdListenerFactory(this.adOptionsSetProvider);
        this.adListenerProvider = !(adListenerFactory instanceof CachedSource) ? new CachedSource<>(adListenerFactory) : adListenerFactory;
        Source headerFactory = new TripleFactory(placementProvider, listenerExecutor, storageProvider, 14);
        headerProvider = !(headerFactory instanceof CachedSource) ? new CachedSource<>(headerFactory) : headerFactory;
        List individualHeaders = new ArrayList<>(1);
        List headerCollections = Collections.emptyList();
        individualHeaders.add(headerProvider);
        // One single entry and no module sets, so headers come only from headerProvider.
        headerSetProvider = new SetSource<>(individualHeaders, headerCollections);
        Source headerStateFactory = new SingleInputFactory(headerSetProvider, 13);
        headerStateProvider = !(headerStateFactory instanceof CachedSource) ? new CachedSource<>(headerStateFactory) : headerStateFactory;
        Source<Executor> clickExecutor = this.adsConfig.executorProvider;
        Source clickFactory = new TwoArgFactory(this.schedulerProvider, clickExecutor, 2);
        clickProvider = !(clickFactory instanceof CachedSource) ? new CachedSource<>(clickFactory) : clickFactory;
        clickListener = (Source<ListenerEntry<ClickListener>>) (Source) new TwoArgFactory(parserProvider, listenerExecutor, 1);
        List individualClicks = new ArrayList<>(2);
        List clickCollections = new ArrayList<>(1);
        clickCollections.add(this.adsModule.clickSets);
        individualClicks.add(clickProvider);
        individualClicks.add(clickListener);
        clickSetProvider = new SetSource<>(individualClicks, clickCollections);
        // Stored unwrapped; impressionHandlerProvider takes it together with the impression set,
        // the shared executor and the app scheduled executor.
        clickHandlerProvider = new ClickHandlerFactory(clickSetProvider);
        Source impressionFactory = new TripleFactory(placementProvider, listenerExecutor, storageProvider, 13);
        impressionProvider = !(impressionFactory instanceof CachedSource) ? new CachedSource<>(impressionFactory) : impressionFactory;
        List individualImpressions = new ArrayList<>(1);
        List impressionCollections = Collections.emptyList();
        individualImpressions.add(impressionProvider);
        impressionSetProvider = new SetSource<>(individualImpressions, impressionCollections);
        Source<ScheduledExecutorService> impressionScheduler = this.adsConfig.schedulerProvider;
        Source impressionHandlerFactory = new QuadFactory(clickHandlerProvider, impressionSetProvider, listenerExecutor, impressionScheduler, 5);
        impressionHandlerProvider = !(impressionHandlerFactory instanceof CachedSource) ? new CachedSource<>(impressionHandlerFactory) : impressionHandlerFactory;
        // Same loader and webViewProvider pairing as scriptSetProvider, through a different
        // factory.
        trackerSetProvider = (Source<Set<ListenerEntry<TrackerListener>>>) (Source) new TrackerSetFactory(loader, webViewProvider);
        Source trackerListFactory = new TripleFactory(responseProvider, listenerExecutor, this.jsonProvider, 7);
        trackerListProvider = !(trackerListFactory instanceof CachedSource) ? new CachedSource<>(trackerListFactory) : trackerListFactory;
        List individualTrackers = Collections.emptyList();
        List trackerCollections = new ArrayList<>(3);
        trackerCollections.add(this.adsModule.trackerSets);
        trackerCollections.add(trackerSetProvider);
        trackerCollections.add(trackerListProvider);
        // No single entries; three set bindings: module trackers, trackerSetProvider and
        // trackerListProvider.
        trackerCollectionProvider = new SetSource<>(individualTrackers, trackerCollections);
        Source<Context> uriContext = this.adsModule.appContext;
        TripleFactory uriFactory = new TripleFactory(uriContext, trackerCollectionProvider, requestProvider, 19);
        uriProvider = (Object) uriFactory instanceof CachedSource ? (Source<com.google.android.gms.internal.ads.r2_2>) (Source) uriFactory : new CachedSource<>(uriFactory);
        Source<Context> dataContext = this.adsModule.appContext;
        Source<SdkSettings> dataSettings = this.adsConfig.sdkSettingsProvider;
        Source<AppInfo> appInfoProvider = this.adsConfig.appInfoProvider;
        // Receives this component's holder first, then app context, SDK settings, request and app
        // info.
        AdDataFactory dataFactory = new AdDataFactory(this.holder, dataContext, dataSettings, requestProvider, appInfoProvider);
        dataProvider = (Object) dataFactory instanceof CachedSource ? (Source<AdData>) (Source) dataFactory : new CachedSource<>(dataFactory);
        Source<Context> appContext = this.adsModule.appContext;
        // The only consumer of clock; its result and dataProvider both go to RootFactory.
        AppFactory appFactory = new AppFactory(clock, appContext, dataProvider);
        appProvider = (Object) appFactory instanceof CachedSource ? (Source<com.google.android.gms.ads.internal.a_2>) (Source) appFactory : new CachedSource<>(appFactory);
        List individualAnalytics = Collections.emptyList();
        List analyticsCollections = new ArrayList<>(1);
        analyticsCollections.add(this.adsModule.analyticsSets);
        // Only the module's analytics sets, no single entries.
        analyticsSetProvider = new SetSource<>(individualAnalytics, analyticsCollections);
        SingleArgFactory analyticsFactory = new SingleArgFactory(analyticsSetProvider, 12);
        analyticsProvider = (Object) analyticsFactory instanceof CachedSource ? (Source<AnalyticsHandler>) (Source) analyticsFactory : new CachedSource<>(analyticsFactory);
        Source<FormatConfig> formatConfig = this.adsModule.formatConfig;
        Source<HeaderConfig> headerConfig = this.adsModule.headerConfig;
        Source<Executor> rootExecutor = this.adsConfig.executorProvider;
        Source<StartupInfo> rootStartup = this.adsConfig.startupProvider;
        Source<RendererConfig> rootRendererConfig = this.adsConfig.rendererConfigProvider;
        Source<AdClock> rootClock = this.adsConfig.adClockProvider;
        Source<TimezoneInfo> rootTimezone = this.adsConfig.timezoneProvider;
        Source<DiskInfo> rootDisk = this.adsConfig.diskProvider;
        // The trailing 1 follows 17 sources; lifecycle, format, cookie, uri, response, app, data,
        // analytics and bitmap must all exist before this call.
        Source rootFactory = new RootFactory(lifecycleProvider, formatProvider, formatConfig, this.cookieProvider, headerConfig, rootExecutor, uriProvider, responseProvider, appProvider, dataProvider, rootStartup, analyticsProvider, rootRendererConfig, rootClock, rootTimezone, rootDisk, bitmapProvider, 1);
        rootProvider = !(rootFactory instanceof CachedSource) ? new CachedSource<>(rootFactory) : rootFactory;
    }

    @Override
    public final AdService getSignals() {
        // Goes through serviceProvider on each call; whether repeated calls share one AdService
        // rests on the CachedSource wrapping applied to serviceFactory.
        return serviceProvider.get();
    }
}
