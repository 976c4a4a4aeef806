/* Stand-in for the Sourcepoint CMP library's internal logger. */
package com.sourcepoint.cmplibrary.exception;

public interface Logger {
}
