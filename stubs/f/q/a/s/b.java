/* Stand-in for the consent SDK's CampaignType. */
package f.q.a.s;

public enum b {
    GDPR
}
