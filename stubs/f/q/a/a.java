/* Stand-in for the consent SDK's NativeMessageController (a parameter type only). */
package f.q.a;

public interface a {
}
