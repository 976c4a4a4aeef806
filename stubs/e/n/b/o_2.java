/* Stand-in for androidx.fragment.app.FragmentActivity (renamed e.n.b.o_2): the hosting activity. */
package e.n.b;

import android.app.Activity;

public class o_2 extends Activity {
}
