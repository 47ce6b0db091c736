// Stands in for the host IDE: a property of an EL variable.
package oracle.jdeveloper.el;

public interface Property {
}
