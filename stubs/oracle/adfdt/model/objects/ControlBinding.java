// Stands in for the host IDE: a control binding of a page definition, a view over its element.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class ControlBinding {
  private final Element mElement;
  private PageDefinition mContainer;

  public ControlBinding(Element element) {
    mElement = element;
  }

  public Element getElement() { return mElement; }
  public String getId() { return mElement.getAttribute("id"); }
  public PageDefinition getBindingContainer() { return mContainer; }
  public void setBindingContainer(PageDefinition container) { mContainer = container; }
}
