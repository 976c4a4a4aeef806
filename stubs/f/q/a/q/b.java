/* Stand-in for the consent SDK's SpConfigDataBuilder: b/c/d hold account, property number and name. */
package f.q.a.q;

import java.util.ArrayList;
import java.util.List;

public class b {
    public static final String[] h = {"accountId", "propertyId", "propertyName"};
    public final Value b = new Value();
    public final Value c = new Value();
    public final Value d = new Value();
    public f.q.a.u.g_2 e = f.q.a.u.g_2.ENGLISH;
    public final List<f.q.a.u.j.n_2> a_4 = new ArrayList<>();
    public long g = 3000;
    public f.q.a.r.h.h.a f_4 = f.q.a.r.h.h.a.PUBLIC;

    public static class Value {
        private Object value;

        public void a(Object owner, Object property, Object value) {
            this.value = value;
        }

        public Object b(Object owner, Object property) {
            return value;
        }
    }
}
