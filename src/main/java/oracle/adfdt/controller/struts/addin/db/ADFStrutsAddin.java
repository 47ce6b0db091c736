/*
 * Extends the Struts add-in's setup with ADF-specific registrations. After the superclass
 * initializes, it binds an XML layout for struts config nodes in the XML editor, but only when
 * both the editor manager and the XML editor add-in are found. It then installs a dialog
 * configurer, an EL variable provider, a setup hook, a context-menu listener and a project
 * migrator. The hook decides per XmlContext: JDev contexts backed by a StrutsConfigNode get an
 * operation factory offering a custom method operation and a data-transfer plugin factory bound to
 * that context.
 */
package oracle.adfdt.controller.struts.addin.db;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.struts.addin.StrutsAddin;
import oracle.adfdt.controller.struts.el.db.StrutsVariableProvider;
import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.util.db.ADFStrutsDialogConfigurer;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.bali.xml.model.datatransfer.operation.OperationFactory;
import oracle.ide.AddinManager;
import oracle.ide.editor.EditorManager;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPlugin;
import oracle.javatools.datatransfer.DataTransferPluginFactory;
import oracle.javatools.datatransfer.ExtendedTransferable;
import oracle.jdeveloper.el.ELManager;

/**
 * This class defines the sub-class of the oracle.adfdt.controller.struts.addin.StrutsAddin class
 */
public class ADFStrutsAddin extends StrutsAddin {
  private static final String LAYOUT_NAME = "XML";

  /**
   * The default constructor.
   */
  public ADFStrutsAddin() {
    super();
  }

  /**
   * This initialize method registers preferred layouts, dialog configurers,
   * context menu items and other ADF specific properties.
   */
  public void initialize() {
    super.initialize();
    EditorManager editorManager = EditorManager.getEditorManager();
    XMLEditorAddin xmlAddin = (XMLEditorAddin)AddinManager.getAddinManager().getAddin(XMLEditorAddin.class);


    // If either service is missing, only the layout registration is skipped; the remaining
    // registrations below still run.
    if (editorManager != null && xmlAddin != null) {
      // register layout
      editorManager.registerPreferredLayoutListener(StrutsConfigNode.class, xmlAddin.getEditorClass(), LAYOUT_NAME, ADFStrutsLayout.getInstance());
    }

    // register ADF pro dialog configurer
    setDialogConfigurer(ADFStrutsDialogConfigurer.getInstance());
    
    
    //Register the ADF VariableProvider
    ELManager.getELManager().registerVariableProvider(new StrutsVariableProvider());

    XmlContext.registerSetupHook(new ADFSetupHook());
    StrutsExplorer explorer = getStrutsExplorer();
    explorer.getContextMenu().addContextMenuListener(new ADFStrutsContextMenuListener());
    
    ADFStrutsProjectMigrator.initProjectMigrator();
  }
  
  /**
   * this class implements a method to set every context up
   */
  class ADFSetupHook implements XmlContextSetupHook {

    /**
     * Contexts of other types, or JDev contexts whose document is not a struts config node, are
     * left untouched, so the ADF operations only appear when editing struts config files.
     */
    public void setup(XmlContext context) {
      if (context instanceof JDevXmlContext) {
        XMLSourceNode ideDocument = ((JDevXmlContext)context).getIdeDocument();
        if (ideDocument != null && ideDocument instanceof StrutsConfigNode) {
          context.getOperationManager().registerOperationFactory(new ADFOperationsFactory());
          context.getDataTransferPluginRegistry().registerFactory(new ADFDataTransferPluginFactory(context));
        }
      }
    }
  }

  /**
   * this class implements a method to add the custom method operation to the relevant operations.
   */
  class ADFOperationsFactory implements OperationFactory {
    public List createRelevantOperations(XmlContext context, ExtendedTransferable data) {
      // The context and transferable are ignored, so every call yields a one-element list holding
      // a fresh custom method operation.
      ArrayList list = new ArrayList(1);
      list.add(new CustomMethodOperation());
      return list;
    }
  }

  class ADFDataTransferPluginFactory implements DataTransferPluginFactory {
    /**
     * Captured when the hook runs so that each plugin created later targets the same context.
     */
    private XmlContext _context;

    public ADFDataTransferPluginFactory(XmlContext context) {
      _context = context;
    }

    /**
     * The transferable is not inspected; each call builds a new plugin for the stored context.
     */
    public DataTransferPlugin createPlugin(AugmentableTransferable trans) {
      return new MethodDataControlPlugin(_context);
    }
  }

}
