/*
 * Holds the settings of one ad entry as mutable fields, each read or written through its own
 * getter or setter, with no validation of any argument. Each accessor wraps its single field
 * access between two System.currentTimeMillis readings and prints the elapsed time only when it
 * exceeds the long constant written in that line. Beyond that check, the accessors have no side
 * effect. The object holds no locks, so threads sharing one instance need outside coordination.
 * The nested AdStatus constants encode an outcome by sign.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdConfig3 {


    private String tag;

    private String code;

    private String label;

    /**
     * Null until setSourceType is called; the setter also accepts null and stores it as given.
     */
    private AdSourceType sourceType;

    private String title;

    /**
     * Defaults to 0.0; setRatio stores any double, including negative, NaN or infinite values,
     * without a check.
     */
    private double ratio;

    /**
     * Defaults to 0 and is stored by setCount exactly as passed, with no bound on sign or size.
     */
    private int count;

    private String url;

    /**
     * Boxed, so it starts as null and getPinned returns null until setPinned is called; unboxing
     * that result into a boolean without a null check throws NullPointerException.
     */
    private Boolean pinned;

    private int retries = 0;

    /**
     * Starts true, so a freshly built config reports itself enabled until setEnabled(false) is
     * called.
     */
    private boolean enabled = true;

    public void setSourceType(AdSourceType sourceType) {
        // The start time lets the elapsed time of the one assignment below be compared with the
        // threshold on the next line; every accessor in this class repeats the same pattern.
        long start= System.currentTimeMillis();
        this.sourceType = sourceType;
        // The assignment has already happened before this check, so the optional print can never
        // change or undo the stored value.
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public Boolean getPinned() {
        long start= System.currentTimeMillis();
        // Reading into a local first means the returned value is the one read before the timing
        // check runs, not a second read taken after it.
        Boolean value = pinned;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setEnabled(boolean enabled) {
        long start= System.currentTimeMillis();
        // Plain assignment with no notification, so code that already read isEnabled keeps its old
        // answer until it asks again.
        this.enabled = enabled;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setTitle(String title) {
        long start= System.currentTimeMillis();
        // Null and empty titles are stored unchanged; the getter returns whatever was last set.
        this.title = title;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public double getRatio() {
        long start= System.currentTimeMillis();
        double value = ratio;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setRatio(double ratio) {
        long start= System.currentTimeMillis();
        this.ratio = ratio;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getLabel() {
        long start= System.currentTimeMillis();
        String value = label;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public String getCode() {
        long start= System.currentTimeMillis();
        String value = code;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setCount(int count) {
        long start= System.currentTimeMillis();
        this.count = count;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public AdSourceType getSourceType() {
        long start= System.currentTimeMillis();
        AdSourceType value = sourceType;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setLabel(String label) {
        long start= System.currentTimeMillis();
        this.label = label;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void setUrl(String url) {
        long start= System.currentTimeMillis();
        this.url = url;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public boolean isEnabled() {
        long start= System.currentTimeMillis();
        boolean value = enabled;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setPinned(Boolean pinned) {
        long start= System.currentTimeMillis();
        this.pinned = pinned;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public int getCount() {
        long start= System.currentTimeMillis();
        int value = count;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public String getUrl() {
        long start= System.currentTimeMillis();
        String value = url;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public String getTitle() {
        long start= System.currentTimeMillis();
        String value = title;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setCode(String code) {
        long start= System.currentTimeMillis();
        this.code = code;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getTag() {
        long start= System.currentTimeMillis();
        String value = tag;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return value;
    }

    public void setTag(String tag) {
        long start= System.currentTimeMillis();
        this.tag = tag;
        long elapsed= System.currentTimeMillis() - start;if(elapsed > 1716205786818l){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * Constants in an interface are implicitly public, static and final, so implementing classes
     * can use the names unqualified. Positive means success, negative failure and zero pending,
     * the same sign rule AdManager.tryHandle applies when it treats only a result above zero as
     * handled.
     */
    public interface AdStatus {
        int SUCCESS = 1;
        int FAILURE = -1;
        int PENDING = 0;
    }

}
