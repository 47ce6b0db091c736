package oracle.adfdt.controller.struts.addin.db;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

/**
 * Transfer data holding a data-control tree node and the XML context it is dragged into. In
 * standard mode it yields a MethodDropHandler.
 */
public class MethodInfo extends TransferDataInfo
{
    
 
    /**
     * Metadata key whose value is the node type as an Integer.
     */
    public  static final String      MD_DATACONTROL_NODE_TYPE = "dataControlNodeType";
    public  static final DataFlavor  METHOD_DATA_FLAVOR;
   
    private final XmlContext  _context;
    private final DataControlTreeNode _dcNode;

    
    /**
     * A JVM-local object reference flavor hands over this object itself, not a serialized copy. If
     * creation fails the flavor stays null, and getDataFlavor and getRequiredDataFlavor then
     * return null.
     */
    static
    {
        DataFlavor  dataFlavor = null;
    
        try     
        {
            dataFlavor = 
                new DataFlavor("application/x-java-jvm-local-objectref;class=" +
                               MethodInfo.class.getName());
        }
        catch (Exception e)
        {
            // the flavor stays null if it cannot be created
        }
    
        METHOD_DATA_FLAVOR = dataFlavor;
    }
    




    /**
     * Contstuct an instance of MethodInfo for views.
     */
    public MethodInfo(XmlContext context, DataControlTreeNode dcNode) 
    {
        // Neither argument is checked. A null node throws later, in getDataControlNodeType or in
        // the MethodDropHandler constructor.
        _dcNode = dcNode;
        _context = context;
    }


    /**
     * Rank the level of suitability for this data info.
     *
     * @return a value between 0 and 1 for this data info
     */
    public float getSuitabilityRank()
    {
        return 1.0f;
    }


    /**
     * Returns data information for the given metadata key. 
     *
     * The following metadata is recognized:
     * 
     * <ul>
     * <li>METADATA_LONG_DESCRIPTION : long description
     * <li>MD_DATACONTROL_NODE_TYPE : node type of the data control node
     * </ul>
     *
     * @return associated data or null
     */
    public Object getMetadata(Object key) 
    {
        
        // The constants are the receivers of equals, so a null key falls through to the null
        // result.
        if (METADATA_LONG_DESCRIPTION.equals(key)) {
            return "Data Control Info";
        }
        else if (MD_DATACONTROL_NODE_TYPE.equals(key)) 
        {
            // Boxed because metadata is returned as an Object.
            return new Integer(getDataControlNodeType());
        }
        return null;
    }


    /**
     * Returns a MethodDropHandler for the struts-config document of the
     * context when fetched in standard mode.
     *
     * @param   fetchMode  the fetch mode 
     * @param   oneFileOnly  preference of the operation using the data
     *
     * @return a MethodDropHandler; null if the mode is not standard or the
     *         document is not a struts-config document.
     *
     * @exception   IOException  if an exception occurred in loading the data
     * @see oracle.javatools.datatransfer.FetchMode
     */
    public Object getData(FetchMode fetchMode, boolean oneFileOnly)
            throws IOException
    {
        // Only STANDARD builds a handler; a null mode also returns null. Each call builds a new
        // handler, so no state carries from one drop to the next.
        if (FetchMode.STANDARD.equals(fetchMode))
        {
            // Both casts assume the context is a JDevXmlContext; any other type throws
            // ClassCastException.
            Context ideContext = JDevXmlContext.createContext((JDevXmlContext)_context);
            XMLSourceNode source = ((JDevXmlContext)_context).getIdeDocument();
            // A handler is made only when the edited document is a struts-config node.
            if(source != null && source instanceof StrutsConfigNode)
            {
                return new MethodDropHandler(ideContext, 
                                             (StrutsConfigNode)source, 
                                             _dcNode);
            }
            else
            {
                return null;
            }
        }
        else 
        {
            // composite and fast isn't supported for now.
            return null;
        }
    }
   


    /**
     * Returns high-fidelity representation of data within this transfer data 
     * info. This datum should be the object actually located at the context 
     * whenever possible.
     * 
     * @return DataFlavor that refers to data returned by getData
     */
    public DataFlavor getDataFlavor() 
    {
        return METHOD_DATA_FLAVOR;
    }


    public XmlContext getContext()
    {
        return _context;
    }
    
    protected int getDataControlNodeType()
    {
        return _dcNode.getNodeType();
    }
}
