package unnamed;

public class AdPositionConfig2 {
}
