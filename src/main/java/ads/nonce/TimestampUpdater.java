package ads.nonce;

import f.i.b.c.o.g_2;

public final class TimestampUpdater implements f.i.b.c.o.c {

  public final PalUtils owner;

  public TimestampUpdater(PalUtils owner) {
    this.owner = owner;
  }

  /**
   * Records the completion time whatever the task's outcome. The task itself is ignored.
   */
  @Override
  public final void a(g_2 unusedTask) {
    PalUtils owner = this.owner;
    owner.serviceEndTime = System.currentTimeMillis();
  }
}
