package unnamed;

public class SlotRecord {
}
