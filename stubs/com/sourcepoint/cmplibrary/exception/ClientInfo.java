/* Stand-in for the Sourcepoint CMP library's internal client info (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.exception;

public class ClientInfo {
    public ClientInfo(String libVersion, String osVersion, String device) {
    }
}
