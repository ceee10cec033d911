package unnamed;

public class ContentPage {
}
