// Stands in for the host IDE: a Java source file of the source model (package, imports, classes) written as text.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

public class SourceFile {
  private String mPackageName;
  private final List<String> mImports = new ArrayList<String>();
  private final List<SourceClass> mClasses = new ArrayList<SourceClass>();

  public String getPackageName() { return mPackageName; }
  public void setPackageName(String packageName) { mPackageName = packageName; }

  public List<String> getImports() { return mImports; }
  public void addImport(String name) { mImports.add(name); }

  public List<SourceClass> getSourceClasses() { return mClasses; }
  public void addSourceClass(SourceClass cls) { mClasses.add(cls); }

  /**
   * Joins the package line, the imports in the order added and then each class's text; nothing is
   * parsed, formatted or checked.
   */
  public String getText() {
    StringBuilder sb = new StringBuilder();
    if (mPackageName != null && mPackageName.length() > 0)
      sb.append("package ").append(mPackageName).append(";\n\n");
    for (String name : mImports)
      sb.append("import ").append(name).append(";\n");
    if (!mImports.isEmpty())
      sb.append("\n");
    for (SourceClass cls : mClasses)
      sb.append(cls.getText());
    return sb.toString();
  }
}
