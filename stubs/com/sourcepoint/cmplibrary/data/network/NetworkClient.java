/* Stand-in for the Sourcepoint CMP library's internal network client (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data.network;

import com.sourcepoint.cmplibrary.data.network.util.HttpUrlManagerSingleton;
import com.sourcepoint.cmplibrary.data.network.util.ResponseManager;
import com.sourcepoint.cmplibrary.exception.Logger;

import okhttp3.OkHttpClient;

public class NetworkClient {
    public NetworkClient(OkHttpClient client, HttpUrlManagerSingleton urls, Logger logger, ResponseManager responses) {
    }
}
