package unnamed;

public class PositionAdLoader {
}
