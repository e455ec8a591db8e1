// Stand-ins for the outside servers this library talks to, which can't be reached here: the
// OpenAI-style chat API and the services of com.veltenor.ai.pe, served on one local port.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;

/**
 * Serves the chat stand-in under {@code /v1} and the services stand-in under every other path,
 * each service with its own prefix ({@code /console}, {@code /server}, {@code /orchestrator},
 * {@code /puppetdb}, {@code /codemanager}, {@code /forge}).
 */
public final class StandIns {
  private final HttpServer server;
  private final ChatApiStandIn chat = new ChatApiStandIn();

  private StandIns(HttpServer server, Path dataDir) {
    this.server = server;
    server.createContext("/v1/chat/completions", chat);
    server.createContext("/", new ServicesStandIn(dataDir));
  }

  /**
   * Starts both stand-ins on localhost; port 0 takes a free one.
   */
  public static StandIns start(int port, Path dataDir) throws IOException {
    HttpServer server =
        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    StandIns standIns = new StandIns(server, dataDir);
    server.start();
    return standIns;
  }

  /**
   * The base URL of a path on this server, e.g. {@code url("/v1")}.
   */
  public String url(String path) {
    return "http://localhost:" + server.getAddress().getPort() + path;
  }

  public ChatApiStandIn chat() {
    return chat;
  }

  public void stop() {
    server.stop(0);
  }

  static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  /**
   * Usage: {@code StandIns [port] [data directory]}; defaults 8089 and stubs/data.
   */
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
    Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/data");
    StandIns standIns = start(port, dataDir);
    System.out.println("Chat API stand-in: " + standIns.url("/v1"));
    System.out.println("Services stand-in: " + standIns.url("/<service>") + " from " + dataDir);
  }
}
