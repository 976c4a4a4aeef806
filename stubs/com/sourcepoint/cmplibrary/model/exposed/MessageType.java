/* Stand-in for the Sourcepoint CMP library's MessageType. */
package com.sourcepoint.cmplibrary.model.exposed;

public enum MessageType {
    MOBILE
}
