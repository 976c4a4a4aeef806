/* Stand-in for the ad-measurement SDK's AdEvents (a field type only). */
package f.j.a.a.a.d;

public class a {
}
