package unnamed;

public class PlatformAdLoader {
}
