package unnamed;

/**
 * The server's answer to a user-info refresh.
 */
public class UserInfoResponse {
}
