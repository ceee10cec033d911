package unnamed;

public class AdConfig5 {
}
