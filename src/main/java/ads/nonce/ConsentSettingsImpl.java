/*
 * Immutable ConsentSettings implementation holding three Boolean flags, with equals, hashCode and
 * toString all derived from those three values.
 */
package ads.nonce;

/**
 * Value holder for the consent flags, compared by value. Only the cookie flag may be null.
 */
public final class ConsentSettingsImpl extends ConsentSettings {

  public final Boolean enableCookiesFor3pServerSideAdInsertion;

  public final Boolean allowStorage;

  public final Boolean directedForChildOrUnknownAge;

  public ConsentSettingsImpl(
      Boolean enableCookiesFor3pServerSideAdInsertion,
      Boolean allowStorage,
      Boolean directedForChildOrUnknownAge) {
    this.enableCookiesFor3pServerSideAdInsertion = enableCookiesFor3pServerSideAdInsertion;
    this.allowStorage = allowStorage;
    this.directedForChildOrUnknownAge = directedForChildOrUnknownAge;
  }

  @Override
  public final Boolean getAllowStorage() {
    return allowStorage;
  }

  @Override
  public final Boolean getDirectedForChildOrUnknownAge() {
    return directedForChildOrUnknownAge;
  }

  @Override
  public final Boolean getEnableCookiesFor3pServerSideAdInsertion() {
    return enableCookiesFor3pServerSideAdInsertion;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ConsentSettings can be equal to this one, not only this class, because the other side is
    // read through its getters.
    if (o instanceof ConsentSettings) {
      ConsentSettings that = (ConsentSettings) o;
      Boolean enableCookies = this.enableCookiesFor3pServerSideAdInsertion;
      // The cookie flag is compared null-safely, so two nulls match; the other two flags are
      // compared by calling equals on this instance's values.
      if ((enableCookies == null
              ? that.getEnableCookiesFor3pServerSideAdInsertion() == null
              : enableCookies.equals(that.getEnableCookiesFor3pServerSideAdInsertion()))
          && allowStorage.equals(that.getAllowStorage())
          && directedForChildOrUnknownAge.equals(that.getDirectedForChildOrUnknownAge())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    Boolean enableCookies = this.enableCookiesFor3pServerSideAdInsertion;
    // The running hash starts as the cookie flag's hash, or 0 when it is null, XORed with 0xf4243
    // (1000003); it is then multiplied by 1000003 before each further flag's hash is XORed in.
    // With a null cookie flag the first term is 0 ^ 1000003 = 1000003. The int multiplications
    // overflow and wrap, which is harmless for a hash.
    return (((enableCookies == null ? 0 : enableCookies.hashCode()) ^ 0xf4243) * 1000003
            ^ allowStorage.hashCode()) * 1000003
        ^ directedForChildOrUnknownAge.hashCode();
  }

  @Override
  public final String toString() {
    // Null flags print as "null" through string concatenation.
    return "ConsentSettings{enableCookiesFor3pServerSideAdInsertion="
        + enableCookiesFor3pServerSideAdInsertion
        + ", allowStorage=" + allowStorage
        + ", directedForChildOrUnknownAge=" + directedForChildOrUnknownAge
        + "}";
  }
}
