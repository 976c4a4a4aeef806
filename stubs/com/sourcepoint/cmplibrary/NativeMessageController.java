/* Stand-in for the Sourcepoint CMP library's NativeMessageController (a parameter type only). */
package com.sourcepoint.cmplibrary;

public interface NativeMessageController {
}
