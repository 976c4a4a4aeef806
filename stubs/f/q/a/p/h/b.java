/* Stand-in for the consent SDK's native MessageStructure (a parameter type only). */
package f.q.a.p.h;

public class b {
}
