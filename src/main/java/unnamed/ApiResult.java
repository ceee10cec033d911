package unnamed;

/**
 * The result of a model request: the model read from the answer, or none when the request failed.
 */
public class ApiResult<T> {

    private final T data;

    private ApiResult(T data) {
        this.data = data;
    }

    public static <T> ApiResult<T> of(T data) {
        return new ApiResult<>(data);
    }

    public static <T> ApiResult<T> error() {
        return new ApiResult<>(null);
    }

    public T getData() {
        return data;
    }

    /**
     * Success means non-null data only, so of(null) is treated as a failure, just like error().
     */
    public boolean isSuccess() {
        return data != null;
    }
}
