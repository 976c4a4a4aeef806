/* Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (renamed e.x.b.k_2). */
package e.x.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class k_2 extends DefaultItemAnimator {
}
