// Stands in for the host IDE: what the new-class builder generates (package, name, superclass) and the generation.
package oracle.jdeveloper.builder.cls;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.java.util.SourceUtils;

public class ClassBuilderModel {
  private Project mProject;
  private String mPackage;
  private String mClassName;
  private String mSuperclass;
  private boolean mClearExistingFiles = true;

  public ClassBuilderModel(Context ctx) {
    initializeFromContext(ctx);
  }

  protected void initializeFromContext(Context ctx) {
    mProject = ctx.getProject();
    mPackage = mProject.getDefaultPackage();
    mClassName = getBaseName();
    mSuperclass = getDefaultBaseClass();
  }

  public String getBuilderType() { return "Java Class"; }

  protected boolean isSuperclassEditable() { return false; }

  protected String getDefaultBaseClass() { return "java.lang.Object"; }

  protected String[] getDefaultBaseClasses() { return new String[] { getDefaultBaseClass() }; }

  protected String getBaseName() { return "Class1"; }

  public Project getProject() { return mProject; }
  public String getPackage() { return mPackage; }
  public void setPackage(String pkg) { mPackage = pkg; }
  public String getClassName() { return mClassName; }
  public void setClassName(String className) { mClassName = className; }
  public String getSuperclass() { return mSuperclass; }
  public void setSuperclass(String superclass) { mSuperclass = superclass; }

  // When false, a file already there is kept as it is instead of being written over.
  public void setClearExistingFiles(boolean clear) { mClearExistingFiles = clear; }

  public String getQualifiedClassName() {
    // Package com.x and class A give com.x.A; a null or empty package gives just A.
    return mPackage == null || mPackage.length() == 0 ? mClassName : mPackage + "." + mClassName;
  }

  protected SourceModel createSourceModel() {
    return new ClassSourceModel();
  }

  // Writes <project>/src/<package path>/<file name>.java and returns its node.
  public Node generateSourceFile() throws IOException {
    SourceModel sourceModel = createSourceModel();
    String pkgPath = mPackage == null ? "" : mPackage.replace('.', '/');
    sourceModel.setDirectory(new File(new File(mProject.getBaseDirectory(), "src"), pkgPath));
    sourceModel.generateDefaultFileName(mClassName);
    File file = sourceModel.getFile();
    if (mClearExistingFiles || !file.exists()) {
      SourceFile sourceFile = new SourceFile();
      generate(sourceFile, new SourceClass(mClassName));
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), sourceFile.getText().getBytes(StandardCharsets.UTF_8));
    }
    return NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
  }

  // The package and the class declaration, extending the superclass (imported when needed).
  protected void generate(SourceFile file, SourceClass cls) {
    file.setPackageName(mPackage);
    if (mSuperclass != null && mSuperclass.length() > 0 && !"java.lang.Object".equals(mSuperclass)) {
      SourceUtils.addImport(file, mSuperclass);
      // Only the simple name goes into the extends clause: for a.b.Foo, addImport adds a.b.Foo and
      // the class reads extends Foo.
      cls.setSuperclass(mSuperclass.substring(mSuperclass.lastIndexOf('.') + 1));
    }
    file.addSourceClass(cls);
  }

  protected void postProcess(Node node) {
    EditorManager.getEditorManager().openEditor(node);
  }
}
