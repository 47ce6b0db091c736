// Stands in for the host IDE: the type an EL expression is expected to have at the completion point.
package oracle.jdeveloper.el;

public class ELType {
}
