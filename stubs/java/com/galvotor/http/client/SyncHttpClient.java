// Stand-in for the outside library com.galvotor.http.client, which no registry serves here.
package com.galvotor.http.client;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * A synchronous client that sends real requests through the JDK's {@link HttpClient}.
 */
public class SyncHttpClient implements Closeable {
  private final HttpClient client = HttpClient.newHttpClient();

  SyncHttpClient(ClientOptions options) {}

  public Response get(RequestOptions options) {
    return send(request(options).GET());
  }

  public Response post(RequestOptions options) {
    String body = options.getBody() == null ? "" : options.getBody();
    return send(request(options).POST(HttpRequest.BodyPublishers.ofString(body)));
  }

  private HttpRequest.Builder request(RequestOptions options) {
    HttpRequest.Builder builder = HttpRequest.newBuilder(options.getUri());
    options.getHeaders().forEach((name, value) -> {
      if (value != null) {
        builder.header(name, value.toString());
      }
    });
    return builder;
  }

  private Response send(HttpRequest.Builder builder) {
    try {
      HttpResponse<InputStream> response =
          client.send(builder.build(), HttpResponse.BodyHandlers.ofInputStream());
      return new Response(response.statusCode(), response.body());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void close() throws IOException {}
}
