/* Stand-in for the consent SDK's Env. */
package f.q.a.r.h.h;

public enum b {
    PROD
}
