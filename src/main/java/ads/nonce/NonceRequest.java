/*
 * Holds the player and ad settings a nonce is built from in eighteen final fields, exposed through
 * the NonceParams getters. equals accepts any NonceParams and compares it field by field through
 * its getters. hashCode folds the same eighteen fields in the same order, so two equal
 * NonceRequest objects hash alike. Fields marked @Nullable are compared and hashed null-safely;
 * the others are dereferenced directly and must be non-null for equals and hashCode to work.
 */
package ads.nonce;

import androidx.annotation.Nullable;

import java.util.Set;

/** Holds the various states used to generate nonce. */
public final class NonceRequest extends NonceParams {
  /**
   * Null means the setting was not given; equals treats null as its own value, and hashCode hashes
   * it as 0.
   */
  @Nullable public final Boolean continuousPlayback;
  /**
   * Not null-checked anywhere in this class; equals and hashCode call methods on it directly.
   */
  public final Boolean iconsSupported;
  /**
   * NonceGenerator reads this: a null limit leaves the nonce length unchecked, otherwise a longer
   * nonce fails with error code 104.
   */
  @Nullable public final Integer nonceLengthLimit;
  /**
   * Compared with Integer.equals, so 0 and null count as different heights; the same holds for
   * width.
   */
  @Nullable public final Integer videoPlayerHeight;
  @Nullable public final Integer videoPlayerWidth;
  @Nullable public final Boolean willAdPlayMuted;
  @Nullable public final Boolean willAdAutoPlay;
  /**
   * From here to ppid, the strings get no null handling in equals or hashCode.
   */
  public final String descriptionUrl;
  public final String omidPartnerName;
  public final String omidPartnerVersion;
  public final String omidVersion;
  public final String playerType;
  public final String playerVersion;
  public final String ppid;
  /**
   * NonceGenerator reports whether this is present as psc; equality relies on the collector's own
   * equals.
   */
  @Nullable public final PlatformSignalCollector platformSignalCollector;
  public final Boolean skippablesSupported;
  /**
   * Compared with Set.equals, so only the elements count, not their order.
   */
  public final Set<String> supportedApiFrameworks;
  public final String sessionId;

  /**
   * Stores each argument as given, with no validation; the set is kept by reference, so later
   * changes the caller makes to it show through.
   */
  public NonceRequest(
      @Nullable Boolean continuousPlayback,
      Boolean iconsSupported,
      @Nullable Integer nonceLengthLimit,
      @Nullable Integer videoPlayerHeight,
      @Nullable Integer videoPlayerWidth,
      @Nullable Boolean willAdPlayMuted,
      @Nullable Boolean willAdAutoPlay,
      String descriptionUrl,
      String omidPartnerName,
      String omidPartnerVersion,
      String omidVersion,
      String playerType,
      String playerVersion,
      String ppid,
      @Nullable PlatformSignalCollector platformSignalCollector,
      Boolean skippablesSupported,
      Set<String> supportedApiFrameworks,
      String sessionId) {
    this.continuousPlayback = continuousPlayback;
    this.iconsSupported = iconsSupported;
    this.nonceLengthLimit = nonceLengthLimit;
    this.videoPlayerHeight = videoPlayerHeight;
    this.videoPlayerWidth = videoPlayerWidth;
    this.willAdPlayMuted = willAdPlayMuted;
    this.willAdAutoPlay = willAdAutoPlay;
    this.descriptionUrl = descriptionUrl;
    this.omidPartnerName = omidPartnerName;
    this.omidPartnerVersion = omidPartnerVersion;
    this.omidVersion = omidVersion;
    this.playerType = playerType;
    this.playerVersion = playerVersion;
    this.ppid = ppid;
    this.platformSignalCollector = platformSignalCollector;
    this.skippablesSupported = skippablesSupported;
    this.supportedApiFrameworks = supportedApiFrameworks;
    this.sessionId = sessionId;
  }

  @Nullable
  @Override
  public Boolean getContinuousPlayback() {
    return this.continuousPlayback;
  }

  @Override
  public Boolean getIconsSupported() {
    return this.iconsSupported;
  }

  @Nullable
  @Override
  public Integer getNonceLengthLimit() {
    return this.nonceLengthLimit;
  }

  @Nullable
  @Override
  public Integer getVideoPlayerHeight() {
    return this.videoPlayerHeight;
  }

  @Nullable
  @Override
  public Integer getVideoPlayerWidth() {
    return this.videoPlayerWidth;
  }

  @Nullable
  @Override
  public Boolean getWillAdPlayMuted() {
    return this.willAdPlayMuted;
  }

  @Nullable
  @Override
  public Boolean getWillAdAutoPlay() {
    return this.willAdAutoPlay;
  }

  @Override
  public String getDescriptionUrl() {
    return this.descriptionUrl;
  }

  @Override
  public String getOmidPartnerName() {
    return this.omidPartnerName;
  }

  @Override
  public String getOmidPartnerVersion() {
    return this.omidPartnerVersion;
  }

  @Override
  public String getOmidVersion() {
    return this.omidVersion;
  }

  @Override
  public String getPlayerType() {
    return this.playerType;
  }

  @Override
  public String getPlayerVersion() {
    return this.playerVersion;
  }

  @Override
  public String getPpid() {
    return this.ppid;
  }

  @Nullable
  @Override
  public PlatformSignalCollector getPlatformSignalCollector() {
    return platformSignalCollector;
  }

  @Override
  public Boolean getSkippablesSupported() {
    return this.skippablesSupported;
  }

  @Override
  public Set<String> getSupportedApiFrameworks() {
    return this.supportedApiFrameworks;
  }

  @Override
  public String getSessionId() {
    return this.sessionId;
  }

  @Override
  public boolean equals(Object o) {
    // The identity shortcut skips all field comparisons.
    if (o == this) {
      return true;
    } else if (o instanceof NonceParams) {
      // Any NonceParams subtype qualifies; its values are read through its getters, not its
      // fields.
      NonceParams that = (NonceParams) o;

      // A nullable field matches when both sides are null or Boolean.equals holds; for example,
      // null against FALSE is unequal.
      Boolean continuousPlayback1;
      if (this.continuousPlayback == null) {
        continuousPlayback1 = that.getContinuousPlayback() == null;
      } else {
        continuousPlayback1 = this.continuousPlayback.equals(that.getContinuousPlayback());
      }
      // Checks stop at the first mismatch; iconsSupported must be non-null at this point.
      if (!continuousPlayback1
          || !this.iconsSupported.equals(that.getIconsSupported())
          || (this.nonceLengthLimit == null
              ? !(that.getNonceLengthLimit() == null)
              : !this.nonceLengthLimit.equals(that.getNonceLengthLimit()))) {
        return false;
      }
      // Height, width, muted and autoplay repeat the same null-or-equals pattern, each returning
      // false as soon as it fails.
      boolean height;
      if (this.videoPlayerHeight == null) {
        height = that.getVideoPlayerHeight() == null;
      } else {
        height = videoPlayerHeight.equals(that.getVideoPlayerHeight());
      }
      if (!height) {
        return false;
      }
      boolean width;
      if (this.videoPlayerWidth == null) {
        width = that.getVideoPlayerWidth() == null;
      } else {
        width = videoPlayerWidth.equals(that.getVideoPlayerWidth());
      }
      if (!width) {
        return false;
      }
      Boolean playMuted;
      if (this.willAdPlayMuted == null) {
        playMuted = that.getWillAdPlayMuted() == null;
      } else {
        playMuted = willAdPlayMuted.equals(that.getWillAdPlayMuted());
      }
      if (!playMuted) {
        return false;
      }
      Boolean autoPlay;
      if (willAdAutoPlay == null) {
        autoPlay = that.getWillAdAutoPlay() == null;
      } else {
        autoPlay = willAdAutoPlay.equals(that.getWillAdAutoPlay());
      }
      // The required strings are compared with String.equals, so case matters: "Web" and "web"
      // differ.
      if (!autoPlay
          || (!this.descriptionUrl.equals(that.getDescriptionUrl()))
          || (!this.omidPartnerName.equals(that.getOmidPartnerName()))
          || (!this.omidPartnerVersion.equals(that.getOmidPartnerVersion()))
          || (!this.omidVersion.equals(that.getOmidVersion()))
          || (!this.playerType.equals(that.getPlayerType()))
          || (!this.playerVersion.equals(that.getPlayerVersion()))
          || (!this.ppid.equals(that.getPpid()))) {
        return false;
      }
      // A null collector matches only a null getter result.
      if (platformSignalCollector == null) {
        if (!(that.getPlatformSignalCollector() == null)) {
          return false;
        }
      } else {
        if (!(platformSignalCollector.equals(that.getPlatformSignalCollector()))) {
          return false;
        }
      }
      // These are the last three required fields; true is returned only after all eighteen fields
      // have matched.
      if (!(skippablesSupported.equals(that.getSkippablesSupported()))
          || (!supportedApiFrameworks.equals(that.getSupportedApiFrameworks()))
          || (!sessionId.equals(that.getSessionId()))) {
        return false;
      } else {
        return true;
      }
    } else {
      // Objects that are not NonceParams, including null, are never equal.
      return false;
    }
  }

  @Override
  public int hashCode() {
    // 0x000f4243 is 1000003, the same multiplier used at every step, and it seeds the fold.
    int h = 0x000f4243;
    // Each step XORs a field's hash into h and multiplies by 1000003, wrapping silently on int
    // overflow; a null field adds 0. For example, TRUE here gives (1000003 ^ 1231) * 1000003.
    h = (h ^ (continuousPlayback == null ? 0 : continuousPlayback.hashCode())) * 1000003;
    // The multiply for this step was done on the line above, so the pattern stays the same.
    h = h ^ iconsSupported.hashCode();
    h = (h * 1000003) ^ (nonceLengthLimit == null ? 0 : nonceLengthLimit.hashCode());
    h = (h * 1000003) ^ (videoPlayerHeight == null ? 0 : videoPlayerHeight.hashCode());
    h = (h * 1000003) ^ (videoPlayerWidth == null ? 0 : videoPlayerWidth.hashCode());
    h = (h * 1000003) ^ (willAdPlayMuted == null ? 0 : willAdPlayMuted.hashCode());
    h = (h * 1000003) ^ (willAdAutoPlay == null ? 0 : willAdAutoPlay.hashCode());
    h = (h * 1000003) ^ descriptionUrl.hashCode();
    h = (h * 1000003) ^ omidPartnerName.hashCode();
    h = (h * 1000003) ^ omidPartnerVersion.hashCode();
    h = (h * 1000003) ^ omidVersion.hashCode();
    h = (h * 1000003) ^ playerType.hashCode();
    h = (h * 1000003) ^ playerVersion.hashCode();
    h = (h * 1000003) ^ ppid.hashCode();
    // Uses the collector's own hashCode, matching the collector's equals used above.
    h = (h * 1000003) ^ (platformSignalCollector == null ? 0 : platformSignalCollector.hashCode());
    h = (h * 1000003) ^ skippablesSupported.hashCode();
    h = (h * 1000003) ^ supportedApiFrameworks.hashCode();
    h = (h * 1000003) ^ sessionId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // String.valueOf prints a null collector as "null", while the set below has no null guard.
    final String collectorString = String.valueOf(this.platformSignalCollector);
    final String frameworksString = this.supportedApiFrameworks.toString();
    StringBuilder builder = new StringBuilder("NonceRequest{continuousPlayback=");
    builder.append(this.continuousPlayback);
    builder.append(", iconsSupported=");
    builder.append(this.iconsSupported);
    builder.append(", nonceLengthLimit=");
    builder.append(this.nonceLengthLimit);
    builder.append(", videoPlayerHeight=");
    builder.append(this.videoPlayerHeight);
    builder.append(", videoPlayerWidth=");
    builder.append(this.videoPlayerWidth);
    builder.append(", willAdPlayMuted=");
    builder.append(this.willAdPlayMuted);
    builder.append(", willAdAutoPlay=");
    builder.append(this.willAdAutoPlay);
    // The label reads descriptionURL even though the field is descriptionUrl.
    builder.append(", descriptionURL=");
    builder.append(this.descriptionUrl);
    builder.append(", omidPartnerName=");
    builder.append(this.omidPartnerName);
    builder.append(", omidPartnerVersion=");
    builder.append(this.omidPartnerVersion);
    builder.append(", omidVersion=");
    builder.append(this.omidVersion);
    builder.append(", playerType=");
    builder.append(this.playerType);
    builder.append(", playerVersion=");
    builder.append(this.playerVersion);
    builder.append(", ppid=");
    builder.append(this.ppid);
    builder.append(", platformSignalCollector=");
    builder.append(collectorString);
    builder.append(", skippablesSupported=");
    builder.append(this.skippablesSupported);
    builder.append(", supportedApiFrameworks=");
    builder.append(frameworksString);
    builder.append(", sessionId=");
    builder.append(this.sessionId);
    builder.append("}");
    return builder.toString();
  }
}
