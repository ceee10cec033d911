package unnamed;

public class PositionAdLoader2 {
}
