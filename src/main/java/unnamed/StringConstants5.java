/*
 * Holds public static final String fields, each set by a StringDecoder.dec call on two byte
 * arrays. They form a top-level set of three plus eight nested groups, seven of which pair a
 * groupText field with an inner interface of further values. Because the initializers are method
 * calls, no field is a compile-time constant, so readers fetch the value at run time rather than
 * an inlined literal, and the fields cannot serve as switch case labels or annotation values.
 */
package unnamed;

// String constants decoded once at class initialization, grouped in nested interfaces.
public interface StringConstants5 {
    /**
     * Reading any of these three fields initializes StringConstants5 only and runs just these
     * three dec calls. Nested interfaces stay uninitialized until one of their own fields is read.
     */
    String primaryText   = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
    String secondaryText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
    String tertiaryText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

    /**
     * Each nested interface has its own initializer. Reading groupText here does not initialize
     * GroupOneInnerStrings, and reading an inner field does not initialize this outer interface.
     */
    interface GroupOneStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        /**
         * Inside this interface the simple name groupText resolves to GroupOneStrings.groupText,
         * the field of the enclosing interface.
         */
        interface GroupOneInnerStrings {
            String firstText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String secondText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    interface GroupTwoStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        /**
         * If any dec call here throws, the first access fails with ExceptionInInitializerError.
         * Every later access to any of these three fields then gets NoClassDefFoundError, with no
         * retry.
         */
        interface GroupTwoInnerStrings {
            String firstText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String secondText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String thirdText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    /**
     * This groupText is a separate field from the other groups' groupText fields. Outside the
     * group it must be qualified, as GroupThreeStrings.groupText.
     */
    interface GroupThreeStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        interface GroupThreeInnerStrings {
            String firstText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String secondText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String thirdText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    interface GroupFourStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        /**
         * The eight initializers run in declaration order during a single initialization. Each
         * call gets its own newly allocated pair of arrays, so no array is shared between fields.
         */
        interface GroupFourInnerStrings {
            String firstText   = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String secondText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String thirdText   = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String fourthText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String fifthText   = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String sixthText   = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String seventhText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String eighthText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    /**
     * Reading firstText runs exactly one dec call, because the inner interface holds a single
     * field.
     */
    interface GroupFiveStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        interface GroupFiveInnerStrings {
            String firstText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    interface GroupSixStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        /**
         * The first read of any one of entry01 through entry54 runs all 54 dec calls, on whichever
         * thread makes that access. Other threads that read a field meanwhile wait until that
         * initialization finishes.
         */
        interface GroupSixInnerStrings {
            String entry01 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry02 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry03 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry04 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry05 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry06 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry07 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry08 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry09 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry10 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry11 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry12 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry13 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry14 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry15 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry16 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry17 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry18 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry19 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry20 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry21 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry22 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry23 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry24 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry25 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry26 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry27 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry28 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry29 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry30 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry31 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry32 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry33 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry34 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry35 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry36 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry37 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry38 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry39 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry40 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry41 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry42 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry43 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry44 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry45 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry46 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry47 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry48 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry49 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry50 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry51 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry52 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry53 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String entry54 = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    /**
     * As in the other groups, reading these four fields leaves GroupSevenStrings.groupText
     * unevaluated.
     */
    interface GroupSevenStrings {
        String groupText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );

        interface GroupSevenInnerStrings {
            String firstText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String secondText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String thirdText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
            String fourthText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        }
    }

    /**
     * Has no groupText and no inner interface, only three fields whose names repeat the top-level
     * ones.
     */
    interface GroupEightStrings {
        /**
         * Within this interface these three names shadow the top-level fields, so code here must
         * write StringConstants5.primaryText to reach the outer value.
         */
        String primaryText   = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        String secondaryText = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
        String tertiaryText  = StringDecoder.dec( new byte[]{ }, new byte[]{ } );
    }
}
