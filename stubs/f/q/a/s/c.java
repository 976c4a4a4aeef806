/* Stand-in for the consent SDK's ClientInfo (a shell: no network, nothing kept). */
package f.q.a.s;

public class c {
    public c(String libVersion, String osVersion, String device) {
    }
}
