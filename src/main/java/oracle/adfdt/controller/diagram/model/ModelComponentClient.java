package oracle.adfdt.controller.diagram.model;

/**
 * A diagram element backed by a model component.
 */
public interface ModelComponentClient {
  ModelComponent getModelComponent();
}
