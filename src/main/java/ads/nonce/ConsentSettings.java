package ads.nonce;

/** The user's consent choices that decide which device ids may go into a nonce. */
public abstract class ConsentSettings {
    public abstract Boolean getAllowStorage();

    public abstract Boolean getDirectedForChildOrUnknownAge();

    public abstract Boolean getEnableCookiesFor3pServerSideAdInsertion();
}
