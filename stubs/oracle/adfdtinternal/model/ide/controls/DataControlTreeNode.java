// Stands in for the host IDE: a node of the data-control palette (its data control, name and node type).
package oracle.adfdtinternal.model.ide.controls;

import oracle.adfdt.model.objects.DataControl;

public class DataControlTreeNode {
  private final DataControl mDataControl;
  private final String mName;
  private final int mNodeType;

  public DataControlTreeNode(DataControl dc, String name, int nodeType) {
    mDataControl = dc;
    mName = name;
    mNodeType = nodeType;
  }

  public int getNodeType() { return mNodeType; }
  public DataControl getDataControl() { return mDataControl; }
  public String getName() { return mName; }

  // A generic action binding of a method node (types 30 and 40) is a method action; other types are kept.
  public String getActualBindingType(String type) {
    if ("DCAction".equals(type) && (mNodeType == 30 || mNodeType == 40))
      return "DCMethodAction";
    return type;
  }
}
