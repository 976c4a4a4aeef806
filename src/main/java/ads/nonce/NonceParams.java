/*
 * Abstract getters that describe the player and the ad slot for one nonce request. PalUtils turns
 * most of them into URL-encoded request parameters, asks the platform collector for extra signals,
 * and hands the whole object to NonceGenerator.
 */
package ads.nonce;

import java.util.Set;

/** What an ad request tells the loader about the player and the ad slot. */
public abstract class NonceParams {
    public abstract Boolean getContinuousPlayback();

    public abstract Boolean getIconsSupported();

    public abstract Integer getNonceLengthLimit();

    public abstract Integer getVideoPlayerHeight();

    public abstract Integer getVideoPlayerWidth();

    public abstract Boolean getWillAdPlayMuted();

    public abstract Boolean getWillAdAutoPlay();

    public abstract String getDescriptionUrl();

    public abstract String getOmidPartnerName();

    public abstract String getOmidPartnerVersion();

    public abstract String getOmidVersion();

    public abstract String getPlayerType();

    public abstract String getPlayerVersion();

    public abstract String getPpid();

    /**
     * When this returns null, loadNonceManager uses an empty map instead of collector signals.
     */
    public abstract PlatformSignalCollector getPlatformSignalCollector();

    public abstract Boolean getSkippablesSupported();

    /**
     * Must not return null: requestParams copies it into a TreeSet, which sorts it before joining.
     */
    public abstract Set<String> getSupportedApiFrameworks();

    /**
     * Goes out as "sid" and is also passed to NonceGenerator on its own.
     */
    public abstract String getSessionId();
}
