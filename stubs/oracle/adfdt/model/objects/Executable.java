// Stands in for the host IDE: an executable of a page definition, a view over its element.
package oracle.adfdt.model.objects;

import java.beans.PropertyVetoException;

import org.w3c.dom.Element;

public class Executable {
  private Element mElement;
  private PageDefinition mContainer;

  public Executable() {
  }

  public Executable(Element element) {
    mElement = element;
  }

  public Element getElement() { return mElement; }
  protected void setElement(Element element) { mElement = element; }

  public String getId() { return mElement.getAttribute("id"); }

  public void setId(String id) throws PropertyVetoException {
    mElement.setAttribute("id", id);
  }

  public void setAttribute(String name, String value) {
    Xml.set(mElement, name, value);
  }

  public PageDefinition getBindingContainer() { return mContainer; }
  public void setBindingContainer(PageDefinition container) { mContainer = container; }
}
