/*
 * Two requester kinds whose toString returns their label; for example, MOBILE prints
 * requester_type_11.
 */
package ads.nonce;

public enum
RequesterType {

  GTV("requester_type_10"),

  MOBILE("requester_type_11");

  public final String label;

  RequesterType(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return label;
  }
}
