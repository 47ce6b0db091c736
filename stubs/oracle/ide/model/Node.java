// Stands in for the host IDE: a document of the IDE, known by its URL.
package oracle.ide.model;

import java.io.IOException;
import java.net.URL;

public class Node {
  private URL mURL;

  public Node() {
  }

  public Node(URL url) {
    mURL = url;
  }

  public URL getURL() { return mURL; }
  public void setURL(URL url) { mURL = url; }

  public void save() throws IOException {
  }

  public String toString() { return String.valueOf(mURL); }
}
