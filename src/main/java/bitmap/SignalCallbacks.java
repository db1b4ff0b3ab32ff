/*
 * Bundles several unrelated callbacks in one class: each constructor stores its two arguments in
 * the untyped fields source and listener, and each interface method casts them back to the types
 * its matching constructor stored. A method called on an instance built for another purpose will
 * typically fail those casts. onSuccess and onFailure answer a QueryInfoCallback for a
 * SignalGenerator and report the outcome through SignalGenerator.report.
 */
package bitmap;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.d1_2;
import com.google.android.gms.internal.ads.o1_2;

import app.ads.AdConfig;
import app.ads.Flags;
import app.ads.LoadError;
import app.ads.LoadListener;
import app.ads.QueryInfoCallback;
import app.ads.ResultCallback;
import app.ads.UrlListener;

import java.io.File;

import app.ui.AdLog;
import app.ui.ResultFuture;

import callback.GenericCallback;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import keys.KeyBuilder;
import mediation.MediationListener;

import org.json.JSONException;
import org.json.JSONObject;

import packs.Session;
import packs.SessionManager;
import packs.SessionTask;
import registry.SourceRegistry;
import services.AdServices;
import signals.QueryInfo;
import signals.RequestCache;
import signals.SignalGenerator;
import state.Transitions;
import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

public class SignalCallbacks implements ResourceEncoder, GenericCallback, LoadListener, UrlListener, ResultCallback, CompletionListener, SessionTask {

	/**
	 * The SourceRegistry and SignalGenerator constructors put their first argument here in
	 * listener, and their second in source.
	 */
	public final Object listener;
	public final Object source;

	public SignalCallbacks(Context context, String str) {
		this.source = context;
		this.listener = str;
	}

	public SignalCallbacks(BitmapPool bitmapPool, ResourceEncoder listener) {
		this.source = bitmapPool;
		this.listener = listener;
	}

	public SignalCallbacks(SourceRegistry registry, TaskSource taskSource) {
		this.listener = registry;
		this.source = taskSource;
	}

	public SignalCallbacks(SessionManager sessionManager, Bundle bundle) {
		this.source = sessionManager;
		this.listener = bundle;
	}

	public SignalCallbacks(String str, ResultFuture requestListener) {
		this.source = str;
		this.listener = requestListener;
	}

	public SignalCallbacks(CustomEventAdapter customEventAdapter, MediationListener mediationListener) {
		this.source = customEventAdapter;
		this.listener = mediationListener;
	}

	public SignalCallbacks(SignalGenerator signalGenerator, QueryInfoCallback signalGeneratorCallback) {
		this.listener = signalGenerator;
		this.source = signalGeneratorCallback;
	}

	@Override
	public EncodeStrategy getEncodeStrategy(Options options) {
		// The encoding strategy is whatever the wrapped encoder chooses.
		return ((ResourceEncoder) listener).getEncodeStrategy(options);
	}

	@Override
	public boolean encode(Object resource, File file, Options options) {
		Resource drawableResource = (Resource) resource;
		// Takes the Bitmap out of the drawable resource and rewraps it as a Glide BitmapResource
		// tied to the stored pool, so the wrapped Bitmap encoder can write it.
		return ((ResourceEncoder) listener).encode(new BitmapResource(((BitmapDrawable) drawableResource.get()).getBitmap(),
				(BitmapPool) source), file, options);
	}

	@Override
	public void onComplete(PendingTask task) {
		((SourceRegistry) listener).sources.remove((TaskSource) source);
	}



	@Override
	public void onSuccess(Object result) {
		QueryInfo queryInfo = (QueryInfo) result;
		// The flag is checked first, so when it is off the callback gets an error even if a result
		// arrived, and nothing is reported or cached.
		if (!AdConfig.INSTANCE.flags.get(Flags.QUERY_INFO_ENABLED).booleanValue()) {
			try {
				((QueryInfoCallback) source).onError("QueryInfo generation has been disabled.");
			} catch (RemoteException e) {
				AdLog.log("QueryInfo generation has been disabled.".concat(e.toString()));
			}
			return;
		}
		// A RemoteException from any callback call below ends the method with a log entry and
		// skips the remaining steps.
		try {
			// A null result still counts as success: the callback gets three nulls and the report
			// uses request id -1.
			if (queryInfo == null) {
				((QueryInfoCallback) source).onSuccess(null, null, null);
				SignalGenerator.report((SignalGenerator) listener, "sgs", "rid", "-1");
				return;
			}
			JSONObject jSONObject;
			try {
				jSONObject = new JSONObject(queryInfo.requestJson);
			} catch (JSONException e2) {
				AdLog.warn("Failed to create JSON object from the request string.");
				((QueryInfoCallback) source).onError("Internal error for request JSON: ".concat(e2.toString()));
				SignalGenerator.report((SignalGenerator) listener, "sgf", "sgf_reason", "request_invalid");
				return;
			}
			// A missing request_id falls back to an empty string, so missing and empty ids both
			// take the rid_missing path.
			String optString = jSONObject.optString("request_id", "");
			if (TextUtils.isEmpty(optString)) {
				AdLog.warn("The request ID is empty in request JSON.");
				((QueryInfoCallback) source).onError("Internal error: request ID is empty in request JSON.");
				SignalGenerator.report((SignalGenerator) listener, "sgf", "sgf_reason", "rid_missing");
				return;
			}
			// The raw request JSON is stored under its request id with the current clock time, and
			// update runs inside the same lock as the put.
			if (AdConfig.INSTANCE.flags.get(Flags.STORE_REQUESTS).booleanValue()) {
				RequestCache cache = ((SignalGenerator) listener).requestCache;
				String str = queryInfo.requestJson;
				synchronized (cache) {
					cache.entries.put(optString, new Pair<>(AdServices.INSTANCE.clock.now(), str));
					cache.update();
				}
			}
			Bundle bundle = queryInfo.extras;
			// Written only when the bundle lacks the count key; since getInt defaults to -1 here,
			// a stored -1 is also overwritten.
			if ((((SignalGenerator) listener).addCount && bundle != null) && bundle.getInt(((SignalGenerator) listener).countKey, -1) == -1) {
				bundle.putInt(((SignalGenerator) listener).countKey, ((SignalGenerator) listener).counter.get());
			}
			if ((((SignalGenerator) listener).addString && bundle != null) && TextUtils.isEmpty(bundle.getString(((SignalGenerator) listener).stringKey))) {
				// stringValue is computed once and kept on the generator, so later results reuse
				// it.
				if (TextUtils.isEmpty(((SignalGenerator) listener).stringValue)) {
					SignalGenerator generator = (SignalGenerator) listener;
					generator.stringValue = AdServices.INSTANCE.util.D(generator.context, ((SignalGenerator) listener).params.identifier);
				}
				bundle.putString(((SignalGenerator) listener).stringKey, ((SignalGenerator) listener).stringValue);
			}
			((QueryInfoCallback) source).onSuccess(queryInfo.query, queryInfo.requestJson, bundle);
			// Success is reported only after the callback returned without a RemoteException.
			SignalGenerator.report((SignalGenerator) listener, "sgs", "rid", optString);
		} catch (RemoteException e3) {
			AdLog.error("", e3);
		}
	}


	@Override
	public void onError(LoadError error) {
		String str = (String)source;
		int length = String.valueOf(str).length();
		String valueOf = error.toString();
		int length2 = valueOf.length();
		// Capacity 21 covers the 20 characters of the prefix plus the newline; String.valueOf
		// makes a null URL count as four characters.
		StringBuilder sb = new StringBuilder(length + 21 + length2);
		sb.append("Failed to load URL: ");
		sb.append(str);
		sb.append("\n");
		sb.append(valueOf);
		AdLog.warn(sb.toString());
		((ResultFuture) listener).set(null);
	}

	@Override
	public void handle(String str) {
		final Context context = (Context) source;
		com.google.android.gms.ads.internal.util.g_2 util = AdServices.INSTANCE.util;
		util.l(context, (String) listener, str);
	}

	@Override
	public void onFailure(Throwable th) {
		String message = th.getMessage();
		o1_2 reporter = AdServices.INSTANCE.reporter;
		// The throwable goes to the shared reporter under the label
		// SignalGeneratorImpl.generateSignals before the failure is reported with its message as
		// the reason.
		d1_2.d(reporter.e, reporter.f).a(th, "SignalGeneratorImpl.generateSignals");
		SignalGenerator.report((SignalGenerator) listener, "sgf", "sgf_reason", message);
		// String.valueOf keeps a null message printable, so the error then reads Internal error.
		// null.
		try {
			((QueryInfoCallback) source).onError("Internal error. ".concat(String.valueOf(message)));
		} catch (RemoteException e) {
			AdLog.error("", e);
		}
	}

	@Override
	public Object call() {
		SessionManager manager = (SessionManager) source;
		Bundle bundle = (Bundle) listener;
		// getInt returns 0 when the key is absent, so a missing id, like an id not in the map,
		// yields TRUE.
		int i = bundle.getInt("session_id");

		if (i != 0 && manager.sessions.containsKey(i)) {
			Session session = (Session) manager.sessions.get(i);
			if (session.info.status == 6) {
				return Boolean.FALSE;
			}
			// Otherwise the result negates Transitions.check on the current status and the
			// bundle's status, read under a key built from status and the bundle's suffix.
			return !Transitions.check(session.info.status, bundle.getInt(KeyBuilder.build("status", SessionManager.keySuffix(bundle))));
		}
		return Boolean.TRUE;
	}

}
