/*
 * Extends the Struts page flow component so that ADF diagrams also know the data action and data
 * forward action shapes and handle method drops with a DataControlDropHandler.
 */
package oracle.adfdt.controller.struts.diagram.db.registry;

import oracle.adfdt.controller.struts.diagram.db.DataControlDropHandler;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsPageFlowDiagramComponent;

public class RADFStrutsPageFlowDiagramComponent extends RStrutsPageFlowDiagramComponent
{
   public void registerElements()
   {
      super.registerElements();        
      // Inherited elements are registered first, then the two ADF data action shapes.
      registerShape("StrutsDataAction", RStrutsDataActionNode.class, true);
      registerShape("StrutsDataForwardAction", RStrutsDataForwardActionNode.class, true);
   }

   protected void registerDropHandlers()
   {
      super.registerDropHandlers();
      // Added under the method drop handler key after the inherited handlers are in place.
      registerDropHandler(s_METHOD_DROP_HANDLER, new DataControlDropHandler());
   }

   public Object getPreferencesUIForDiagram()
   {
      return ADFStrutsOptionsPanel.PanelContentHandler.class;
   }

   // CONSTANTS
   public static final String s_METHOD_DROP_HANDLER = "oracle.adfdt.controller.struts.diagram.resolve.MethodDropHandler";
}
