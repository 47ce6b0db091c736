// Stands in for the host IDE: a class declaration of the source model, with its superclass and body.
package oracle.javatools.parser.java.v2.model;

public class SourceClass {
  private String mName;
  private String mSuperclass;
  private final SourceClassBody mBody = new SourceClassBody();

  public SourceClass(String name) {
    mName = name;
  }

  public String getName() { return mName; }
  public String getSuperclass() { return mSuperclass; }
  public void setSuperclass(String superclass) { mSuperclass = superclass; }
  public SourceClassBody getSourceBody() { return mBody; }

  public String getText() {
    StringBuilder sb = new StringBuilder("public class ").append(mName);
    if (mSuperclass != null && mSuperclass.length() > 0)
      sb.append(" extends ").append(mSuperclass);
    return sb.append("\n{\n").append(mBody.getText()).append("}\n").toString();
  }
}
