package unnamed;

public class AdLoadParams {
}
