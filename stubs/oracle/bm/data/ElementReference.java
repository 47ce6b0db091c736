// Stands in for the host IDE: a typed reference to a model element, resolved through an application context.
package oracle.bm.data;

import java.util.Objects;

import oracle.bm.diagrammer.AppContext;

public class ElementReference {
  private final Object mId;
  private final String mType;

  protected ElementReference(Object id, String type) {
    mId = id;
    mType = type;
  }

  public static ElementReference createElementReference(Object id, String type) {
    return new ElementReference(id, type);
  }

  public String getType() { return mType; }
  public Object getReferenceID() { return mId; }

  // The element this refers to; the context resolves it, without one the id is the element.
  public Object getElementReferenced(AppContext context) {
    return context == null ? mId : context.resolveElement(this);
  }

  public boolean equals(Object o) {
    if (!(o instanceof ElementReference))
      return false;
    ElementReference other = (ElementReference)o;
    return Objects.equals(mId, other.mId) && Objects.equals(mType, other.mType);
  }

  public int hashCode() {
    return Objects.hash(mId, mType);
  }
}
