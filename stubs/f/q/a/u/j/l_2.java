/* Stand-in for the consent SDK's SPConsents: the GDPR part with its consent (TC string and vendor grants). */
package f.q.a.u.j;

import java.util.Map;

public class l_2 {
    public final Gdpr a_4;

    public l_2(Gdpr gdpr) {
        a_4 = gdpr;
    }

    public static class Gdpr {
        public final Consent a_4;

        public Gdpr(Consent consent) {
            a_4 = consent;
        }
    }

    public static class Consent {
        private final String tcString;
        private final Map<String, g_2> grants;

        public Consent(String tcString, Map<String, g_2> grants) {
            this.tcString = tcString;
            this.grants = grants;
        }

        public String a() {
            return tcString;
        }

        public Map<String, g_2> b() {
            return grants;
        }
    }
}
