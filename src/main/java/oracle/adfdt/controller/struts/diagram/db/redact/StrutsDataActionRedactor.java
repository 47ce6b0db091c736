/*
 * Supplies a Struts action redactor tied to StrutsDataActionNode shapes, so the inherited
 * StrutsActionRedactor logic acts on data action nodes in the given diagram view.
 */
package oracle.adfdt.controller.struts.diagram.db.redact;

import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.redact.StrutsActionRedactor;
import oracle.bm.diagrammer.AppContext;
import oracle.bm.diagrammer.DiagramView;

public class StrutsDataActionRedactor extends StrutsActionRedactor
{
   public StrutsDataActionRedactor(AppContext ac, DiagramView view)
   {
      super(ac, view);
   }

   protected Class getNodeClass()
   {
      return StrutsDataActionNode.class;
   }
}
