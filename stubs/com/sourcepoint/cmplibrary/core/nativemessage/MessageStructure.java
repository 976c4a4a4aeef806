/* Stand-in for the Sourcepoint CMP library's native MessageStructure (a parameter type only). */
package com.sourcepoint.cmplibrary.core.nativemessage;

public class MessageStructure {
}
