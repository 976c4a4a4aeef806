/* Stand-in for the Sourcepoint CMP library's internal remote logger (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.exception;

import okhttp3.OkHttpClient;

public class LoggerImpl implements Logger {
    public LoggerImpl(OkHttpClient client, ErrorMessageManager errors, String url) {
    }
}
