/*
 * Builds, in its constructor, a fixed graph of vo1 providers out of the app component, the app
 * module, the ad config, the render host and the request config, and later hands out values from
 * that graph. Most factories are wrapped in lo1, and groups of providers are merged by to1 objects
 * that each take a list of single-element providers and a list of set-valued providers. Each
 * provider takes earlier ones as inputs, so construction runs down a dependency chain from
 * requestFactory to sessionProvider and reportingProvider. createAdPipeline combines several
 * provider values with direct reads of adConfig and the render host to build an eb0, and each of
 * the three getters returns the value of one top-level provider.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.i2_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Subclass of AdServiceBase. All state is final and set once in the constructor; the four
 * overrides only read that state.
 */
public final class AdServiceComponent2 extends AdServiceBase {
   public final AppComponent appComponent;
   public final l80 appModule;
   /**
    * Created here with the argument 2 rather than passed in. It is the first input to three
    * factories: hd0 for adsCacheProvider, wb0 for fileProvider and ra0 for cacheListProvider.
    */
   public final RequestLock lazyStore;
   public final com.google.android.gms.internal.ads.b1_2 adConfig;
   /**
    * The render host is the first input to many providers built below. createAdPipeline also reads
    * its fields g and f directly, as the connection and the render info.
    */
   public final RenderHost signalCollector;
   public final m3.m_2 requestConfig;
   /**
    * Created here with the argument 0. It is read by a single factory, the yb0 behind
    * settingsSetProvider.
    */
   public final ld0 sessionStore;
   /**
    * Created here with the argument 2. It is read by a single factory, the vb0 behind
    * settingsProvider.
    */
   public final c2.p_2 connector;
   /**
    * Built straight from adConfig and stored without the lo1 wrapper. It is the most shared input:
    * the factories behind contextAds, json, adRequest, clickHandler, webView, contextual, event,
    * overlay, dispatcher, gesture, network, fileReader, analytics and settings all take it.
    */
   public final vo1<h21> requestFactory;
   public final vo1 contextAdsProvider;
   public final vo1<fi0<ve0>> adsCacheProvider;
   public final vo1<yv> adsSettingsProvider;
   public final vo1<JSONObject> jsonProvider;
   public final vo1<qe> adRequestProvider;
   public final vo1<la0> responseProvider;
   public final vo1<ka0> responseBuilder;
   public final vo1<i2_2> adLoaderProvider;
   public final vo1<Set<fi0<ve0>>> signalsProvider;
   /**
    * Like the other Set-typed to1 fields, this is filled from two lists in the constructor. Single
    * fi0 providers go in the first list and whole-set providers go in the second.
    */
   public final vo1<Set<fi0<ve0>>> listenersProvider;
   public final vo1<xe0> listenerSetProvider;
   public final vo1<com.google.android.gms.internal.ads.p2_2> executorProvider;
   public final vo1<fi0<ge0>> rendererProvider;
   public final vo1<o21> viewBinderProvider;
   public final vo1<k21> nativeAdProvider;
   public final vo1<x21> clickHandlerProvider;
   public final vo1<View> viewProvider;
   public final vo1<com.google.android.gms.internal.ads.h2_2> webViewProvider;
   public final vo1<fi0<ge0>> scriptProvider;
   public final vo1<po0> contextualProvider;
   public final vo1<yr0> eventProvider;
   public final vo1<fi0<ue0>> interstitialProvider;
   public final vo1<fi0<ue0>> bannerProvider;
   public final vo1<fi0<com.google.android.gms.internal.ads.n2_2>> bannerListProvider;
   public final vo1<Set<fi0<com.google.android.gms.internal.ads.n2_2>>> bannerSetProvider;
   public final vo1<yf0> overlayProvider;
   public final vo1<fi0<ue0>> videoProvider;
   public final vo1<fi0<ue0>> videoListProvider;
   public final vo1<Set<fi0<ue0>>> rewardProvider;
   public final vo1<Set<fi0<ue0>>> rewardSetProvider;
   public final vo1<te0> compositeProvider;
   public final vo1<qd0> dispatcherProvider;
   public final vo1<Set<fi0<ge0>>> pluginSetProvider;
   public final vo1<t10> taskProvider;
   public final vo1<View> placeholderProvider;
   public final vo1<com.google.android.gms.internal.ads.u2_2> trackerProvider;
   public final vo1<fi0<ge0>> trackerListProvider;
   public final vo1<Set<fi0<ge0>>> trackerSetProvider;
   public final vo1<ef0> mediaProvider;
   public final vo1<fi0<rj>> impressionProvider;
   public final vo1<fi0<rj>> impressionListProvider;
   public final vo1<fi0<rj>> impressionSetProvider;
   public final vo1<Set<fi0<rj>>> eventListProvider;
   public final vo1<fe0> eventSetProvider;
   public final vo1<li0> gestureProvider;
   public final vo1<fi0<li0>> gestureListProvider;
   public final vo1<Set<fi0<li0>>> gestureSetProvider;
   public final vo1<ki0> storageProvider;
   public final vo1<fi0<ii0>> cookieProvider;
   public final vo1<Set<fi0<ii0>>> cookieSetProvider;
   public final vo1<hi0> cookieStoreProvider;
   public final vo1<fi0<if0>> fileProvider;
   public final vo1<fi0<if0>> fileListProvider;
   public final vo1<com.google.android.gms.internal.ads.a2_2> connectionProvider;
   public final vo1<mj0> networkProvider;
   public final vo1<fi0<if0>> fileWriterProvider;
   public final vo1<fi0<if0>> fileReaderProvider;
   public final vo1<Set<fi0<if0>>> streamProvider;
   public final vo1<hf0> streamListProvider;
   public final vo1<bd0> cacheProvider;
   public final vo1<fi0<j3.n_2>> cacheListProvider;
   public final vo1<fi0<j3.n_2>> cacheWriterProvider;
   public final vo1<fi0<j3.n_2>> cacheReaderProvider;
   public final vo1<Set<fi0<j3.n_2>>> cacheSetProvider;
   public final vo1<xf0> logProvider;
   public final vo1<Set<fi0<com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks>>> logListProvider;
   public final vo1<com.google.android.gms.internal.ads.s2_2> logWriterProvider;
   public final vo1<fi0<zg0>> metricsProvider;
   public final vo1<Set<fi0<zg0>>> metricsListProvider;
   public final vo1<Set<fi0<zg0>>> metricsSetProvider;
   public final vo1<yg0> reporterProvider;
   public final vo1<fi0<re0>> reporterListProvider;
   public final vo1<fi0<re0>> reporterSetProvider;
   public final vo1<Set<fi0<re0>>> dispatchListProvider;
   public final vo1<Set<fi0<re0>>> dispatchSetProvider;
   public final vo1<oe0> pluginProvider;
   public final vo1<fi0<ke0>> pluginListProvider;
   public final vo1<Set<fi0<ke0>>> pluginRegistryProvider;
   public final vo1<pe0> loggerProvider;
   public final vo1<Set<fi0<te>>> loggerListProvider;
   public final vo1<Set<fi0<te>>> loggerSetProvider;
   public final vo1<com.google.android.gms.internal.ads.r2_2> analyticsProvider;
   public final vo1<o10> settingsProvider;
   public final vo1<com.google.android.gms.ads.internal.a_2> settingsSetProvider;
   public final vo1<fi0<vg0>> timerProvider;
   public final vo1<Set<fi0<vg0>>> timerListProvider;
   public final vo1<ug0> timerSetProvider;
   public final vo1<sn0> sessionProvider;
   public final vo1<nj0> sessionListProvider;
   public final vo1<Set<fi0<nj0>>> sessionSetProvider;
   public final vo1<Set<fi0<nj0>>> sessionRegistryProvider;
   public final vo1<ei0> trackingProvider;
   public final vo1<ej0> reportingProvider;

   /**
    * Each step reads only constructor parameters or fields assigned above it. The compiler rejects
    * reading a blank final field through this before it is assigned, so moving a step above its
    * inputs breaks the build. No provider's a() is called here; values are fetched later by
    * createAdPipeline and the getters.
    */
   public AdServiceComponent2(AppComponent appComponent, l80 appModule, com.google.android.gms.internal.ads.b1_2 adConfig, RenderHost signalCollector, m3.m_2 requestConfig) {
      this.appComponent = appComponent;
      this.appModule = appModule;
      this.lazyStore = new RequestLock(2);
      this.adConfig = adConfig;
      this.signalCollector = signalCollector;
      this.requestConfig = requestConfig;
      this.sessionStore = new ld0(0);
      this.connector = new c2.p_2(2);
      this.requestFactory = new xc0(adConfig);
      vo1 contextAdsFactory = new q3.e_2(appModule.Q, this.requestFactory, appComponent.p0, 18);
      Object unusedSentinel = lo1.c;
      // This is the wrap test that every later factory also goes through. A factory that is
      // already an lo1 is kept as is and any other is wrapped, so no provider is wrapped twice.
      // The later ternaries do the same, whichever way round they are written.
      if (!(contextAdsFactory instanceof lo1)) {
         contextAdsFactory = new lo1(contextAdsFactory);
      }

      this.contextAdsProvider = contextAdsFactory;
      // adsCacheProvider and fileProvider (see below) both take lazyStore and contextAdsProvider
      // as inputs, through hd0 and wb0 respectively.
      vo1 adsCacheFactory = new hd0(this.lazyStore, this.contextAdsProvider);
      this.adsCacheProvider = (vo1)(!(adsCacheFactory instanceof lo1) ? new lo1(adsCacheFactory) : adsCacheFactory);
      vo1 adsSettingsFactory = new i90(appComponent.q0, 5);
      this.adsSettingsProvider = (vo1)(adsSettingsFactory instanceof lo1 ? adsSettingsFactory : new lo1(adsSettingsFactory));
      vo1 jsonFactory = new j90(this.requestFactory, 6);
      this.jsonProvider = (vo1)(jsonFactory instanceof lo1 ? jsonFactory : new lo1(jsonFactory));
      // The json and adRequest providers chain off requestFactory. The adRequest provider then
      // feeds both responseProvider and responseBuilder, and all three meet in the adLoader
      // factory.
      vo1 adRequestFactory = new na0(this.requestFactory, appComponent.j, this.jsonProvider, db0.a, 0);
      this.adRequestProvider = (vo1)(adRequestFactory instanceof lo1 ? adRequestFactory : new lo1(adRequestFactory));
      vo1 responseFactory = new k90(appModule.e, this.adRequestProvider, 1);
      this.responseProvider = (vo1)(!(responseFactory instanceof lo1) ? new lo1(responseFactory) : responseFactory);
      vo1 responseBuilderFactory = new q3.e_2(this.adRequestProvider, this.adsSettingsProvider, e41.a, 4);
      this.responseBuilder = (vo1)(!(responseBuilderFactory instanceof lo1) ? new lo1(responseBuilderFactory) : responseBuilderFactory);
      // adLoaderProvider is reused by four q3.e_2 factories, each paired with sharedInstance and
      // jsonProvider: signals with 6, reward with 5, loggerList with 7. The session factory also
      // takes it directly.
      vo1 adLoaderFactory = new wj0(this.adsSettingsProvider, this.responseProvider, appComponent.q, this.responseBuilder, appComponent.s, 1);
      this.adLoaderProvider = (vo1)(adLoaderFactory instanceof lo1 ? adLoaderFactory : new lo1(adLoaderFactory));
      // One jj0 object, read once from f41.a and passed to many of the factories below, from
      // webView and script to dispatcher and loggerList.
      jj0 sharedInstance = f41.a;
      vo1 signalsFactory = new q3.e_2(this.adLoaderProvider, sharedInstance, this.jsonProvider, 6);
      this.signalsProvider = (vo1)(!(signalsFactory instanceof lo1) ? new lo1(signalsFactory) : signalsFactory);
      int unusedSetMarker = to1.c;
      // to1 receives an item list and a set list. Here the items hold only adsCacheProvider, a
      // single fi0 provider. The sets hold V1, W1 and signalsProvider, which is typed as a
      // provider of a whole Set. Each list's capacity matches what is added to it, 1 and 3.
      ArrayList listenerItems = new ArrayList(1);
      ArrayList listenerSets = new ArrayList(3);
      listenerSets.add(appModule.V1);
      listenerSets.add(appModule.W1);
      listenerItems.add(this.adsCacheProvider);
      listenerSets.add(this.signalsProvider);
      this.listenersProvider = new to1(listenerItems, listenerSets);
      vo1 listenerSetFactory = new j90(this.listenersProvider, 9);
      this.listenerSetProvider = (vo1)(!(listenerSetFactory instanceof lo1) ? new lo1(listenerSetFactory) : listenerSetFactory);
      // rg0.a is a shared factory object and still goes through the wrap test. The resulting
      // executorProvider is paired with appComponent.q in seven factories: renderer, banner,
      // bannerList, impressionList, cookie, cacheWriter and reporterList.
      vo1 executorFactory = rg0.a;
      this.executorProvider = (vo1)(!(executorFactory instanceof lo1) ? new lo1(executorFactory) : executorFactory);
      vo1 rendererFactory = new p70(this.executorProvider, appComponent.q, 2);
      this.rendererProvider = (vo1)(rendererFactory instanceof lo1 ? rendererFactory : new lo1(rendererFactory));
      // These two providers, and several others below such as viewProvider, taskProvider and
      // connectionProvider, are stored as constructed, without the lo1 wrap test.
      this.viewBinderProvider = new ad0(adConfig);
      this.nativeAdProvider = new zc0(adConfig);
      vo1 clickHandlerFactory = new na0(appComponent.R, appComponent.S, this.requestFactory, this.nativeAdProvider, 28);
      this.clickHandlerProvider = (vo1)(!(clickHandlerFactory instanceof lo1) ? new lo1(clickHandlerFactory) : clickHandlerFactory);
      this.viewProvider = new cj0(signalCollector);
      // Takes twelve inputs plus a trailing 0. The resulting webViewProvider is then paired with
      // sharedInstance in five unwrapped providers: script, videoList, impressionSet, fileList and
      // reporterSet.
      vo1 webViewFactory = new ia0(
         appModule.e,
         sharedInstance,
         appComponent.q,
         appComponent.o,
         this.viewBinderProvider,
         this.requestFactory,
         appModule.y1,
         this.clickHandlerProvider,
         this.viewProvider,
         appComponent.P,
         appModule.A1,
         appComponent.k0,
         0
      );
      this.webViewProvider = (vo1)(!(webViewFactory instanceof lo1) ? new lo1(webViewFactory) : webViewFactory);
      this.scriptProvider = (vo1)new p70(this.webViewProvider, sharedInstance, 1);
      // The contextual and event providers are used together four times, as the first and third
      // inputs of q3.e_2 with sharedInstance in between. The trailing values are 16 for
      // interstitial, 15 for impression, 14 for metrics and 13 for pluginList.
      vo1 contextualFactory = new dn0(appModule.e, appComponent.j0, appComponent.T, this.viewBinderProvider, this.requestFactory, appComponent.R, 1);
      this.contextualProvider = (vo1)(!(contextualFactory instanceof lo1) ? new lo1(contextualFactory) : contextualFactory);
      vo1 eventFactory = new ym0(
         appModule.e,
         appComponent.j0,
         this.viewBinderProvider,
         this.requestFactory,
         appComponent.R,
         appComponent.p,
         appModule.j,
         2
      );
      this.eventProvider = (vo1)(!(eventFactory instanceof lo1) ? new lo1(eventFactory) : eventFactory);
      vo1 interstitialFactory = new q3.e_2(this.contextualProvider, sharedInstance, this.eventProvider, 16);
      this.interstitialProvider = (vo1)(!(interstitialFactory instanceof lo1) ? new lo1(interstitialFactory) : interstitialFactory);
      vo1 bannerFactory = new k90(this.executorProvider, appComponent.q, 4);
      this.bannerProvider = (vo1)(!(bannerFactory instanceof lo1) ? new lo1(bannerFactory) : bannerFactory);
      vo1 bannerListFactory = new e20(this.executorProvider, appComponent.q, 3);
      this.bannerListProvider = (vo1)(!(bannerListFactory instanceof lo1) ? new lo1(bannerListFactory) : bannerListFactory);
      // This is the smallest merge. bannerListProvider is the one item and appModule.e2 the one
      // set, both lists sized 1. The merged set feeds the overlay factory along with
      // requestFactory.
      ArrayList bannerItems = new ArrayList(1);
      ArrayList bannerSets = new ArrayList(1);
      bannerSets.add(appModule.e2);
      bannerItems.add(this.bannerListProvider);
      this.bannerSetProvider = new to1(bannerItems, bannerSets);
      vo1 overlayFactory = new u70(this.bannerSetProvider, this.requestFactory, 5);
      this.overlayProvider = (vo1)(!(overlayFactory instanceof lo1) ? new lo1(overlayFactory) : overlayFactory);
      // videoProvider is built around the wrapped overlayProvider and stored without its own wrap
      // test.
      this.videoProvider = (vo1)new u70(this.overlayProvider, sharedInstance, 1);
      this.videoListProvider = (vo1)new k90(this.webViewProvider, sharedInstance, 3);
      vo1 rewardFactory = new q3.e_2(this.adLoaderProvider, sharedInstance, this.jsonProvider, 5);
      this.rewardProvider = (vo1)(!(rewardFactory instanceof lo1) ? new lo1(rewardFactory) : rewardFactory);
      // This merge has six items (a2, b2, interstitial, banner, video, videoList) and three sets
      // (c2, d2, rewardProvider), matching capacities 6 and 3. Its value feeds compositeProvider,
      // which getSignalsProvider returns and dispatcherProvider consumes.
      ArrayList rewardItems = new ArrayList(6);
      ArrayList rewardSets = new ArrayList(3);
      rewardItems.add(appModule.a2);
      rewardItems.add(appModule.b2);
      rewardSets.add(appModule.c2);
      rewardSets.add(appModule.d2);
      rewardItems.add(this.interstitialProvider);
      rewardItems.add(this.bannerProvider);
      rewardItems.add(this.videoProvider);
      rewardItems.add(this.videoListProvider);
      rewardSets.add(this.rewardProvider);
      this.rewardSetProvider = new to1(rewardItems, rewardSets);
      vo1 compositeFactory = new j90(this.rewardSetProvider, 8);
      this.compositeProvider = (vo1)(compositeFactory instanceof lo1 ? compositeFactory : new lo1(compositeFactory));
      // dispatcherProvider is the second input to three unwrapped providers built from
      // signalCollector: pluginSetProvider (yi0 with 1), dispatchListProvider (yi0 with 0) and
      // metricsListProvider (aj0 with 0).
      vo1 dispatcherFactory = new na0(this.compositeProvider, this.requestFactory, appComponent.o, sharedInstance, 4);
      this.dispatcherProvider = (vo1)(!(dispatcherFactory instanceof lo1) ? new lo1(dispatcherFactory) : dispatcherFactory);
      this.pluginSetProvider = (vo1)new yi0(signalCollector, this.dispatcherProvider, 1);
      // From here on the code reads this.appModule and this.appComponent instead of the
      // parameters. Both name the same objects, which were assigned at the start of the
      // constructor.
      this.taskProvider = new bj0(signalCollector, this.appModule.e, this.appModule.w);
      this.placeholderProvider = new zi0(signalCollector);
      vo1 trackerFactory = new wj0(
         this.taskProvider,
         this.appModule.e,
         this.appComponent.G,
         this.placeholderProvider,
         bb0.a,
         4
      );
      this.trackerProvider = (vo1)(!(trackerFactory instanceof lo1) ? new lo1(trackerFactory) : trackerFactory);
      this.trackerListProvider = (vo1)new yb0(signalCollector, this.trackerProvider, sharedInstance);
      // This merge has four items (X1, renderer, script, trackerList) and three sets (Y1, Z1,
      // pluginSet). The mediaProvider built from it is an input to both cacheProvider and the
      // session factory.
      ArrayList trackerItems = new ArrayList(4);
      ArrayList trackerSets = new ArrayList(3);
      trackerItems.add(this.appModule.X1);
      trackerSets.add(this.appModule.Y1);
      trackerSets.add(this.appModule.Z1);
      trackerItems.add(this.rendererProvider);
      trackerItems.add(this.scriptProvider);
      trackerSets.add(this.pluginSetProvider);
      trackerItems.add(this.trackerListProvider);
      this.trackerSetProvider = new to1(trackerItems, trackerSets);
      vo1 mediaFactory = new i90(this.trackerSetProvider, 10);
      this.mediaProvider = (vo1)(mediaFactory instanceof lo1 ? mediaFactory : new lo1(mediaFactory));
      vo1 impressionFactory = new q3.e_2(this.contextualProvider, sharedInstance, this.eventProvider, 15);
      this.impressionProvider = (vo1)(!(impressionFactory instanceof lo1) ? new lo1(impressionFactory) : impressionFactory);
      vo1 impressionListFactory = new cd0(this.executorProvider, this.appComponent.q, 2);
      this.impressionListProvider = (vo1)(!(impressionListFactory instanceof lo1) ? new lo1(impressionListFactory) : impressionListFactory);
      this.impressionSetProvider = (vo1)new cd0(this.webViewProvider, sharedInstance, 1);
      // This merge has five items (f2, g2 and the three impression providers) and two sets (h2,
      // i2). The eventSetProvider built from it is the first input of the session factory.
      ArrayList eventItems = new ArrayList(5);
      ArrayList eventSets = new ArrayList(2);
      eventItems.add(this.appModule.f2);
      eventItems.add(this.appModule.g2);
      eventSets.add(this.appModule.h2);
      eventSets.add(this.appModule.i2);
      eventItems.add(this.impressionProvider);
      eventItems.add(this.impressionListProvider);
      eventItems.add(this.impressionSetProvider);
      this.eventListProvider = new to1(eventItems, eventSets);
      vo1 eventSetFactory = new i90(this.eventListProvider, 9);
      this.eventSetProvider = (vo1)(!(eventSetFactory instanceof lo1) ? new lo1(eventSetFactory) : eventSetFactory);
      vo1 gestureFactory = new p70(this.requestFactory, this.appComponent.S, 3);
      this.gestureProvider = (vo1)(!(gestureFactory instanceof lo1) ? new lo1(gestureFactory) : gestureFactory);
      this.gestureListProvider = (vo1)new u70(this.gestureProvider, sharedInstance, 2);
      // This merge has one gesture item and one set, j2. storageProvider wraps the merged value
      // through j90.
      ArrayList gestureItems = new ArrayList(1);
      ArrayList gestureSets = new ArrayList(1);
      gestureSets.add(this.appModule.j2);
      gestureItems.add(this.gestureListProvider);
      this.gestureSetProvider = new to1(gestureItems, gestureSets);
      vo1 storageFactory = new j90(this.gestureSetProvider, 14);
      this.storageProvider = (vo1)(!(storageFactory instanceof lo1) ? new lo1(storageFactory) : storageFactory);
      vo1 cookieFactory = new k90(this.executorProvider, this.appComponent.q, 5);
      this.cookieProvider = (vo1)(!(cookieFactory instanceof lo1) ? new lo1(cookieFactory) : cookieFactory);
      // This merge has one cookie item and one set, k2. The resulting cookieStoreProvider is the
      // last input of the session factory.
      ArrayList cookieItems = new ArrayList(1);
      ArrayList cookieSets = new ArrayList(1);
      cookieSets.add(this.appModule.k2);
      cookieItems.add(this.cookieProvider);
      this.cookieSetProvider = new to1(cookieItems, cookieSets);
      vo1 cookieStoreFactory = new i90(this.cookieSetProvider, 16);
      this.cookieStoreProvider = (vo1)(!(cookieStoreFactory instanceof lo1) ? new lo1(cookieStoreFactory) : cookieStoreFactory);
      vo1 fileFactory = new wb0(this.lazyStore, this.contextAdsProvider);
      this.fileProvider = (vo1)(fileFactory instanceof lo1 ? fileFactory : new lo1(fileFactory));
      this.fileListProvider = (vo1)new u70(this.webViewProvider, sharedInstance, 3);
      // networkProvider combines the render host's connection provider with requestFactory and
      // appComponent.j. It is the second input of both fileWriterProvider and cacheReaderProvider.
      this.connectionProvider = new dj0(signalCollector);
      vo1 networkFactory = new wj0(
         this.appModule.e,
         this.connectionProvider,
         this.requestFactory,
         this.appComponent.j,
         bb0.a,
         3
      );
      this.networkProvider = (vo1)(networkFactory instanceof lo1 ? networkFactory : new lo1(networkFactory));
      this.fileWriterProvider = (vo1)new wb0(signalCollector, this.networkProvider);
      this.fileReaderProvider = new vb0(
         signalCollector,
         this.appModule.Q,
         this.appComponent.j,
         this.requestFactory,
         this.appModule.w
      );
      // This is the largest merge. It has eight items (l2, m2, n2, r2 and the four file providers)
      // and three sets (o2, p2, q2). streamListProvider wraps it, and createAdPipeline reads that
      // provider.
      ArrayList streamItems = new ArrayList(8);
      ArrayList streamSets = new ArrayList(3);
      streamItems.add(this.appModule.l2);
      streamItems.add(this.appModule.m2);
      streamItems.add(this.appModule.n2);
      streamSets.add(this.appModule.o2);
      streamSets.add(this.appModule.p2);
      streamSets.add(this.appModule.q2);
      streamItems.add(this.appModule.r2);
      streamItems.add(this.fileProvider);
      streamItems.add(this.fileListProvider);
      streamItems.add(this.fileWriterProvider);
      streamItems.add(this.fileReaderProvider);
      this.streamProvider = new to1(streamItems, streamSets);
      vo1 streamListFactory = new j90(this.streamProvider, 10);
      this.streamListProvider = (vo1)(!(streamListFactory instanceof lo1) ? new lo1(streamListFactory) : streamListFactory);
      // cacheProvider derives from mediaProvider. The cache merge then has three items (cacheList,
      // cacheWriter, cacheReader) and one set, w2. The logProvider built from it feeds both the
      // session factory and reportingProvider.
      vo1 cacheFactory = new i90(this.mediaProvider, 8);
      this.cacheProvider = (vo1)(!(cacheFactory instanceof lo1) ? new lo1(cacheFactory) : cacheFactory);
      this.cacheListProvider = (vo1)new ra0(this.lazyStore, this.cacheProvider);
      vo1 cacheWriterFactory = new cd0(this.executorProvider, this.appComponent.q, 3);
      this.cacheWriterProvider = (vo1)(!(cacheWriterFactory instanceof lo1) ? new lo1(cacheWriterFactory) : cacheWriterFactory);
      this.cacheReaderProvider = (vo1)new ra0(signalCollector, this.networkProvider);
      ArrayList cacheItems = new ArrayList(3);
      ArrayList cacheSets = new ArrayList(1);
      cacheSets.add(this.appModule.w2);
      cacheItems.add(this.cacheListProvider);
      cacheItems.add(this.cacheWriterProvider);
      cacheItems.add(this.cacheReaderProvider);
      this.cacheSetProvider = new to1(cacheItems, cacheSets);
      vo1 logFactory = new j90(this.cacheSetProvider, 12);
      this.logProvider = (vo1)(!(logFactory instanceof lo1) ? new lo1(logFactory) : logFactory);
      // Collections.emptyList() fills the side of a merge that has no providers. Here there are no
      // items and x2 is the only set; the same is done for the plugin sets and for the logger and
      // session items.
      List logItems = Collections.emptyList();
      ArrayList logSets = new ArrayList(1);
      logSets.add(this.appModule.x2);
      this.logListProvider = new to1(logItems, logSets);
      vo1 logWriterFactory = new vi0(this.logListProvider);
      this.logWriterProvider = (vo1)(!(logWriterFactory instanceof lo1) ? new lo1(logWriterFactory) : logWriterFactory);
      vo1 metricsFactory = new q3.e_2(this.contextualProvider, sharedInstance, this.eventProvider, 14);
      this.metricsProvider = (vo1)(!(metricsFactory instanceof lo1) ? new lo1(metricsFactory) : metricsFactory);
      // metricsSetProvider merges the metrics item with the dispatcher-based metricsList set and
      // is wrapped by reporterProvider.
      this.metricsListProvider = new aj0(signalCollector, this.dispatcherProvider, 0);
      ArrayList metricsItems = new ArrayList(1);
      ArrayList metricsSets = new ArrayList(1);
      metricsItems.add(this.metricsProvider);
      metricsSets.add(this.metricsListProvider);
      this.metricsSetProvider = new to1(metricsItems, metricsSets);
      vo1 reporterFactory = new j90(this.metricsSetProvider, 13);
      this.reporterProvider = (vo1)(!(reporterFactory instanceof lo1) ? new lo1(reporterFactory) : reporterFactory);
      vo1 reporterListFactory = new e20(this.executorProvider, this.appComponent.q, 2);
      this.reporterListProvider = (vo1)(!(reporterListFactory instanceof lo1) ? new lo1(reporterListFactory) : reporterListFactory);
      this.reporterSetProvider = (vo1)new e20(this.webViewProvider, sharedInstance, 1);
      this.dispatchListProvider = new yi0(signalCollector, this.dispatcherProvider, 0);
      // This merge has two items (reporterList, reporterSet) and two sets (y2, dispatchList). Its
      // value passes through the unwrapped qe0 pluginProvider into the logger factory. The logger
      // factory also takes the plugin registry, sharedInstance and appComponent.o.
      ArrayList dispatchItems = new ArrayList(2);
      ArrayList dispatchSets = new ArrayList(2);
      dispatchSets.add(this.appModule.y2);
      dispatchItems.add(this.reporterListProvider);
      dispatchItems.add(this.reporterSetProvider);
      dispatchSets.add(this.dispatchListProvider);
      this.dispatchSetProvider = new to1(dispatchItems, dispatchSets);
      this.pluginProvider = new qe0(this.dispatchSetProvider);
      vo1 pluginListFactory = new q3.e_2(this.contextualProvider, sharedInstance, this.eventProvider, 13);
      this.pluginListProvider = (vo1)(!(pluginListFactory instanceof lo1) ? new lo1(pluginListFactory) : pluginListFactory);
      ArrayList pluginItems = new ArrayList(1);
      List pluginSets = Collections.emptyList();
      pluginItems.add(this.pluginListProvider);
      this.pluginRegistryProvider = new to1(pluginItems, pluginSets);
      // loggerProvider is read in createAdPipeline and becomes the last argument of the eb0 it
      // returns.
      vo1 loggerFactory = new na0(this.pluginProvider, this.pluginRegistryProvider, sharedInstance, this.appComponent.o, 5);
      this.loggerProvider = (vo1)(!(loggerFactory instanceof lo1) ? new lo1(loggerFactory) : loggerFactory);
      vo1 loggerListFactory = new q3.e_2(this.adLoaderProvider, sharedInstance, this.jsonProvider, 7);
      this.loggerListProvider = (vo1)(!(loggerListFactory instanceof lo1) ? new lo1(loggerListFactory) : loggerListFactory);
      List loggerItems = Collections.emptyList();
      ArrayList loggerSets = new ArrayList(2);
      loggerSets.add(this.appModule.C2);
      loggerSets.add(this.loggerListProvider);
      this.loggerSetProvider = new to1(loggerItems, loggerSets);
      // analyticsProvider depends on the logger merge, which has no items and two sets (C2 and
      // loggerListProvider).
      vo1 analyticsFactory = new q3.e_2(this.appModule.Q, this.loggerSetProvider, this.requestFactory, 19);
      this.analyticsProvider = (vo1)(analyticsFactory instanceof lo1 ? analyticsFactory : new lo1(analyticsFactory));
      // Uses the same vb0 class as fileReaderProvider, but with connector in place of
      // signalCollector and appComponent.r0 as the last input. The yb0 factory below then combines
      // sessionStore, appModule.Q and this provider.
      vo1 settingsFactory = new vb0(
         this.connector,
         this.appModule.Q,
         this.appComponent.j,
         this.requestFactory,
         this.appComponent.r0
      );
      this.settingsProvider = (vo1)(settingsFactory instanceof lo1 ? settingsFactory : new lo1(settingsFactory));
      vo1 settingsSetFactory = new yb0(this.sessionStore, this.appModule.Q, this.settingsProvider);
      this.settingsSetProvider = (vo1)(settingsSetFactory instanceof lo1 ? settingsSetFactory : new lo1(settingsSetFactory));
      // timerProvider is the one item of its merge and D2 the one set. timerSetProvider wraps the
      // result and is an input of the session factory.
      this.timerProvider = (vo1)new aj0(signalCollector, this.appComponent.q, 1);
      ArrayList timerItems = new ArrayList(1);
      ArrayList timerSets = new ArrayList(1);
      timerSets.add(this.appModule.D2);
      timerItems.add(this.timerProvider);
      this.timerListProvider = new to1(timerItems, timerSets);
      vo1 timerSetFactory = new i90(this.timerListProvider, 12);
      this.timerSetProvider = (vo1)(timerSetFactory instanceof lo1 ? timerSetFactory : new lo1(timerSetFactory));
      // Takes seventeen providers plus a trailing 1, drawn from nearly every branch above: event,
      // media, log, analytics, adLoader, both settings providers, timer and cookie store, along
      // with several app-level providers. getDisplayBundle returns the value of the wrapped
      // result.
      vo1 sessionFactory = new yj0(
         this.eventSetProvider,
         this.mediaProvider,
         this.appModule.B2,
         this.logProvider,
         this.appModule.v2,
         this.appComponent.q,
         this.analyticsProvider,
         this.adLoaderProvider,
         this.settingsSetProvider,
         this.settingsProvider,
         this.appComponent.P,
         this.timerSetProvider,
         this.appComponent.R,
         this.appComponent.S,
         this.appComponent.T,
         this.appComponent.p,
         this.cookieStoreProvider,
         1
      );
      this.sessionProvider = (vo1)(!(sessionFactory instanceof lo1) ? new lo1(sessionFactory) : sessionFactory);
      // This last chain runs from listenerSetProvider through sessionList and sessionSet into a
      // merge with no items and one set. It then goes through trackingProvider, which
      // reportingProvider combines with logProvider; getAdInfo returns reportingProvider's value.
      vo1 sessionListFactory = new j90(this.listenerSetProvider, 16);
      this.sessionListProvider = (vo1)(!(sessionListFactory instanceof lo1) ? new lo1(sessionListFactory) : sessionListFactory);
      this.sessionSetProvider = (vo1)new i90(this.sessionListProvider, 17);
      List sessionItems = Collections.emptyList();
      ArrayList sessionSets = new ArrayList(1);
      sessionSets.add(this.sessionSetProvider);
      this.sessionRegistryProvider = new to1(sessionItems, sessionSets);
      vo1 trackingFactory = new i90(this.sessionRegistryProvider, 15);
      this.trackingProvider = (vo1)(!(trackingFactory instanceof lo1) ? new lo1(trackingFactory) : trackingFactory);
      vo1 reportingFactory = new p70(this.logProvider, this.trackingProvider, 4);
      this.reportingProvider = (vo1)(!(reportingFactory instanceof lo1) ? new lo1(reportingFactory) : reportingFactory);
   }

   /**
    * Builds one eb0 per call by fetching fresh values from providers and reading adConfig, the app
    * module and the render host. Values are grouped into a tk first, and that tk becomes the first
    * of the eb0's seven arguments.
    */
   @Override
   public final eb0 createAdPipeline() {
      // Each value cast from adConfig's f and g fields is passed to f3.k_2.f before use. The same
      // fields are read again for secondDisplayInfo and adInfoCopy rather than reusing these
      // locals.
      o21 adInfo = (o21)this.adConfig.f;
      f3.k_2.f(adInfo);
      h21 displayInfo = (h21)this.adConfig.g;
      f3.k_2.f(displayInfo);
      xe0 listenerSet = this.listenerSetProvider.a();
      hf0 streamList = this.streamListProvider.a();
      i11 sharedState = this.appModule.b.o;
      h21 secondDisplayInfo = (h21)this.adConfig.g;
      f3.k_2.f(secondDisplayInfo);
      // h_4 is cast to String and, with the display info, a gt0 from appModule.v1 and
      // adConfig.d(), goes into the ce0 bundle.
      String configValue = (String)this.adConfig.h_4;
      gt0 sourceValue = this.appModule.v1.a();
      k21 nativeAd = this.adConfig.d();
      ce0 eventBundle = new ce0(secondDisplayInfo, configValue, sourceValue, nativeAd);
      com.google.android.gms.internal.ads.p2_2 executorConfig = this.executorProvider.a();
      int unusedEmptyMarker = com.google.android.gms.internal.ads.t6_2.g;
      // The builder receives one value through h (appModule.b.g) and one fi0 through g, which
      // pairs the module listener with k30.a. i() then produces the t6_2 that jf0 wraps as the
      // last tk argument.
      com.google.android.gms.internal.ads.s6_2 setBuilder = new com.google.android.gms.internal.ads.s6_2(2);
      setBuilder.h(this.appModule.b.g);
      up0 moduleListener = this.appModule.x.a();
      pb1 sharedValue = k30.a;
      f3.k_2.f(sharedValue);
      setBuilder.g(new fi0(moduleListener, sharedValue));
      com.google.android.gms.internal.ads.t6_2 builtSet = setBuilder.i();
      jf0 listenerHolder = new jf0(builtSet);
      // The tk argument order is: ad info, display info, listener set, stream list, the i11 from
      // appModule.b.o, the ce0 bundle, the executor value and the jf0 holder.
      tk adState = new tk(adInfo, displayInfo, listenerSet, streamList, sharedState, eventBundle, executorConfig, listenerHolder);
      Context context = this.appModule.Q.a();
      // The render host's g field is cast and used without the f3.k_2.f call, while its f field at
      // renderInfo goes through it. requestFlag is the int field f of requestConfig.
      com.google.android.gms.internal.ads.a2_2 connection = (com.google.android.gms.internal.ads.a2_2)this.signalCollector.g;
      int requestFlag = this.requestConfig.f;
      vo0 appState = this.appComponent.T.a();
      o21 adInfoCopy = (o21)this.adConfig.f;
      f3.k_2.f(adInfoCopy);
      z41 appValue = this.appComponent.p.a();
      // d21 combines the current app state from appComponent.T, the reread ad info and the value
      // from appComponent.p.
      d21 displayBundle = new d21(appState, adInfoCopy, appValue);
      lj0 renderInfo = (lj0)this.signalCollector.f;
      f3.k_2.f(renderInfo);
      pe0 loggerValue = this.loggerProvider.a();
      return new eb0(adState, context, connection, requestFlag, displayBundle, renderInfo, loggerValue);
   }

   @Override
   public final te0 getSignalsProvider() {
      return this.compositeProvider.a();
   }

   @Override
   public final sn0 getDisplayBundle() {
      // Returns sessionProvider's value, which comes from the seventeen-input yj0 factory.
      return this.sessionProvider.a();
   }

   @Override
   public final ej0 getAdInfo() {
      // Returns reportingProvider's value, which is built by p70 from logProvider and
      // trackingProvider.
      return this.reportingProvider.a();
   }
}
