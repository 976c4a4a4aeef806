package ads.nonce;

import static ads.nonce.PalUtils.resultOf;

import f.i.b.c.k.j.bn;
import f.i.b.c.k.j.kn;
import f.i.b.c.k.j.mn;
import f.i.b.c.k.j.tn;
import f.i.b.c.o.g_2;

import java.util.Map;

/**
 * Continuation that adds four task results to one builder in a fixed order. Each result is mapped,
 * with tn.s as the fallback.
 */
public final class SignalCollectorTask implements f.i.b.c.o.a {

  public final kn builder;

  public final g_2 requesterTask;

  public final g_2 consentTask;

  public final g_2 versionTask;

  public final g_2 correlatorTask;

  public SignalCollectorTask(kn builder,
                      g_2 requesterTask,
                      g_2 consentTask,
                      g_2 versionTask,
                      g_2 correlatorTask) {
    this.builder = builder;
    this.requesterTask = requesterTask;
    this.consentTask = consentTask;
    this.versionTask = versionTask;
    this.correlatorTask = correlatorTask;
  }

  @Override
  public final Object a(g_2 task) {
    kn builder = this.builder;
    g_2 requesterTask = this.requesterTask;
    g_2 consentTask = this.consentTask;
    g_2 versionTask = this.versionTask;
    g_2 correlatorTask = this.correlatorTask;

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
