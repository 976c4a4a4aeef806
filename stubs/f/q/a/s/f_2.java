/* Stand-in for the consent SDK's ErrorMessageManager (a shell: no network, nothing kept). */
package f.q.a.s;

public class f_2 {
    public f_2(f.q.a.n.c campaigns, c clientInfo, b campaignType) {
    }
}
