package app.client;

import apiclient.ApiClient;

/**
 * A client that can be connected.
 */
public interface Connection extends ApiClient {

    /**
     * Starts connecting. This is the only method added to ApiClient.
     */
    void connect();

}
