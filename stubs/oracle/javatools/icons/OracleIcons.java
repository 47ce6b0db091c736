// Stands in for the host IDE: the IDE's shared icons, read from the class path by file name.
package oracle.javatools.icons;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class OracleIcons {
  // The icon of that name; null when the class path holds no such image.
  public static Icon getIcon(String name) {
    URL url = OracleIcons.class.getResource(name);
    return url != null ? new ImageIcon(url) : null;
  }
}
