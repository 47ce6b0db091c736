// Stands in for the host IDE: called for every new XML context.
package oracle.bali.xml.model;

public interface XmlContextSetupHook {
  void setup(XmlContext context);
}
