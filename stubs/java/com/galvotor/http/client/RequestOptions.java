// Stand-in for the outside library com.galvotor.http.client, which no registry serves here.
package com.galvotor.http.client;

import java.net.URI;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * One request: where it goes, the headers it carries and its body.
 */
@Getter
public class RequestOptions {
  private final URI uri;
  @Setter private Map<String, Object> headers = Map.of();
  @Setter private String body;

  public RequestOptions(URI uri) {
    this.uri = uri;
  }
}
