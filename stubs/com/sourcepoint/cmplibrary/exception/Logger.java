/* Stand-in for the Sourcepoint CMP library's Logger. */
package com.sourcepoint.cmplibrary.exception;

public interface Logger {
}
