// Stands in for the host IDE: an XML file node; its document is read into DOM and written back on save.
package oracle.bali.xml.addin;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class XMLSourceNode extends TextNode {
  private XmlModel mModel;
  private final Map<Project, JDevXmlContext> mContexts = new HashMap<Project, JDevXmlContext>();

  public XMLSourceNode(URL url) {
    super(url);
  }

  public synchronized JDevXmlContext getXmlContext(Project project) {
    JDevXmlContext context = mContexts.get(project);
    if (context == null) {
      context = new JDevXmlContext(this, project);
      mContexts.put(project, context);
      context.runSetupHooks();
    }
    return context;
  }

  public synchronized XmlModel getXmlModel() {
    if (mModel == null) {
      mModel = new XmlModel(parse(readFile()));
    }
    return mModel;
  }

  public TextBuffer acquireTextBuffer() {
    return new TextBuffer(mModel != null ? serialize(mModel.getDocument()) : readFile());
  }

  public void save() throws IOException {
    File file = getFile();
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), serialize(getXmlModel().getDocument()).getBytes(StandardCharsets.UTF_8));
  }

  public static Document parse(String text) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      if (text.trim().length() == 0)
        return builder.newDocument();
      return builder.parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  public static String serialize(Document doc) {
    try {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      DocumentType type = doc.getDoctype();
      if (type != null) {
        if (type.getPublicId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, type.getPublicId());
        if (type.getSystemId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, type.getSystemId());
      }
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(doc), new StreamResult(out));
      return out.toString();
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
