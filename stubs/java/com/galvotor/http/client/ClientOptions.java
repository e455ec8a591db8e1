// Stand-in for the outside library com.galvotor.http.client, which no registry serves here.
package com.galvotor.http.client;

/**
 * Options a client is created with; the callers only create the default set.
 */
public class ClientOptions {
}
