/*
 * Holds string constants that are each produced by a call to StringDecoder.decode with two byte
 * arrays, grouped into nested interfaces, plus one group of plain int constants. Every interface
 * field is implicitly public, static and final, so each decoded value is computed once, while the
 * interface that declares it is initialized, and is then shared by every reader in the same class
 * loader. The decode calls are not compile-time constants, so the outer interface and each nested
 * interface are initialized separately, each on first access to one of its own fields. Reading a
 * field of one group does not, by itself, initialize another group. Within a group the calls run
 * in the order the fields are written.
 */
package unnamed;

/**
 * String constants decoded from byte arrays when each interface is initialized.
 */
public interface EncodedStrings2 {

    /**
     * ENCODED is the only field of the outer interface, so it is decoded when EncodedStrings2
     * itself is first initialized, typically on the first read of ENCODED. Using a nested
     * interface does not initialize its enclosing interface, so reading HEADER_1, for example,
     * leaves ENCODED undecoded.
     */
    String ENCODED = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * All four fields of this group are decoded together on the first read of any one of them, in
     * field order, under the JVM's class-initialization lock. Concurrent first readers wait for
     * that lock and then all see the same four results.
     */
    interface HeaderStrings {
        /**
         * If decode throws a runtime exception here, the first access fails with
         * ExceptionInInitializerError and the interface is marked as failed. Every later access to
         * any field of HeaderStrings then throws NoClassDefFoundError instead of retrying the
         * decode. The same holds for each decoded field in the other groups.
         */
        String HEADER_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEADER_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEADER_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String HEADER_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These eight fields are static final, so no caller can reassign them. A value changes only if
     * the byte arrays passed to its decode call change. Adding a field here adds one more decode
     * call to this group's initialization.
     */
    interface KeyStrings {
        /**
         * KEY_1 is not a compile-time constant, so other classes read it from this interface at
         * run time rather than having a copy compiled into them. Editing its arrays therefore
         * takes effect without recompiling those readers.
         */
        String KEY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reading ERROR_2 first still decodes ERROR_1 before it, and ERROR_3 after it. Initialization
     * runs every field initializer of the group from top to bottom before any value is handed out.
     */
    interface ErrorStrings {
        String ERROR_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ERROR_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String ERROR_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Each field passes its own pair of arrays to decode. Reordering these five lines changes only
     * the order in which the calls run, not which arrays a given field receives.
     */
    interface MessageStrings {
        String MESSAGE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String MESSAGE_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * A class that implements this interface, or a file that imports its members statically, gets
     * unqualified access to TAG_1 through TAG_4. Initializing an implementing class does not
     * initialize TagStrings, because TagStrings declares no default methods. The decode calls run
     * only when a tag field is first read.
     */
    interface TagStrings {
        String TAG_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TAG_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Code outside this file reaches these fields as EncodedStrings2.PathStrings.PATH_1 and so on,
     * or through an import of the nested interface. Neither form of access decodes the outer
     * ENCODED field.
     */
    interface PathStrings {
        String PATH_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PATH_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PATH_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PATH_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Unlike every other group, these seven int fields have literal initializers, which makes them
     * compile-time constants. The compiler copies their values into each class that reads them, so
     * reading them does not initialize StatusCodes. Changing a value here has no effect on already
     * compiled readers until those readers are recompiled.
     */
    interface StatusCodes {
        /**
         * The values run consecutively from STATE_ZERO = 0 to STATE_SIX = 6 with no duplicates, so
         * each can serve as a distinct index into a seven-element array; STATE_SIX, for example,
         * maps to index 6. As constants they are also legal switch case labels. The compiler would
         * not report a duplicate value if one were introduced.
         */
        int STATE_ZERO = 0;
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
        /**
         * STATE_SIX is the largest value. Code that sizes a table from it needs STATE_SIX + 1 = 7
         * slots.
         */
        int STATE_SIX = 6;
    }

    /**
     * The first read of any RESOURCE field pays for all sixteen decode calls of this group at
     * once, not just the one being read.
     */
    interface ResourceStrings {
        /**
         * RESOURCE_1 is decoded first. If it fails, none of the fifteen fields after it are
         * decoded, and the whole group is left unusable.
         */
        String RESOURCE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String RESOURCE_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This is the largest group, with 140 fields, so its first access runs 140 decode calls before
     * returning. A failure in any one of them, say VALUE_70, makes the entire group unusable. That
     * includes VALUE_1 through VALUE_69, which had already been decoded when the failure happened.
     */
    interface ValueStrings {
        /**
         * No initializer in this group refers to another field, so each value depends only on its
         * own arrays. Field order affects only the order in which the calls run.
         */
        String VALUE_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_30 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_31 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_32 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_33 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_34 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_35 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_36 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_37 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_38 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_39 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_40 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_41 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_42 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_43 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_44 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_45 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_46 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_47 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_48 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_49 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_50 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Fields keep their positional names whatever order they appear in. Inserting a field
         * between VALUE_50 and VALUE_51 does not renumber the others; it only adds one call at
         * that point in the sequence.
         */
        String VALUE_51 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_52 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_53 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_54 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_55 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_56 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_57 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_58 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_59 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_60 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_61 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_62 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_63 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_64 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_65 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_66 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_67 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_68 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_69 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_70 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_71 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_72 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_73 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_74 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_75 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_76 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_77 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_78 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_79 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_80 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_81 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_82 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_83 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_84 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_85 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_86 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_87 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_88 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_89 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_90 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_91 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_92 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_93 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_94 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_95 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_96 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_97 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_98 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_99 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_100 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_101 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_102 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_103 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_104 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_105 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_106 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_107 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_108 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_109 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_110 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_111 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_112 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_113 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_114 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_115 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_116 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_117 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_118 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_119 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_120 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_121 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_122 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_123 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_124 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_125 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_126 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_127 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_128 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_129 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_130 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_131 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_132 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_133 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_134 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_135 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_136 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_137 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_138 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String VALUE_139 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * VALUE_140 is the last initializer, so ValueStrings counts as initialized only after this
         * call returns. Until then, any other thread that touches a field of this group blocks.
         */
        String VALUE_140 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * These twenty-seven fields follow the same once-per-class-loader rule. A second class loader
     * that loads this interface runs all twenty-seven calls again and holds its own copies.
     */
    interface PropertyStrings {
        /**
         * PROPERTY_1 is a plain String field. Whatever decode returns, including null, is stored
         * unchanged and handed to every reader.
         */
        String PROPERTY_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String PROPERTY_26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * PROPERTY_27 completes this group. Reading any PropertyStrings field first waits for this
         * call along with the twenty-six before it.
         */
        String PROPERTY_27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The twenty-five fields here are decoded in one pass on first access, independently of every
     * other group in this file.
     */
    interface TextStrings {
        /**
         * Like every decoded field, TEXT_1 holds a reference fixed at initialization. Callers that
         * need a different string must build a new one, since the field cannot be reassigned.
         */
        String TEXT_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String TEXT_24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * TEXT_25 is the last decode call in the file. With all twelve interfaces initialized, the
         * file has made 1 + 4 + 8 + 3 + 5 + 4 + 4 + 16 + 140 + 27 + 25 = 237 decode calls, each
         * exactly once per class loader.
         */
        String TEXT_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
