// Stands in for the host IDE: file operations on URLs.
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class URLFileSystem {
  public static void copy(URL from, URL to) throws IOException {
    Files.copy(new File(from.getFile()).toPath(), new File(to.getFile()).toPath(), StandardCopyOption.REPLACE_EXISTING);
  }

  public static boolean exists(URL url) {
    return url != null && new File(url.getFile()).exists();
  }

  // The path of url below base, without a leading slash; the whole path when it is not below.
  public static String toRelativeSpec(URL url, URL base) {
    String path = url.getFile();
    String root = base.getFile();
    if (!root.endsWith("/"))
      root = root + "/";
    return path.startsWith(root) ? path.substring(root.length()) : path;
  }
}
