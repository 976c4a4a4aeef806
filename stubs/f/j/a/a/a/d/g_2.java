/* Stand-in for the ad-measurement SDK's FriendlyObstructionPurpose. */
package f.j.a.a.a.d;

public enum g_2 {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
