package unnamed;

public class AdLoadTask {
}
