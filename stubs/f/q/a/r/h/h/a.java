/* Stand-in for the consent SDK's CampaignsEnv. */
package f.q.a.r.h.h;

public enum a {
    PUBLIC
}
