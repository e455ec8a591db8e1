/*
 * Loads two message bundles by base name and locale through ResourceBundle.getBundle and checks
 * the header each keeps under the empty key.
 */
package galvotor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class MessagesBundleTest {

  @Test
  void englishMetricsBundleHoldsItsHeader() {
    ResourceBundle bundle =
        ResourceBundle.getBundle("galvotor.trapperkeeper_metrics.Messages", Locale.ENGLISH);
    assertTrue(bundle.getString("").startsWith("Project-Id-Version: galvotor.trapperkeeper_metrics"));
    // The English bundle must hold the header key alone, so any added message fails this.
    assertEquals(List.of(""), Collections.list(bundle.getKeys()));
  }

  @Test
  void esperantoWebserverBundleHoldsItsHeader() {
    ResourceBundle bundle = ResourceBundle.getBundle(
        "galvotor.trapperkeeper_webserver_jetty9.Messages", Locale.forLanguageTag("eo"));
    // The trailing newline makes the match end exactly at eo.
    assertTrue(bundle.getString("").contains("Language: eo\n"));
    assertFalse(bundle.containsKey("missing"));
  }
}
