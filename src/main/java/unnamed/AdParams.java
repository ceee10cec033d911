package unnamed;

public class AdParams {
}
