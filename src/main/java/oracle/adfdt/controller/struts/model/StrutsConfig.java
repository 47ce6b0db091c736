package oracle.adfdt.controller.struts.model;

import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Element;

/**
 * The struts-config root element of a struts-config document.
 */
public class StrutsConfig {
  private final XmlModel mModel;
  private final Element mElement;

  public StrutsConfig(XmlModel model) {
    mModel = model;
    mElement = model.getDocument().getDocumentElement();
  }

  public XmlModel getModel() { return mModel; }

  /** The action mappings, added when absent. */
  public ActionMappings getActionMappings() {
    return new ActionMappings(mModel, ModelUtils.findOrAddChild(mElement, "action-mappings"));
  }

  /** The action mappings; null when absent. */
  public ActionMappings findActionMappings() {
    Element e = ModelUtils.findChild(mElement, "action-mappings", null, null);
    return e == null ? null : new ActionMappings(mModel, e);
  }

  /** The form beans, added when absent. */
  public FormBeans getFormBeans() {
    return new FormBeans(ModelUtils.findOrAddChild(mElement, "form-beans"));
  }
}
