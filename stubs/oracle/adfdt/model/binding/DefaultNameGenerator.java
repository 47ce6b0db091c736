// Stands in for the host IDE: makes binding ids that are unique in a page definition.
package oracle.adfdt.model.binding;

import oracle.adfdt.model.objects.PageDefinition;

public class DefaultNameGenerator {
  // base, or base1, base2... the first id no binding or executable of the page definition holds.
  public String generateBindingId(PageDefinition pageDef, Object binding, String base) {
    String id = base;
    for (int i = 1; pageDef.isIdUsed(id); i++)
      id = base + i;
    return id;
  }
}
