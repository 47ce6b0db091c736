// Stands in for the host IDE: the help system, which keeps the help topic of each component.
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

public class HelpSystem {
  private static final HelpSystem sInstance = new HelpSystem();
  private final Map<Component, String> mTopics = new WeakHashMap<Component, String>();

  public static HelpSystem getHelpSystem() { return sInstance; }

  public void registerTopic(Component component, String topicId) { mTopics.put(component, topicId); }
  public String getTopic(Component component) { return mTopics.get(component); }
}
