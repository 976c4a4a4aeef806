/* Stand-in for the Sourcepoint CMP library's internal client event manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.consent;

import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.core.ExecutorManager;
import com.sourcepoint.cmplibrary.exception.Logger;

public class ClientEventManager {
    public ClientEventManager(Logger logger, ExecutorManager executor, SpClient client, ConsentManagerUtils utils) {
    }
}
