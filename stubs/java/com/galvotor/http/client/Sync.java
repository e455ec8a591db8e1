// Stand-in for the outside library com.galvotor.http.client, which no registry serves here.
package com.galvotor.http.client;

/**
 * Factory of synchronous clients.
 */
public final class Sync {
  private Sync() {}

  public static SyncHttpClient createClient(ClientOptions options) {
    return new SyncHttpClient(options);
  }
}
