// Stand-in for the services of com.veltenor.ai.pe and ForgeService's module service, which
// command other machines and can't be reached here. It serves what a data directory holds.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * {@code GET <path>} answers {@code <dir>/<path>.json}, or {@code <dir>/<path>/<query>.json} with
 * a query string, and 404 with {@code {"kind": "not-found", "msg": …}} where the file is missing.
 * {@code POST <path>} with a PQL query answers {@code <dir>/<path>/<entity>.json}, the entity
 * being the query's leading word, and 400 with a plain-text message where there is no such file.
 */
final class ServicesStandIn implements HttpHandler {
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private static final Pattern ENTITY = Pattern.compile("^\\s*(\\w+)");
  private final Path dataDir;

  ServicesStandIn(Path dataDir) {
    this.dataDir = dataDir;
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
    if ("POST".equals(exchange.getRequestMethod())) {
      String query = MAPPER.readTree(exchange.getRequestBody()).path("query").asText();
      Matcher entity = ENTITY.matcher(query);
      Path file = dataDir.resolve(path).resolve((entity.find() ? entity.group(1) : "") + ".json");
      if (Files.isRegularFile(file)) {
        StandIns.send(exchange, 200, "application/json", Files.readAllBytes(file));
      } else {
        StandIns.send(exchange, 400, "text/plain",
            ("PQL parse error: no entity for query '" + query + "'").getBytes(StandardCharsets.UTF_8));
      }
      return;
    }
    String query = exchange.getRequestURI().getQuery();
    Path file = query == null
        ? dataDir.resolve(path + ".json") : dataDir.resolve(path).resolve(query + ".json");
    if (Files.isRegularFile(file)) {
      StandIns.send(exchange, 200, "application/json", Files.readAllBytes(file));
    } else {
      StandIns.send(exchange, 404, "application/json", MAPPER.writeValueAsBytes(
          Map.of("kind", "not-found", "msg", "Nothing is served at /" + path)));
    }
  }
}
