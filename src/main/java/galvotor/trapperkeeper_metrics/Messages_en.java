/*
 * Serves a one-entry message catalog as a ResourceBundle. The static table stores each key at an
 * even slot and its text in the following odd slot. Lookups hash straight to a slot pair, and key
 * enumeration walks the even slots. A null lookup result lets ResourceBundle try the parent
 * bundle.
 */
package galvotor.trapperkeeper_metrics;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_en extends ResourceBundle {
  private static final String[] table;
  
  static {
    String[] t = new String[2];
    t[0] = "";
    t[1] = "Project-Id-Version: galvotor.trapperkeeper_metrics \nReport-Msgid-Bugs-To: i18n@maintainers.example\nPO-Revision-Date: YEAR-MO-DA HO:MI+ZONE\nLast-Translator: FULL NAME <EMAIL@ADDRESS>\nLanguage-Team: LANGUAGE <LL@li.org>\nLanguage: \nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\n";
    table = t;
  }
  
  public Object handleGetObject(final String key) throws MissingResourceException {
    // The modulus of 1 sends every hash to pair 0. For example, a hashCode of 12345 stays 12345
    // after the mask, becomes 0 modulo 1, and stays 0 when doubled.
    int found = (key.hashCode() & 0x7fffffff) % 1;
    if (table[(found = found << 1)] != null) {
      if (key.equals(table[found])) return table[++found];
    }
    return null;
  }
  
  public Enumeration getKeys() {
    return new Enumeration() {
        private int idx = 0;
        
        {
          // Skips pairs whose key slot is null, so idx rests on a real key or on 2.
          while (idx < 2) {
            if (table[idx] != null) break;
            idx += 2;
          }
        }
        
        public boolean hasMoreElements() {
          if (idx < 2) return true;
          return false;
        }
        
        public Object nextElement() {
          Object key = table[idx];
          idx += 2;
          while (idx < 2) {
            if (table[idx] != null) break;
            idx += 2;
          }
          return key;
        }
      };
  };
  
  public ResourceBundle getParent() {
    return parent;
  }
}
