/*
 * Turns a dropped data control method into bindings for a Struts action. handleMethodDrop first
 * registers an undo edit with the drop's token. init then finds the project, application, page
 * definition usage and page definition, and points their transaction managers at that token. Next
 * it maps the action URI to the usage and adds an action binding plus its reference executable.
 * Finally it configures the project and saves both XML files. The steps share state through the
 * fields, so each one depends on the fields the earlier steps filled.
 */
package oracle.adfdt.controller.struts.addin.db;

import java.beans.PropertyVetoException;

import javax.swing.undo.AbstractUndoableEdit;

import oracle.adfdt.controller.struts.navigator.StrutsConfigNode;
import oracle.adfdt.controller.struts.ui.db.DataActionUtils;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.jdev.transaction.JDevTransactionManager;
import oracle.adfdt.model.binding.BindingCreationCancelledException;
import oracle.adfdt.model.objects.ActionBindingReference;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.CtrlAction;
import oracle.adfdt.model.objects.DataControl;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.transaction.TransactionManager;
import oracle.adfdtinternal.model.ide.configurers.HttpProject;
import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.DataBindingManager;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.managers.ApplicationManager;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jbo.dt.common.ProjectConfigurer;

import org.w3c.dom.Element;

public class MethodDropHandler
{
    private Context _context;
    /**
     * Set by handleMethodDrop before init runs; init and both derive methods read it.
     */
    private String _actionPath;
    private DataControlTreeNode _dc;
    private Application _application; // The workspace application
    private PageDefinitionUsage _pdUsage;
    private PageDefinition _pageDefContainer;
    private StrutsConfigNode _configNode;
    private CtrlAction _methodBinding;
    private JDevDesignTimeContext _jdevDtContext;
    
    public MethodDropHandler(Context context, StrutsConfigNode configNode, DataControlTreeNode dc)
    {
        // Any null argument fails here with IllegalArgumentException, so later steps dereference
        // these fields without checks.
        if(context != null && configNode != null && dc != null)
        {
            _context = context;
            _configNode = configNode;
            _dc = dc;
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }
    
    public boolean handleMethodDrop(String actionPath, TransactionToken token)
    {
        // Adds an empty edit for the struts-config node to the token's transaction before any step
        // that can return false.
        TransactionMediator.getInstance().addEdit(token, _configNode, new AbstractUndoableEdit());
        _actionPath = actionPath;
        if(!init(token))
        {
            return false;
        }
        
        // Must follow init, which fills _pdUsage and _application that this step reads.
        if(!_setupPageMappingsForPageDefinition())
        {
            return false;
        }
        
        // Needs _pageDefContainer from init; a cancelled binding creation makes the whole drop
        // return false.
        if(!_setupActionBindingsAndRef())
        {
            return false;
        }
        
        DataControl control = _dc.getDataControl();
        if (control != null)
        {
          // configure the container with the appropriate client settings
          control.configureClientProject(_context, _context.getProject());
        }
        
        
        // configure the project for ADF data binding
        ProjectConfigurer configurer = new HttpProject() {};
        // An empty anonymous subclass of HttpProject is enough to run its project configuration
        // for the current project.
        configurer.configureProject(null, _context.getProject());
        
        // save application.xml, pagedef.xml
        JdevUtils.getApplicationNodeObject(_application).saveToXML();
        // Both files are saved only after every step succeeded; an early false return leaves them
        // unsaved.
        JdevUtils.getPageDefinitionNodeObject(_pageDefContainer).saveToXML();
        return true;
    }
    
    private boolean init(TransactionToken token)
    {
        if(_actionPath == null)
        {
            return false;
        }


        // STEP 1 : get the project

        Project project = _context.getProject();
        if(project == null)
        {
            return false;
        }
        // setup jdev dt context
        XmlContext xmlContext = JDevXmlContext.getXmlContext(_context);
        // Its empty setupEnvironmentForView override means this context does no view setup of its
        // own.
        JDevDesignTimeContext jdevDtContext = new MethodDropContext(xmlContext);
        // The token held by this context is then handed to both the application's and the page
        // definition's transaction manager.
        jdevDtContext.ensureTokenSet(token);
        
        
        // STEP 2 : Get the application of the project
        _application = ApplicationManager.findOrCreateApplication(project);
        
        TransactionManager txnManager = _application.getTransactionManager();
        if(txnManager != null)
        {
            // The cast assumes the JDeveloper implementation of TransactionManager.
            JDevTransactionManager jdevManager = (JDevTransactionManager) txnManager;
            jdevManager.setTransactionToken(jdevDtContext.getTransactionToken());
        }
        
        // STEP 3: Get pagedefusage and pagedef nodes;
        // derive the URL and the package name from the struts action.
        String uri = deriveActionPath();
        String pkg = deriveActionPackage();
        // Finds the usage for the derived URI and package, or creates one in the application.
        _pdUsage = PageDefinitionManager.findOrCreatePageDefinitionUsageFromPath(
                                                            project, uri, pkg,
                                                            _application);
       
        // Get PageDef Node and the PageDef from it
        _pageDefContainer = _pdUsage.findOrCreatePageDefinition();

        
        // The page definition has its own transaction manager, which is bound to the same token as
        // the application's.
        txnManager = _pageDefContainer.getTransactionManager();
        if(txnManager != null)
        {
            JDevTransactionManager jdevManager = (JDevTransactionManager) txnManager;
            jdevManager.setTransactionToken(jdevDtContext.getTransactionToken());
        }

        return true;
    }
    
    private boolean _setupActionBindingsAndRef()
    {
        DataBindingManager dbManager = new DataBindingManager();
        // Asks the data control node which concrete binding type it uses for the generic DCAction
        // type.
        String sType = _dc.getActualBindingType("DCAction");
        try
        {
            _methodBinding = 
                (CtrlAction)dbManager.createControlBinding(_pageDefContainer, sType, _dc);
        }
        catch(BindingCreationCancelledException bcce)
        {
            return false;
        }
        
        // Adds the binding only if no binding with the same id is already in the page definition,
        // so a repeated drop does not add a second one.
        if(_pageDefContainer.findControlBinding(_methodBinding.getId()) == null)
        {
            _pageDefContainer.addControlBinding(_methodBinding);
        }
        
        // The reference id is the binding id plus "Ref"; for example, a binding with id create
        // gets the reference createRef.
        String refId = _methodBinding.getId() + "Ref";
        Executable oldRef = _pageDefContainer.findExecutable(refId);
        // A fresh reference is always built on a new element. It is dropped below if a matching
        // reference already exists.
        ActionBindingReference ref = new ActionBindingReference();
        Element elem = 
            _pageDefContainer.getDocument().createElementNS(ref.getNameSpaceUrl(), 
                                                            ref.getXMLElementTag());
        ref.initializeFromElement(_pageDefContainer.getTransactionManager(),
                                  elem);
        
        // An existing ActionBindingReference with this id is reused. Otherwise the new one takes
        // the id, and a veto of that id ends the step with false.
        if(oldRef != null && oldRef instanceof ActionBindingReference)
        {
            ref = (ActionBindingReference)oldRef;
        }
        else
        {
            try
            {
                ref.setId(refId);
            }
            catch(PropertyVetoException pve)
            {
                return false;
            }
        }
        
        // These settings apply to both a reused and a new reference, so a reused one is re-pointed
        // at the current binding.
        ref.setBindsName(_methodBinding.getId());
        ref.setImplicitRefreshFlagFromString("renderModel");
        ref.setBindingContainer(_pageDefContainer);
        
        // Only a newly built reference is added; a reused one is already among the executables.
        if(oldRef == null || !(oldRef instanceof ActionBindingReference))
        {
            _pageDefContainer.addExecutable(ref);
        }
        
        return true;
    }
    
    private boolean _setupPageMappingsForPageDefinition() 
    {
        String cpxPath = deriveActionPath();
        String pageDefinitionUsageId = _pdUsage.getId();
        // If the URI already maps to this usage id, nothing changes. A different mapping is
        // removed before the new one is added, so each URI keeps a single entry. The step always
        // returns true.
        String oldEntry = _application.findPageMapEntry(cpxPath);
        if(oldEntry != null)
        {
            if(pageDefinitionUsageId.equals(oldEntry))
            {
                return true;
            }
            _application.removePageMapEntry(cpxPath);
        }
        _application.addPageMapEntry(cpxPath, pageDefinitionUsageId);
        return true;
    }
    
    private String deriveActionPath()
    {
        // Combines the project, the struts-config file's URL and the dropped action path into the
        // URI used for both the page map and the usage lookup.
        return DataActionUtils.deriveActionUri(_context.getProject(),
                                               _configNode.getURL(), 
                                               _actionPath);
    }

  
    /**
     * Return package name for the Action. No checks are done to see
     * if the Action already exists.
     *
     * @return the package name for the current action path when referenced
     * from a StrutsConfigNode matching this.
     */
    private String deriveActionPackage()
    {
        return DataActionUtils.deriveActionPackage(_context.getProject(),
                                                   _configNode.getURL(), 
                                                   _actionPath);
    }
    
    
    class MethodDropContext extends JDevDesignTimeContext
    {
        public MethodDropContext(XmlContext viewXmlContext)
        {
            super(viewXmlContext);
        }

        /**
         * The empty body means nothing is set up for a view when this drop context is used.
         */
        public void setupEnvironmentForView()
        {
            
        }
    }
}
