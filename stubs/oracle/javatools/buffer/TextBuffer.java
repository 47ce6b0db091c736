// Stands in for the host IDE: the text of a document.
package oracle.javatools.buffer;

public class TextBuffer {
  private String mText;

  public TextBuffer(String text) {
    mText = text;
  }

  public int getLength() { return mText.length(); }
  public String getString(int start, int length) { return mText.substring(start, start + length); }
  public void setText(String text) { mText = text; }
}
