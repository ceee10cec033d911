package unnamed;

public class AdReceiver {
}
