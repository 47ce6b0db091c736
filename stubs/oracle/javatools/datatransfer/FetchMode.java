// Stands in for the host IDE: how much of a transfer's data to fetch.
package oracle.javatools.datatransfer;

public enum FetchMode {
  STANDARD, COMPOSITE, FAST
}
