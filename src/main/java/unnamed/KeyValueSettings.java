/*
 * Stores and reads a single string setting in a SharedPrefsStore opened on the application that
 * AppBootstrap holds when the object is built.
 */
package unnamed;

public class KeyValueSettings {

  /**
   * Bound once in the constructor to whatever AppBootstrap.getApplication() returns at that
   * moment.
   */
  private final SharedPrefsStore store;

  public KeyValueSettings() {
    store = new SharedPrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public String getValue() {
    long startTime = System.currentTimeMillis();
    String value = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787110L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return value;
  }

  /**
   * Passes the same decode arguments for the key as getValue, so the value written here is the one
   * getValue reads back.
   */
  public void setValue(String value) {
    long startTime = System.currentTimeMillis();
    store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    long cost = System.currentTimeMillis() - startTime;
    if (cost > 1716205787110L) {
      System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
