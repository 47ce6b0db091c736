// Stands in for the host IDE: helpers that add imports and lines to the source model.
package oracle.jdeveloper.java.util;

import oracle.javatools.parser.java.v2.model.SourceClassBody;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceUtils {
  // Adds the import once; nothing for java.lang or the file's own package.
  public static void addImport(SourceFile file, String name) {
    int dot = name.lastIndexOf('.');
    String pkg = dot < 0 ? "" : name.substring(0, dot);
    if (pkg.length() == 0 || pkg.equals("java.lang") || pkg.equals(file.getPackageName()) ||
        file.getImports().contains(name))
      return;
    file.addImport(name);
  }

  public static void addLineComment(SourceClassBody body, String text) {
    body.addLine("// " + text);
  }

  public static void addBlankLine(SourceClassBody body) {
    body.addLine("");
  }
}
