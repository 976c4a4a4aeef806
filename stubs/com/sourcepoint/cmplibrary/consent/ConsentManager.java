/* Stand-in for the Sourcepoint CMP library's internal consent manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.consent;

import com.sourcepoint.cmplibrary.core.ExecutorManager;
import com.sourcepoint.cmplibrary.data.Service;
import com.sourcepoint.cmplibrary.data.local.DataStorage;
import com.sourcepoint.cmplibrary.data.network.util.Env;
import com.sourcepoint.cmplibrary.exception.Logger;

public class ConsentManager {
    public ConsentManager(Service service, ConsentManagerUtils utils, Logger logger, Env env, DataStorage storage, ExecutorManager executor, ClientEventManager events) {
    }
}
