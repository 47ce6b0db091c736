// Stands in for the host IDE: a resource bundle whose entries are an array read by index.
package oracle.ide.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class ArrayResourceBundle extends ResourceBundle {
  protected abstract Object[] getContents();

  public Object getObjectImpl(int index) {
    return getContents()[index];
  }

  public String getStringImpl(int index) {
    return (String)getObjectImpl(index);
  }

  // A character entry, or the first character of a string entry.
  public char getCharImpl(int index) {
    Object o = getObjectImpl(index);
    return o instanceof Character ? ((Character)o).charValue() : ((String)o).charAt(0);
  }

  public Integer getIntegerImpl(int index) {
    Object o = getObjectImpl(index);
    return o instanceof Integer ? (Integer)o : Integer.valueOf(o.toString());
  }

  // The key of an entry is its index.
  protected Object handleGetObject(String key) {
    try {
      int index = Integer.parseInt(key);
      Object[] contents = getContents();
      return index >= 0 && index < contents.length ? contents[index] : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  public Enumeration<String> getKeys() {
    Vector<String> keys = new Vector<String>();
    for (int i = 0; i < getContents().length; i++)
      keys.add(String.valueOf(i));
    return keys.elements();
  }
}
