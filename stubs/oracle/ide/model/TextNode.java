// Stands in for the host IDE: a node whose file is read into a text buffer and written back on save.
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.javatools.buffer.TextBuffer;

public class TextNode extends Node {
  private TextBuffer mBuffer;

  public TextNode() {
  }

  public TextNode(URL url) {
    super(url);
  }

  public TextBuffer acquireTextBuffer() {
    if (mBuffer == null) {
      mBuffer = new TextBuffer(readFile());
    }
    return mBuffer;
  }

  public void releaseTextBuffer() {
  }

  public void save() throws IOException {
    if (mBuffer != null) {
      Files.write(getFile().toPath(), mBuffer.getString(0, mBuffer.getLength()).getBytes(StandardCharsets.UTF_8));
    }
  }

  public File getFile() {
    return new File(getURL().getFile());
  }

  protected String readFile() {
    try {
      return getFile().exists() ? new String(Files.readAllBytes(getFile().toPath()), StandardCharsets.UTF_8) : "";
    } catch (IOException e) {
      return "";
    }
  }
}
