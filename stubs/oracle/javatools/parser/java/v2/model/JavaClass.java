// Stands in for the host IDE: a class of the project's Java sources, read from its file under the source root.
package oracle.javatools.parser.java.v2.model;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JavaClass {
  private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;");
  private static final Pattern IMPORT = Pattern.compile("\\bimport\\s+([\\w.]+)\\s*;");
  private static final Pattern EXTENDS = Pattern.compile("\\bclass\\s+\\w+(?:\\s*<[^{]*?>)?\\s+extends\\s+([\\w.]+)");

  private final File mSourceRoot;
  private final String mName;
  private final String mText;

  private JavaClass(File sourceRoot, String name, String text) {
    mSourceRoot = sourceRoot;
    mName = name;
    mText = text;
  }

  // The class of that qualified name whose source lies under the root; null when there is none.
  public static JavaClass getJavaClass(File sourceRoot, String name) {
    File file = new File(sourceRoot, name.replace('.', File.separatorChar) + ".java");
    if (!file.isFile())
      return null;
    try {
      return new JavaClass(sourceRoot, name, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    } catch (IOException e) {
      return null;
    }
  }

  public String getQualifiedName() { return mName; }

  // The qualified name in the extends clause, resolved by the imports or the package; null without one.
  public String getSuperclassName() {
    Matcher m = EXTENDS.matcher(mText);
    if (!m.find())
      return null;
    String name = m.group(1);
    if (name.indexOf('.') >= 0)
      return name;
    Matcher imp = IMPORT.matcher(mText);
    while (imp.find())
      if (imp.group(1).endsWith("." + name))
        return imp.group(1);
    Matcher pkg = PACKAGE.matcher(mText);
    return pkg.find() ? pkg.group(1) + "." + name : name;
  }

  // True when the other class is this one or one it extends, following the extends clauses.
  public boolean isSubtypeOf(JavaClass other) {
    if (other == null)
      return false;
    String name = mName;
    JavaClass cls = this;
    while (name != null) {
      if (name.equals(other.getQualifiedName()))
        return true;
      if (cls == null)
        return false;
      name = cls.getSuperclassName();
      cls = name != null ? getJavaClass(mSourceRoot, name) : null;
    }
    return false;
  }
}
