/* Stand-in for the Sourcepoint CMP library's remote Logger (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.exception;

import okhttp3.OkHttpClient;

public class LoggerImpl implements Logger {
    public LoggerImpl(OkHttpClient client, ErrorMessageManager errors, String url) {
    }
}
