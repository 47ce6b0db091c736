package oracle.adfdt.controller.struts.diagram.model;

/**
 * A page-flow component that stands for a page.
 */
public interface IStrutsPage {
  /** True when the page is a tiles definition rather than a file. */
  boolean isTilesDefinition();
}
