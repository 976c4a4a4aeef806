/* Stand-in for the Sourcepoint CMP library's ConsentAction (a parameter type only). */
package com.sourcepoint.cmplibrary.model;

public class ConsentAction {
}
