/*
 * Abstract source of the PAL version, SDK version and correlator strings.
 */
package ads.nonce;

public abstract class Gen204LoggerData {
  public abstract String getPalVersion();

  public abstract String getSdkVersion();

  public abstract String getCorrelator();
}
