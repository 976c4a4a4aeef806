/* Stand-in for the consent SDK's ConsentAction (a parameter type only). */
package f.q.a.u;

public class d_2 {
}
