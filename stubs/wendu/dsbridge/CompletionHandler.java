// Stand-in for DSBridge's CompletionHandler (DSBridge-Android is not served by any registry): how a native method answers a JavaScript call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
