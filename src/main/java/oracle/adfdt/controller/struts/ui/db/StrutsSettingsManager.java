/*
 * Supplies the data-panel settings with no data controls, attributes, collections, view links or
 * structured nodes. The only entry it offers is the single method entry added by the constructor.
 */
package oracle.adfdt.controller.struts.ui.db;

import java.util.Vector;

import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;
import oracle.adfdtinternal.model.ide.dbpanel.SettingsManager;

public class StrutsSettingsManager implements SettingsManager {


  public StrutsSettingsManager() {        
      initLists();
  }
       
  private void initLists() {
      // A single default method entry
      mMethodList.addElement("Method");
  }     
  
  public Vector getDataControlList() {
      return EMPTY_VECTOR;
  }
  
  public Vector getBeanAttributeList() {
      return EMPTY_VECTOR;
  }
  
  public Vector getBeanAttributeList(DataControlTreeNode node) {
      return EMPTY_VECTOR;
  }
  
  public Vector getDataMethodsList() {
      return mMethodList;
  }    

  public Vector getCollectionNodeList() {
      return EMPTY_VECTOR;
  }
  
  public Vector getViewLinkList() {
      return EMPTY_VECTOR;
  }
  
  public Vector getStructuredNodeList() {
      return EMPTY_VECTOR;
  }
  
  /**
   * One static instance is returned by every empty getter of every manager, so any change a caller
   * makes to it shows up in all of them.
   */
  private static final Vector EMPTY_VECTOR = new Vector();
  /**
   * Per-instance list, filled once by the constructor and returned itself by getDataMethodsList.
   */
  private Vector mMethodList = new Vector();  
}
