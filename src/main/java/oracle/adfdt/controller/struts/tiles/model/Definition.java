package oracle.adfdt.controller.struts.tiles.model;

import org.w3c.dom.Element;

/**
 * A definition element of a tiles-defs file.
 */
public class Definition {
  private final Element mElement;

  public Definition(Element element) {
    mElement = element;
  }
}
