package unnamed;

public class SharedPool {
}
