// Stands in for the host IDE: a hook giving the data panel the lists it offers.
package oracle.adfdtinternal.model.ide.dbpanel;

import java.util.Vector;

import oracle.adfdtinternal.model.ide.controls.DataControlTreeNode;

public interface SettingsManager {
  Vector getDataControlList();
  Vector getBeanAttributeList();
  Vector getBeanAttributeList(DataControlTreeNode node);
  Vector getDataMethodsList();
  Vector getCollectionNodeList();
  Vector getViewLinkList();
  Vector getStructuredNodeList();
}
