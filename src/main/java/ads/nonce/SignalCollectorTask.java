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

  public final Task adIdTask;

  public final Task appSetIdTask;

  public final Task msTask;

  public final Task adsIdTask;

  public SignalCollectorTask(MapBuilder builder,
                      Task adIdTask,
                      Task appSetIdTask,
                      Task msTask,
                      Task adsIdTask) {
    this.builder = builder;
    this.adIdTask = adIdTask;
    this.appSetIdTask = appSetIdTask;
    this.msTask = msTask;
    this.adsIdTask = adsIdTask;
  }

  @Override
  public final Object then(Task task) {
    MapBuilder builder = this.builder;
    Task adIdTask = this.adIdTask;
    Task appSetIdTask = this.appSetIdTask;
    Task msTask = this.msTask;
    Task adsIdTask = this.adsIdTask;

    builder.putAll(
        (Map) resultOf(adIdTask)
            .map(RdidMapper.INSTANCE)
            .orElse(Collections.EMPTY_MAP));
    Optional adIdResult = resultOf(adIdTask);
    Optional appSetIdResult = resultOf(appSetIdTask);
    // If the ad id passes AdIdValidator, an empty map is added in place of the app set id
    // value. An absent check counts as false.
    builder.putAll(
        ((Boolean) adIdResult
            .map(AdIdValidator.INSTANCE)
            .orElse(Boolean.FALSE)).booleanValue()
            ? Collections.EMPTY_MAP
            : (Map) appSetIdResult
                .map(PvidMapper.INSTANCE)
                .orElse(Collections.EMPTY_MAP));
    builder.putAll(
        (Map) resultOf(msTask)
            .map(MsMapper.INSTANCE)
            .orElse(Collections.EMPTY_MAP));
    builder.putAll(
        (Map) resultOf(adsIdTask)
            .map(AdsIdMapper.INSTANCE)
            .orElse(Collections.EMPTY_MAP));

    return builder.build();
  }
}
