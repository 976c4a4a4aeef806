/* Stand-in for the ad-measurement SDK's FriendlyObstructionPurpose (a parameter type only). */
package f.j.a.a.a.d;

public enum g_2 {
}
