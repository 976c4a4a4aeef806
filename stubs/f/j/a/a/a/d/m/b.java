/* Stand-in for the ad-measurement SDK's MediaEvents (a field type only). */
package f.j.a.a.a.d.m;

public class b {
}
