// Stands in for the host IDE: a class of a project's class path: its source under the source root, or its class file in a jar of the web app's library folder.
package oracle.javatools.parser.java.v2.model;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.J2eeSettings;

public class JavaClass {
  private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s+([\\w.]+)\\s*;");
  private static final Pattern IMPORT = Pattern.compile("\\bimport\\s+([\\w.]+)\\s*;");
  private static final Pattern EXTENDS = Pattern.compile("\\bclass\\s+\\w+(?:\\s*<[^{]*?>)?\\s+extends\\s+([\\w.]+)");

  private final Project mProject;
  private final String mName;
  // the source text; null for a class read from a jar
  private final String mText;
  // the superclass of a class read from a jar
  private final String mSuperclass;

  private JavaClass(Project project, String name, String text, String superclass) {
    mProject = project;
    mName = name;
    mText = text;
    mSuperclass = superclass;
  }

  // The class of that qualified name among the project's sources (src/), else in the jars of its
  // WEB-INF/lib; null when there is none.
  public static JavaClass getJavaClass(Project project, String name) {
    String path = name.replace('.', '/');
    File file = new File(project.getBaseDirectory(), "src/" + path + ".java");
    try {
      if (file.isFile())
        return new JavaClass(project, name, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), null);
      File lib = new File(URLFactory.newURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF/lib").getFile());
      File[] jars = lib.listFiles((dir, n) -> n.endsWith(".jar"));
      for (File jar : jars != null ? jars : new File[0]) {
        try (JarFile jarFile = new JarFile(jar)) {
          JarEntry entry = jarFile.getJarEntry(path + ".class");
          if (entry != null)
            return new JavaClass(project, name, null, readSuperclass(new DataInputStream(jarFile.getInputStream(entry))));
        }
      }
    } catch (IOException e) {
    }
    return null;
  }

  // The super_class entry of a class file, read through its constant pool; null for java.lang.Object.
  private static String readSuperclass(DataInputStream in) throws IOException {
    in.skipBytes(8);
    int count = in.readUnsignedShort();
    int[] classNames = new int[count];
    String[] utf8 = new String[count];
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      switch (tag) {
        case 1: utf8[i] = in.readUTF(); break;
        case 7: classNames[i] = in.readUnsignedShort(); break;
        case 5: case 6: in.skipBytes(8); i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: in.skipBytes(4); break;
        case 15: in.skipBytes(3); break;
        case 8: case 16: case 19: case 20: in.skipBytes(2); break;
        default: throw new IOException("bad constant pool tag " + tag);
      }
    }
    in.skipBytes(4);
    int superclass = in.readUnsignedShort();
    return superclass == 0 ? null : utf8[classNames[superclass]].replace('/', '.');
  }

  public String getQualifiedName() { return mName; }

  // The qualified name of the superclass: from a source's extends clause, resolved by the imports
  // or the package; null without one.
  public String getSuperclassName() {
    if (mText == null)
      return mSuperclass;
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

  // True when the other class is this one or one it extends, following the superclasses.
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
      cls = name != null ? getJavaClass(mProject, name) : null;
    }
    return false;
  }
}
