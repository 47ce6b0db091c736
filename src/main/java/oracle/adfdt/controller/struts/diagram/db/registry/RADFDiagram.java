/*
 * Registers the ADF variant of the Struts page flow diagram under the oxd_struts type, pairing it
 * with ADFStrutsEditor and the ADF options panel handler.
 */
package oracle.adfdt.controller.struts.diagram.db.registry;

import oracle.adfdt.controller.struts.diagram.db.ADFStrutsEditor;
import oracle.adfdt.controller.struts.diagram.registry.RDiagram;
import oracle.bm.annotation.registry.RCoreDiagramComponent;
import oracle.bm.diagrammer.registry.RDefaultDiagramComponent;

public class RADFDiagram extends RDiagram
{
   public RADFDiagram() {
      super("oxd_struts");
   }

   protected Class getEditorClass() {
      return ADFStrutsEditor.class;
   }

   protected void registerDiagramComponents() {
      // Components are registered in order: the core annotation component, the ADF page flow
      // component, then the default diagram component.
      registerDiagramComponent(new RCoreDiagramComponent());
      registerDiagramComponent(new RADFStrutsPageFlowDiagramComponent());
      registerDiagramComponent(new RDefaultDiagramComponent());
   }

   public Object getPreferencesUIForDiagram() {
      // Subclassing a diagram will typically require a corresponding subclassed UI for the Options panel
      return ADFStrutsOptionsPanel.PanelContentHandler.class;
   }

   public Object getProperty(String property) {
      // Only OpenViewAs.icon is answered here, with the web diagram image; every other property
      // comes from RDiagram.
      return "OpenViewAs.icon".equals(property)? 
         "images/webdiagram.png":
         super.getProperty(property);
   }
}
