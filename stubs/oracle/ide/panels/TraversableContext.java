// Stands in for the host IDE: the context of a run of panels (such as the migration wizard).
package oracle.ide.panels;

public class TraversableContext {
}
