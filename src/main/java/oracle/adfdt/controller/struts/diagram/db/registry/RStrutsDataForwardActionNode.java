/*
 * Reuses the data action shape descriptor for the StrutsDataForwardAction type, swapping in the
 * forward action shape, model component and data page icon, while popup items, redactor and drop
 * handling are inherited.
 */
package oracle.adfdt.controller.struts.diagram.db.registry;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.diagram.db.model.StrutsDataForwardAction;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataForwardActionNode;
import oracle.bm.data.ElementReference;
import oracle.bm.diagrammer.shape.DiagramNode;

public class RStrutsDataForwardActionNode extends RStrutsDataActionNode
{
   public RStrutsDataForwardActionNode() {
      // Passes the shape class and type name to the two-argument parent constructor.
      super(StrutsDataForwardActionNode.class, "StrutsDataForwardAction");
   }

   protected DiagramNode createShape(ElementReference elemRef) {
      return new StrutsDataForwardActionNode(elemRef);
   }

   protected ModelComponent newModelComponent() {
      return new StrutsDataForwardAction();
   }

   protected String getSPImageLocation() {
      return "/oracle/adfdt/controller/struts/addin/images/data-page.png"; // NOI18N
   }
}
