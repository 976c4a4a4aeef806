/*
 * Builds nonces from device signals gathered in the background. The constructor starts the
 * signal-service connection on a single daemon thread, and keeps the resulting task in signalsTask
 * so that every later request can chain onto it. loadNonceManager starts tasks for the device ids
 * and the view signals, subject to consent, and joins them in SignalCollectorTask. It then joins
 * that with the platform signals and a Base64 encoder, and finishes in NonceGenerator. Almost all
 * of that work runs on the one executor, so it runs one step at a time in submission order.
 */
package ads.nonce;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.pal.AdvertisingIdInfo;
import com.google.android.gms.internal.pal.MapBuilder;
import com.google.android.gms.internal.pal.SignalServiceClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Base64;
import java.util.Collections;
import java.util.Optional;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The nonce loader: gathers this device's signals and builds a NonceLoader for each request. */
public final class PalUtils {
    public static final String VERSION = "1.0";
    public static final Random random = new Random();

    public final Context context;
    public final ConsentSettings consent;
    /**
     * This single thread runs every Tasks.call and executor continuation here; as a daemon thread
     * it does not keep the process alive.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "nonce-loader");
        thread.setDaemon(true);
        return thread;
    });
    public final long initTime = System.currentTimeMillis();
    /**
     * The constructor leaves this at 0.
     */
    public long serviceEndTime;
    public final PalUrlBuilder urlBuilder;
    public final PalSampler sampler;
    public final BooleanSignals booleanSignals;
    /**
     * True when the device reports the leanback (TV) feature.
     */
    public final boolean tvDevice;
    /**
     * Made once per instance and shared by every loadNonceManager call, each of which chains a
     * getViewSignals call onto it.
     */
    public final Task signalsTask;

    public PalUtils(Context context, ConsentSettings consent) {
        this.context = context;
        this.consent = consent;
        // The unsigned shift clears the sign bit, so the correlator is a non-negative decimal; for
        // example, -1 >>> 1 gives 9223372036854775807.
        urlBuilder = new PalUrlBuilder(new Gen204LoggerDataImpl(VERSION, Build.VERSION.RELEASE, Long.toString(random.nextLong() >>> 1)));
        sampler = new PalSampler(urlBuilder);
        // Passes the consent values through unchanged, so each may be null.
        booleanSignals = new BooleanSignals() {
            @Override
            public Boolean getCtsEnabled() {
                return consent.getAllowStorage();
            }

            @Override
            public Boolean getIdcEnabled() {
                return consent.getDirectedForChildOrUnknownAge();
            }

            @Override
            public Boolean getCtcEnabled() {
                return consent.getEnableCookiesFor3pServerSideAdInsertion();
            }
        };
        tvDevice = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        TaskCompletionSource source = new TaskCompletionSource();
        signalsTask = source.getTask().addOnCompleteListener(new TimestampUpdater(this));
        // The completion source goes to SignalUploadTask on the executor, and signalsTask (with
        // TimestampUpdater attached) completes once that source is set.
        executor.execute(new SignalUploadTask(context, executor, source));
    }

    /** Starts loading a nonce for the request; the task fails with NonceLoaderException 104 when it is too long. */
    public Task<NonceLoader> loadNonceManager(NonceParams request) {
        // Taken before any task starts and passed to NonceGenerator.
        long start = System.currentTimeMillis();
        // Device ids only with storage consent and not for children; the ads cookie id also needs cookie consent.
        boolean ids = Boolean.TRUE.equals(consent.getAllowStorage())
                && !Boolean.TRUE.equals(consent.getDirectedForChildOrUnknownAge());
        // A null flag counts as not granted. With storage TRUE, child unset and cookies TRUE, both
        // are true; with child TRUE, both are false.
        boolean cookies = ids && Boolean.TRUE.equals(consent.getEnableCookiesFor3pServerSideAdInsertion());
        // Without consent the task still succeeds, with null, so the join below sees the same four
        // tasks either way.
        Task adId = Tasks.call(executor, () -> ids ? AdvertisingIdInfo.load(context) : null);
        Task appSetId = ids ? AppSet.getClient(context).getAppSetIdInfo() : Tasks.forResult(null);
        // If signalsTask failed, getResult throws and ms fails; whenAllComplete still waits for it
        // rather than failing.
        Task ms = signalsTask.continueWith(executor, t -> ((SignalServiceClient) t.getResult()).service
                .getViewSignals(ObjectWrapper.wrap(context), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null)));
        Task adsId = Tasks.call(executor, () -> cookies ? cookieId() : null);
        // whenAllComplete succeeds even when its inputs fail, so SignalCollectorTask receives the
        // four tasks themselves to inspect.
        Task signals = Tasks.whenAllComplete(adId, appSetId, ms, adsId)
                .continueWith(executor, new SignalCollectorTask(new MapBuilder(), adId, appSetId, ms, adsId));
        PlatformSignalCollector collector = request.getPlatformSignalCollector();
        Task platform = collector != null
                ? collector.collectSignals(context, executor) : Tasks.call(executor, Collections::emptyMap);
        // The encoder is URL-safe and has no padding.
        Task encoder = Tasks.call(executor, () -> Optional.of(Base64.getUrlEncoder().withoutPadding()));
        NonceGenerator generator = new NonceGenerator(this, requestParams(request), signals, platform, encoder,
                request, request.getSessionId(), start);
        // The generator runs only after the signals, platform and encoder tasks have all finished.
        Task<NonceLoader> result = Tasks.whenAllComplete(signals, platform, encoder).continueWith(executor, generator);
        return result.addOnFailureListener(new NonceFailureListener(this));
    }

    /**
     * Each text value is URL-encoded and null becomes "", while the booleans go through
     * PalSampler.toFlag. For example, the frameworks {"7","2"} sort and join to "2,7", which
     * Uri.encode writes as "2%2C7".
     */
    static MapBuilder requestParams(NonceParams r) {
        return new MapBuilder()
                .put("sid", text(r.getSessionId()))
                .put("description_url", text(r.getDescriptionUrl()))
                .put("ppid", text(r.getPpid()))
                .put("ptype", text(r.getPlayerType()))
                .put("pver", text(r.getPlayerVersion()))
                .put("omid_pn", text(r.getOmidPartnerName()))
                .put("omid_pv", text(r.getOmidPartnerVersion()))
                .put("omid_v", text(r.getOmidVersion()))
                .put("vpw", text(r.getVideoPlayerWidth()))
                .put("vph", text(r.getVideoPlayerHeight()))
                .put("vpa", PalSampler.toFlag(r.getWillAdAutoPlay()))
                .put("vpmute", PalSampler.toFlag(r.getWillAdPlayMuted()))
                .put("vconp", PalSampler.toFlag(r.getContinuousPlayback()))
                .put("icons", PalSampler.toFlag(r.getIconsSupported()))
                .put("skip", PalSampler.toFlag(r.getSkippablesSupported()))
                .put("api", text(String.join(",", new TreeSet<>(r.getSupportedApiFrameworks()))));
    }

    static String text(Object value) {
        // For example, 640 gives "640" and "a b" gives "a%20b".
        return value == null ? "" : Uri.encode(value.toString());
    }

    /** The ads cookie id of this install, made once and kept. */
    String cookieId() {
        // It runs on the executor. The first call stores a random UUID, and later calls read that
        // stored value back; apply() writes it asynchronously.
        SharedPreferences prefs = context.getSharedPreferences("ads_nonce", Context.MODE_PRIVATE);
        String id = prefs.getString("adsid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("adsid", id).apply();
        }
        return id;
    }

    public static Optional resultOf(Task task) {
        // isSuccessful is checked first because getResult throws on a failed task. A failed,
        // unfinished or null-result task gives an empty Optional.
        return Optional.ofNullable(task.isSuccessful() ? task.getResult() : null);
    }

    /** The activity behind the context if there is one, so signal calls can name it; else the context. */
    public static Context resolveContext(Context context) {
        // Walks the getBaseContext chain and returns the first Activity; if there is none, it
        // returns the original context rather than the innermost one.
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return c;
            }
        }
        return context;
    }
}
