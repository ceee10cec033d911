package unnamed;

public class ContentAdParams {
}
