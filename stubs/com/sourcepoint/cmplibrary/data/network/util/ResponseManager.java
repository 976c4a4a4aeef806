/* Stand-in for the Sourcepoint CMP library's internal response manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data.network.util;

import com.sourcepoint.cmplibrary.data.network.converter.JsonConverter;
import com.sourcepoint.cmplibrary.exception.Logger;

public class ResponseManager {
    public ResponseManager(JsonConverter json, Logger logger) {
    }
}
