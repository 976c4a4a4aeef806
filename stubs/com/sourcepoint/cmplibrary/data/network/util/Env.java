/* Stand-in for the Sourcepoint CMP library's internal environment (Env). */
package com.sourcepoint.cmplibrary.data.network.util;

public enum Env {
    PROD
}
