/*
 * Describes the StrutsDataAction diagram shape: it creates the StrutsDataActionNode shape and
 * StrutsDataAction model, supplies a data action redactor, an icon and a context menu with a show
 * page definition item, and acts as a drop container. canAcceptList checks whether the first
 * dragged item is a data control tree node of an accepted type. dropList repeats that check, then
 * runs a MethodDropHandler on the action's path inside an XML transaction. The diagram's drop
 * target element is set for the drop and cleared once the handler returns.
 */
package oracle.adfdt.controller.struts.diagram.db.registry;

import java.awt.Frame;
import java.awt.geom.Point2D;

import oracle.adfdt.controller.diagram.model.ModelComponent;
import oracle.adfdt.controller.struts.addin.db.MethodDropArb;
import oracle.adfdt.controller.struts.addin.db.MethodDropHandler;
import oracle.adfdt.controller.struts.addin.db.PageDefinitionUtils;
import oracle.adfdt.controller.struts.diagram.StrutsDiagram;
import oracle.adfdt.controller.struts.diagram.StrutsDiagramView;
import oracle.adfdt.controller.struts.diagram.StrutsEditor;
import oracle.adfdt.controller.struts.diagram.db.model.StrutsDataAction;
import oracle.adfdt.controller.struts.diagram.db.redact.StrutsDataActionRedactor;
import oracle.adfdt.controller.struts.diagram.db.shape.StrutsDataActionNode;
import oracle.adfdt.controller.struts.diagram.model.StrutsAction;
import oracle.adfdt.controller.struts.diagram.registry.RStrutsActionNode;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.share.TransactionToken;
import oracle.bm.data.ElementReference;
import oracle.bm.data.InfoMap;
import oracle.bm.diagrammer.DiagramElement;
import oracle.bm.diagrammer.DiagramElementContainer;
import oracle.bm.diagrammer.redact.Redactor;
import oracle.bm.diagrammer.shape.DiagramNode;
import oracle.bm.diagrammer.ui.PopupMenu;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;

public class RStrutsDataActionNode extends RStrutsActionNode
{
   public RStrutsDataActionNode()
   {
      this(StrutsDataActionNode.class, "StrutsDataAction");
   }

   public RStrutsDataActionNode(Class shape, String type)
   {
      super(shape, type);
   }

   //
   // Interface: ShapeDescriptor
   //
   public Redactor getRedactor(StrutsDiagramView view, String property, String namespace)
   {
      // The property and namespace arguments are not used; each call builds a new redactor for the
      // view's application context.
      return new StrutsDataActionRedactor(view.getDoc().getApplicationContext(), view);
   }

   //
   // Interface: DiagramElementShapeDescriptor
   //
   public void addPopupItems(DiagramElement el, ContextMenu menu, PopupMenu popMenu)
     throws Exception
   {
      super.addPopupItems(el, menu, popMenu);
      // The show page definition item follows the inherited action items.
      PageDefinitionUtils.addShowPageDefToContextMenu(menu);
   }

   protected String getSPImageLocation()
   {
      return "/oracle/adfdt/controller/struts/addin/images/data-action.png"; // NOI18N
   }


   /**
    * Only the first info map is inspected, so a mixed drag is judged by its first item alone.
    */
   public int canAcceptList(DiagramElementContainer current,
                            InfoMap[] infoMaps, boolean inRegion )
   {      
      // From the drag, so that the wrong kind of data control can't be dropped on the action:
      //   - Get the info map which represents one of the references that are being dragged.
      //   - Get the element reference out of the info map.
      //   - Make sure the element reference is of type dataControlElementRefType.
      //   - Get the element reference ID off the element reference (this will be a DataControl object).
      //   - Get the node type of the data control.
      //   - If it is one of the accepted node types return 2 (link), otherwise return 0 (reject).
      
      if( infoMaps != null && infoMaps.length > 0 )
      {
         // The elementReference property is cast without a null check, and its type must be
         // dataControlElementRefType before its ID is treated as a DataControlTreeNode.
         ElementReference reference = (ElementReference)infoMaps[0].getProperty( "elementReference" );
         if( reference.getType().equals( "dataControlElementRefType" ) ) {            
            DataControlTreeNode dcnode = (DataControlTreeNode)reference.getReferenceID();
             
            // Node types 40 and 30 are the only accepted ones; dropList checks the same pair
            // again.
            if( dcnode.getNodeType() == 40 
                || dcnode.getNodeType() == 30 ){
                return 2;
            }
         }         
      }
      
      return 0;            
   }

   public boolean dropList(Frame parent, DiagramElementContainer modelContext, DiagramElementContainer diagContext,
                           InfoMap[] infoMaps, Point2D.Float where, boolean repeat,
                           boolean isShortcutDrop, boolean isCopyActionDrop )
     throws Exception
   {
      if( ! isShortcutDrop )
      {
         // Drops are handled only on a data action shape and only when not a shortcut drop; every
         // other case returns false.
         if( modelContext instanceof StrutsDataActionNode )
         {
            StrutsDataActionNode shape = (StrutsDataActionNode)modelContext;
            StrutsDiagram diagram = (StrutsDiagram)shape.getDiagram();
            // The diagram records this shape as the current drop target while the drop runs.
            diagram.setDropTargetElement( shape );
            StrutsAction action = (StrutsAction)shape.getModelComponent();
            
            if (infoMaps == null || infoMaps.length == 0) {
                return false;            
            }
            
            // Get the element reference contained in the info map.
            ElementReference elRef = (ElementReference)infoMaps[0].getProperty( "elementReference" );
            
            // Get the reference ID, a DataControlTreeNode object.
            Object ref = elRef.getReferenceID();        

            // Make sure the reference is really a DataControlTreeNode.
            if( ref instanceof DataControlTreeNode )
            {
                DataControlTreeNode dcNode = (DataControlTreeNode)ref;
                if (dcNode.getNodeType() != 40
                && dcNode.getNodeType() != 30) {
                    return false;                
                }
            } else {
                return false;            
            }
            
            // The diagram's application context is the Struts editor, which supplies the IDE
            // context and the struts-config node passed to the handler.
            StrutsEditor editor = (StrutsEditor)diagram.getApplicationContext();
            Context clientContext = editor.getContext();
            
            StrutsConfigNode xmlNode = editor.getStrutsConfigNode();        
                        
            DataControlTreeNode dcnode = (DataControlTreeNode)ref;
            MethodDropHandler     handler = new MethodDropHandler( clientContext, xmlNode, dcnode );
                                                          
            // A transaction from the XML context of the client IDE context wraps the method drop;
            // owner and name are set only if not already set.
            TransactionToken transaction = JDevXmlContext.getXmlContext( clientContext ).createTransactionToken();
                                
            transaction.setOwnerIfUnset( this );
            transaction.setNameIfUnset( MethodDropArb.getString( MethodDropArb.METHOD_DROP_TRANSACTION ));
            boolean result = false;    
            
            try
            {                
                result = handler.handleMethodDrop( action.getPath(),                                             
                                             transaction);
            }
            finally
            {
                // Dispatching in finally ends the transaction even if handleMethodDrop throws, in
                // which case result stays false.
                transaction.dispatch( this, result );                                  
            }
            
            diagram.setDropTargetElement( null );
            // True is returned once the handler has run, whatever its result.
            return true;
          }       
      }
      return false;
   }

   public boolean isRegisteredContainer()
   {      
      return true;
   }

   protected DiagramNode createShape(ElementReference elemRef)
   {
      return new StrutsDataActionNode(elemRef);
   }

   protected ModelComponent newModelComponent()
   {
      return new StrutsDataAction();
   }
}
