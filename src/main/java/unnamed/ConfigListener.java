/*
 * Receives either the session as a UserInfo4 or an error message.
 */
package unnamed;

/**
 * 取会话的结果：成功时给出会话（用户信息），失败时给出原因。
 */
public interface ConfigListener {

    void onSuccess(UserInfo4 session);

    void onError(String message);
}
