// Stands in for the host IDE: the log window and its message page.
package oracle.ide.log;

public class LogManager {
  private static final LogManager sInstance = new LogManager();
  private final LogPage mMsgPage = new LogPage();

  public static LogManager getLogManager() { return sInstance; }

  public LogPage getMsgPage() { return mMsgPage; }
}
