// Stands in for the host IDE: data-binding helpers of the view tools.
package oracle.adfdt.view.common.binding.utils;

import java.net.URL;

import oracle.adfdt.model.objects.Application;
import oracle.adfdtinternal.model.ide.jdev.JdevUtils;
import oracle.adfdtinternal.model.ide.navigator.nodes.BaseXmlNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;

public class JDevBindingUtils {
  // The project's application; null when the project has no DataBindings.cpx.
  public static Application findCpxApplication(Project project) {
    URL url = JdevUtils.getCpxURL(project);
    if (!URLFileSystem.exists(url))
      return null;
    return new Application((BaseXmlNode)NodeFactory.findOrCreate(BaseXmlNode.class, url), project);
  }
}
