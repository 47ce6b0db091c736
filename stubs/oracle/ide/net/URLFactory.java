// Stands in for the host IDE: builds file URLs.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory {
  public static URL newURL(String spec) {
    try {
      return new URL(spec);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newURL(URL base, String relative) {
    String b = base.toString();
    if (b.endsWith("/") && relative.startsWith("/"))
      relative = relative.substring(1);
    else if (!b.endsWith("/") && !relative.startsWith("/"))
      b = b + "/";
    return newURL(b + relative);
  }

  // A file URL holding the plain absolute path, so that getFile() gives the path back.
  public static URL newFileURL(String path) {
    try {
      String file = new File(path).getAbsolutePath().replace(File.separatorChar, '/');
      return new URL("file", "", file.startsWith("/") ? file : "/" + file);
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static URL newDirURL(String path) {
    URL url = newFileURL(path);
    return url.toString().endsWith("/") ? url : newURL(url + "/");
  }
}
