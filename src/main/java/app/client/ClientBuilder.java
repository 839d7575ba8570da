/*
 * Abstract builder for API clients. Subclasses build an ApiClient from a context, a looper, client
 * settings, untyped API options, and the connected and failure callbacks.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import apiclient.ApiClient;
import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;

import billing.log.WorkRequest;

import builders.BaseBuilder;

/**
 * Base builder class for specific clients.
 */
public abstract class ClientBuilder extends BaseBuilder {

    public abstract ApiClient createClient(Context context, Looper
                                                                                 looper, WorkRequest clientSettings,
                              Object optionalApiOptions, ConnectionCallbacks connected, ConnectionFailedListener failed);

}
