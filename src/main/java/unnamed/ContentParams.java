package unnamed;

/**
 * Parameters of a content launch, parsed by fastjson from the launch JSON (ContentOpener);
 * the fields are bound to the JSON keys by their names and handed to ContentActivity as extras.
 */
public class ContentParams {

    /**
     * Keep these names: fastjson binds the JSON keys by field name, so a rename breaks parsing.
     */
    public String lIii1i;

    public String li1llI1ll;

    public String illIIl;

    public String l1I1;
}
