package ads.nonce;

import static ads.nonce.PalUtils.resultOf;

import com.google.android.gms.internal.pal.MapBuilder;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;
import java.util.Optional;

/**
 * Continuation that adds four task results to one builder in a fixed order. Each result is mapped,
 * with an empty map as the fallback.
 */
public final class SignalCollectorTask implements Continuation {

  public final MapBuilder builder;

  public final Task requesterTask;

  public final Task consentTask;

  public final Task versionTask;

  public final Task correlatorTask;

  public SignalCollectorTask(MapBuilder builder,
                      Task requesterTask,
                      Task consentTask,
                      Task versionTask,
                      Task correlatorTask) {
    this.builder = builder;
    this.requesterTask = requesterTask;
    this.consentTask = consentTask;
    this.versionTask = versionTask;
    this.correlatorTask = correlatorTask;
  }

  @Override
  public final Object then(Task task) {
    MapBuilder builder = this.builder;
    Task requesterTask = this.requesterTask;
    Task consentTask = this.consentTask;
    Task versionTask = this.versionTask;
    Task correlatorTask = this.correlatorTask;

    builder.putAll(
        (Map) resultOf(requesterTask)
            .map(RdidMapper.INSTANCE)
            .orElse(Collections.EMPTY_MAP));
    Optional requesterResult = resultOf(requesterTask);
    Optional consentResult = resultOf(consentTask);
    // If the requester result passes AdIdValidator, an empty map is added in place of the consent-derived
    // value. An absent check counts as false.
    builder.putAll(
        ((Boolean) requesterResult
            .map(AdIdValidator.INSTANCE)
            .orElse(Boolean.FALSE)).booleanValue()
            ? Collections.EMPTY_MAP
            : (Map) consentResult
                .map(PvidMapper.INSTANCE)
                .orElse(Collections.EMPTY_MAP));
    builder.putAll(
        (Map) resultOf(versionTask)
            .map(MsMapper.INSTANCE)
            .orElse(Collections.EMPTY_MAP));
    builder.putAll(
        (Map) resultOf(correlatorTask)
            .map(AdsIdMapper.INSTANCE)
            .orElse(Collections.EMPTY_MAP));

    return builder.build();
  }
}
