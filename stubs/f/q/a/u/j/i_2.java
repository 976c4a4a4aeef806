/* Stand-in for the consent SDK's MessageType. */
package f.q.a.u.j;

public enum i_2 {
    MOBILE
}
