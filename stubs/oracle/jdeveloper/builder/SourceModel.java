// Stands in for the host IDE: the model of a source file a builder writes (its folder and file name).
package oracle.jdeveloper.builder;

import java.io.File;

public abstract class SourceModel {
  private File mDirectory;
  private String mFileName;

  public File getDirectory() { return mDirectory; }
  public void setDirectory(File directory) { mDirectory = directory; }
  public String getFileName() { return mFileName; }
  public void setFileName(String fileName) { mFileName = fileName; }

  // The extension the file name is written with, such as ".java".
  public abstract String getExtension();

  public abstract void generateDefaultFileName(String baseName);

  public File getFile() {
    return new File(mDirectory, mFileName + getExtension());
  }
}
