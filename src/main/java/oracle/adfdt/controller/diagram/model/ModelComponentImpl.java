package oracle.adfdt.controller.diagram.model;

/**
 * The part of a model component that works on the underlying document.
 */
public interface ModelComponentImpl {
  /** Ties the impl to the component it serves. */
  void setComponent(ModelComponent component);

  /** Creates what a new component needs in the document and sets its defaults. */
  void initialize();
}
