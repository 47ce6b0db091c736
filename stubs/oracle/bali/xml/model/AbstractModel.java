// Stands in for the host IDE: base of the XML editor's models.
package oracle.bali.xml.model;

public abstract class AbstractModel {
}
