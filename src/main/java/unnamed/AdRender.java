package unnamed;

public class AdRender {
}
