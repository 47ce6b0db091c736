package oracle.adfdt.controller.struts.addin.db;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataTransfer;
import oracle.bali.xml.model.XmlContext;
import oracle.javatools.datatransfer.AbstractTransformingDataTransferPlugin;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

/**
 * Data transfer plugin controller class for the data transfer action.
 *
 */
public class MethodDataControlPlugin extends AbstractTransformingDataTransferPlugin
{
    private final XmlContext _context;
    /**
     * Creates a new instance of MethodDataControlPlugin
     */
    public MethodDataControlPlugin(XmlContext context)
    {
        _context = context;
    }

    
    /**
     * Augment the transferable with a MethodInfo built from the first
     * datainfo in the list.
     * 
     * @param   transferable  Transferable to augment with MethodInfo
     * @param   dataInfos    list of datainfos to invoke with our DataFlavor.
     */
    protected void augmentImpl(AugmentableTransferable transferable, 
                            Collection dataInfos)
    {
        Iterator                dataInfoItor = dataInfos.iterator();
        
        // Only the first data info is used and the rest are ignored. An empty collection leaves
        // the transferable unchanged.
        if (dataInfoItor.hasNext()) 
        {
            TransferDataInfo        dataInfo = (TransferDataInfo) 
                                               dataInfoItor.next();

            handleDataControlInfo(transferable, dataInfo);
            return;
        }
    }
    
    protected void handleDataControlInfo(AugmentableTransferable transferable, 
                                         TransferDataInfo dataControlInfo) 
    {
        
          // If fetching the data fails, the transferable gets no MethodInfo and the exception is
          // not reported.
          try
          {
              Object data = dataControlInfo.getData(FetchMode.STANDARD, false);
              // The instanceof test already excludes null; any other data type is ignored.
              if( data == null || !(data instanceof DataControlTreeNode))  
                  return;
              
              DataControlTreeNode dcNode = (DataControlTreeNode) data;
              // Only the two node types tested below are turned into a MethodInfo; all others are
              // left out of the transferable.
              int dcNodeType = dcNode.getNodeType();
              // only method nodes can be dropped
              if ( ( dcNodeType == 40) ||
              (dcNodeType == 30) )
              {

              transferable.augment(new MethodInfo(_context, dcNode));
              }
          }
          catch (IOException ioe)
          {
            
          }
         
    }

    
    protected DataFlavor getSourceFlavor() 
    {
        // Infos offered in this data panel flavor are the ones augmentImpl converts into
        // MethodInfo.
        return DataTransfer.getDbPanelDataFlavor();
    }
}
