package unnamed;

public class AdRequestParams {
}
