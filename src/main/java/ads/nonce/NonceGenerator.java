/*
 * Merges the base and platform parameters, joins the non-empty ones as key=value pairs with "&",
 * and Base64-encodes the UTF-8 bytes into the nonce. It must run only after baseParamsTask and
 * encoderTask have completed, because it reads their results directly. If the request's length
 * limit is exceeded, it throws. If the config's sampler picked this session, it pings a timing and
 * feature report with logger id "1". The result handed to the task chain is a new NonceLoader that
 * holds the nonce.
 */
package ads.nonce;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.ads.interactivemedia.pal.NonceLoaderException;
import com.google.android.gms.internal.pal.MapBuilder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executors;

/** Builds the nonce from the collected signals and reports sampled timings. */
public final class NonceGenerator implements Continuation {

    /**
     * On the same clock as System.currentTimeMillis and config.initTime; the difference between
     * the two is reported as nonreq.
     */
    public final long startTimeMillis;
    public final MapBuilder params;
    public final Task platformSignalsTask;
    public final String sessionId;
    public final PalUtils config;
    public final NonceParams requestInfo;
    public final Task baseParamsTask;
    public final Task encoderTask;

    /**
     * The task argument is not read; results come from the stored tasks. A failed baseParamsTask
     * or an empty encoder Optional makes this throw.
     */
    @Override
    public final Object then(Task task) throws NonceLoaderException {
        // Base parameters go in before the platform ones.
        params.putAll((Map) baseParamsTask.getResult());
        // A failed platform task is skipped, so the nonce is built from the base parameters alone.
        if (platformSignalsTask.isSuccessful()) {
            params.putAll((Map) platformSignalsTask.getResult());
        }

        Base64.Encoder encoder = (Base64.Encoder) ((Optional) encoderTask.getResult()).get();
        Map paramMap = params.build();
        StringBuilder query = new StringBuilder();
        Iterator iterator = paramMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Entries with null or empty values are dropped: {a=1, b=, c=x} gives a=1&c=x, with
            // "&" placed only between kept entries.
            if (entry.getValue() != null && ((String) entry.getValue()).length() != 0) {
                if (query.length() > 0) {
                    query.append("&");
                }

                query.append((String) entry.getKey());
                query.append("=");
                query.append((String) entry.getValue());
            }
        }

        String nonce = encoder.encodeToString(query.toString().getBytes(StandardCharsets.UTF_8));
        Integer lengthLimit = requestInfo.getNonceLengthLimit();
        // A null limit means no check; a limit of 100 accepts a 100-character nonce and rejects
        // 101 characters with error code 104.
        if (lengthLimit != null && nonce.length() > lengthLimit.intValue()) {
            Log.e("NonceGenerator", "Nonce length limit crossed.");
            throw NonceLoaderException.create(104);
        }

        AsscsLogger logger = new AsscsLogger(config.urlBuilder, sessionId);
        int nonceLength = nonce.length();
        // All delays are measured from config.initTime: with initTime 1000, start 1200 and now
        // 1500, nonreq is 200 and nonload is 500.
        long requestDelay = startTimeMillis - config.initTime;
        long currentTimeMillis = System.currentTimeMillis();
        long initTime = config.initTime;
        long loadDelay = currentTimeMillis - initTime;
        long serviceEndDelay = config.serviceEndTime - initTime;
        PalSampler sampler = config.sampler;
        BooleanSignals signals = config.booleanSignals;
        boolean tvDevice = config.tvDevice;
        // Only sampled sessions report; loaderinit and srvcstrt are always sent as 0.
        if (sampler.sampled) {
            MapBuilder report = new MapBuilder();
            report.put("denom", String.valueOf(sampler.sampleDenominator));
            report.put("loaderinit", String.valueOf(0L));
            report.put("nonreq", String.valueOf(requestDelay));
            report.put("nonload", String.valueOf(loadDelay));
            report.put("srvcstrt", String.valueOf(0L));
            report.put("srvcend", String.valueOf(serviceEndDelay));
            report.put("length", String.valueOf(nonceLength));
            report.put("cts", PalSampler.toFlag(signals.getCtsEnabled()));
            report.put("ctc", PalSampler.toFlag(signals.getCtcEnabled()));
            report.put("idc", PalSampler.toFlag(signals.getIdcEnabled()));
            report.put("tv", PalSampler.toFlag(tvDevice));
            report.put("bv", String.valueOf(Build.VERSION.SDK_INT));
            // psc is 1 when the request carried a platform signal collector.
            report.put("psc", PalSampler.toFlag(requestInfo.getPlatformSignalCollector() != null));
            sampler.urlBuilder.sendPing("pal_native", "1", report.build());
        }

        Context context = config.context;
        Task signalsTask = config.signalsTask;
        // The nonce goes to the loader. Every call creates its own single-thread
        // executor.
        return new NonceLoader(PalUtils.resolveContext(context), MainHandlerFactory.createMainHandler(), Executors.newSingleThreadExecutor(), signalsTask, logger, nonce);
    }

    public NonceGenerator(PalUtils config, MapBuilder params, Task baseParamsTask, Task platformSignalsTask, Task encoderTask, NonceParams requestInfo, String sessionId, long startTimeMillis) {
        this.config = config;
        this.params = params;
        this.baseParamsTask = baseParamsTask;
        this.platformSignalsTask = platformSignalsTask;
        this.encoderTask = encoderTask;
        this.requestInfo = requestInfo;
        this.sessionId = sessionId;
        this.startTimeMillis = startTimeMillis;
    }
}
