// Stands in for the host IDE: the sections of the IDE's menus.
package oracle.ide.controller;

public interface MenuConstants {
  float SECTION_NAVIGATE_CTXT_MENU = 1.0f;
}
