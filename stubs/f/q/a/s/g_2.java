/* Stand-in for the consent SDK's Logger. */
package f.q.a.s;

public interface g_2 {
}
