/* Stand-in for the Sourcepoint CMP library's internal URL manager singleton (no network here). */
package com.sourcepoint.cmplibrary.data.network.util;

public class HttpUrlManagerSingleton {
    public static final HttpUrlManagerSingleton INSTANCE = new HttpUrlManagerSingleton();
}
