/*
 * Abstract source of three Boolean flags, reported as cts, idc and ctc.
 */
package ads.nonce;

public abstract class BooleanSignals {
  public abstract Boolean getCtsEnabled();

  public abstract Boolean getIdcEnabled();

  public abstract Boolean getCtcEnabled();
}
