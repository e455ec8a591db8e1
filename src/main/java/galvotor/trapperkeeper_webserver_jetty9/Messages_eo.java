/*
 * Supplies the eo catalog for the web server module as a ResourceBundle whose two-slot static
 * table pairs one key with its header text. Lookup compares a key only against slot 0 and returns
 * slot 1 on a match. Otherwise it returns null, and getKeys yields the non-null even-slot keys.
 */
package galvotor.trapperkeeper_webserver_jetty9;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages_eo extends ResourceBundle {
  private static final String[] table;
  
  static {
    String[] t = new String[2];
    t[0] = "";
    t[1] = "Project-Id-Version: galvotor.trapperkeeper_webserver_jetty9 \nReport-Msgid-Bugs-To: i18n@maintainers.example\nPO-Revision-Date: \nLast-Translator: Automatically generated\nLanguage-Team: none\nLanguage: eo\nMIME-Version: 1.0\nContent-Type: text/plain; charset=UTF-8\nContent-Transfer-Encoding: 8bit\nPlural-Forms: nplurals=2; plural=(n != 1);\n";
    table = t;
  }
  
  public Object handleGetObject(final String key) throws MissingResourceException {
    // A null key throws NullPointerException here from hashCode, before the table is read.
    int found = (key.hashCode() & 0x7fffffff) % 1;
    if (table[(found = found << 1)] != null) {
      if (key.equals(table[found])) return table[++found];
    }
    return null;
  }
  
  public Enumeration getKeys() {
    return new Enumeration() {
        // Between calls, idx holds the slot of the next key to return, or 2 once no key remains,
        // which is what hasMoreElements tests.
        private int idx = 0;
        
        {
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
  
  /**
   * parent is the inherited ResourceBundle field, which getBundle fills when it chains locale
   * bundles.
   */
  public ResourceBundle getParent() {
    return parent;
  }
}
