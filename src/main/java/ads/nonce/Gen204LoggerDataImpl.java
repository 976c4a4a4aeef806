/*
 * Immutable Gen204LoggerData implementation with three strings that are compared and hashed by
 * value.
 */
package ads.nonce;

/**
 * Value holder for the data sent with each ping, compared by value.
 */
public final class Gen204LoggerDataImpl extends Gen204LoggerData {

  public final String palVersion;

  public final String sdkVersion;

  public final String correlator;

  public Gen204LoggerDataImpl(String palVersion, String sdkVersion, String correlator) {
    this.palVersion = palVersion;
    this.sdkVersion = sdkVersion;
    this.correlator = correlator;
  }

  @Override
  public final String getCorrelator() {
    return correlator;
  }

  @Override
  public final String getPalVersion() {
    return palVersion;
  }

  @Override
  public final String getSdkVersion() {
    return sdkVersion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any Gen204LoggerData, read through its getters, not only this class.
    if (o instanceof Gen204LoggerData) {
      Gen204LoggerData that = (Gen204LoggerData) o;
      // Both equals and hashCode call methods on all three fields, so each field must be non-null
      // for them to return instead of throwing.
      if (palVersion.equals(that.getPalVersion())
          && this.sdkVersion.equals(that.getSdkVersion())
          && correlator.equals(that.getCorrelator())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // This follows the same scheme as the consent holder: XOR 1000003 into the first hash, then
    // multiply by 1000003 before XORing in each later field. Swapping two field values usually
    // changes the result, so order matters.
    return ((palVersion.hashCode() ^ 0xf4243) * 1000003 ^ sdkVersion.hashCode()) * 1000003
        ^ correlator.hashCode();
  }

  @Override
  public final String toString() {
    return "Gen204LoggerData{palVersion=" + palVersion
        + ", sdkVersion=" + sdkVersion
        + ", correlator=" + correlator
        + "}";
  }
}
