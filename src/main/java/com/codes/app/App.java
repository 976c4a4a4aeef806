/*
 * Starts the app: on creation it publishes itself through the static field and builds the service
 * registry that other code reaches through it.
 */
package com.codes.app;

import android.app.Application;

import app.account.UserManager;
import app.core.base.services.ServiceRegistry;

public class App extends Application {

    public static App instance;

    public ServiceRegistry services;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        services = new ServiceRegistry(this);
    }

    /** The signed-in user's token; empty when signed out. */
    public String getAuthToken() {
        return UserManager.getAuthToken();
    }
}
