/*
 * Holds six optional text values and gives them value semantics. Each value has a plain getter and
 * setter. equals and hashCode both visit the fields in the same order (zeta, beta, epsilon, delta,
 * alpha, gamma), so objects that compare equal always hash alike, and toString lists them in that
 * order too. Every method wraps its work in a System.currentTimeMillis timing pair and prints the
 * elapsed milliseconds, followed by text from StringDecoder.decode, only when that difference
 * exceeds the fixed constant.
 */
package unnamed;

/**
 * Mutable bean with no constructor beyond the default, so every field starts as null until its
 * setter runs; equality therefore has to handle nulls on each field.
 */
public class ValueBundle {
    /**
     * All six fields may hold null, and no setter rejects it; equals, hashCode and toString each
     * treat null as a legal value.
     */
    private String alpha;
    private String beta;
    private String gamma;
    private String delta;
    private String epsilon;
    private String zeta;

    /**
     * Stores the given reference as is, null included; because alpha takes part in equals and
     * hashCode, changing it on an instance already held in a hash-based collection leaves that
     * instance filed under its old hash.
     */
    public void setAlpha(String alpha) {
        // Same timing pattern as every other method here: read the clock, do the work, read it
        // again, and print only if the difference passes the threshold; the work itself does not
        // depend on the timing.
        long startTime = System.currentTimeMillis();
        this.alpha = alpha;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Field-by-field equality with null-safe comparison; it returns false at the first mismatching
     * field, so later getters are not called once a difference is found.
     */
    @Override
    public boolean equals(Object o) {
        long startTime = System.currentTimeMillis();
        boolean result;
        // Identity short-circuit: an object always equals itself, even when every field is null.
        if (o == this) {
            result = true;
        } else if (!(o instanceof ValueBundle)) {
            result = false;
        } else {
            ValueBundle other = (ValueBundle) o;
            // Asks the other object whether it accepts this one. A subclass that overrides
            // canEqual to narrow its type can then refuse equality in both directions, which keeps
            // equals symmetric.
            if (!other.canEqual(this)) {
                result = false;
            } else {
                // Null-safe comparison: two nulls match, one null against a value fails, otherwise
                // String.equals decides; for example zeta null on both sides passes, but null
                // against "" fails.
                String mine = this.getZeta();
                String theirs = other.getZeta();
                // When mine is null and theirs is also null, control falls through to the next
                // field instead of returning.
                if (mine == null) {
                    if (theirs != null) {
                        result = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205786990L) {
                        	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!mine.equals(theirs)) {
                    result = false;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716205786990L) {
                    	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                // The remaining fields follow the same three-way null check in the fixed order
                // beta, epsilon, delta, alpha, gamma, which matches the order used in hashCode.
                mine = this.getBeta();
                theirs = other.getBeta();
                if (mine == null) {
                    if (theirs != null) {
                        result = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205786990L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!mine.equals(theirs)) {
                    result = false;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716205786990L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                mine = this.getEpsilon();
                theirs = other.getEpsilon();
                if (mine == null) {
                    if (theirs != null) {
                        result = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205786990L) {
                        	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!mine.equals(theirs)) {
                    result = false;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716205786990L) {
                    	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                mine = this.getDelta();
                theirs = other.getDelta();
                if (mine == null) {
                    if (theirs != null) {
                        result = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205786990L) {
                        	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!mine.equals(theirs)) {
                    result = false;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716205786990L) {
                    	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                mine = this.getAlpha();
                theirs = other.getAlpha();
                if (mine == null) {
                    if (theirs != null) {
                        result = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205786990L) {
                        	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!mine.equals(theirs)) {
                    result = false;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716205786990L) {
                    	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                mine = this.getGamma();
                theirs = other.getGamma();
                if (mine == null) {
                    if (theirs != null) {
                        result = false;
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1716205786990L) {
                        	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                } else if (!mine.equals(theirs)) {
                    result = false;
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1716205786990L) {
                    	System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }

                // Reached only when all six fields matched, whether as equal strings or as paired
                // nulls.
                result = true;
            }
        }

        // Shared exit for the identity, type and canEqual outcomes and for full equality; the
        // field mismatch branches above do their own timing and return early.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Starting at 1 rather than 0 keeps leading null or zero-hash fields from vanishing. With
        // all six fields null the value runs 1, 102, 6061, 357642, 21100921, 1244954382, and the
        // last multiply wraps int arithmetic to 437864549.
        int result = 1;
        String value = this.getZeta();
        // Each step is result * 59 plus the field's contribution; overflow wraps silently in int
        // arithmetic, which is acceptable because only consistency with equals matters.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getBeta();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getEpsilon();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getDelta();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getAlpha();
        result = result * 59 + (value == null ? 43 : value.hashCode());
        value = this.getGamma();
        // gamma is folded in last, so it shifts the final value least; reordering these lines
        // changes every hash but keeps equality consistent only if equals stays in step.
        result = result * 59 + (value == null ? 43 : value.hashCode());
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Plain assignment with no validation; null is accepted and later compared as null by equals.
     */
    public void setBeta(String beta) {
        long startTime = System.currentTimeMillis();
        this.beta = beta;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored reference directly; equals and hashCode read fields through getters like
     * this one, so a subclass overriding a getter changes what equality and hashing see.
     */
    public String getBeta() {
        long startTime = System.currentTimeMillis();
        String result = this.beta;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getDelta() {
        long startTime = System.currentTimeMillis();
        String result = this.delta;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getZeta() {
        long startTime = System.currentTimeMillis();
        String result = this.zeta;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setEpsilon(String epsilon) {
        long startTime = System.currentTimeMillis();
        this.epsilon = epsilon;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlpha() {
        long startTime = System.currentTimeMillis();
        String result = this.alpha;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setZeta(String zeta) {
        long startTime = System.currentTimeMillis();
        this.zeta = zeta;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setGamma(String gamma) {
        long startTime = System.currentTimeMillis();
        this.gamma = gamma;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getGamma() {
        long startTime = System.currentTimeMillis();
        String result = this.gamma;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setDelta(String delta) {
        long startTime = System.currentTimeMillis();
        this.delta = delta;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any ValueBundle, including subclasses; equals calls it on the other operand, and a
     * subclass can override it to refuse equality with plain ValueBundle instances.
     */
    public boolean canEqual(Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof ValueBundle;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getEpsilon() {
        long startTime = System.currentTimeMillis();
        String result = this.epsilon;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Builds a text form by interleaving decoded separator text with the six field values in the
     * equals order.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // String concatenation renders a null field as the literal text null rather than throwing,
        // so an object with unset fields still prints.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getZeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getBeta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEpsilon() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getDelta() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAlpha() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getGamma() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1716205786990L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return text;
    }
}
