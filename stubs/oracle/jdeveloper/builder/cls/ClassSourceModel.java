// Stands in for the host IDE: the source model of a Java class file.
package oracle.jdeveloper.builder.cls;

import java.io.File;

import oracle.jdeveloper.builder.SourceModel;

public class ClassSourceModel extends SourceModel {
  public String getExtension() {
    return ".java";
  }

  // The base name, numbered (Foo1, Foo2, ...) while a file of that name already exists in the folder.
  public void generateDefaultFileName(String baseName) {
    String name = baseName;
    for (int i = 1; new File(getDirectory(), name + getExtension()).exists(); i++)
      name = baseName + i;
    setFileName(name);
  }
}
