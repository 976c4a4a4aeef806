/* Stand-in for the consent SDK's SpCampaign (campaign type and targeting parameters). */
package f.q.a.u.j;

import java.util.List;

public class n_2 {
    public n_2(f.q.a.s.b type, List<?> targeting) {
    }
}
