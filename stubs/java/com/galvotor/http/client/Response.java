// Stand-in for the outside library com.galvotor.http.client, which no registry serves here.
package com.galvotor.http.client;

import java.io.InputStream;

/**
 * An HTTP answer: its status and its body, an {@link InputStream} the caller reads and closes.
 */
public class Response {
  private final int status;
  private final InputStream body;

  Response(int status, InputStream body) {
    this.status = status;
    this.body = body;
  }

  public int getStatus() {
    return status;
  }

  public Object getBody() {
    return body;
  }
}
