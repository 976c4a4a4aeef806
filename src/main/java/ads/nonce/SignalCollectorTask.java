package ads.nonce;

import static ads.nonce.PalUtils.resultOf;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import f.i.b.c.k.j.bn;
import f.i.b.c.k.j.kn;
import f.i.b.c.k.j.mn;
import f.i.b.c.k.j.tn;

import java.util.Map;

/**
 * Continuation that adds four task results to one builder in a fixed order. Each result is mapped,
 * with tn.s as the fallback.
 */
public final class SignalCollectorTask implements Continuation {

  public final kn builder;

  public final Task requesterTask;

  public final Task consentTask;

  public final Task versionTask;

  public final Task correlatorTask;

  public SignalCollectorTask(kn builder,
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
    kn builder = this.builder;
    Task requesterTask = this.requesterTask;
    Task consentTask = this.consentTask;
    Task versionTask = this.versionTask;
    Task correlatorTask = this.correlatorTask;

    builder.b(
        (Map) resultOf(requesterTask)
            .a(RdidMapper.INSTANCE)
            .c(tn.s));
    bn requesterResult = resultOf(requesterTask);
    bn consentResult = resultOf(consentTask);
    // If the requester result passes AdIdValidator, tn.s is added in place of the consent-derived
    // value. An absent check counts as false.
    builder.b(
        ((Boolean) requesterResult
            .a(AdIdValidator.INSTANCE)
            .c(Boolean.FALSE)).booleanValue()
            ? tn.s
            : (mn) consentResult
                .a(PvidMapper.INSTANCE)
                .c(tn.s));
    builder.b(
        (Map) resultOf(versionTask)
            .a(MsMapper.INSTANCE)
            .c(tn.s));
    builder.b(
        (Map) resultOf(correlatorTask)
            .a(AdsIdMapper.INSTANCE)
            .c(tn.s));

    return builder.c();
  }
}
