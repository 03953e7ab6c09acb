/*
 * Holds one ApiClient in a final field set only by the constructor.
 */
package app.signal.adapter;

import api.ApiClient;

public final class ClientHolder {

  public final ApiClient client;

  public ClientHolder(ApiClient client) {
    this.client = client;
  }
}
