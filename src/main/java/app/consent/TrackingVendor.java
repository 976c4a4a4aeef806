/*
 * Fixed set of tracking vendors, each paired with a lowercase string held in key.
 */
package app.consent;

public enum TrackingVendor {
  APPSFLYER("appsflyer"),
  BRIGHTDATA("brightdata"),
  COMSCORE("comscore"),
  DATAZOOM("datazoom"),
  FACEBOOK("facebook"),
  KOCHAVA("kochava"),
  TUNE("tune");

  public final String key;

  TrackingVendor(String key) {
    this.key = key;
  }
}
