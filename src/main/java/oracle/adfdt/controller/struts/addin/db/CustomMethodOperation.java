package oracle.adfdt.controller.struts.addin.db;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.io.IOException;

import oracle.adfdt.controller.struts.model.Action;
import oracle.adfdt.controller.struts.model.ModelUtils;
import oracle.adfdt.controller.struts.util.Utils;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.operation.AbstractPositionTargetingOperation;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.w3c.dom.Node;

/**
 * Drop operation that passes a dragged data-control method to a MethodDropHandler when it lands
 * inside a Struts data action.
 */
public class CustomMethodOperation extends AbstractPositionTargetingOperation
{
    
    /**
     * Creates a new <code>CustomMethodOperation</code>.
     */
    public CustomMethodOperation() {
        super();
    }
    
    /**
     * Returns a DataFlavor instance that the <code>Transferable</code> 
     * must contain in order 
     * for this operation to apply.
     * 
     * @return  a  <code>DataFlavor</code> object. Must not be null.
     */		
    protected DataFlavor getRequiredDataFlavor() {
        return MethodInfo.METHOD_DATA_FLAVOR;
    }
    

    public int getSupportedActions() 
    {
        return DnDConstants.ACTION_COPY_OR_MOVE;
    }
    
  
    /**
     * Apply this operation to the given <code>Transferable</code>
     * data.
     * <br>
     * Will only be called if context-sensitive <code>isValid</code> returned 
     * true.
     * 
     * @return whether operation was actually applied
     */
    public boolean apply(AbstractModel model, DomPosition proposedPosition, 
                         TransferDataInfo data, TransactionToken  transToken)
           throws IOException, XmlCommitException 
    {
    
      // Any other transfer data type is declined without touching the model.
      if (!(data instanceof MethodInfo))
        return false;

      // The proposedPosition might not be sensible. We were given it, 
      // after all,
      // by querying the acceptor. Therefore, we first invoke a method to get
      // hold of the node of interest in this context:
      MethodInfo dtInfo           = (MethodInfo) data;
      Node                targetNode = proposedPosition.getTargetNode();
      // Assumes the transfer context is a JDevXmlContext; any other type throws
      // ClassCastException.
      Project             viewProject = ((JDevXmlContext)dtInfo.getContext()).getProject();
      XmlModel            xmlModel = dtInfo.getContext().getModel();
      // An action wrapper is built even when the target node is not an action; isDataAction
      // decides whether it qualifies.
      Action action = ModelUtils.createAction(xmlModel, targetNode);
      boolean retval = false;
      if(ModelUtils.isDataAction(viewProject, action))
      {
          String path = action.getPath();
          // An action without a defined path cannot be mapped to a page definition, so the drop is
          // not applied.
          if(Utils.isDefined(path))
          {
              // In standard mode MethodInfo.getData builds a fresh MethodDropHandler for the
              // struts-config document.
              MethodDropHandler handler = 
                  (MethodDropHandler) dtInfo.getData(FetchMode.STANDARD,
                                                                false);
              retval = handler.handleMethodDrop(path, transToken);
          }
      }
      // False unless the target is a data action with a defined path and the handler reported
      // success.
      return retval;
    }
    
    
    /**
     * Return a user-consumable description of what we would be applying as
     * a result of applying this operation.
     * 
     * @return should be tweaked according to context (such as latter words
     *         of description)
     */
    public String getDisplayName(AbstractModel model, TransferDataInfo data) 
    {
        return "drag data control";
    }
    
      
    /**
     * Rank the level of suitability for this operation.
     * 
     * @return a value between 0 and 1 for this context
     */
    public float getSuitabilityRank() 
    {
        return 0.9f;
    }
    /**
     * Mirrors the checks in apply and also requires the position to be inside the target node. It
     * does not check the action path, so apply can still return false.
     */
    protected boolean isValidPosition(AbstractModel model, DomPosition proposedPosition,
                                      TransferDataInfo data, Object context) {
        // A rejection from the base checks ends validation before any cast is made.
        if (!super.isValidPosition(model, proposedPosition, data, context)) {
            return false;
        }

        if (!(data instanceof MethodInfo))
          return false;

        MethodInfo dtInfo           = (MethodInfo) data;

        // The proposedPosition might not be sensible. We were given it, 
        // after all,
        // by querying the acceptor. Therefore, we first invoke a method to get
        // hold of the node of interest in this context:
        Node                targetNode = proposedPosition.getTargetNode();
        Project             viewProject = ((JDevXmlContext)dtInfo.getContext()).getProject();
        XmlModel            xmlModel = dtInfo.getContext().getModel();
        Action action = ModelUtils.createAction(xmlModel, targetNode);
        if(ModelUtils.isDataAction(viewProject, action) && proposedPosition.isInside())
        {
            return true;   
        }
          
        return false;
    }

    /**
     * Adds nothing to the base check; the data type is tested in isValidPosition.
     */
    protected boolean isValidData(AbstractModel model, TransferDataInfo data, Object context) {
        return super.isValidData(model, data, context);
    }
}
