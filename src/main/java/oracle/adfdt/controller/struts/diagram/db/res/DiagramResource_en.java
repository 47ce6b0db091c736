/*
 * English locale bundle that inherits the base table unchanged.
 */
package oracle.adfdt.controller.struts.diagram.db.res;

public class DiagramResource_en extends DiagramResource
{
    public DiagramResource_en()
    {
    }
}
